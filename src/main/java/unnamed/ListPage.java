/*
 * Serializable list page bound from JSON by HttpClient.bind; cards, entries and actions start as
 * empty lists, and paging starts as a default Paging.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a list, grid or gallery (ImageUrlBuilder.fetchList): its cards, or the picture
 * entries that filter it when tapped, the tabs (actions) it offers and where it stands among its
 * pages.
 */
public class ListPage implements Serializable {
    public ActionGroup status;
    public String title = "";
    public ArrayList<CardItem> cardItems = new ArrayList<CardItem>();
    public ArrayList<ListEntry> listEntries = new ArrayList<ListEntry>();
    public ArrayList<ActionItem> actionItems = new ArrayList<ActionItem>();
    public Paging paging = new Paging();

    public ListPage(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** Which page (from 1) this is and how many there are. */
    public static class Paging implements Serializable {
        /**
         * Before binding, this is page 1 of 1, which reads as a single page.
         */
        public int page = 1;
        public int pageCount = 1;

        /**
         * Builds the default used by ListPage's paging field.
         */
        public Paging() {
        }

        public Paging(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
