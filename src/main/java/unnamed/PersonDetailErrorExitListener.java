/*
 * Handles the confirm button of the person detail error dialog by finishing the activity that
 * hosts the page, reached through the dialog's load task and its view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
    private PersonDetailErrorDialog errorDialog;
    /**
     * 生成自定义默认程序加载失败时的退出处理对象
     * @param errorDialog 自定义默认程序加载异常处理对话框
     */
    PersonDetailErrorExitListener(PersonDetailErrorDialog errorDialog) {
      this.errorDialog=errorDialog;
    }

    @Override
    public final void onClick(final DialogInterface dialog, int which) {
       // 关闭当前视图窗口
       PersonDetailPageView.getActivity(errorDialog.loadTask.view).finish();
    }
}
