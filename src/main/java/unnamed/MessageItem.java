/*
 * Conversation row bound from JSON by HttpClient.bind; id and unread count start at zero and the
 * texts start empty.
 */
package unnamed;

import org.json.JSONObject;

/** A conversation in the last-messages list; id is the other user's uid. */
public class MessageItem {
    public long id;
    public String title = "";
    public String detail = "";
    public String imageUrl = "";
    public String timeString = "";
    public int unreadCount;

    public MessageItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
