/*
 * Holds an order confirmation filled by HttpClient.bind. The lists start empty, while receiver and
 * action start null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The order of an item bought at once (WsOrderConfirm): the item with its quantity and stock, the
 * user's default receiver, the coupons it may use (the first one: none), the identity that lets
 * it be submitted once, and the action back to the item.
 */
public class SubmitOrderInfo implements Serializable {
    public ActionGroup result;
    public String orderIdentity = "";
    public String currency = "";
    public boolean loggedIn;
    public ReceiverInfo receiver;
    public ArrayList<OrderGoods> items = new ArrayList<OrderGoods>();
    /**
     * Index 0 is the no-coupon choice, so real coupons start at index 1. A list holding only that
     * entry offers no coupon.
     */
    public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    public ActionItem action;

    public SubmitOrderInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
