/*
 * Stores a menu on the content view and rebuilds it, passing true only when the view's OrgURL is
 * non-empty. OrgURL must therefore not be null.
 */
package unnamed;

import android.view.Menu;

import cn.ralrotra.client3767383.view.ContentShowView;

public class ContentMenuHelper {

	public ContentMenuHelper(ContentShowView view) {
		this.contentView = view;
	}

	public final ContentShowView contentView;

	public void updateMenu(Menu menu) {
		this.contentView.mMenu = menu;
		this.contentView.reloadMenu(!this.contentView.OrgURL.equals(""));
	}
}
