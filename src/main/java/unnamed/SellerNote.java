/*
 * One shop's note for the seller in the order cart; the cart view argument is not stored.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

/**
 * A shop's note to the seller, under the shop's id. The note starts as an empty string, not null.
 */
public final class SellerNote
{

    public SellerNote(final WeShopOrderCartView cartView)
    {
        note = "";
    }

    public int shopId;
    String note;
}
