/*
 * On click, sets confirmRequired to false on the action at index 1 of the page's order detail,
 * then dispatches that action with a null third argument. The flag change stays on the detail
 * object, and a detail with fewer than two actions makes get(1) throw.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

public final class OrderActionResetListener
    implements android.view.View.OnClickListener
{

    public OrderActionResetListener(final WeShopOrderDetailPage weshoporderdetailpage)
    {
        page = weshoporderdetailpage;
    }

    @Override
    public final void onClick(final View view)
    {
        WeShopOrderDetailPage.getDetail(page).actions.get(1).confirmRequired = false;
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getDetail(page).actions.get(1), null);
    }

    private WeShopOrderDetailPage page;
}
