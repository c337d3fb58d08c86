/*
 * Does the same job as ShopHomeLayoutRunnable: when run, it applies the layout params passed at
 * construction to the given shop home view's search field.
 */
package unnamed;

import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeLayoutRunnableAlt implements Runnable {
    private RelativeLayout.LayoutParams params;
    private WeShopShopHomeView view;

    public ShopHomeLayoutRunnableAlt(WeShopShopHomeView paramWeShopShopHomeView, RelativeLayout.LayoutParams paramLayoutParams) {
        this.view = paramWeShopShopHomeView;
        this.params = paramLayoutParams;
    }

    @Override
    public final void run()
    {
        WeShopShopHomeView.getSearchField(this.view).setLayoutParams(this.params);
    }
}
