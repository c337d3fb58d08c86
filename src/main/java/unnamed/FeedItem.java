package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a module page's part: its texts, picture and link, and the actions a tap on it
 * runs (the selected one, else the first).
 */
public class FeedItem implements Serializable {
    public String title = "";
    public String summary = "";
    public String subtitle = "";
    public String imageUrl = "";
    public float imageScale;
    public Link link = new Link();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public FeedItem(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** What the item links to: type 2 is a content item, whose cover or thumbnail stands in for a missing picture. */
    public static class Link implements Serializable {
        public int type;
        public Target target;

        public Link() {
        }

        public Link(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class Target implements Serializable {
        public Cover cover;
        public String thumbnail = "";

        public Target(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class Cover implements Serializable {
        public String url = "";

        public Cover(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
