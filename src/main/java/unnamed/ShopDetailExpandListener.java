/*
 * Handles the detail page's main button. When the option panel is hidden it shows the panel, turns
 * the arrow and starts PanelAnimTask with the panel height. When the panel is already shown and
 * the user is logged in, it dispatches an action item of type 230 carrying the page's parameters
 * plus the chosen sku and count.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

public final class ShopDetailExpandListener implements View.OnClickListener {
    private WeShopDetailPageView detailView;

    public ShopDetailExpandListener(WeShopDetailPageView shopDetailPageView) {
        this.detailView = shopDetailPageView;
    }

    // Expands the option panel when it is collapsed, otherwise continues to purchase once logged in.
    @Override
    public final void onClick(View v) {
        if (detailView.isPanelHidden(detailView)) {
            // The panel is shown before its height is read for the
            // animation.
            this.detailView.getPanel(this.detailView).setVisibility(View.VISIBLE);
            // setRotation exists only from Honeycomb on, so older devices keep the arrow unturned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.detailView.getArrow(this.detailView).setRotation(180.0f);
            }
            // Math.abs keeps the height passed to the task non-negative; 15 is passed along as the
            // second value.
            new PanelAnimTask(this.detailView).execute(new Integer[] {
                    Integer.valueOf(Math.abs(this.detailView.getPanel(this.detailView).getHeight())), Integer.valueOf(15)
            });
        } else if (DensityUtil.checkLogin((Context) this.detailView.getActivity(this.detailView))) {
            // With actionParam "a=1", sku 7 and count 2 this gives "a=1&SkuID=7&BuyCount=2".
            String urlParam = (((this.detailView.getActionItem(this.detailView).actionParam + "&SkuID=") + this.detailView.getSkuId(this.detailView)) + "&BuyCount=") + this.detailView.getCountPicker(this.detailView).getValue();
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 230;
            actionItem.actionParam = urlParam;
            ActionDispatcher.dispatch(this.detailView.getActivity(this.detailView), actionItem, null);
        }
    }
}
