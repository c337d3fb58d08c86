/*
 * Posted to the activity's handler when logout fails or throws: it shows the logout-failed toast
 * and closes the progress dialog that the confirm step opened.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3767383.OptionListActivity;
import cn.ralrotra.client3767383.R;

final class LogoutFailureRunnable implements Runnable {

	private LogoutRunnable owner;

	LogoutFailureRunnable(LogoutRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		Toast.makeText(owner.owner.owner.parent.activity, owner.owner.owner.parent.activity.getString(R.string.logout_fail),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getProgressDialog(owner.owner.owner.parent.activity).dismiss();
	}
}
