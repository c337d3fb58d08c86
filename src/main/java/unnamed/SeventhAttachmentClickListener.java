/*
 * Click listener that copies the sourceId of the sources entry at index 6 into the intent as
 * "SourceID" and starts that intent from the activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.component.LayoutImageView;

import java.util.List;

public final class SeventhAttachmentClickListener implements View.OnClickListener
{
	private Intent intent;

	private List sources;

	private BaseActivity activity;

	public SeventhAttachmentClickListener(LayoutImageView layoutImageView, Intent intent, List sources,
			BaseActivity activity)
	{
		this.intent = intent;
		this.sources = sources;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		// The sources list must hold at least seven Attachment entries. Each click overwrites the
		// extra on the one intent.
		this.intent.putExtra("SourceID", ((Attachment) this.sources.get(6)).sourceId);
		this.activity.startActivity(this.intent);
	}
}
