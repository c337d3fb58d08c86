/*
 * Runs on the grid's handler after a failed load and shows the response's action group in the grid
 * view's activity.
 */
package unnamed;

import cn.ralrotra.client3767383.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ShowResultRunnable implements Runnable {
	private GridLoadTask task;
	private ActionGroup info;
	private String text;

	ShowResultRunnable(GridLoadTask task, ActionGroup info, String text) {
		this.task = task;
		this.info = info;
		this.text = text;
	}

	public final void run() {
		task.view.showGroup(CListGridView.getActivity(task.view), info);
		List<Map<String, ?>> data = new ArrayList<Map<String, ?>>();

		// The message text is stored under the key "text" in a map with one entry.
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("text", text);
		data.add(item);
	}
}
