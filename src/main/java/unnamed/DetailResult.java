/*
 * detail and paging start as empty objects, so if bind leaves them unset they are blank rather
 * than null.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to loading one more page of a post's reposts or comments (in detail.replies). */
public class DetailResult {
    public ActionGroup status;
    public DetailData detail = new DetailData();
    public CommentPage.Paging paging = new CommentPage.Paging();

    public DetailResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
