/*
 * Holds an item detail answer as a tree of Serializable objects, each filled from its JSON by
 * HttpClient.bind in its constructor. Nested types cover the album, settings, comments, sku
 * choices, starting price and shop. SkuInfo alone also reads part of its JSON by hand, rebuilding
 * the sku array so that pairs not sold stay null.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An item's detail page (WsItemDetails): its pictures (album), title, price and sku choices, the
 * description pictures, who bought it, the shop that sells it with the shop's other items, the
 * latest comments, the action that shares it, and whether the cart is offered.
 */
public class ItemDetailInfo implements Serializable {
    public ActionGroup status;
    public long itemId;
    public String title = "";
    public ActionItem action;
    public Album album;
    public SkuInfo skuInfo;
    public Shop shop;
    public CommentInfo commentInfo;
    public ArrayList<ShopItemInfo> items = new ArrayList<ShopItemInfo>();
    public ArrayList<String> pictures = new ArrayList<String>();
    public ArrayList<PicItem> buyers = new ArrayList<PicItem>();
    public Settings settings;

    public ItemDetailInfo(JSONObject json) {
        HttpClient.bind(this, json);
    }

    /** The item's pictures, shown in turn at the top of the page. */
    public static class Album implements Serializable {
        public ArrayList<String> pics = new ArrayList<String>();

        public Album(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class Settings implements Serializable {
        /**
         * Starts false, the Java default, if the answer does not set it.
         */
        public boolean cartEnabled;

        public Settings(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    public static class CommentInfo implements Serializable {
        public int count;
        public ArrayList<Comment> comments = new ArrayList<Comment>();

        public CommentInfo(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    /**
     * The choices an item is sold in: one or two dimensions of values (e.g. colour, size) and a
     * sku for each pair, row by row (first index * second count + second index); a pair not sold
     * has none (null).
     */
    public static class SkuInfo implements Serializable {
        public String firstName = "";
        public String secondName = "";
        public boolean twoDimensional;
        public ArrayList<String> firstValues = new ArrayList<String>();
        public ArrayList<String> secondValues = new ArrayList<String>();
        /**
         * Empty until the constructor replaces it, so readers never meet a null array.
         */
        public Sku[] skus = new Sku[0];
        public PriceInfo priceInfo;

        /**
         * Throws when "skus" is missing or not an array, because getJSONArray requires it. The
         * other fields come from bind.
         */
        public SkuInfo(JSONObject json) throws Exception {
            HttpClient.bind(this, json);
            // The array is read again after bind so that JSON null entries become null Skus rather
            // than objects.
            JSONArray list = json.getJSONArray("skus");
            // With 2 first values and 3 second values the array holds 6 entries, and the pair (1,
            // 2) sits at 1 * 3 + 2 = 5.
            skus = new Sku[list.length()];
            for (int i = 0; i < skus.length; i++) {
                // isNull is true for a JSON null entry; indexes past the end cannot occur because
                // the loop is bounded by the array's length.
                skus[i] = list.isNull(i) ? null : new Sku(list.getJSONObject(i));
            }
        }
    }

    public static class Sku implements Serializable {
        public long skuId;
        public int stock;
        public String price = "";

        public Sku(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    /** The price before a choice is made, and the currency sign it is shown with. */
    public static class PriceInfo implements Serializable {
        public String currency = "";
        public String price = "";

        public PriceInfo(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    /**
     * The shop: who owns it and who answers for it, its online (chat) action, whether the user
     * keeps it among the favourites, and the actions that add it there and remove it.
     */
    public static class Shop implements Serializable {
        public long id;
        public String name = "";
        public String logo = "";
        public long ownerUid;
        public long contactUid;
        public ActionItem onlineAction;
        public boolean favorited;
        public FavoriteAction favorite;
        public FavoriteAction addFavoriteAction;
        public FavoriteAction removeFavoriteAction;

        public Shop(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }

    /** A favourite's call: the parameters it sends and the favourite's target. */
    public static class FavoriteAction implements Serializable {
        /**
         * params and targetId match the arguments that ImageUrlBuilder.addFavorite and
         * removeFavorite take.
         */
        public String params = "";
        public long targetId;

        public FavoriteAction(JSONObject json) {
            HttpClient.bind(this, json);
        }
    }
}
