/*
 * On click, dispatches the action item given at construction through ActionDispatcher with the
 * page's activity and a null third argument; the clicked view is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

public final class PrimaryOrderActionListener
    implements android.view.View.OnClickListener
{

    public PrimaryOrderActionListener(final WeShopOrderDetailPage weshoporderdetailpage, final ActionItem actionitem)
    {
        page = weshoporderdetailpage;
        action = actionitem;
    }

    @Override
    public final void onClick(final View view)
    {
        ActionDispatcher.dispatch(WeShopOrderDetailPage.getActivity(page), action, null);
    }

    private ActionItem action;
    private WeShopOrderDetailPage page;
}
