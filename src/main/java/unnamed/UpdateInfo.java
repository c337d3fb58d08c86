/*
 * Holds a release filled by HttpClient.bind. Every field except status is text, so size and date
 * are shown as given.
 */
package unnamed;

import org.json.JSONObject;

/** the newest release of the app: its version, release date, size and download address. */
public class UpdateInfo {
    public ActionGroup status;
    public String version = "";
    public String date = "";
    public String size = "";
    public String downloadUrl = "";

    public UpdateInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
