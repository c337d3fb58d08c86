/*
 * Serializable shipping record bound from JSON by HttpClient.bind: the result, a title, the parcel
 * companies as actions and the trail as label-value steps, with both lists starting empty.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's shipping (/weshop/order/WsOrderLogistic): its parcels (companies, the chosen one
 * selected) and the chosen parcel's trail, each step's text with its time as value.
 */
public class LogisticInfo implements Serializable {
    public ActionGroup result;
    public String title = "";
    public ArrayList<ActionItem> companies = new ArrayList<ActionItem>();
    public ArrayList<LabelValue> trail = new ArrayList<LabelValue>();

    public LogisticInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
