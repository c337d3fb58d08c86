/*
 * Filled from JSON by HttpClient.bind. Both coupon lists start empty rather than null, while
 * status and pageInfo start null. Unlike CouponItem, this class and its PageInfo are not
 * Serializable.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's coupons, one page of them, with the offers waiting for the user's answer
 * (otherCoupons) and the paging facts.
 */
public class CouponListResult {
    public ActionGroup status;
    public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
    public ArrayList<CouponItem> otherCoupons = new ArrayList<CouponItem>();
    public PageInfo pageInfo;

    public CouponListResult(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** Which page this is and how many there are. */
    public static class PageInfo {
        public int currentPage;
        public int pageCount;

        public PageInfo(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
