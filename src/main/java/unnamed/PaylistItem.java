/*
 * One row of PaylistAdapter: a label and the payType that picks its icon and click branch.
 */
package unnamed;

import cn.ralrotra.client3767383.PaylistActivity;

public final class PaylistItem {
	String label;
	int payType;

	public PaylistItem(final PaylistActivity activity, String label,
			int payType) {
		this.label = label;
		this.payType = payType;
	}
}
