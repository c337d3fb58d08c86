/*
 * Click listener that switches the detail page to its second tab by calling setTab with 2 on each
 * tap.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

/**
 * 商品详情页面Tab按钮点击事件监听器（切换到Tab 2）
 *
 */
public final class DetailTabTwoListener implements View.OnClickListener {
    private WeShopDetailPageView page;

    public DetailTabTwoListener(WeShopDetailPageView page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        this.page.setTab(2);
    }
}
