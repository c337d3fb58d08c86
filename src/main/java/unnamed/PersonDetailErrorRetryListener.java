/*
 * Handles the retry button of the person detail error dialog. It starts the view's load task on a
 * new thread and then shows the progress dialog, which is the reverse of the order used by the
 * module page retry.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.PersonDetailPageView;

final class PersonDetailErrorRetryListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;
    /**
     * 生成自定义默认模板错误重复加载监听器对象
     * @param errorDialog 自定义默认程序加载异常处理对象
     */
    PersonDetailErrorRetryListener(PersonDetailErrorDialog errorDialog) {
        this.errorDialog=errorDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
        // 开始加载自定义默认程序
        new Thread(PersonDetailPageView.getLoadTask(errorDialog.loadTask.view)).start();
        // 显示进度等待框
        PersonDetailPageView.getProgressDialog(errorDialog.loadTask.view).show();
    }
}
