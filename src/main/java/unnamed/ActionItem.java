/*
 * Holds one action as plain public fields. They are filled either by hand through the empty
 * constructor or from a server JSON object through HttpClient.bind. The string fields start as
 * empty strings rather than null, and the numbers and flags start at zero and false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One action of the app: what to open (actionType, zid, actionId, sourceId, actionParam) and how
 * it shows in lists and menus. ActionDispatcher runs it.
 */
public class ActionItem implements Serializable {
    public int zid;
    public int actionId;
    public String sourceId = "";
    public int actionType;
    public String actionParam = "";
    public String title = "";
    public String iconUrl = "";
    public int iconType;
    public int menuType;
    public int contentType;
    public int moduleId;
    /** Whether the opened screen stays in the back stack. */
    public boolean keepHistory;
    public int launchMode;
    public int cacheTime;
    /** Another server for this action; empty for the app's own. */
    public String siteUrl = "";
    public String extraParams = "";
    public int uiControl;
    public String payTypeList = "";
    public String payload = "";
    public boolean selected;
    public boolean confirmRequired;
    public boolean commentMode;

    /**
     * Used where code builds an action itself and sets actionType and actionParam directly.
     */
    public ActionItem() {
    }

    public ActionItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
