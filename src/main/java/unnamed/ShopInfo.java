/*
 * Holds a panel filled by HttpClient.bind. Only title and details start with values, so user,
 * cover, the three sections, extraLink and footer may each be null and need a check before use.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A shop panel: its owner, cover, links, recommendations, a content section and a footer. */
public class ShopInfo implements Serializable {
    public String title = "";
    public String details = "";
    public UserInfo user;
    public ShopItemInfo cover;
    public ShopSection linkSection;
    public ShopSection recommendSection;
    public ShopSection content;
    public ShopItemInfo extraLink;
    public ShopItemInfo footer;

    public ShopInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
