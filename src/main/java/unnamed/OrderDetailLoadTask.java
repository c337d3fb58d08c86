/*
 * Fetches the order detail named by the activity's actionItem.actionParam and stores it on the
 * page. When the result is a success it calls onDetailLoaded; otherwise it posts a failure task to
 * the page's handler. Any exception is printed and posted to the handler as an
 * OrderDetailErrorTask.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

public final class OrderDetailLoadTask
    implements Runnable
{

    public OrderDetailLoadTask(final WeShopOrderDetailPage weshoporderdetailpage)
    {
        page = weshoporderdetailpage;
    }

    @Override
    public final void run()
    {
        try
        {
            WeShopOrderDetailPage.setDetail(page, ImageUrlBuilder.getOrderDetail(WeShopOrderDetailPage.getActivity(page), WeShopOrderDetailPage.getActivity(page).actionItem.actionParam));
            if(!WeShopOrderDetailPage.getDetail(page).result.success)
            {
                WeShopOrderDetailPage.getHandler(page).post(new OrderDetailFailedTask(this));
            } else
            {
                // Called directly on the thread running this task, not through the handler.
                page.onDetailLoaded();
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            WeShopOrderDetailPage.getHandler(page).post(new OrderDetailErrorTask(this, exception));
        }
    }

    final WeShopOrderDetailPage page;
}
