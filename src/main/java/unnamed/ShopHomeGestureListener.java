/*
 * Touch callback for the shop home view. On each touch it closes the activity's popups. When the
 * search field is empty or holds only whitespace, it also collapses the field: wrap-content width,
 * unfocusable, search marked inactive, and the soft keyboard hidden using the field's window
 * token.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeGestureListener implements TouchCallback {
    private WeShopShopHomeView view;

    public ShopHomeGestureListener(final WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void onTouch(final MotionEvent event) {
        WeShopShopHomeView.getActivity(this.view).dismissPopups();
        // Because the text is trimmed, a field holding only spaces counts as empty, while a field
        // with real text keeps its width, focus and keyboard.
        if ("".equals(WeShopShopHomeView.getSearchField(this.view).getText().toString().trim())) {
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchField(this.view).getLayoutParams();
            layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchField(this.view).setLayoutParams(layoutParams);
            WeShopShopHomeView.getSearchField(this.view).setFocusable(false);
            WeShopShopHomeView.setSearchActive(this.view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(this.view).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchField(this.view).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
