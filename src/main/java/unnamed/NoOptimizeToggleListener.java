/*
 * Menu handler that switches the stored NoOptimize setting between 0 and 1 in the private htmlshow
 * preferences. It then updates the item's title to match and restarts content loading from page 1
 * on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView	view;

	public NoOptimizeToggleListener(ContentShowView contentShowView){this.view = contentShowView;}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences p = view.context.getSharedPreferences(
				"htmlshow",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		int NoOptimize = p.getInt("NoOptimize", 0);
		// (x + 1) % 2 toggles: 0 becomes 1 and 1 becomes 0, while another stored value such as 4
		// becomes 1.
		NoOptimize = (NoOptimize + 1) % 2;
		e.putInt("NoOptimize", NoOptimize);
		e.commit();
		item.setTitle(
				NoOptimize == 0
						? view.context
								.getString(R.string.no_optimize)
						: view.context
								.getString(R.string.no_optimize_cancel));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
