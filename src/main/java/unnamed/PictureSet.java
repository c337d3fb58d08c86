/*
 * The gallery answer, filled by HttpClient.bind: a status, a title, the CardItem pictures, and
 * index, the current picture's position in that list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The pictures shown together with one picture, and where that one stands among them. */
public class PictureSet implements Serializable {
    public ActionGroup status;
    public String title = "";
    public ArrayList<CardItem> pictures = new ArrayList<CardItem>();
    public int index;

    public PictureSet(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
