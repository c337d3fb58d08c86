/*
 * Data for one module feed row. It is bound from JSON by HttpClient.bind, as is each nested class,
 * and all are Serializable so a FeedItem can travel in an Intent or Bundle. body.type selects
 * whether reply or article is meant. For a type 2 link, link.target supplies a cover url or a
 * thumbnail.
 */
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
    /**
     * Starts as an empty Link with type 0 and no target, so link.type can be read even when the
     * JSON has no link. Its target still needs a null check.
     */
    public Link link = new Link();
    /** What a feed row shows: by type, 1 two lines, 2 a reply, 3 an article, else plain. */
    public Body body;
    /**
     * Starts empty, so a feed item without actions leaves a tap nothing to run.
     */
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public FeedItem(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** What the item links to: type 2 is a content item, whose cover or thumbnail stands in for a missing picture. */
    public static class Link implements Serializable {
        public int type;
        public Target target;

        /**
         * Used for the link field's default above.
         */
        public Link() {
        }

        public Link(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class Body implements Serializable {
        public int type;
        /**
         * reply and article both start null. Read the one that matches type, after a null check.
         */
        public Reply reply;
        public Article article;

        public Body(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    /** A reply: who wrote it, its texts, counts and picture, and the post it quotes. */
    public static class Reply implements Serializable {
        public String name = "";
        public String title = "";
        public String content = "";
        public String avatarUrl = "";
        public String imageUrl = "";
        public int viewCount;
        public int replyCount;
        public Quote quote;

        public Reply(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class Quote implements Serializable {
        public String author = "";
        public String text = "";
        public String imageUrl = "";

        public Quote(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class Article implements Serializable {
        public String title = "";
        public String subtitle = "";
        public String footer = "";
        public String imageUrl = "";

        public Article(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class Target implements Serializable {
        /**
         * cover starts null while thumbnail starts empty, so check cover before reading its url.
         */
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
