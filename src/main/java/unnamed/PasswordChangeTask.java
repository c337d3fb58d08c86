/*
 * Sends the password change request off the UI thread and reports the result. It reads both
 * password fields from the listener and builds the UserPswEdit address from both URL-encoded
 * values plus the common parameters. It posts the server message to the activity's handler, and
 * any exception is posted as PasswordChangeErrorTask instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3767383.ChangePasswordActivity;

import java.net.URLEncoder;

final class PasswordChangeTask implements Runnable {

	final SubmitPasswordClickListener listener;

	PasswordChangeTask(SubmitPasswordClickListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			// Unlike login, these values are not trimmed, so spaces are sent as typed.
			String password = this.listener.oldPassword.getText().toString();
			String newPassword = this.listener.newPassword.getText().toString();
			ChangePasswordActivity cpa = this.listener.layout.activity;
			StringBuilder url = new StringBuilder();
			url.append(UrlBuilder.getBaseUrl(cpa, "")).append("/passport/UserPswEdit.").append(UrlBuilder.extension);
			url.append("?OldPassWord=").append(URLEncoder.encode(password));
			url.append("&NewPassWord=").append(URLEncoder.encode(newPassword));
			url.append(UrlBuilder.getCommonParams(cpa));
			ApiResponse result = new ApiResponse(HttpClient.request(cpa, url.toString(), 0, false, true));
			String msg = result.status.message;
			// The message is posted whether or not the change succeeded.
			ChangePasswordActivity.getHandler(this.listener.layout.activity)
					.post(new PasswordChangeMessageTask(this, msg));
			if (result.status.success) {
				SharedPreferences preferences = this.listener.layout.activity.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				// On success the stored password entry is blanked and the screen closes.
				editor.putString("password", "");
				editor.commit();
				this.listener.layout.activity.finish();
			}
		} catch (Exception e) {
			ChangePasswordActivity.getHandler(this.listener.layout.activity).post(new PasswordChangeErrorTask(this, e));
		}
	}
}
