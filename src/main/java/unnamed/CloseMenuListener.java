/*
 * Menu handler that closes the hosting activity's options menu and returns false, so the click is
 * not consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3767383.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView	view;
	public CloseMenuListener(ContentShowView view){this.view = view;}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		view.context.closeOptionsMenu();
		return false;
	}
}
