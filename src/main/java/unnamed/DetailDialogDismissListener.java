/*
 * Dialog button handler that only dismisses the dialog; the detail page passed in is not kept and
 * the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;

public final class DetailDialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public DetailDialogDismissListener(final WeShopOrderDetailPage weshoporderdetailpage)
    {
    }

    @Override
    public final void onClick(final DialogInterface dialoginterface, final int i)
    {
        dialoginterface.dismiss();
    }
}
