/*
 * Performs the login request off the UI thread and applies the outcome. It builds the UserLogin
 * address from the URL-encoded name and password plus the common parameters, and parses the reply
 * into a LoginResult. On success it saves the session and closes the activity. Failures are posted
 * to the activity's handler as LoginFailedTask, and exceptions as LoginErrorTask.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3767383.LoginActivity;
import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.main;

import java.net.URLEncoder;

final class LoginTask implements Runnable {

	final LoginClickListener listener;
	private String username;
	private String password;

	LoginTask(LoginClickListener listener, String username, String password) {
		this.listener = listener;
		this.username = username;
		this.password = password;
	}

	public final void run() {
		try {
			LoginActivity la = this.listener.layout.activity;
			StringBuilder url = new StringBuilder();
			url.append(UrlBuilder.getBaseUrl(la, "")).append("/passport/UserLogin.").append(UrlBuilder.extension);
			url.append("?u=").append(URLEncoder.encode(username));
			url.append("&p=").append(URLEncoder.encode(password));
			url.append(UrlBuilder.getCommonParams(la));
			LoginResult result = new LoginResult(HttpClient.request(la, url.toString(), 0, false, true));
			if (result.status.success) {
				// The token is kept in memory here and, below, in the "login" preferences, where
				// the password entry is blanked rather than stored.
				UrlBuilder.loginToken = result.loginString;
				MyApplication.loggedIn = true;
				MyApplication.currentUser = this.username;
				SharedPreferences preferences = this.listener.layout.activity
						.getSharedPreferences("login", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putString("loginstr", result.loginString);
				editor.putString("username", this.username);
				editor.putString("password", "");
				editor.commit();
				// The push service is refreshed after the new login is saved and before the
				// activity closes.
				main.refreshPushService(la);
				this.listener.layout.activity.setResult(Activity.RESULT_OK);
				this.listener.layout.activity.finish();
			} else {
				LoginActivity.getHandler(this.listener.layout.activity)
						.post(new LoginFailedTask(this, result));
			}
		} catch (Exception e) {
			LoginActivity.getHandler(this.listener.layout.activity)
					.post(new LoginErrorTask(this, e));
		}
	}
}
