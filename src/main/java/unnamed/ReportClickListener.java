package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class ReportClickListener implements View.OnClickListener {

	final CommentAdapter adapter;
	final Comment comment;
	final CommentViewHolder holder;

	ReportClickListener(CommentAdapter adapter, Comment comment,
			CommentViewHolder holder) {
		this.adapter = adapter;
		this.comment = comment;
		this.holder = holder;
	}

	public final void onClick(View view) {

		// The progress dialog is shown before the network check. The request runs on its own
		// thread only when checkNetwork passes; without a network the dialog closes again, as
		// after a failed request.
		WeShopCommentListView.getProgressDialog(adapter.listView).show();
		if (DensityUtil.isNetworkAvailable(adapter.activity)) {
			(new Thread(new ReportRequestRunnable(this))).start();
		} else {
			WeShopCommentListView.getProgressDialog(adapter.listView).dismiss();
		}

	}

}
