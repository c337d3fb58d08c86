/*
 * Serializable order group that HttpClient.bind fills from JSON; the strings and both lists start
 * empty.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order in the order list: its number (code), state (title), date, seller, its items, what
 * its state allows (actions) and what a tap on it opens (its detail).
 */
public class OrderGroup implements Serializable {
    public String title = "";
    public String code = "";
    public int count;
    public long sellerId;
    public LabelValue date;
    public ArrayList<OrderItem> orderItems = new ArrayList<OrderItem>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /**
     * This is separate from actions: OrderItemClickListener dispatches this single action when the
     * group's row is tapped, and it may be null.
     */
    public ActionItem action;

    public OrderGroup(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
