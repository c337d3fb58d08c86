/*
 * Holds one shop's shipping fee, with HttpClient.bind filling index and fee from the JSON.
 */
package unnamed;

import org.json.JSONObject;

/** One shop's shipping fee; index is the shop's id. */
public class YunfeiItem {
    public int index;
    public ShippingFee fee;

    public YunfeiItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
