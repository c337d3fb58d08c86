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
    int i = 0;
    // Set before the request so the scroll listener does not start a second load meanwhile.
    WeShopAroundView.setLoading(this.view, true);
    try
    {
      if (WeShopAroundView.getDistrict(this.view) != null)
      {
        WeShopAroundView aroundView = this.view;
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        String url = WeShopAroundView.getAction(this.view).siteUrl;
        WeShopAroundView.setResult(aroundView, ImageUrlBuilder.getAroundShops(activity, WeShopAroundView.getDistrict(this.view).id, WeShopAroundView.getSearchKey(this.view), WeShopAroundView.getPage(this.view), 10));
      }
      else
      {
        WeShopAroundView aroundView = this.view;
        BaseActivity activity = WeShopAroundView.getActivity(this.view);
        String url = WeShopAroundView.getAction(this.view).siteUrl;
        // With no district chosen, district id 0 is sent. Both branches ask for 10 shops per page.
        WeShopAroundView.setResult(aroundView, ImageUrlBuilder.getAroundShops(activity, 0, WeShopAroundView.getSearchKey(this.view), WeShopAroundView.getPage(this.view), 10));
      }
      if (WeShopAroundView.getResult(this.view).status.success)
      {
        WeShopAroundView.setPage(this.view, WeShopAroundView.getResult(this.view).pageInfo.page);
        WeShopAroundView.setPageCount(this.view, WeShopAroundView.getResult(this.view).pageInfo.pageCount);
        if ((WeShopAroundView.getResult(this.view) != null) && (WeShopAroundView.getResult(this.view).shops.size() > 0))
        {
          // Results are appended. Callers that start a new query must reset the page and clear the
          // list first.
          for (; i < WeShopAroundView.getResult(this.view).shops.size(); i++)
            WeShopAroundView.getShops(this.view).add(WeShopAroundView.getResult(this.view).shops.get(i));
        }
      }
      // Called even when the request failed, so the updater can show the error. An exception skips
      // this call.
      WeShopAroundView.notifyLoaded(this.view);
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
  }
}
