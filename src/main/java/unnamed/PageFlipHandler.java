/*
 * Handler that performs one page flip per message whose what is 1, as sent by PageFlipTask. It
 * puts the adapter's view for the layout's current index in the roller's front layout and the next
 * page's view in the back layout. It then advances that index, wrapping past the last page to 0.
 * With one page or fewer, only the front is refreshed and the index stays put.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.ralrotra.client3767383.component.ModulePageLayout;

public final class PageFlipHandler extends Handler
{
	private ModulePageLayout layout;

	private ListConfig settings;

	/**
	 * Page count fixed at construction. Indexes from 0 to count − 1 are requested from the
	 * adapter.
	 */
	private int count;

	private RollerLayout views;

	private ImageTextAdapter adapter;

	private View current;

	public PageFlipHandler(ModulePageLayout modulePageLayout, int count, RollerLayout viewFlipper, ListConfig conf,
			ImageTextAdapter adapter, View view)
	{
		super();

		this.layout = modulePageLayout;
		this.count = count;
		this.views = viewFlipper;
		this.settings = conf;
		this.adapter = adapter;
		this.current = null;
	}

	@Override
	public final void handleMessage(Message message)
	{
		super.handleMessage(message);

		if (message.what == 1)
		{
			if (this.count > 1)
			{
				this.views.roller.setAnimation(this.settings.animation);
				// Both sides are cleared first, because a view can have only one parent and the
				// previous flip's views are still attached.
				this.views.roller.frontLayout.removeAllViews();
				this.views.roller.backLayout.removeAllViews();

				// Current item in front, the next one (wrapping to the first) behind
				if (ModulePageLayout.getCurrentIndex(this.layout) + 1 >= this.count)
				{
					// For example, with count 3, index 2 shows pages 2 and 0 and resets to 0,
					// while index 0 shows pages 0 and 1 and moves to 1.
					this.views.roller.frontLayout.addView(this.adapter.getView(ModulePageLayout
							.getCurrentIndex(this.layout), this.current, null));
					this.views.roller.backLayout.addView(this.adapter.getView(0, this.current, null));
					ModulePageLayout.setCurrentIndex(this.layout, 0);
				}
				else
				{
					this.views.roller.frontLayout.addView(this.adapter.getView(ModulePageLayout
							.getCurrentIndex(this.layout), this.current, null));
					this.views.roller.backLayout.addView(this.adapter.getView(ModulePageLayout
							.getCurrentIndex(this.layout) + 1, this.current, null));
					ModulePageLayout.incrementCurrentIndex(this.layout);
				}
			}
			else
			{
				this.views.roller.frontLayout.removeAllViews();
				this.views.roller.frontLayout.addView(this.adapter
						.getView(ModulePageLayout.getCurrentIndex(this.layout), this.current, null));
			}
		}
	}
}
