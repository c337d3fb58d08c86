/*
 * Filled through HttpClient.bind, which sets each field from the JSON key of its own name; a
 * missing or null key leaves the default.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** One option of a spinner or check list: the label shown, the value sent, whether it starts chosen. */
public class FieldOption implements Serializable {
    public String label = "";
    public String value = "";
    public boolean selected;

    public FieldOption(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
