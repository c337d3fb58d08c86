/*
 * Click handler that opens ShareActivity for the given action item, passing the item and the share
 * info's title as extras named ActionItem and Title.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ShareActivity;
import cn.ralrotra.client3767383.view.ContentShowView;

public final class ShareClickListener implements View.OnClickListener
{
	private ContentShowView	view;
	private ActionItem	              item;
	private ShareInfo	              info;
	public ShareClickListener(ContentShowView contentShowView,
			ActionItem actionItem, ShareInfo shareInfo){
		this.view = contentShowView;
		this.item = actionItem;
		this.info = shareInfo;
	}

	@Override
	public final void onClick(View arg0)
	{
		Intent intent1 = new Intent(view.context,
				ShareActivity.class);
		// Putting the item as an extra means ActionItem must be Serializable or Parcelable for
		// this call to compile.
		intent1.putExtra("ActionItem", item);
		intent1.putExtra("Title", info.title);
		view.context.startActivity(intent1);
	}
}
