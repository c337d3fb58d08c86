/*
 * Removes the chosen image from an ActionView: its Uri is cleared, the placeholder is shown again
 * and the image view is hidden.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import cn.ralrotra.client3767383.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
	private ActionView view;

	public ClearImageClickListener(ActionView view) {
		this.view = view;
	}

	public final void onClick(View paramView) {
		ActionView.setImageUri(view, (Uri) null);
		ActionView.getPlaceholderView(view).setVisibility(View.VISIBLE);
		ActionView.getImageView(view).setVisibility(View.GONE);
	}
}
