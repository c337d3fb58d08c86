/*
 * Runs when the user confirms logout. It clears the in-memory token, blanks the stored login
 * string, username and password, and resets TSID and haveSend. It then calls
 * MyApplication.clearLogin and closes the activity with result 1. All stored values are cleared
 * before finish, so whatever runs next sees a signed-out state.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import cn.ralrotra.client3767383.MyApplication;

final class LogoutConfirmListener2 implements DialogInterface.OnClickListener {
	private LogoutClickListener parent;

	LogoutConfirmListener2(LogoutClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		UrlBuilder.loginToken = "";
		SharedPreferences.Editor editor = this.parent.owner.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the blank credentials are saved before the later steps
		// run.
		editor.commit();
		this.parent.owner.activity.setResult(1);
		SharedPreferences sharedPreferences = this.parent.owner.activity
				.getBaseContext().getSharedPreferences(
						"cn.ralrotra.client3767383_preferences", Context.MODE_PRIVATE);
		PreferenceStore prefs = new PreferenceStore(sharedPreferences);
		prefs.putString("TSID", "");
		prefs.putBoolean("haveSend", false);
		MyApplication.clearLogin(this.parent.owner.activity);
		this.parent.owner.activity.finish();
	}
}
