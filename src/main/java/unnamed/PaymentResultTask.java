/*
 * OrderDetailResultListener runs this on its own thread. For code 60235 it starts the page's load
 * task on a further thread to fetch the detail again; other codes do nothing.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

final class PaymentResultTask
    implements Runnable
{

    PaymentResultTask(final OrderDetailResultListener listener, final int requestCode)
    {
        this.listener = listener;
        this.requestCode = requestCode;
    }

    @Override
    public final void run()
    {
        if(requestCode == 60235)
        {
            (new Thread(WeShopOrderDetailPage.getLoadTask(listener.page))).start();
        }
    }

    private OrderDetailResultListener listener;
    private int requestCode;
}
