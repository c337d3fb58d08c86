/*
 * Holder for one page of conversations, filled from JSON by HttpClient.bind: the server's status,
 * the conversation items and the paging.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONObject;

/** One page of the user's conversations. */
public class LastMessageList {
    public ActionGroup status;
    public ArrayList<MessageItem> items = new ArrayList<MessageItem>();
    /**
     * Starts null, unlike items, which starts as an empty list.
     */
    public Paging paging;

    public LastMessageList(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
