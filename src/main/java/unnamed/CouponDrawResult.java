/*
 * Both fields are filled from the server's JSON by HttpClient.bind and have no default.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a coupon code: the coupon drawn with it, or the reason it was refused. */
public class CouponDrawResult {
    public ActionGroup status;
    public CouponItem coupon;

    public CouponDrawResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
