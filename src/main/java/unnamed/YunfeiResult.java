/*
 * items starts as an empty list before HttpClient.bind fills the fields from the JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The shipping fees of the cart's shops to a receiver (WsOrderCartYunfeiCalculator). */
public class YunfeiResult {
    public ActionGroup result;
    public ArrayList<YunfeiItem> items = new ArrayList<YunfeiItem>();

    public YunfeiResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
