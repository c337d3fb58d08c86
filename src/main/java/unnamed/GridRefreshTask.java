package unnamed;

import cn.ralrotra.client3767383.view.CListGridView;

import java.util.ArrayList;

/**
 * Merges the freshly fetched group into the view's card or entry lists and rebinds the grid. It
 * touches widgets and a dialog, so Android requires it to run on the UI thread.
 */
public final class GridRefreshTask implements Runnable {
	
	private CListGridView view;

	public GridRefreshTask(CListGridView view) {
		super();
		this.view = view;
	}

	public final void run() {
		// A reset empties both lists, so the new page replaces the earlier ones instead of being
		// appended to them.
		if (CListGridView.needsReset(view)) {
			CListGridView.getCardList(view).clear();
			CListGridView.getEntryList(view).clear();
		}

		// If items are already listed, the current actions are updated. Only an empty view shows
		// them from scratch.
		if (CListGridView.getCardList(view).size() > 0
				|| CListGridView.getEntryList(view).size() > 0) {
			CListGridView.updateActions(view, CListGridView.getResult(view).actionItems);
		} else {
			view.showActions(CListGridView.getResult(view).actionItems);
		}
		
		// Cards take precedence. Entries are read only when the result has no cards.
		if (CListGridView.getResult(view).cardItems.size() > 0) {
			for (CardItem item : (ArrayList<CardItem>) CListGridView.getResult(view).cardItems) {
				CListGridView.getCardList(view).add(item);
			}
			
			// Past the first page, the existing adapter gets the list and is notified. A
			// wrong or missing adapter fails silently.
			if (CListGridView.getPage(view) > 1) {
				try {
					GridImageAdapter adapter = (GridImageAdapter) CListGridView
							.getGridView(view).getAdapter();
					adapter.items = CListGridView.getCardList(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e2) {

				}
			} else {
				CListGridView.getGridView(view).setAdapter(
						new GridImageAdapter(view,
								CListGridView.getActivity(view)));
			}
		} else if (CListGridView.getResult(view).listEntries.size() > 0) {
			for (ListEntry entry : (ArrayList<ListEntry>) CListGridView.getResult(view).listEntries) {
				CListGridView.getEntryList(view).add(entry);
			}
			
			if (CListGridView.getPage(view) > 1) {
				try {
					FeedImageAdapter adapter = (FeedImageAdapter) CListGridView
							.getGridView(view).getAdapter();
					adapter.items = CListGridView.getEntryList(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e2) {

				}
			} else {
				CListGridView.getGridView(view).setAdapter(
						new FeedImageAdapter(view,
								CListGridView.getActivity(view)));

			}
		}

		// This runs on every path, even when the result held no cards and no entries.
		CListGridView.setLoading(view, false);
		CListGridView.getActivity(view).showPage(CListGridView.getResult(view));
		CListGridView.getProgressDialog(view).dismiss();
	}
}
