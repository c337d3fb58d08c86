package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** A card of a list, grid, gallery or map: its texts, picture, place and actions. */
public class CardItem implements Serializable {
    public String title = "";
    public String subtitle = "";
    public String imageUrl = "";
    public InnerItem innerItem;
    public Detail detail = new Detail();
    public ArrayList<ActionItem> actions = new ArrayList<ActionItem>();

    public CardItem(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** What the card tells beyond its texts: where it is. */
    public static class Detail implements Serializable {
        public MapItem mapItem;

        /**
         * Gives CardItem a non-null detail before any binding.
         */
        public Detail() {
        }

        public Detail(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    /** A place on the map: its coordinates (as text) and its name. */
    public static class MapItem implements Serializable {
        /**
         * lat and lng are strings, so code that places the card must parse them as numbers first.
         */
        public String lat = "";
        public String lng = "";
        public String title = "";

        public MapItem(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
