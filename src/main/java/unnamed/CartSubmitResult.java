package unnamed;

import org.json.JSONObject;

/** The answer to the cart's order (WsOrderCartSubmit): the orders made (tids "1001,1002") and how to pay. */
public class CartSubmitResult {
    public ActionGroup result;
    public boolean needsPayment;
    public String tids = "";
    public String payTypeList = "";

    public CartSubmitResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
