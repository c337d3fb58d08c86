/*
 * Serializable label-and-value pair filled from JSON by HttpClient.bind; all three fields start as
 * empty strings before binding.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A value the server sends with its display text, such as a price, a fee or a coupon's label. */
public class LabelValue implements Serializable {
    public String text = "";
    public String value = "";
    /** A second value shown with it, e.g. a summary's total. */
    public String extraValue = "";

    public LabelValue(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** The text to show: the display text, or the bare value when there is none. */
    public String getText() {
        // An empty display text falls back to the value: text "" with value "12.00" gives "12.00",
        // while text "Total" gives "Total".
        return text.equals("") ? value : text;
    }
}
