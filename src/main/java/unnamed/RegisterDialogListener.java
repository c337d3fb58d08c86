/*
 * Neutral button of the login-required dialog built by LogoutClickListener. It opens RegActivity
 * with isExtends set to true, then finishes the activity reached through the parent's
 * UserInfoView, so the registration screen takes its place.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3767383.RegActivity;

final class RegisterDialogListener implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	RegisterDialogListener(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent();
		intent.setClass(this.parent.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		this.parent.owner.activity.startActivity(intent);
		this.parent.owner.activity.finish();
	}
}
