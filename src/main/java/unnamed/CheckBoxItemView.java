package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ActionView;

public final class CheckBoxItemView extends LinearLayout {
	public CheckBox checkBox;

	/**
	 * Inflates the checkbox item layout into this view and keeps its ChkBox for callers.
	 */
	public CheckBoxItemView(ActionView av,Context context) {
		super(context);
		inflate(context, R.layout.actionview_checkboxitem, this);
		this.checkBox = ((CheckBox) findViewById(R.id.ChkBox));
	}
}
