/*
 * Reload callback that delegates to the web view's own reload, so the loaded page is fetched again
 * without a new content-info load.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ContentShowView;

/**
 * 注释：重新加载ContentShowView
 * 
 */

public final class ContentShowReloadCallback implements ReloadCallback
{
	private ContentShowView	view;
public ContentShowReloadCallback(ContentShowView view)
{
	this.view = view;
}
	@Override
	public final void onReload()
	{
		view.webView.reload();
	}
}
