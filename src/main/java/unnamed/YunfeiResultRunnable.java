/*
 * Applies a shipping fee reply posted to the cart view's UI handler. For a successful reply, it
 * labels the first item of each cart group with the fee whose index matches, refreshes the cart
 * adapter, sums the fees and shows the new total. Otherwise it shows the reply's message.
 */
package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;

final class YunfeiResultRunnable implements Runnable {
	private YunfeiCalculateRunnable task;
	private YunfeiResult result;
	
	YunfeiResultRunnable(YunfeiCalculateRunnable runnable,YunfeiResult result) {
		this.task = runnable;
		this.result = result;
	}
	@Override
	public final void run() {
	        if (result.result.success) {
	            int i = 0;
	            while (i < task.listener.cartView.cartGroups.size()) {
	                // Only the first item of each group is compared and labelled, and every fee
	                // item is checked against it, so when two fees share an index the later one's
	                // text stays. A group with no items throws here.
	                CartItemInfo cartItemInfo = task.listener.cartView.cartGroups.get(i).get(0);
	                int feeIndex = 0;
	                while (feeIndex < result.items.size()) {
	                    if (cartItemInfo.index == result.items.get(feeIndex).index) {
	                        // Codes -1 and 0 show the fixed shipping category title with the fee
	                        // message as the label. Code 1 shows the message as the title and the
	                        // fee amount text as the label. Other codes leave the item unchanged.
	                        switch (result.items.get(feeIndex).fee.code) {
	                            case -1:
	                            case 0:
	                                cartItemInfo.title = WeShopOrderCartView.getActivity(task.listener.cartView).getResources().getString(R.string.yunfei_category);
	                                cartItemInfo.label = result.items.get(feeIndex).fee.message;
	                                break;
	                            case 1:
	                                cartItemInfo.title = result.items.get(feeIndex).fee.message;
	                                cartItemInfo.label = result.items.get(feeIndex).fee.feeInfo.getText();
	                                break;
	                            default:
	                                break;
	                        }
	                    }
	                    feeIndex++;
	                }
	                i++;
	            }
	            WeShopOrderCartView.getCartAdapter(task.listener.cartView).notifyDataSetChanged();
	            // The fee is reset to 0 before summing, so repeated replies do not add up.
	            WeShopOrderCartView.setShippingFee(task.listener.cartView, 0);
	            for (int feeIndex = 0; feeIndex < result.items.size(); feeIndex++) {
	                ShippingFee shippingFee = result.items.get(feeIndex).fee;
	                // The shops' fees with positive codes and non-empty amounts add up to the freight.
	                if (shippingFee.code > 0 && shippingFee.feeInfo != null && shippingFee.feeInfo.value != null && !shippingFee.feeInfo.value.equals("")) {
	                	WeShopOrderCartView.setShippingFee(task.listener.cartView,WeShopOrderCartView.getShippingFee(task.listener.cartView) + Double.parseDouble(shippingFee.feeInfo.value));
	                }
	            }
	            // The total is subtotal minus discount plus shipping, to two decimals after the
	            // currency symbol; 100 - 10 + 8 + 5.5 gives 103.50.
	            WeShopOrderCartView.getTotalView(task.listener.cartView).setText(WeShopOrderCartView.getCurrencySymbol(task.listener.cartView) + String.format("%.2f", Double.valueOf((WeShopOrderCartView.getSubtotal(task.listener.cartView) - WeShopOrderCartView.getDiscount(task.listener.cartView)) + WeShopOrderCartView.getShippingFee(task.listener.cartView))));
	            return;
	        }
	        WeShopOrderCartView.showMessage(task.listener.cartView,WeShopOrderCartView.getActivity(task.listener.cartView), result.result.message);
	}
}
