/*
 * OrderDetailLoadTask posts this to the detail page's handler when loading throws; it shows an
 * alert with the exception's message, which may be null.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

final class OrderDetailErrorTask
    implements Runnable
{

    OrderDetailErrorTask(final OrderDetailLoadTask orderdetailloadtask, final Exception exception)
    {
        task = orderdetailloadtask;
        error = exception;
    }

    @Override
    public final void run()
    {
        WeShopOrderDetailPage.showAlert(task.page, WeShopOrderDetailPage.getActivity(task.page), error.getMessage());
    }

    private Exception error;
    private OrderDetailLoadTask task;
}
