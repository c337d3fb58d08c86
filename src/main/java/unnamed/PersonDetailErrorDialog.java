/*
 * Posted when loading a person detail page fails. It shows a dialog with the exception's message,
 * a retry button and a confirm button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
    private Exception e;
    final PersonDetailLoadTask loadTask;
    /**
     * 建立自定义默认程序发生错误处理对象
     * @param loadTask 自定义默认程序加载对象
     * @param e 执行自定义默认程序加载时抛出的异常
     */
    PersonDetailErrorDialog(PersonDetailLoadTask loadTask,Exception e) {
        this.e = e;
        this.loadTask=loadTask;
    }

    @Override
    public final void run() {
        // Any exception thrown while building or showing the dialog is printed and swallowed.
        try {
            // 构造并显示错误处理警告对话框
            new AlertDialog.Builder(PersonDetailPageView.getActivity(loadTask.view)).setIcon(R.drawable.icon).setTitle(R.string.dialog_title_info)
                    .setMessage(e.getMessage()).setPositiveButton(R.string.btn_retry, new PersonDetailErrorRetryListener(this))
                    .setNegativeButton(R.string.btn_ok,new PersonDetailErrorExitListener(this)).show();
        } catch (Exception e) {
                e.printStackTrace();
        }
    }
}
