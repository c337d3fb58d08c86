/*
 * Shows the password-change screen by replacing BaseActivity's content with a
 * ChangePasswordLayout. getHandler hands out this activity's Handler, which is created when the
 * activity is constructed.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangePasswordLayout;

public class ChangePasswordActivity extends BaseActivity
{
	private Handler handler = new Handler();

	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ChangePasswordLayout(this, this));
	}

	
}
