/*
 * Holds one item, filled by HttpClient.bind. images starts as an empty list, while price, extra
 * and action start null, so a row must check them before showing them.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** An item as shop lists show it: title, pictures, price, an extra line, and its action. */
public class ShopItemInfo implements Serializable {
    public String title = "";
    public ArrayList<String> images = new ArrayList<String>();
    public LabelValue price;
    public LabelValue extra;
    public ActionItem action;

    public ShopItemInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
