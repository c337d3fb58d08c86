package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A comment: who wrote it, when, its text and pictures, and the comment it answers. */
public class Comment implements Serializable {
    public long id;
    public long parentId;
    public long userId;
    public String name = "";
    public String avatarUrl = "";
    public String content = "";
    public String time = "";
    public String tag = "";
    public int level;
    public int badgeType;
    public int likeCount;
    public boolean deletable;
    public ArrayList<Attachment> pictures = new ArrayList<Attachment>();

    public Comment(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
