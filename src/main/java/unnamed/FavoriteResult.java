/*
 * All three fields are filled from the JSON by HttpClient.bind and start null. The FavoriteAction
 * type is shared with ItemDetailInfo.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to a favourite added or removed: the status and the action that now undoes it (the
 * remove action after an add, the add action after a remove).
 */
public class FavoriteResult {
    public ActionGroup status;
    public ItemDetailInfo.FavoriteAction addAction;
    public ItemDetailInfo.FavoriteAction removeAction;

    public FavoriteResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
