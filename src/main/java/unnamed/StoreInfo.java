/*
 * Wraps one ShopInfo filled by HttpClient.bind. shop starts null until bind sets it.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

/** The shop that the user page shows. */
public class StoreInfo implements Serializable {
    public ShopInfo shop;

    public StoreInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
