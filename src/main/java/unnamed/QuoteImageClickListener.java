/*
 * Click listener that starts ImageViewDialogActivity from the adapter's context, with the quoted
 * reply's image URL as the "SourceID" extra. It relies on the item's body, reply and quote all
 * being present at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;

final class QuoteImageClickListener implements View.OnClickListener
{
	private ModulePageAdapter	owner;

	private FeedItem			item;

	QuoteImageClickListener(final ModulePageAdapter owner, final FeedItem item)
	{
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(final View view)
	{
		final Intent intent = new Intent(this.owner.context, ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.body.reply.quote.imageUrl);
		this.owner.context.startActivity(intent);
	}
}
