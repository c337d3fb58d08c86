/*
 * Bound from JSON by HttpClient.bind; the text fields start empty and the view and like counts
 * default to zero.
 */
package unnamed;

import org.json.JSONObject;

/** A tag on a person: its name, description, picture and how often it was viewed and liked. */
public class PersonTag {
    public String name = "";
    public String description = "";
    public String imageUrl = "";
    public int viewCount;
    public int likeCount;

    public PersonTag(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
