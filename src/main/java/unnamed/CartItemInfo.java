/*
 * Plain holder for an index, a label and a title; CartListAdapter shows the title of a shop's
 * first shipping entry.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class CartItemInfo
{

    public CartItemInfo(final WeShopOrderCartView weshordercartview)
    {
    }

    public int index;
    public String label;
    public String title;
}
