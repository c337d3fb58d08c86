/*
 * Plain holder for an amount and a name, both strings; the constructor stores nothing.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

public final class OrderAmount
{

    public OrderAmount(final WeShopOrderSubmitView weshoporderview)
    {
    }

    public String amount;
    public String name;
}
