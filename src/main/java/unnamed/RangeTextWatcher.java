package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3767383.component.MyRange;

/**
 * Keeps the range input at five characters or fewer and at most max. It reports each parsed value
 * to the value-changed listener.
 */
public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	public final void onTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
		// Five digits matches the 99999 ceiling used by the "+" button. Calling setText here runs
		// this watcher again on the shortened text, so the max check reads the field's text.
		if (paramCharSequence.length() > 5)
			MyRange.getInput(this.range).setText(
					paramCharSequence.subSequence(0, 5));
		// Empty text skips the max check, so the field can be cleared.
		if ((paramCharSequence.length() != 0)
				&& (Integer.parseInt(MyRange.getInput(this.range).getText().toString()) > MyRange
						.getMax(this.range)))
			MyRange.getInput(this.range).setText("" + MyRange.getMax(this.range));
		MyRange.getInput(this.range).setSelection(
				MyRange.getInput(this.range).getText().length());
	}

	public final void beforeTextChanged(CharSequence paramCharSequence,
			int paramInt1, int paramInt2, int paramInt3) {
	}

	/**
	 * Empty or non-numeric text is ignored, so the listener only ever gets parsed integers.
	 */
	public final void afterTextChanged(Editable paramEditable) {
		try {
			if (MyRange.getListener(this.range) != null)
				MyRange.getListener(this.range).onQuantityChanged(
						Integer.parseInt(MyRange.getInput(this.range).getText()
								.toString()));
			return;
		} catch (NumberFormatException localNumberFormatException) {
		}
	}
}
