/*
 * Touch callback that first closes the activity's popups. It then makes the content layout
 * untouchable while the page layout reports a flip in progress, and touchable otherwise, so the
 * setting is refreshed on every touch.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.ModulePageLayout;

public final class PageTouchListener implements TouchCallback
{
	private ModulePageLayout layout;

	private BaseActivity activity;

	public PageTouchListener(ModulePageLayout modulePageLayout, BaseActivity activity)
	{
		this.layout = modulePageLayout;
		this.activity = activity;
	}

	@Override
	public final void onTouch(MotionEvent event)
	{
		this.activity.dismissPopups();

		if (ModulePageLayout.isFlipping(this.layout))
			this.activity.contentLayout.setTouchable(false);
		else
			this.activity.contentLayout.setTouchable(true);
	}
}
