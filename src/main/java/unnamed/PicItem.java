/*
 * A picture's url and its owner's uid, which start as empty strings before HttpClient.bind fills
 * them from the JSON.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A person's picture in a grid (e.g. who bought an item): the picture and whose it is. */
public class PicItem implements Serializable {
    public String url = "";
    public String uid = "";

    public PicItem(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
