/*
 * Runs a search when the keyboard's search, next, go or done action fires. It hides the keyboard,
 * restores the hint and icon for an empty box, and stores the text as the search key. If the key
 * is non-empty, it restarts at page 1 with a cleared shop list and loads on a new thread.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopAroundView;

public final class AroundSearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private WeShopAroundView view;

  public AroundSearchEditorActionListener(WeShopAroundView view)
  {
    this.view = view;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = false;
    if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_GO) || (actionId == EditorInfo.IME_ACTION_DONE))
    {
      // The keyboard and cursor steps run only while the input method is active, but the search
      // key is stored either way.
      if (this.view.inputManager.isActive())
      {
        this.view.inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
        if (WeShopAroundView.getSearchInput(this.view).getText().toString().equals(""))
        {
          WeShopAroundView.getSearchInput(this.view).setHint(2131165702);
          WeShopAroundView.getSearchIcon(this.view).setVisibility(View.VISIBLE);
        }
        WeShopAroundView.getSearchInput(this.view).setCursorVisible(false);
      }
      WeShopAroundView.setSearchKey(this.view, WeShopAroundView.getSearchInput(this.view).getText().toString());
      // An empty key only clears the stored key here; AroundSearchTextWatcher reloads the full
      // list when the box becomes empty.
      if (!WeShopAroundView.getSearchKey(this.view).equals(""))
      {
        WeShopAroundView.setPage(this.view, 1);
        WeShopAroundView.getShops(this.view).clear();
        new Thread(WeShopAroundView.getLoader(this.view)).start();
      }
      // Any of the four actions counts as handled, even with an empty key; other actions return
      // false.
      handled = true;
    }
    return handled;
  }
}
