/*
 * Holds a short cart answer filled by HttpClient.bind. count starts at 0 and result starts null.
 */
package unnamed;

import org.json.JSONObject;

/** The cart in short (WsShopCartListSimple): how many items it holds. */
public class ShopCartSimpleInfo {
    public ActionGroup result;
    public int count;

    public ShopCartSimpleInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
