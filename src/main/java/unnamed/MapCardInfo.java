/*
 * Holder bound from JSON by HttpClient.bind; status tells whether the card loaded, and the text
 * fields start empty.
 */
package unnamed;

import org.json.JSONObject;

/** A place's card (ImageUrlBuilder.fetchMapCard): its name, picture, phone, address and description. */
public class MapCardInfo {
    public ActionGroup status;
    public String name = "";
    public String imageUrl = "";
    public String phone = "";
    public String address = "";
    public String description = "";

    public MapCardInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
