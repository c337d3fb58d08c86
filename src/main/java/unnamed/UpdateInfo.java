package unnamed;

import org.json.JSONObject;

/** the newest release of the app: its release date, size and download address. */
public class UpdateInfo {
    public ActionGroup status;
    public String date = "";
    public String size = "";
    public String downloadUrl = "";

    public UpdateInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
