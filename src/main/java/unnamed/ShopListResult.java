/*
 * Holds one page of shops filled by HttpClient.bind, with a nested PageInfo for paging. shops
 * starts empty, and pageInfo starts null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** One page of nearby shops, with the paging facts and the title the screen's bar shows. */
public class ShopListResult implements Serializable {
    public ActionGroup status;
    public ArrayList<ShopDetail> shops = new ArrayList<ShopDetail>();
    public PageInfo pageInfo;
    public String barConfig = "";

    public ShopListResult(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** Which page (from 1) this is and how many there are. */
    public static class PageInfo implements Serializable {
        /**
         * Because pages count from 1, the last page is reached when page equals pageCount. For
         * example, page 3 with pageCount 3 is the final page.
         */
        public int page;
        public int pageCount;

        public PageInfo(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
