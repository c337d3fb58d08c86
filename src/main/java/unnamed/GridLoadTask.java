/*
 * Background load for the grid. It marks the grid as loading, fetches the current request page
 * with the view's options and, on success, passes the result to the card refresh. A failed status
 * is posted to the view's handler for display. An exception clears loading, dismisses the progress
 * dialog and posts the retry dialog.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListGridView;

public final class GridLoadTask implements Runnable {

	final CListGridView view;

	public GridLoadTask(CListGridView view) {
		super();
		this.view = view;
	}

	public final void run() {
		CListGridView.setLoading(this.view, true);
		try {
			CListGridView.setResult(this.view, ImageUrlBuilder.fetchList(
					CListGridView.getActivity(view),
					CListGridView.getRequest(view), "",
					CListGridView.getPage(view), 0,
					CListGridView.getOptions(view)));

			CListGridView.setFetching(this.view, false);

			if (CListGridView.getResult(this.view).status.success) {
				CListGridView.refreshCards(this.view);
			} else {
				CListGridView.getHandler(this.view).post(
						new ShowResultRunnable(this,
								CListGridView.getResult(this.view).status,
								CListGridView.getResult(this.view).status.message));
			}
		} catch (Exception ex) {
			CListGridView.getProgressDialog(view).dismiss();
			CListGridView.setLoading(this.view, false);
			CListGridView.getHandler(this.view).post(
					new LoadErrorDialogRunnable(this, ex));
		}
	}
}
