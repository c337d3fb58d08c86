/*
 * Positive-button handler of the logout confirmation: it shows the activity's progress dialog,
 * then runs the logout request on a new thread so the network call stays off the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

	final LogoutOptionClickListener owner;

	LogoutConfirmListener(LogoutOptionClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		OptionListActivity.getProgressDialog(owner.parent.activity).show();
		new Thread(new LogoutRunnable(this)).start();
	}
}
