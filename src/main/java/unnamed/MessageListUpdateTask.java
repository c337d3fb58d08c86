/*
 * Merges a fetched page into the chat history. It removes the old load-more placeholder, prepends
 * the messages and blanks timestamps that are close together. While pages remain it adds a new
 * placeholder, then it refreshes or builds the adapter and clears isLoading.
 */
package unnamed;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class MessageListUpdateTask implements Runnable {
	public MessageListUpdateTask(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	private WeShopMessageHistroyListView view;

	@Override
	public void run() {
		// Drop the "load more" placeholder at the top before inserting older messages
		if (view.items.size() > 0) {
			if (view.items.get(0).messageId == 0) {
				view.items.remove(0);
			}
		}
		if (view.result.messages.size() > 0) {
			if (view.getPage() == 1) {
				view.lastTime = view.result.messages.get(0).time;
				view.firstMessageTime = view.result.messages.get(0).time;
			}

			for (int i = 0; i < view.result.messages.size(); i++) {
				ChatMessage m = view.result.messages.get(i);

				// Hide the timestamp of messages less than 20 minutes apart
				try {
					// The interval is in minutes from lastTime back to this message: 10:30 and
					// 10:15 give 15, which is under 20, so this message's time is blanked.
					long interval = (view.dateParser
							.parse(view.lastTime).getTime() - view.dateParser
							.parse(m.time).getTime())
							/ 1000
							/ 60;
					// lastTime moves before the time is blanked, so the next comparison still
					// parses a real time.
					view.lastTime = m.time;
					// The first page's first message, compared with itself, keeps its time.
					if (interval < 20 && (i > 0 || view.getPage() > 1)) {
						m.time = "";
					}
				} catch (ParseException e) {

					e.printStackTrace();
				}

				// Inserting each message at index 0 reverses the result order, so the first result
				// ends up lowest in the list.
				view.items.add(0, view.result.messages.get(i));
			}

			if (view.result.paging.totalPages > view.getPage()) {
				ChatMessage loadMore = new ChatMessage();
				view.items.add(0, loadMore);
			}

			if (view.getPage() > 1) {
				view.adapter = (MessageListAdapter) view.getListView().getAdapter();
				view.adapter.items = view.items;
				view.adapter.notifyDataSetChanged();
				// Later pages scroll by the count of new rows to stay near the prepended block;
				// page 1 scrolls to the last row.
				view.getListView().setSelection(view.result.messages.size());
			} else {
				view.adapter = new MessageListAdapter(view,
						view.getActivity(), view.items);
				view.getListView().setAdapter(view.adapter);
				view.getListView().setSelection(view.adapter.getCount());
			}
		}

		view.isLoading = false;
		view.totalPages = view.result.paging.totalPages;
		view.lastTime = view.result.paging.lastTime;
	}
}
