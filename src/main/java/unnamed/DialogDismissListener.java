/*
 * Dialog button handler that only dismisses the dialog it was clicked on. The activity passed to
 * the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.BaseActivity;

/**
 * 对话框按钮消失监听器
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

	public DialogDismissListener(BaseActivity activity) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
