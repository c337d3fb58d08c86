/*
 * Menu handler that flips the stored NightMode flag in the private htmlshow preferences, relabels
 * the menu item, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView	view;

	public NightModeToggleListener(ContentShowView contentShowView){this.view = contentShowView;}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences p = view.context.getSharedPreferences(
				"htmlshow",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		// A missing flag counts as false, so the first tap stores true.
		boolean NightMode = p.getBoolean("NightMode", false);
		NightMode = !NightMode;
		e.putBoolean("NightMode", NightMode);
		// commit saves the change synchronously, before the reload thread starts.
		e.commit();
		item.setTitle(
				NightMode
						? view.context
								.getString(R.string.night_model)
						: view.context
								.getString(R.string.night_model_cancel));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
