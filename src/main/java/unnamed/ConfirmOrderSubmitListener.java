/*
 * Handles the positive choice of an order confirmation dialog by completing the group's action
 * parameters and then dispatching its second action.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3767383.view.WeShopMyOrderView;

final class ConfirmOrderSubmitListener implements DialogInterface.OnClickListener {

	private OrderSecondActionListener item;

	ConfirmOrderSubmitListener(OrderSecondActionListener listener) {
		this.item = listener;
	}
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		// Each parameter is appended only when its name is not already in the string, so
		// confirming again adds nothing twice: "a=1" becomes "a=1&itemid=5" once. Ids come from
		// the group's first order item. The group needs at least two actions and one order item,
		// or get throws.
		if (((ActionItem) this.item.group.actions.get(1)).actionParam.indexOf("itemid") < 0) {
			ActionItem actionItem = (ActionItem) this.item.group.actions.get(1);
			actionItem.actionParam = actionItem.actionParam + "&itemid=" + ((OrderItem) this.item.group.orderItems.get(0)).itemId;
		}
		if (((ActionItem) this.item.group.actions.get(1)).actionParam.indexOf("OID") < 0) {
			ActionItem actionItem2 = (ActionItem) this.item.group.actions.get(1);
			actionItem2.actionParam = actionItem2.actionParam + "&OID=" + ((OrderItem) this.item.group.orderItems.get(0)).orderId;
		}
		if (((ActionItem) this.item.group.actions.get(0)).actionParam.indexOf("toUID") < 0) {
			ActionItem actionItem3 = (ActionItem) this.item.group.actions.get(0);
			actionItem3.actionParam = actionItem3.actionParam + "&toUID=" + this.item.group.sellerId;
		}
		((ActionItem) this.item.group.actions.get(1)).selected = true;
		// The second action is marked selected before it is dispatched on the adapter's activity;
		// the seller id went onto the first action.
		ActionDispatcher.dispatch(this.item.adapter.activity, (ActionItem) this.item.group.actions.get(1), null);
	}
}
