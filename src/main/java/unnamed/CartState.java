package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

/**
 * Holds a count and a note. The note starts as an empty string, not null.
 */
public final class CartState
{

    public CartState(final WeShopOrderCartView weshordercartview)
    {
        note = "";
    }

    public int count;
    String note;
}
