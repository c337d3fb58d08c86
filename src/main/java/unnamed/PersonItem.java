/*
 * Bound from JSON by HttpClient.bind; the strings start empty, tag and action stay null unless
 * bound, and PersonItemClickListener skips a null action.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row of a person's detail page: who or what, a picture or a tag, a footer line, and the
 * action a tap on the row runs (null for none).
 */
public class PersonItem {
    public String avatarUrl = "";
    public String name = "";
    public String subtitle = "";
    public String imageUrl = "";
    public PersonTag tag;
    public String footer = "";
    public ActionItem action;

    public PersonItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
