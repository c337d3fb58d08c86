/*
 * Value for one option row: its display text, and a type code that OptionListAdapter uses both as
 * the item id and to choose the click action.
 */
package unnamed;

import cn.ralrotra.client3767383.OptionListActivity;

/**
 * 选项列表中的元素
 */
public final class OptionItem {
	String text = "";
	int type = 0;

	public OptionItem(final OptionListActivity activity, String text, int type) {
		this.text = text;
		this.type = type;
	}
}
