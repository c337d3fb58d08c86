/*
 * Runnable built around an OrderDetailLoadTask. When it runs it reaches that task's page and the
 * page's stored detail, so the detail and its result must already be set by then.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

final class OrderDetailFailedTask
    implements Runnable
{

    OrderDetailFailedTask(final OrderDetailLoadTask orderdetailloadtask)
    {
        task = orderdetailloadtask;
    }

    @Override
    public final void run()
    {
        // Shows the failure message from the stored detail's status in an alert.
        WeShopOrderDetailPage.showAlert(task.page, WeShopOrderDetailPage.getActivity(task.page), WeShopOrderDetailPage.getDetail(task.page).result.message);
    }

    private OrderDetailLoadTask task;
}
