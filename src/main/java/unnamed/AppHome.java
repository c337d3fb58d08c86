package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The app's entry content: its title, its entries and its menu. */
public class AppHome implements Serializable {
    public ActionGroup status;
    public String title = "";
    public ArrayList<ActionItem> items = new ArrayList<ActionItem>();
    public ArrayList<ActionItem> menu = new ArrayList<ActionItem>();

    public AppHome(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
