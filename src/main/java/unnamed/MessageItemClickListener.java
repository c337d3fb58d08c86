/*
 * Click handler that builds a fresh action of type 240 for the conversation and runs a
 * UserMessageTask with it through the adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens a conversation of the last-messages list; its screen tells the list when to reload. */
final class MessageItemClickListener implements View.OnClickListener {
    private final LastMessageAdapter adapter;
    private final MessageItem item;

    MessageItemClickListener(LastMessageAdapter adapter, MessageItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 240;
        // The parameter is a query fragment carrying the other user's id, so id 42 gives
        // "&toUID=42"; the row's title becomes the action's title.
        action.actionParam = "&toUID=" + item.id;
        action.title = item.title;
        new UserMessageTask(adapter.activity, action, 1, null, null, null).execute();
    }
}
