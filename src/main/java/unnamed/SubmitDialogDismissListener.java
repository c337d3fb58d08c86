/*
 * Dialog button handler that only dismisses the dialog; the submit view passed in is not kept and
 * the button index is unused.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

public final class SubmitDialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public SubmitDialogDismissListener(final WeShopOrderSubmitView weshoporderview)
    {
    }

    @Override
    public final void onClick(final DialogInterface dialoginterface, final int i)
    {
        dialoginterface.dismiss();
    }
}
