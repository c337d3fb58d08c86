/*
 * Filled from JSON by HttpClient.bind. paging and comments start non-null, so they can be used
 * even when bind leaves them unset.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One page of comments, with where it stands among the pages. */
public class CommentPage {
    public ActionGroup status;
    public Paging paging = new Paging();
    public ArrayList<Comment> comments = new ArrayList<Comment>();

    public CommentPage(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** Which page (from 1) this is, and how many there are. */
    public static class Paging {
        public int currentPage;
        public int pageCount;

        /**
         * Supplies the default paging above, with both counts zero.
         */
        public Paging() {
        }

        public Paging(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
