package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An advert shown over a page while it opens: its picture (url), the action a tap on it runs
 * (the first of urls; only type 0 is tappable), how long it stays, how often it may show, its
 * background and whether a touch closes it.
 */
public class AdInfo implements Serializable {
    public int type;
    public String url = "";
    public ArrayList<ActionItem> urls = new ArrayList<ActionItem>();
    public int delaySeconds;
    public int intervalMinutes;
    public int backgroundColor;
    public boolean closeOnTouch;

    public AdInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
