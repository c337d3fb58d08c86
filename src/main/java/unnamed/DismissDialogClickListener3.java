/*
 * Click handler that dismisses the one Dialog given at construction; the submit view argument is
 * not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

public final class DismissDialogClickListener3
    implements android.view.View.OnClickListener
{

    public DismissDialogClickListener3(final WeShopOrderSubmitView weshoporderview, final Dialog dialog1)
    {
        dialog = dialog1;
    }

    @Override
    public final void onClick(final View view)
    {
        dialog.dismiss();
    }

    private Dialog dialog;
}
