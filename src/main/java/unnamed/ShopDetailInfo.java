/*
 * Wraps the detail call's status and shop. Both start null, so check shopInfo before reading it.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of the shop detail call: the shop, absent when the server has none of that id. */
public class ShopDetailInfo {
    public ActionGroup status;
    public ShopDetail shopInfo;

    public ShopDetailInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
