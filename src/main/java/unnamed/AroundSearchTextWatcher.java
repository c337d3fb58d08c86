/*
 * Watches the search box and acts only when its text becomes empty. It then clears the search key,
 * restarts at page 1 with an empty shop list and starts the loader on a new thread. Other edits
 * trigger no load.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundSearchTextWatcher
  implements TextWatcher
{
  private WeShopAroundView view;

  public AroundSearchTextWatcher(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    // Reload the unfiltered list once the search text is cleared
    if (text.length() <= 0)
    {
      WeShopAroundView.setSearchKey(this.view, "");
      WeShopAroundView.setPage(this.view, 1);
      WeShopAroundView.getShops(this.view).clear();
      new Thread(WeShopAroundView.getLoader(this.view)).start();
    }
  }
}
