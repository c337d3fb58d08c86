/*
 * Bound from JSON by HttpClient.bind. The no-argument constructor leaves every field null, and
 * DetailResult uses it as its default. Each ReplyPage starts with an empty items list.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A post's detail page: the post, the first pages of its reposts and comments, and the actions
 * of its favourite and reply buttons (null when it offers none). A further page of either list
 * comes in replies.
 */
public class DetailData {
    public DetailItem item;
    public ReplyPage forwardPage;
    public ReplyPage commentPage;
    public ReplyPage replies;
    public ActionItem favoriteInfo;
    public ActionItem replyInfo;

    public DetailData() {
    }

    public DetailData(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** A page of reposts or comments; nextPage is the page that follows, null after the last. */
    public static class ReplyPage {
        public ArrayList<DetailItem> items = new ArrayList<DetailItem>();
        /**
         * Declared as Integer, not int, so null can mark the last page. Check it for null before
         * unboxing.
         */
        public Integer nextPage;

        public ReplyPage(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
