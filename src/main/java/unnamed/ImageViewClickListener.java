package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;
import cn.ralrotra.client3767383.view.ActionView;

public final class ImageViewClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionEntry entry;

	public ImageViewClickListener(ActionView actionView, ActionEntry entry) {
		this.actionView = actionView;
		this.entry = entry;
	}

	/**
	 * Opens the image dialog activity for this entry, passing its source id under the "SourceID"
	 * extra key.
	 */
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(ActionView.getActivity(this.actionView), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.entry.sourceId);
		ActionView.getActivity(this.actionView).startActivity(intent);
	}
}
