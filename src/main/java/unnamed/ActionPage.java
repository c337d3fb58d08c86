package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One page of a content the server shows as HTML: its title, this page's markup, how many pages
 * the content has, the address of its original web page and what sharing it tells.
 */
public class ActionPage implements Serializable {
    public ActionGroup group;
    public String title = "";
    public String content = "";
    public int pageCount;
    public String orgUrl = "";
    public ShareInfo share = new ShareInfo();

    public ActionPage(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
