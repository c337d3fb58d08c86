/*
 * Menu handler that opens the view's current web URL in an external viewer through an ACTION_VIEW
 * intent. With no URL it does nothing, and it returns false either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3767383.view.ContentShowView;

public final class OpenInBrowserListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView	view;
	public OpenInBrowserListener(ContentShowView view){this.view = view;}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		if (view.webUrl != null)
		{
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			Uri uri = Uri.parse(view.webUrl);
			intent.setData(uri);
			view.context.startActivity(intent);
		}

		return false;
	}
}
