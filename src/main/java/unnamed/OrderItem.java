/*
 * Serializable order row that HttpClient.bind fills from JSON; the strings and the actions list
 * start empty.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One row of an order: a goods item (goodsInfo holds its options) with its price, quantity and
 * actions, or, without goodsInfo, the order's price summary.
 */
public class OrderItem implements Serializable {
    public long itemId;
    public long orderId;
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
    public String badgeText = "";
    public LabelValue price;
    public int quantity;
    public LabelValue goodsInfo;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /**
     * This is what OrderItemClickListener dispatches on a tap; when it is null, the tap does
     * nothing.
     */
    public ActionItem action;

    public OrderItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
