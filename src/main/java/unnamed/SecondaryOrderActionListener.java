/*
 * Click handler that passes its stored action item to ActionDispatcher together with the detail
 * page's activity and null. Its body matches PrimaryOrderActionListener, so only the action passed
 * in differs.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

public final class SecondaryOrderActionListener
    implements android.view.View.OnClickListener
{

    public SecondaryOrderActionListener(final WeShopOrderDetailPage weshoporderdetailpage, final ActionItem actionitem)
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
