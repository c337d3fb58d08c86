/*
 * One payment choice: the label shown in the list and the payType that picks its icon and click
 * branch.
 */
package unnamed;

import cn.ralrotra.client3767383.WeShopPayActivity;

public final class PayItem {
	String label;
	int payType;

	public PayItem(final WeShopPayActivity activity, String label, int payType) {
		this.label = label;
		this.payType = payType;
	}
}
