package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What an action form answers ("ApiFormShowList"): with displayMode 0 the fields to fill and the
 * buttons that submit them; otherwise a page of entries with the actions it offers. A submission
 * answers one too, its follow-up action in action.
 */
public class ActionList implements Serializable {
    public ActionGroup status = new ActionGroup();
    public int displayMode;
    public ArrayList<ActionEntry> fields = new ArrayList<ActionEntry>();
    public ArrayList<ActionItem> buttons = new ArrayList<ActionItem>();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
    /** Run when the form has loaded, or after a submission's message; null for none. */
    public ActionItem action;

    public ActionList(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
