/*
 * A friend activity record bound from JSON; pictures becomes a list built from each array element,
 * and action a nested ActionItem when its key holds an object.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One thing a friend did: their text and pictures, where and when, and what a tap opens. */
public class FriendDynamic implements Serializable {
    public String nickname = "";
    public String avatarUrl = "";
    public String content = "";
    public String time = "";
    public String location = "";
    public int likeCount;
    public ArrayList<Attachment> pictures = new ArrayList<Attachment>();
    public ActionItem action;

    public FriendDynamic(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
