package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A user's home page (the personal centre): who they are, their shop and the entries it lists. */
public class HomePageResult implements Serializable {
    public ActionGroup status;
    public String name = "";
    public String avatarUrl = "";
    public String level = "";
    public String intro = "";
    public ShopItemInfo shop;
    public ArrayList<ShopItemInfo> items = new ArrayList<ShopItemInfo>();

    public HomePageResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
