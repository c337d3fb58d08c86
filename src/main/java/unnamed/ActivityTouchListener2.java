/*
 * Tells the activity about every touch on the attached view through onUserTouch. It returns false,
 * so the view still handles the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;

public final class ActivityTouchListener2 implements View.OnTouchListener {
	
	private BaseActivity activity;
	
	public ActivityTouchListener2(BaseActivity activity) {
		this.activity = activity;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		activity.onUserTouch();
		return false;
	}

}
