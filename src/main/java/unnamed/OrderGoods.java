/*
 * Serializable order item that HttpClient.bind fills from JSON; the ids and counts default to
 * zero, title and spec to empty strings, and price stays null unless bound.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** An item of an order: which sku of which shop's item, its price, how many and how many are left. */
public class OrderGoods implements Serializable {
    public long itemId;
    public long skuId;
    public long shopId;
    public long sellerId;
    public long userId;
    public String title = "";
    public String spec = "";
    public LabelValue price;
    public int buyCount;
    public int maxCount;

    public OrderGoods(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
