/*
 * Bound from JSON by HttpClient.bind; status holds the request's outcome, and data and signKey
 * start as empty strings.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The server's answer to a pay request (/weshop/order/WsOrderPay, /pay/PayGet): the data the
 * chosen pay method starts with (order info, trade number or address), and the key its result's
 * sign is checked with.
 */
public class PayResult {
    public ActionGroup status;
    public String data = "";
    public String signKey = "";

    public PayResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
