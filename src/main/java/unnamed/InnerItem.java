/*
 * Describes the entry a screen was opened from. It is built either from JSON through
 * HttpClient.bind or from a module page item, and is Serializable so it can be handed to the
 * opened screen.
 */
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

    /**
     * The item of a module page that an action was opened from; without content given, its
     * picture and title stand for it.
     */
    public InnerItem(boolean fromPage, Content content, FeedItem item) {
        // type 1 marks an entry from a module page, and 0 marks any other.
        this.type = fromPage ? 1 : 0;
        if (content != null) {
            this.content = content;
        } else {
            this.content.image = item.imageUrl;
            this.content.text = item.title;
        }
    }

    /** What the entry shows: its picture, text and prices. */
    public static class Content implements Serializable {
        /**
         * All four fields start as empty strings rather than null.
         */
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
