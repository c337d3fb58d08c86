/*
 * Runs a login check in the background against the weshop login endpoint. On a successful status,
 * it copies the returned user id, name and token into MyApplication's static fields; a null result
 * shows a login-failed error instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;

public final class LoginCheckTask extends AsyncTask
{
  private Context context;
  private LoginResult result;
  
  public LoginCheckTask(Context paramContext)
  {
    this.context = paramContext;
  }
  
  private LoginResult doLogin()
  {
    try
    {
      String str = UrlBuilder.getBaseUrl(this.context, "") + "/weshop/login/WsUserLoginCheck." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(this.context);
      this.result = new LoginResult(HttpClient.request(this.context, str, 0, true, false));
      return this.result;
    }
    catch (Exception localException)
    {
      // Failures are only logged. result keeps whatever it already held, null on a first run, and
      // that value goes to onPostExecute.
      localException.printStackTrace();
    }
    return this.result;
  }
  
  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return doLogin();
  }
  
  @Override
  protected final void onCancelled()
  {
    super.onCancelled();
  }
  
  @Override
  protected final void onPostExecute(Object paramObject)
  {
    LoginResult localLoginResult = (LoginResult)paramObject;
    if (localLoginResult != null)
    {
      // A non-null result whose status is not success changes nothing and shows no message.
      if (localLoginResult.status.success)
      {
        MyApplication.weshopUserId = this.result.userId;
        MyApplication.weshopUserName = this.result.userName;
        MyApplication.weshopUserToken = this.result.userToken;
      }
    }
    else
    {
      // The context is cast to Activity here, so the task must be built with an Activity.
      ActionDispatcher.showError((Activity)this.context, this.context.getString(R.string.weshop_login_failed), null);
    }
    super.onPostExecute(localLoginResult);
  }
}
