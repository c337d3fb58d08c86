/*
 * Callback that passes the view's current content info to the view's context to be shown.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ContentShowView;

public final class ContentShowReadyCallback implements ActionCallbackInterface
{
	private ContentShowView	view;
	public ContentShowReadyCallback(ContentShowView view){
		this.view = view;
	}
	@Override
	public final void onCallback()
	{

		// Reads contentshowInfo at call time, so it shows whatever the last load stored.
		view.context.showContentInfo(view.contentshowInfo);
	}

}
