/*
 * On every touch of the shop home header, closes the activity's popups and collapses the menu
 * panel. Then, only if the search field holds blank text, it shrinks the field back to wrap its
 * content, makes it unfocusable, clears the view's search flag and hides the soft keyboard.
 * Everything is reached through WeShopShopHomeView's static getters, so the listener holds no
 * state beyond the view.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

/**
 * Same steps as ShopHomeTouchDismissListener; changes to the collapse behaviour need to be made in
 * both.
 */
public final class ShopHomeHeaderTouchDismissListener implements View.OnTouchListener {
    private WeShopShopHomeView view;

    public ShopHomeHeaderTouchDismissListener(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        // Popups and the menu close on every touch, whether or not the search field is blank.
        WeShopShopHomeView.getActivity(view).dismissPopups();
        WeShopShopHomeView.getMenuPanel(view).collapse();
        // Whitespace-only text counts as blank; real text keeps the field expanded and focusable.
        if ("".equals(WeShopShopHomeView.getSearchField(view).getText().toString().trim())) {
            // Only the width is changed, so the field's other layout rules stay as they are.
            // setLayoutParams is called again so the changed object takes effect.
            RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchField(view).getLayoutParams();
            localLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            WeShopShopHomeView.getSearchField(view).setLayoutParams(localLayoutParams);
            WeShopShopHomeView.getSearchField(view).setFocusable(false);
            // Search mode is marked inactive before the keyboard is hidden.
            WeShopShopHomeView.setSearchActive(view, false);
            ((InputMethodManager) WeShopShopHomeView.getActivity(view).getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(WeShopShopHomeView.getSearchField(view).getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
        }
        // Returning false lets the touched view handle the event as well.
        return false;
    }
}
