package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The status of an answer ("StatusInfo"): whether it succeeded, the message to show and the
 * actions the user may choose from, with or without a retry entry after them.
 */
public class ActionGroup implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    public boolean noRetry;

    public ActionGroup() {
    }

    public ActionGroup(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
