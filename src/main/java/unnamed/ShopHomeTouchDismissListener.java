/*
 * Touch listener for the shop home view. On every touch event it closes the activity's popups and
 * collapses the menu panel. If the search field is empty or holds only whitespace, it also shrinks
 * the field to wrap-content width, makes it unfocusable, marks search inactive and hides the
 * keyboard. It follows ShopHomeGestureListener, adding the menu panel collapse.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeTouchDismissListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public ShopHomeTouchDismissListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        WeShopShopHomeView.getActivity(view).dismissPopups();
        WeShopShopHomeView.getMenuPanel(view).collapse();
        // After the trim, text made only of spaces counts as empty.
        if ("".equals(WeShopShopHomeView.getSearchField(view).getText().toString().trim())) {
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchField(view).getLayoutParams();
            localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchField(view).setLayoutParams(localLayoutParams);
            WeShopShopHomeView.getSearchField(view).setFocusable(false);
            WeShopShopHomeView.setSearchActive(view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchField(view).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false leaves the touch unconsumed, so the touched view still receives it.
        return false;
    }
}
