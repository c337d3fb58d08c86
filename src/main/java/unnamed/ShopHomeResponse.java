/*
 * Holds a shop home answer filled by HttpClient.bind, with a nested Section type for the category
 * list. The three lists start empty rather than null, and recommends and links share the
 * ShopItemInfo shape.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop's home (wsindex): the shop, its sections (the item groups its items are searched by),
 * the items it recommends and its links.
 */
public class ShopHomeResponse implements Serializable {
    public ActionGroup result;
    /**
     * A long here, while ShopDetail.id is an int.
     */
    public long shopId;
    public String name = "";
    public String logo = "";
    public String notice = "";
    public ArrayList<Section> sections = new ArrayList<Section>();
    public ArrayList<ShopItemInfo> recommends = new ArrayList<ShopItemInfo>();
    public ArrayList<ShopItemInfo> links = new ArrayList<ShopItemInfo>();

    public ShopHomeResponse(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** A section of the shop; its id is the category its items are searched by. */
    public static class Section implements Serializable {
        public long id;
        public String title = "";

        public Section(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
