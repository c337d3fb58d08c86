/*
 * Dialog button handler that does nothing, for buttons whose only effect is the dialog's own
 * closing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.BaseActivity;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

	public NoOpDialogListener(BaseActivity activity) {
		
	}
	
	public final void onClick(DialogInterface dialog, int id) {
	}

}
