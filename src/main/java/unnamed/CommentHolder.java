/*
 * Both fields are left for HttpClient.bind to fill from the server's JSON.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to a posted comment: its status and the comment as the server keeps it. */
public class CommentHolder {
    public ActionGroup status;
    public Comment comment;

    public CommentHolder(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
