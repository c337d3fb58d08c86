/*
 * When run, sets the shop home view's search field to the layout params captured at construction,
 * so a size change can be applied at a later point, such as a handler post.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeLayoutRunnable implements Runnable {
    private WeShopShopHomeView view;
    private RelativeLayout.LayoutParams params;

    public ShopHomeLayoutRunnable (WeShopShopHomeView view, RelativeLayout.LayoutParams params) {
        this.view = view;
        this.params = params;
    }

    @Override
    public final void run () {
        WeShopShopHomeView.getSearchField (this.view).setLayoutParams (this.params);
    }
}
