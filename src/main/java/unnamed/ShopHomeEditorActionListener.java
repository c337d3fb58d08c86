/*
 * Handles the search key from the shop home search field. It marks a reset pending, deactivates
 * search, hides the keyboard, restarts paging at 0, and runs a search in the current category with
 * an empty tag and the typed text. Afterwards it clears the stored keywords and the field, shrinks
 * the field back to wrap-content width and makes it unfocusable.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopShopHomeView view;

    public ShopHomeEditorActionListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        // Other editor actions fall through and change nothing.
        if (paramInt == EditorInfo.IME_ACTION_SEARCH) {
            // SearchSuccessRunnable clears this flag once an existing adapter has been refreshed.
            WeShopShopHomeView.setResetPending(view, true);
            WeShopShopHomeView.setSearchActive(view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getActivity(view).getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
            // Paging starts over so the new search begins from page 0.
            WeShopShopHomeView.setCurrentPage(view, 0);
            if (!WeShopShopHomeView.getSearchField(view).getText().equals("")) {
                WeShopShopHomeView.setKeywords(view, WeShopShopHomeView.getSearchField(view).getText().toString());
            } else {
                WeShopShopHomeView.setKeywords(view, "");
            }
            // The keywords are read back from the view after being stored, so the search receives
            // exactly the text that was set above.
            view.search(WeShopShopHomeView.getCategoryId(view), "", WeShopShopHomeView.getKeywords(view));

            // The stored keywords are cleared right after the search call, so later requests built
            // from the view start with none.
            WeShopShopHomeView.setKeywords(view, "");
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchField(view).getLayoutParams();
            localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchField(view).setText("");
            WeShopShopHomeView.getSearchField(view).setLayoutParams(localLayoutParams);
            WeShopShopHomeView.getSearchField(view).setFocusable(false);
        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
