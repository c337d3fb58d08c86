/*
 * Back button handling for the content view: it reads the view's history list to choose between
 * stepping back a page and finishing the hosting activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.ContentShowView;

/**
 * 注释：返回按键的监听
 * 
 */

public final class HistoryBackClickListener implements View.OnClickListener
{
	private ContentShowView	view;

	public HistoryBackClickListener(ContentShowView contentShowView){this.view = contentShowView;}
	@Override
	public final void onClick(View v)
	{
		// More than one history entry means a page to return to; otherwise the activity closes.
		if (view.historyback.size() > 1)
		{
			view.back();
		}
		else
		{
			view.context.finish();
		}
	}
}
