package unnamed;

import android.content.Intent;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

/**
 * Acts only on result code 60235 (a screen it opened changed the order), which it hands to
 * PaymentResultTask as that task's request code.
 */
public final class OrderDetailResultListener
    implements ActivityResultListener
{

    public OrderDetailResultListener(final WeShopOrderDetailPage weshoporderdetailpage)
    {
        page = weshoporderdetailpage;
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent)
    {
        if(resultCode == 60235)
        {
            new Thread(new PaymentResultTask(this, resultCode)).start();
        }
    }

    final WeShopOrderDetailPage page;
}
