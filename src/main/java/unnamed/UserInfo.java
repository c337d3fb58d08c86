/*
 * Holds a user filled by HttpClient.bind. status and storeInfo start null, and hideAccount is kept
 * as text rather than a boolean.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A user as the user page shows them, with the shop shown on it (storeInfo). */
public class UserInfo implements Serializable {
    public ActionGroup status;
    public long uid;
    public String name = "";
    public String avatarUrl = "";
    public String level = "";
    /** "1" or "0": whether the options screen hides the account entry. */
    public String hideAccount = "";
    public StoreInfo storeInfo;

    public UserInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
