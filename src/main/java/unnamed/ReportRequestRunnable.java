/*
 * Sends the approval request for one comment on the worker thread that ReportClickListener starts,
 * and posts the outcome to the list view's UI handler. The outcome is a success runnable, a
 * failure runnable carrying the server's StatusInfo, or an error runnable when anything throws.
 */
package unnamed;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.view.WeShopCommentListView;

final class ReportRequestRunnable implements Runnable {

	final ReportClickListener parent;

	ReportRequestRunnable(ReportClickListener reportclicklistener) {
		parent = reportclicklistener;
	}

	public final void run() {
		try {

			BaseActivity baseactivity = parent.adapter.activity;
			long commentId = parent.comment.id;
			// For comment id 42 this yields
			// "<base>/weshop/item/WsCommentApproval.<extension>?commentId=42" with the common
			// parameters appended right after the id.
			String url = (new StringBuilder()).append(UrlBuilder.getBaseUrl(baseactivity, ""))
					.append("/weshop/item/").append("WsCommentApproval")
					.append(".").append(UrlBuilder.extension).append("?")
					.append("commentId").append("=").append(commentId).append(UrlBuilder.getCommonParams(baseactivity)).toString();
			// Only the "StatusInfo" object of the JSON response is used; its success flag chooses
			// the runnable below.
			ActionGroup actiongroup = new ActionGroup(HttpClient.request(baseactivity, url, 0, true, false).getJSONObject("StatusInfo"));
			if (actiongroup.success) {
				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(
						new ReportSuccessRunnable(this, actiongroup));

			} else {

				WeShopCommentListView.getUiHandler(parent.adapter.listView).post(
						new ReportFailRunnable(this, actiongroup));
			}
		} catch (Exception exception) {
			exception.printStackTrace();
			
			WeShopCommentListView.getUiHandler(parent.adapter.listView).post(new ReportErrorRunnable(this));
		}
	}

}
