/*
 * Bound from the server's JSON by HttpClient.bind, and the nested User and Image bind the same
 * way. A repost holds the reposted post as another DetailItem, so items can nest. The empty
 * constructor gives a blank item whose strings are empty.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A post, a repost or a comment: who wrote it, its text in segments, its picture, the post it
 * reposts and its counts. A list's footer row has a label instead (FooterItem).
 */
public class DetailItem {
    public String id = "";
    public User user;
    public ArrayList<TextSegment> segments = new ArrayList<TextSegment>();
    public Image image;
    public DetailItem repost;
    public int forwardCount;
    public int commentCount;
    public String time = "";
    public String label = "";

    public DetailItem() {
    }

    public DetailItem(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** The writer, with the avatar sizes the page and the lists show. */
    public static class User {
        public long id;
        public String name = "";
        public String avatarUrl = "";
        public String smallAvatarUrl = "";

        public User(JSONObject json) {
            HttpClient.bind(this, json);
        }

        /** Opens the writer's home page. */
        public void open(Context context) {
            ActionItem action = new ActionItem();
            // ActionDispatcher receives type 200009 with a param built from the user id. For id
            // 42, the param is "&hpUid=42".
            action.actionType = 200009;
            action.actionParam = "&hpUid=" + id;
            ActionDispatcher.dispatch(context, action, null);
        }
    }

    public static class Image {
        public String url = "";

        public Image(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
