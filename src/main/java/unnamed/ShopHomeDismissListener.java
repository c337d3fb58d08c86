/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the shop home view
 * passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopShopHomeView;

public final class ShopHomeDismissListener implements DialogInterface.OnClickListener {

    public ShopHomeDismissListener(WeShopShopHomeView paramWeShopShopHomeView) {
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
