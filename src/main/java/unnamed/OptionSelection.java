/*
 * Holds the cart selection for one option; selectedId -1 with checked false means no entry is
 * chosen.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopOrderCartView;

public final class OptionSelection {
	public int index;

	public boolean checked = false;

	public int selectedId = -1;

	public OptionSelection(WeShopOrderCartView view) {
	}

}
