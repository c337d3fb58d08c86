/*
 * Click listener whose fields are package-visible so that ConfirmOrderSubmitListener, which
 * receives this listener, can reach the adapter and the group.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3767383.R;

/**
 * Asks the user to confirm the second action of an order in the order list (cancel, confirm
 * receipt); ConfirmOrderSubmitListener runs it.
 */
final class OrderSecondActionListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderGroup group;

    OrderSecondActionListener(OrderListAdapter adapter, OrderGroup group) {
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public final void onClick(View v) {
        // The message shows the second action's title and the order code, so actions needs at
        // least two entries. The cancel button only hands the adapter's view to
        // DismissOrderDialogListener.
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.dialog_title_info)
                .setMessage(adapter.activity.getString(R.string.order_action_confirm, group.actions.get(1).title, group.code))
                .setPositiveButton(R.string.btn_confirm, new ConfirmOrderSubmitListener(this))
                .setNegativeButton(R.string.btn_cancel, new DismissOrderDialogListener(adapter.view)).show();
    }
}
