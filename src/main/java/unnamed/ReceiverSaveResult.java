/*
 * The save call's status and the new address's id, both read from JSON by HttpClient.bind.
 */
package unnamed;

import org.json.JSONObject;

/** The answer of the add-address call: the id the server gave the new address. */
public class ReceiverSaveResult {
    public ActionGroup status;
    public int id;

    public ReceiverSaveResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
