/*
 * feeInfo has no initializer, so it stays null unless bind sets it.
 */
package unnamed;

import org.json.JSONObject;

/** A shipping fee: code 1 with the way's name (message) and the fee, 0 or -1 with why there is none. */
public class ShippingFee {
    public int code;
    public String message = "";
    public LabelValue feeInfo;

    public ShippingFee(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
