/*
 * Runnable that calls the shop home view's static init for the view given at construction.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeInitRunnable implements Runnable {
    private WeShopShopHomeView view;

    public ShopHomeInitRunnable(WeShopShopHomeView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        WeShopShopHomeView.init(ShopHomeInitRunnable.this.view);
    }
}
