/*
 * Holds the fetchPrice answer, which HttpClient.bind parses from JSON into nested Part and Choice
 * objects.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The price of a bought item for its quantity and receiver (fetchPrice): the shipping fee, the
 * shop's discount, and how many of the user's coupons it may use.
 */
public class PriceResult implements Serializable {
    public ActionGroup status;
    public Part fee;
    public Part discount;
    public Part couponInfo;
    /**
     * Has no initializer, so it stays null unless bind sets it.
     */
    public Part promotionInfo;

    public PriceResult(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** A part of the price: its amount, or how many there are and the chosen one. */
    public static class Part implements Serializable {
        /**
         * For coupons, the number the user may use on this purchase.
         */
        public int count;
        public LabelValue amount;
        /**
         * The coupon that is currently chosen, with its amount.
         */
        public Choice selected;
        public Choice promotion;

        public Part(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    /** A chosen coupon or promotion and its amount. */
    public static class Choice implements Serializable {
        /**
         * Kept as text and starts empty until bind fills it.
         */
        public String amount = "";

        public Choice(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
