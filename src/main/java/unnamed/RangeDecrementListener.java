/*
 * Handles the minus button of a MyRange quantity field, lowering the number by one but never below
 * 1, and keeps the cursor at the end of the text.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.component.MyRange;

public final class RangeDecrementListener implements View.OnClickListener {
	private MyRange range;

	public RangeDecrementListener(MyRange range) {
		this.range = range;
	}

	public final void onClick(View v) {
		try {

			int num = Integer.parseInt(MyRange.getInput(this.range).getText()
					.toString());

			// For example, "3" becomes "2" while "1" stays; empty or non-numeric text falls to the
			// catch and is reset to "1".
			if (num > 1) {
				MyRange.getInput(this.range).setText(num - 1 + "");
				MyRange.getInput(this.range).setSelection(
						MyRange.getInput(this.range).getText().length());
			}
			if (MyRange.getListener(this.range) != null) {
				MyRange.getListener(this.range);
				Integer.parseInt(MyRange.getInput(this.range).getText().toString());
			}
		} catch (NumberFormatException e) {
			MyRange.getInput(this.range).setText("1");
			MyRange.getInput(this.range).setSelection(
					MyRange.getInput(this.range).getText().length());
		}
	}
}
