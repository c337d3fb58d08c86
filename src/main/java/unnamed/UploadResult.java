/*
 * Holds an upload answer filled by HttpClient.bind. pics starts as an empty list, and result
 * starts null.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** The answer to a picture upload: the pictures as the server keeps them. */
public class UploadResult {
    public ActionGroup result;
    public ArrayList<UploadedPic> pics = new ArrayList<UploadedPic>();

    public UploadResult(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
