/*
 * Holds a submit answer filled by HttpClient.bind. payTypeList is a single string, not a list, and
 * tid is a long.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a bought item's order (WsOrderSubmit): the order made and how to pay. */
public class SubmitOrderResult {
    public ActionGroup status;
    public boolean needPayment;
    public long tid;
    public String payTypeList = "";

    public SubmitOrderResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
