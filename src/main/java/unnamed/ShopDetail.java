/*
 * Holds one shop, used by both the list row and the detail view, and is filled from JSON by
 * HttpClient.bind. It is Serializable, and every string starts as empty text.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A nearby shop: its list row (logo, name, hours, distance, discount type 1 for the "折" badge)
 * and its detail (score, address, phone, the introduction page's address, the discount told).
 */
public class ShopDetail implements Serializable {
    public int id;
    public String name = "";
    public String logoUrl = "";
    public String businessHours = "";
    /**
     * Kept as display text, so no arithmetic is done on it here.
     */
    public String distance = "";
    public int discountType;
    public String score = "";
    public String address = "";
    public String phone = "";
    public String introUrl = "";
    public String discountInfo = "";

    public ShopDetail(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
