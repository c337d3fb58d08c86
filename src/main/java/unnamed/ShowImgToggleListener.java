/*
 * Menu handler that toggles the stored ShowImg setting in the htmlshow preferences, relabels the
 * item, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.ContentShowView;

public final class ShowImgToggleListener implements
		MenuItem.OnMenuItemClickListener
{
	private ContentShowView	view;
	public ShowImgToggleListener(ContentShowView view){
		this.view = view;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
	{
		SharedPreferences p = view.context.getSharedPreferences(
				"htmlshow",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		// A missing setting counts as 1, so the first tap stores 0 and the next stores 1 again.
		int ShowImg = p.getInt("ShowImg", 1);
		ShowImg = (ShowImg + 1) % 2;
		e.putInt("ShowImg", ShowImg);
		e.commit();
		item.setTitle(
				ShowImg == 0
						? view.context.getString(R.string.show_img_pic)
						: view.context.getString(R.string.show_img));
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}
