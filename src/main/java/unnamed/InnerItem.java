package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The list entry an action was opened from, handed on to the screen it opens. */
public class InnerItem implements Serializable {
    public int type;
    public Content content = new Content();

    public InnerItem(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** What the entry shows: its picture, text and prices. */
    public static class Content implements Serializable {
        public String image = "";
        public String text = "";
        public String price = "";
        public String oldPrice = "";

        public Content() {
        }

        public Content(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
