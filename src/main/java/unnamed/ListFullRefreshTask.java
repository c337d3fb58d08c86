package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.view.CListFullView;

import java.util.ArrayList;

public final class ListFullRefreshTask implements Runnable {
	private CListFullView listView;

	public ListFullRefreshTask(CListFullView lv) {
		this.listView = lv;
	}

	@Override
	public final void run() {
		// Hides the footer that ListFullScrollListener showed while the next page was loading.
		CListFullView.getFooterView(this.listView).setVisibility(View.GONE);

		if (CListFullView.isReload(this.listView)) {
			// A reload replaces the content, so both stored lists are emptied before the new page
			// is added.
			CListFullView.getCardItems(this.listView).clear();
			CListFullView.getListEntries(this.listView).clear();
		} else {
			// With a single page whose last stored card is a HeaderEntry, the current adapter is
			// pointed at the stored list again.
			if ((CListFullView.getCardItems(this.listView).size() > 0) && 
				(CListFullView.getCardItems(this.listView).get(CListFullView.getCardItems(this.listView).size() - 1) instanceof HeaderEntry) && 
				(CListFullView.getPageCount(this.listView) == 1)) {
				ListFullAdapter listAdapter = (ListFullAdapter) CListFullView.getListView(this.listView).getAdapter();
				listAdapter.items = CListFullView.getCardItems(this.listView);
				listAdapter.notifyDataSetChanged();
			}

			if ((CListFullView.getListEntries(this.listView).size() > 0) && 
				(CListFullView.getListEntries(this.listView).get(CListFullView.getListEntries(this.listView).size() - 1) instanceof FooterEntry) && 
				(CListFullView.getPageCount(this.listView) == 1)) {
				ListFullPanelAdapter listPanelAdapter = (ListFullPanelAdapter) CListFullView.getListView(this.listView).getAdapter();
				listPanelAdapter.items = CListFullView.getListEntries(this.listView);
				listPanelAdapter.notifyDataSetChanged();
			}
		}

		// Each fetched card is appended, so a stored list of 10 plus a page of 10 gives 20 items.
		if (CListFullView.getListData(this.listView).cardItems.size() > 0) {
			for (CardItem card : (ArrayList<CardItem>) CListFullView.getListData(this.listView).cardItems) {
				CListFullView.getCardItems(this.listView).add(card);
			}

			// Later pages reuse the adapter so the scroll position holds; any exception, such as
			// an adapter of the other type, is ignored.
			if (CListFullView.getCurrentPage(this.listView) > 1) {
				try {
					ListFullAdapter listAdapter = (ListFullAdapter) CListFullView.getListView(this.listView).getAdapter();
					listAdapter.items = CListFullView.getCardItems(this.listView);
					listAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.listView).setAdapter(new ListFullAdapter(this.listView, CListFullView.getHostActivity(this.listView), CListFullView.getRequestItem(this.listView),
								CListFullView.getCardItems(this.listView)));
			}

		} else if (CListFullView.getListData(this.listView).listEntries.size() > 0) {
			for (ListEntry entry : (ArrayList<ListEntry>) CListFullView.getListData(this.listView).listEntries) {
				CListFullView.getListEntries(this.listView).add(entry);
			}

			if (CListFullView.getCurrentPage(this.listView) > 1) {
				try {
					ListFullPanelAdapter listPanelAdapter = (ListFullPanelAdapter) CListFullView.getListView(this.listView).getAdapter();
					listPanelAdapter.items = CListFullView.getListEntries(this.listView);
					listPanelAdapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListFullView.getListView(this.listView).setAdapter(new ListFullPanelAdapter(this.listView, CListFullView.getHostActivity(this.listView), CListFullView.getRequestItem(this.listView),
								CListFullView.getListEntries(this.listView)));
			}
		}

		// Runs on every path, so a new scroll can start the next load once the flag clears.
		CListFullView.finishRefresh(this.listView);
		CListFullView.setLoading(this.listView, false);
	}
}
