/*
 * Switches the detail page to tab 0 on any click.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class ShopDetailTabListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopDetailTabListener(WeShopDetailPageView shopDetailPageView) {
        this.detailView = shopDetailPageView;
    }

    @Override
    public final void onClick(View v) {
        this.detailView.setTab(0);
    }
}
