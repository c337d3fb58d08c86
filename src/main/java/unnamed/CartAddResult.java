package unnamed;

import org.json.JSONObject;

/** The answer to an item put in the cart: the status and how many items the cart now holds. */
public class CartAddResult {
    public ActionGroup status;
    public int cartCount;

    public CartAddResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
