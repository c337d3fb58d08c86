/*
 * One page of friend activity bound from JSON: status reads the "StatusInfo" key, and items holds
 * one FriendDynamic per array element.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A page of what the user's friends did lately, newest first. */
public class FriendDynamicList implements Serializable {
    public ActionGroup status;
    public ArrayList<FriendDynamic> items = new ArrayList<FriendDynamic>();

    public FriendDynamicList(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
