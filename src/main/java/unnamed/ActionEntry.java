/*
 * Holds one form field's description, filled from the server's JSON by HttpClient.bind.
 * ActionField wraps it once the field is shown.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of an action form as the server describes it: the key its value is sent under, its
 * title, kind (the constants below) and starting value; a spinner's or check list's options, and
 * for a spinner filled from the catalog its catalog id; the picture an image entry shows.
 */
public class ActionEntry implements Serializable {
    public static final int TEXT = 1;
    public static final int NUMBER = 2;
    public static final int MULTILINE = 3;
    /** A comment box of at most 140 characters, whose send button submits the form. */
    public static final int COMPOSE = 4;
    public static final int SPINNER = 5;
    public static final int CHECKLIST = 6;
    public static final int PICTURE = 7;
    public static final int FILE = 8;
    public static final int IMAGE = 9;

    public String key = "";
    public String title = "";
    /**
     * Starts at 0, which matches none of the constants.
     */
    public int type;
    public boolean required;
    public String value = "";
    public String hint = "";
    public String catalogId = "";
    public String sourceId = "";
    /**
     * Strings start empty and the list starts empty. An entry keeps these values for anything bind
     * does not assign.
     */
    public ArrayList<FieldOption> options = new ArrayList<FieldOption>();

    public ActionEntry(JSONObject json) {
        HttpClient.bind(this, json);
    }
}
