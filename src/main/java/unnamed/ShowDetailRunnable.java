/*
 * Shows the status message carried by a sent comment's result on the detail view. It only displays
 * the message and changes no list or input state.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopDetailPageView;

final class ShowDetailRunnable implements Runnable {
	private CommentSendRunnable owner;
	private CommentHolder comment;

	ShowDetailRunnable(CommentSendRunnable owner, CommentHolder comment) {
		this.owner = owner;
		this.comment = comment;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(owner.parent.view,
				WeShopDetailPageView.getActivity(owner.parent.view),
				this.comment.status.message);
	}
}
