/*
 * Serializable module page bound from JSON by HttpClient.bind; before binding, its texts are
 * empty, its lists are empty, backgroundColor is 0 and hasMore is false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page as the server sends it: HTML content, or a native page of parts on a background,
 * followed by a paged article list; with the page's own actions.
 */
public class ModulePage implements Serializable {
    public ActionGroup result;
    public String title = "";
    public String content = "";
    /** The parameters the page was made for ("&Keyword=tea"), which its later loads repeat. */
    public String query = "";
    public int backgroundColor;
    public String backgroundImage = "";
    public ArrayList<ListConfig> parts = new ArrayList<ListConfig>();
    /**
     * The paged article list shown after the parts; hasMore tells whether a further page exists.
     */
    public ArrayList<FeedItem> articles = new ArrayList<FeedItem>();
    public boolean hasMore;
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public ModulePage(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
