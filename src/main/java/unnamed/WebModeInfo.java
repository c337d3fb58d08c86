/*
 * Holds display settings filled by HttpClient.bind. It is Serializable so WebModeTask can put it
 * in an Intent; the booleans start false, and advInfo starts null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How an HTML mode (or PhoneGap) page shows: its address, screen and toolbar settings, and the
 * advert that comes before it.
 */
public class WebModeInfo implements Serializable {
    public ActionGroup status;
    public String url = "";
    public boolean fullScreen;
    public boolean landscape;
    public boolean portrait;
    public boolean toolbarEnabled;
    public boolean hideToolbarOnTouch;
    public AdInfo advInfo;

    public WebModeInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
