package unnamed;

import android.view.View;

/** Opens the home page of a chat message's sender. */
final class AvatarClickListener implements View.OnClickListener {
    private final MessageListAdapter adapter;
    private final ChatMessage message;

    AvatarClickListener(MessageListAdapter adapter, ChatMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        ActionItem action = new ActionItem();
        action.actionType = 200009;
        // The param is a query fragment: a sender uid of 42 gives "&hpUid=42".
        action.actionParam = "&hpUid=" + message.uid;
        ActionDispatcher.dispatch(adapter.activity, action, null);
    }
}
