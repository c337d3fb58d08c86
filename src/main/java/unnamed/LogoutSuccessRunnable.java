/*
 * Runs on the activity's handler after a successful logout. It clears the stored login and returns
 * result code 10099 with the isFromUserInfo flag to the caller. It then shows a success toast,
 * finishes the activity and closes the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.OptionListActivity;
import cn.ralrotra.client3767383.R;

final class LogoutSuccessRunnable implements Runnable {

	private LogoutRunnable owner;

	LogoutSuccessRunnable(LogoutRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		MyApplication.clearLogin(owner.owner.owner.parent.activity);
		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo", owner.owner.owner.parent.activity.isFromUserInfo);
		// The result is set before finish so that the caller receives it.
		owner.owner.owner.parent.activity.setResult(10099, intent);
		Toast.makeText(owner.owner.owner.parent.activity, owner.owner.owner.parent.activity.getString(R.string.logout_success),
				Toast.LENGTH_SHORT).show();
		owner.owner.owner.parent.activity.finish();
		OptionListActivity.getProgressDialog(owner.owner.owner.parent.activity).dismiss();
	}
}
