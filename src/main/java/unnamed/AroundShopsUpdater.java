/*
 * Applies the view's stored shop result. On success it copies the page and page count, creates and
 * attaches the list adapter the first time or refreshes it afterwards, applies the bar config, and
 * clears the loading flag. On failure it shows the result's status message.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundShopsUpdater
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsUpdater(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    ImageUrlBuilder.log("ShopDebug", "aroundShops.size()=" + WeShopAroundView.getShops(this.view).size());
    if (WeShopAroundView.getResult(this.view).status.success)
    {
      // A successful result may carry no pageInfo; the page and count then stay as they were.
      if (WeShopAroundView.getResult(this.view).pageInfo != null)
      {
        WeShopAroundView.setPage(this.view, WeShopAroundView.getResult(this.view).pageInfo.page);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).pageInfo.pageCount);
      }
      if (WeShopAroundView.getAdapter(this.view) == null)
      {
        // The scroll listener is passed as the adapter's binder. The adapter wraps the view's own
        // shop list, so later additions need only a notify.
        WeShopAroundView.setAdapter(this.view, new AroundShopAdapter(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getScrollListener(this.view), WeShopAroundView.getShops(this.view), WeShopAroundView.getListView(this.view)));
        WeShopAroundView.getListView(this.view).setAdapter(WeShopAroundView.getAdapter(this.view));
      }
      else
      {
        WeShopAroundView.getAdapter(this.view).notifyDataSetChanged();
      }
      WeShopAroundView.getActivity(this.view).applyBarConfig(WeShopAroundView.getResult(this.view).barConfig);
      // Here the loading flag is cleared only on this success path; a load that throws clears it
      // in the loader.
      WeShopAroundView.setLoading(this.view, false);
    }
    else
    {
      WeShopAroundView.showError(this.view, WeShopAroundView.getActivity(this.view), WeShopAroundView.getResult(this.view).status.message);
    }
  }
}
