/*
 * A chat product card's id, title, image url and price label, filled from JSON by HttpClient.bind.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** A product that a chat message shows. */
public class ProductInfo implements Serializable {
    public long id;
    public String title = "";
    public String imageUrl = "";
    public LabelValue priceInfo;

    public ProductInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
