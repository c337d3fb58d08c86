/*
 * A dialog click listener that does nothing on a click; the login view argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    public NoOpDialogClickListener(WeShopLoginView weShopLoginView) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
