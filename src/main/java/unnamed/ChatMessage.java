package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A message of a conversation; one without messageId stands for the load-more row. */
public class ChatMessage implements Serializable {
    public long messageId;
    /** The sender. */
    public long uid;
    public boolean outgoing;
    public String imageUrl = "";
    public String text = "";
    public String time = "";
    public long productId;

    public ChatMessage() {
    }

    public ChatMessage(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
