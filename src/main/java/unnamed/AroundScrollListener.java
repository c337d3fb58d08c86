/*
 * Runs on each scroll of the shop list. While the scroll state is above zero it hides the search
 * cursor and restores the hint and icon if the query is empty. When the last row comes into view
 * it asks for the next page and loads it on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundScrollListener
  implements ScrollCallback
{
  private WeShopAroundView view;

  public AroundScrollListener(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    ImageUrlBuilder.log("ShopDebug", "listener.getScrollState()" + WeShopAroundView.getScrollListener(this.view).getScrollState());
    if (WeShopAroundView.getScrollListener(this.view).getScrollState() > 0)
    {
      WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals(""))
      {
        WeShopAroundView.getSearchInput(this.view).setHint(2131165702);
        WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
      }
    }
    // Load the next page once the end of the list is reached
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != WeShopAroundView.getLastVisibleItem(this.view)))
    {
      // A list that fits on screen never triggers a load. Storing the first visible row stops
      // repeated callbacks at the same bottom position from starting a second load.
      WeShopAroundView.setLastVisibleItem(this.view, firstVisibleItem);
      // Example: at page 2 of 3 and not loading, page 3 is fetched; at page 3 of 3 nothing is
      // fetched.
      if ((WeShopAroundView.getPage(this.view) < WeShopAroundView.getPageCount(this.view)) && (!WeShopAroundView.isLoading(this.view)))
      {
        WeShopAroundView.setRefreshing(this.view, false);
        WeShopAroundView.nextPage(this.view);
        new Thread(WeShopAroundView.getLoader(this.view)).start();
      }
    }
  }
}
