/*
 * Dialog button listener that closes the dialog whichever button was pressed; the evaluation view
 * passed to its constructor is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopEvaluationView;

/**
 * 提示对话框按钮点击事件监听器
 *
 */
public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    public DismissDialogListener2(WeShopEvaluationView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
