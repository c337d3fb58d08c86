/*
 * The address list answer: a status and the ReceiverInfo records, whose list starts empty before
 * HttpClient.bind fills it.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The logged-in user's receiver addresses, as the address list screen (type 210) gets them. */
public class ReceiverList implements Serializable {
    public ActionGroup status;
    public ArrayList<ReceiverInfo> receivers = new ArrayList<ReceiverInfo>();

    public ReceiverList(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
