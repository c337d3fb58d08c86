/*
 * Holds a section filled by HttpClient.bind. items and links start as empty lists and title as
 * empty text, while buyAction starts null until bind sets it.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A part of a shop panel: its title, its items or links, and the action that buys from the shop. */
public class ShopSection implements Serializable {
    public String title = "";
    public ArrayList<ShopItemInfo> items = new ArrayList<ShopItemInfo>();
    public ArrayList<ShopItemInfo> links = new ArrayList<ShopItemInfo>();
    public ActionItem buyAction;

    public ShopSection(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
