/*
 * Holds the label TextView of one SubmitItemAdapter row, set as the row's tag; the constructor
 * stores nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;

public final class SubmitItemHolder
{

    SubmitItemHolder(final WeShopOrderSubmitView weshoporderview)
    {
    }

    TextView label;
}
