package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A row of the cart's lists, as the server sends them in shop order: a shop's row (shopName set:
 * its subtotal, logo, and for the order its coupons and shipping) and then its item rows (shopName
 * null: the item, its sku text, price, quantity and stock; key names the cart line).
 */
public class CartItem implements Serializable {
    public int shopId;
    public String shopName;
    public String logo = "";
    public double subtotal;
    public String key = "";
    public String productName = "";
    public String spec = "";
    /**
     * price has no default and stays null unless bound, so code reading an item row must check it
     * first.
     */
    public LabelValue price;
    public int quantity;
    public int stock;
    public boolean selected;
    /** The shop's last item row, under which the order shows the shop's shipping and coupons. */
    public boolean showShopOptions;
    public String tag = "";
    public int showTag;
    public String remark = "";
    public int showRemark;
    public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    /** The shop's shipping: its title and its fee. */
    public LabelValue shipping;

    public CartItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
