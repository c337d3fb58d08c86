/*
 * Prepares the search box for typing when it is tapped. The cursor shows, the hint is removed and
 * the icon is hidden; the scroll and editor-action listeners restore the hint and icon when the
 * query is empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundSearchClickListener
  implements View.OnClickListener
{
  private WeShopAroundView view;

  public AroundSearchClickListener(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final void onClick(View clickedView)
  {
    WeShopAroundView.getSearchInput(this.view).setCursorVisible(true);
    WeShopAroundView.getSearchInput(this.view).setHint(null);
    // GONE, so the icon takes no space.
    WeShopAroundView.getSearchIcon(this.view).setVisibility(View.GONE);
  }
}
