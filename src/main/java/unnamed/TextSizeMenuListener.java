/*
 * Menu handler that opens a single-choice dialog of three text sizes, preselecting the one that
 * matches the stored txtSize style. The dialog is kept on the view, and a TextSizeChangeListener
 * handles the choice.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener
{
	final ContentShowView	view;
	public TextSizeMenuListener(ContentShowView view){this.view = view;}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences p = view.context.getSharedPreferences(
				"htmlshow",
				Context.MODE_PRIVATE);
		int size = p.getInt(
				"txtSize",
				android.R.style.TextAppearance_Small);
		int Current = 0;
		// Maps the stored style to a dialog index: Small is 0 and Medium is 1. Any other value,
		// including Large or an unknown style, is 2, so the third entry is preselected.
		if (size == android.R.style.TextAppearance_Small)
		{
			Current = 0;
		}
		else if (size == android.R.style.TextAppearance_Medium)
		{
			Current = 1;
		}
		else
		{
			Current = 2;
		}

		view.dialog = new AlertDialog.Builder(view.context)
				.setIcon(R.drawable.alert)
				.setTitle(R.string.ContentShowView_str16)
				.setSingleChoiceItems(
						new CharSequence[]
						{ view.context.getString(R.string.txtsize_small),
								view.context
										.getString(R.string.txtsize_medium),
								view.context.getString(R.string.txtsize_big) },
						Current,
						new TextSizeChangeListener(this)).show();
		return false;
	}
}
