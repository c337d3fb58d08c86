/*
 * Serializable settings for one page part, bound from JSON by HttpClient.bind. The integer fields
 * are codes that the layout reads to pick colours, icon size, dividers, alignment and animation;
 * the defaults set here apply before binding.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One part of a module page: its kind (see ModulePageLayout's PART_ constants), title, items and
 * the style they show in.
 */
public class ListConfig implements Serializable {
    public int type;
    public String title = "";
    public ArrayList<FeedItem> items = new ArrayList<FeedItem>();
    /** Colours: 0 plain, 1-7 a palette entry, 8 and 9 striped rows. */
    public int styleType;
    /** Icon size: 1, 2, 3 for 32, 64, 96 dp. */
    public int sizeLevel;
    /** 0 none, 1 primary, else secondary divider colour. */
    public int dividerType;
    public int columns;
    /** Picture shape in grids (0 golden, 1 square, 2 4:3 ...); text width mode in text parts. */
    public int displayMode;
    public boolean hideTitle;
    /**
     * ARGB colours: the starting values are an opaque dark grey for titles and a lighter grey for
     * subtitles.
     */
    public int titleColor = 0xff222222;
    public int subtitleColor = 0xff666666;
    /** Text alignment: 1 centre, 2 left, 3 right. */
    public int gravity;
    /** How a roller turns: MyRoller's kinds. */
    public int animation;
    /** Seconds between a roller's or gallery's turns. */
    public int interval = 4;
    /** A dynamic part's layout name; an edit part's parameter name. */
    public String name = "";

    public ListConfig(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
