/*
 * Serializable conversation page bound from JSON by HttpClient.bind; products and messages start
 * as empty lists, while status and paging start null.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One page of a conversation (newest first), with the conversation's id and title and the
 * products that its messages show.
 */
public class MessageHistory implements Serializable {
    public ActionGroup status;
    public long sessionId;
    public String title = "";
    public ArrayList<ProductInfo> products = new ArrayList<ProductInfo>();
    public ArrayList<ChatMessage> messages = new ArrayList<ChatMessage>();
    public Paging paging;

    public MessageHistory(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
