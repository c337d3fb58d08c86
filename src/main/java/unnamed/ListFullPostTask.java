package unnamed;

import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListFullPostTask implements Runnable {
	private ListFullLoadTask loadTask;
	private ActionGroup group;
	private String title;

	ListFullPostTask(ListFullLoadTask lf,ActionGroup ag, String title) {
		this.loadTask = lf;
		this.group = ag;
		this.title = title;
	}

	@Override
	public final void run() {
		this.loadTask.listView.showError(this.group);
		ArrayList items = new ArrayList();
		HashMap rawitem = new HashMap();

		rawitem.put("text", this.title);

		items.add(rawitem);
		// The one-row list maps the "text" key to R.id.ListType in the actionview_listfullerror
		// layout.
		SimpleEntryAdapter simpleAdapter = new SimpleEntryAdapter(
				CListFullView.getHostActivity(this.loadTask.listView), 
				items, 
				R.layout.actionview_listfullerror, 
				new String[] { "text" }, 
				new int[] { R.id.ListType });

		CListFullView.getListView(this.loadTask.listView).setAdapter(simpleAdapter);
	}
}
