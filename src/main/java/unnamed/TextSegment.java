/*
 * Holds a segment filled by HttpClient.bind. action starts null, so a tap handler must check it
 * first.
 */
package unnamed;

import org.json.JSONObject;

/** A piece of a post's text; a mention or topic carries the action a tap on it runs. */
public class TextSegment {
    public String text = "";
    public ActionItem action;

    public TextSegment(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
