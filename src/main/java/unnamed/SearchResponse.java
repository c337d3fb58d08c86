/*
 * The search answer, filled by HttpClient.bind: a status, the found items in a list that starts
 * empty, and the paging facts.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One page of a shop's items found by a search, with the paging facts. */
public class SearchResponse {
    public ActionGroup status;
    public ArrayList<ShopItemInfo> items = new ArrayList<ShopItemInfo>();
    /**
     * Has no initializer, so it is null unless bind sets it.
     */
    public Paging paging;

    public SearchResponse(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** The page this is (from 1; 0 when nothing was found) and how many there are. */
    public static class Paging {
        public int currentPage;
        public int pageCount;

        public Paging(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
