package unnamed;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopAroundView;

/**
 * Background load of one page of nearby shops, appended to the shared shop list.
 */
public final class AroundShopsLoader
  implements Runnable
{
  private WeShopAroundView view;

  public AroundShopsLoader(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final void run()
  {
    // Set before the request so the scroll listener does not start a second load meanwhile.
    WeShopAroundView.setLoading(this.view, true);
    try
    {
      if (WeShopAroundView.getDistrict(this.view) != null)
      {
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        WeShopAroundView.setResult(this.view, ImageUrlBuilder.getAroundShops(activity, WeShopAroundView.getDistrict(this.view).id, WeShopAroundView.getSearchKey(this.view), WeShopAroundView.getPage(this.view), 10));
      }
      else
      {
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        // With no district chosen, district id 0 is sent. Both branches ask for 10 shops per page.
        WeShopAroundView.setResult(this.view, ImageUrlBuilder.getAroundShops(activity, 0, WeShopAroundView.getSearchKey(this.view), WeShopAroundView.getPage(this.view), 10));
      }
      if (WeShopAroundView.getResult(this.view).status.success)
      {
        WeShopAroundView.setPage(this.view, WeShopAroundView.getResult(this.view).pageInfo.page);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).pageInfo.pageCount);
        if ((WeShopAroundView.getResult(this.view) != null) && (WeShopAroundView.getResult(this.view).shops.size() > 0))
        {
          // Results are appended on the UI thread, ahead of the updater posted below, so the list
          // the adapter shows changes only there. Callers that start a new query must reset the
          // page and clear the list first.
          final ShopListResult loaded = WeShopAroundView.getResult(this.view);
          WeShopAroundView.getActivity(this.view).runOnUiThread(new Runnable()
          {
            public void run()
            {
              WeShopAroundView.getShops(view).addAll(loaded.shops);
            }
          });
        }
      }
      // Called even when the request failed, so the updater can show the error. An exception skips
      // this call and shows its own message instead.
      WeShopAroundView.notifyLoaded(this.view);
    }
    catch (final Exception exception)
    {
      exception.printStackTrace();
      WeShopAroundView.setLoading(this.view, false);
      WeShopAroundView.getActivity(this.view).runOnUiThread(new Runnable()
      {
        public void run()
        {
          WeShopAroundView.showError(view, WeShopAroundView.getActivity(view), exception.getMessage());
        }
      });
    }
  }
}
