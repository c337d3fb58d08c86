/*
 * Click handler that forwards any tap to the content view's refresh method, ignoring which view
 * was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.ContentShowView;

/**
 * 注释：刷新按键的监听
 * 
 */

public final class RefreshClickListener implements View.OnClickListener
{
	private ContentShowView	view;

	public RefreshClickListener(ContentShowView contentShowView){this.view = contentShowView;}
	@Override
	public final void onClick(View v)
	{
		view.refresh();
	}
}
