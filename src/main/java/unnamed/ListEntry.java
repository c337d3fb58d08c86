/*
 * Serializable picture entry bound from JSON by HttpClient.bind; ListFullPanelAdapter sets its
 * value as the list request's parameter when the entry is tapped.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A picture entry of a grid or gallery; its value filters the list when tapped. */
public class ListEntry implements Serializable {
    public String imageUrl = "";
    public String value = "";

    public ListEntry(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
