/*
 * Filled from JSON by HttpClient.bind, and Serializable like its nested Page. items starts as an
 * empty list, while page has no default and stays null unless bind sets it.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The shop items a coupon can be used on, one page of them, with the paging facts. */
public class CouponListInfo implements Serializable {
    public ActionGroup status;
    public ArrayList<ShopItemInfo> items = new ArrayList<ShopItemInfo>();
    public Page page;

    public CouponListInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** Which page (from 1) this is and how many there are. */
    public static class Page implements Serializable {
        public int index;
        public int count;

        public Page(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
