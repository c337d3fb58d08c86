/*
 * Bound from JSON by HttpClient.bind; status holds the request's outcome, and paid stays false
 * until bind sets it.
 */
package unnamed;

import org.json.JSONObject;

/** The server's answer to the pay check (/weshop/order/WsOrderPayCheck): whether the orders are paid. */
public class PayCheckResult {
    public ActionGroup status;
    public boolean paid;

    public PayCheckResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
