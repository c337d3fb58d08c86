/*
 * Holds the label TextView of one CartItemAdapter row, set as the row's tag; the constructor
 * stores nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class CartItemLabelHolder
{

    CartItemLabelHolder(final WeShopOrderCartView weshordercartview)
    {
    }

    TextView label;
}
