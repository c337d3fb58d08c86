/*
 * Serializable model that HttpClient.bind fills from JSON. OrderCartTask passes it to the order
 * screen as an Intent extra.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order of the cart's chosen items (WsOrderCart): its rows by shop, the goods total and the
 * shipping to the default receiver (if any), the cart it comes from (cartId), the identity that
 * lets it be submitted once, and the action back to the cart.
 */
public class OrderCartInfo implements Serializable {
    public ActionGroup result;
    /**
     * The strings and the items list start empty, so they are non-null unless bind replaces them.
     */
    public String cartId = "";
    public String orderIdentity = "";
    public String currency = "";
    public double goodsTotal;
    public double freight;
    public ReceiverInfo receiver;
    public boolean hasReceiver;
    public ActionItem cartAction;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    public OrderCartInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
