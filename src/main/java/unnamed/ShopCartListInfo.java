/*
 * Holds a cart answer that HttpClient.bind fills from JSON when it is constructed. String and list
 * fields start empty, not null, while result starts null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The cart (WsShopCartList): its rows by shop, and the total of the items chosen for the order. */
public class ShopCartListInfo implements Serializable {
    public ActionGroup result;
    public String currency = "";
    public double total;
    public int count;
    public ArrayList<CartItem> items = new ArrayList<CartItem>();

    public ShopCartListInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
