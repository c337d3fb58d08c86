/*
 * A home page answer bound from JSON, whose nested classes are bound field by field in turn when
 * their key holds an object. Every class here is Serializable, and a nested class must stay
 * Serializable for the whole result to serialize.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

/** A user's home page (the personal centre): who they are, their shop and the entries it lists. */
public class HomePageResult implements Serializable {
    public ActionGroup status;
    public String name = "";
    public String avatarUrl = "";
    public String level = "";
    public String intro = "";
    public ShopItemInfo shop;
    public ArrayList<ShopItemInfo> items = new ArrayList<ShopItemInfo>();
    /** The user's own shop among favourites, when they have one. */
    public FavoriteState favorite;

    public HomePageResult(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** Whether the viewer has the shop among favourites, how many do, and how to undo it. */
    public static class FavoriteState implements Serializable {
        public FavoriteShop shop;
        public boolean favorited;
        public int favoriteCount;
        /**
         * Bound the same way from its own JSON object, through ItemDetailInfo's FavoriteAction
         * constructor.
         */
        public ItemDetailInfo.FavoriteAction favoriteData;

        public FavoriteState(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class FavoriteShop implements Serializable {
        public long id;

        public FavoriteShop(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
