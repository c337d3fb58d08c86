/*
 * Background job that fetches content info for a content view and then routes the outcome. Success
 * posts a ready task to the view's handler, a failed result shows an action dialog, and an
 * exception posts an error task. The view's loading flag blocks overlapping runs and is cleared on
 * each path that started a load.
 */
package unnamed;

import cn.ralrotra.client3767383.view.ContentShowView;

public final class HtmlLoadTask implements Runnable
{

	final ContentShowView	view;

	public HtmlLoadTask(ContentShowView view){this.view = view;}
	@Override
	public final void run()
	{
		try
		{
			// A run that finds a load already in progress does nothing.
			if (!view.loading)
			{
				ImageUrlBuilder.log(
						"AppDebug",
						"screenwidth" + view.screenwidth + ":");
				view.loading = true;
				// Page 1 starts a new buffer; later pages keep the existing webcontent.
				if (view.CurrentPage == 1)
					view.webcontent = new StringBuilder();

				// Settings are read fresh on each run, so a change made before a reload is picked
				// up.
				int noOptimize = view.preferences.getInt("NoOptimize", 0);
				view.NightMode = view.preferences.getBoolean("NightMode", false);
				view.contentshowInfo = ImageUrlBuilder
						.fetch(
								view.context,
								view.actionItem.zid,
								view.actionItem.actionId,
								view.url,
								view.actionItem.actionParam,
								view.CurrentPage,
								noOptimize,
								view.NavID,
								view.Refresh,
								view.screenwidth,
								view.actionItem,
								view.Refresh == "1");

				// Refresh is reset after one fetch, so a refresh request applies only to this
				// load.
				view.Refresh = "0";
				view.progressDialog.dismiss();
				ImageUrlBuilder.log("AppDebug", "EndLoadingHtml");
				if (view.contentshowInfo.group.success)
				{
					view.mHandler.post(new ContentReadyTask(this));
					view.loading = false;
				}
				else
				{
					view.progressDialog.dismiss();
					view.loading = false;
					ActionGroup actionGroup = view.contentshowInfo.group;
					view.GetActionDialog(view.context, actionGroup);
				}

			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			// Clearing loading here lets a later retry start a new load.
			view.loading = false;
			view.progressDialog.dismiss();
			view.mHandler.post(new ContentErrorTask(this, e));
		}
	}
}
