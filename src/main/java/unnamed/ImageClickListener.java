/*
 * Opens ImageViewDialogActivity for an image entry, passing the entry's sourceId as the "SourceID"
 * extra. The activity is started through the ActionView's activity rather than the clicked view.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3767383.ImageViewDialogActivity;
import cn.ralrotra.client3767383.view.ActionView;

public final class ImageClickListener implements View.OnClickListener {
	private ActionView view;
	private ActionEntry item;

	public ImageClickListener(ActionView paramActionView, ActionEntry paramActionEntry) {
		this.view = paramActionView;
		this.item = paramActionEntry;
	}

	public final void onClick(View paramView) {
		Intent intent = new Intent(ActionView.getActivity(view), ImageViewDialogActivity.class);
		intent.putExtra("SourceID", this.item.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}
}
