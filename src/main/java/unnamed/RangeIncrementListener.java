/*
 * Handles the plus button of a MyRange quantity field, raising the number by one while it stays
 * under both 99999 and the range's max, and keeps the cursor at the end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.component.MyRange;

public final class RangeIncrementListener implements View.OnClickListener {
	private MyRange range;

	public RangeIncrementListener(MyRange range) {
		this.range = range;
	}

	@Override
	public final void onClick(View v) {
		try {
			// With max 10, "9" becomes "10" and "10" stays unchanged; text that is not a number is
			// replaced by "1" in the catch.
			if (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) < 99999)
				if (Integer.parseInt(MyRange.getInput(this.range).getText()
						.toString()) < MyRange.getMax(this.range))
					MyRange.getInput(this.range).setText(
							""
									+ (Integer.parseInt(MyRange.getInput(this.range)
											.getText().toString())+1));
			MyRange.getInput(this.range).setSelection(
					MyRange.getInput(this.range).getText().length());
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
