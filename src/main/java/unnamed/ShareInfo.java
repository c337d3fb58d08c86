/*
 * Share data holding only a title, empty by default or bound from JSON by HttpClient.bind.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** What a shared content tells: its title. */
public class ShareInfo implements Serializable {
    public String title = "";

    public ShareInfo() {
    }

    public ShareInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
