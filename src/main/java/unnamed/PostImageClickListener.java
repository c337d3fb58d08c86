/*
 * Click listener that opens ImageViewDialogActivity from the adapter's context, passing the
 * reply's image URL as "SourceID". The item must still carry a body with a reply when it is
 * clicked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

final class PostImageClickListener implements View.OnClickListener
{
	private FeedItem			item;

	private ModulePageAdapter	owner;

	PostImageClickListener(final ModulePageAdapter owner, final FeedItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(final View view)
	{
		final Intent intent = new Intent(this.owner.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.body.reply.imageUrl);
		this.owner.context.startActivity(intent);
	}
}
