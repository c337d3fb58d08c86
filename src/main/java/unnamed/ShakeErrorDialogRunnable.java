/*
 * Shows a service-unavailable dialog for the shake view with a single finish button, whose
 * listener gets this runnable to reach the view.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CShakeView;

public final class ShakeErrorDialogRunnable implements Runnable {
	
	final CShakeView view;

	public ShakeErrorDialogRunnable(CShakeView view) {
		super();
		this.view = view;
	}

	public final void run() {
		// A failure to show the dialog is only printed.
		try {
			new AlertDialog.Builder(CShakeView.getActivity(view))
					.setIcon(R.drawable.icon)
					.setTitle(R.string.service_not_avaliable_title)
					.setMessage(R.string.shake_retry_message)
					.setNegativeButton(R.string.service_finish,
							new ShakeRetryClickListener(this))
					.show();
		} catch (Exception ex) {

			ex.printStackTrace();
		}
	}
}
