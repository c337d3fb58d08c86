/*
 * Holds one picture filled by HttpClient.bind. id, url and name all start as empty text rather
 * than null.
 */
package unnamed;

import org.json.JSONObject;

/** An uploaded picture: its id, which an evaluation names, and its address. */
public class UploadedPic {
    public String id = "";
    public String url = "";
    /** The form field it was sent in: the picked picture's id. */
    public String name = "";

    public UploadedPic(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
