/*
 * Serializable order detail that HttpClient.bind fills from JSON. The strings and lists start
 * empty and the two LabelValue summaries start null, so values that are never bound read as empty
 * or null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An order's detail (/weshop/order/WsOrderDetail): its number and state, its rows (goods and the
 * summary), the sums, what its state allows, and the buyer's evaluation with its pictures.
 */
public class OrderDetailInfo implements Serializable {
    public ActionGroup result;
    public String code = "";
    public String state = "";
    public ArrayList<OrderItem> items = new ArrayList<OrderItem>();
    public LabelValue priceSummary;
    public LabelValue freightSummary;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public String comment = "";
    public ArrayList<String> pictures = new ArrayList<String>();

    public OrderDetailInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
