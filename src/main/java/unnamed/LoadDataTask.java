/*
 * Loads the view's generated HTML into its web view as UTF-8 text/html with an empty base URL,
 * after blocking network images. Exceptions are caught and dropped.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ContentShowView;

public final class LoadDataTask implements Runnable
{
	private ContentShowView	view;
	public LoadDataTask(ContentShowView view){this.view = view;}

	@Override
	public final void run()
	{
		try
		{
			view.webView.getSettings().setBlockNetworkImage(true);
			ImageUrlBuilder.log("AppDebug", "ReadyLoadData");
			view.webView.loadDataWithBaseURL(
					"",
					view.getHtml(),
					"text/html",
					"utf-8",
					"");
			ImageUrlBuilder.log("AppDebug", "StartLoadData");
		}
		catch (Exception e)
		{
		}
	}
}
