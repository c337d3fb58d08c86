/*
 * Wraps each server endpoint in a static method that builds an address and turns the JSON answer
 * into the screen's data object. Every address is the base from UrlBuilder.getBaseUrl (the
 * action's siteUrl, or "" for the default), then the endpoint path, UrlBuilder.extension, the
 * query, and always UrlBuilder.getCommonParams last. HttpClient.request does the transfer with a
 * cache time and two flags chosen per call: the first allows a cached answer, and the second is
 * set on the calls that post or change data. Most methods let failures propagate, but loadAppHome,
 * loadWebMode and checkNewMessage log and return null. handleUrl is the only method that also
 * dispatches work itself.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import org.json.JSONObject;

import cn.ralrotra.client3767383.R;

/**
 * The app's calls to its server, each answering the data class its screen reads, with the
 * logging, picture addresses and in-page links that the screens share.
 */
public final class ImageUrlBuilder {

    /**
     * String.valueOf turns a null message into the text "null", so logging a missing value does
     * not fail.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Uses the shared ZhuiDebug tag, the same tag the loaders below use for their errors.
     */
    public static void log(String message) {
        log("ZhuiDebug", message);
    }

    /**
     * Logs at error level with the exception's stack trace. The loaders that swallow failures and
     * return null use it.
     */
    public static void logError(String tag, String message, Exception e) {
        Log.e(tag, message, e);
    }

    /** The address of a picture: server-relative paths get the server's base. */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        // Null, empty and already absolute addresses (anything containing "://") come back
        // unchanged, so calling this again on its own output changes nothing.
        if (url == null || url.equals("") || url.contains("://")) {
            return url;
        }
        // Always uses the default base, not an action's siteUrl. Exactly one slash is inserted
        // when the path lacks one: "img/a.png" and "/img/a.png" both become base + "/img/a.png".
        return UrlBuilder.getBaseUrl(context, "") + (url.startsWith("/") ? "" : "/") + url;
    }

    /** Usage statistics: a screen's session starts, stops, or is set up. */
    public static void startSession(Activity activity) {
        // The session hooks only write a debug line made of the verb and the screen's simple class
        // name.
        log("Session", "start " + activity.getClass().getSimpleName());
    }

    public static void stopSession(Activity activity) {
        log("Session", "stop " + activity.getClass().getSimpleName());
    }

    public static void initSession(Activity activity) {
        log("Session", "init " + activity.getClass().getSimpleName());
    }

    /**
     * Resolves a link from a page. "actionitems:<id>" runs at once: the group's actions load from
     * the server, one is dispatched, several are offered to choose from.
     */
    public static UrlAction handleUrl(final Context context, String url) {
        // The prefixes never overlap: "actiongroup:" has 'g' where "action:" has its colon, so the
        // order of these tests does not matter.
        if (url.startsWith("action:")) {
            // Drops the 7-character prefix and splits at the first colon only, so "action:3:a:b"
            // gives type 3 and parameter "a:b".
            String[] parts = url.substring(7).split(":", 2);
            ActionItem item = new ActionItem();
            // A non-numeric type throws NumberFormatException out of handleUrl before anything is
            // dispatched.
            item.actionType = Integer.parseInt(parts[0]);
            // "action:3" has no second part and gets an empty parameter.
            item.actionParam = parts.length > 1 ? parts[1] : "";
            // The action runs here, before the caller sees the result. The returned payload is the
            // text after the prefix, e.g. "3:a:b".
            ActionDispatcher.dispatch(context, item, null);
            return new UrlAction(UrlActionType.ACTION, url.substring(7));
        } else if (url.startsWith("actiongroup:")) {
            // Group links are only classified: the 12-character prefix is stripped and the caller
            // handles the group.
            return new UrlAction(UrlActionType.ACTIONGROUP, url.substring(12));
        } else if (url.startsWith("actionitems:")) {
            // The group id is the rest of the link and goes into the query unencoded.
            final String id = url.substring(12);
            // The load runs on a new thread, so handleUrl returns ACTIONITEMS at once, before the
            // actions arrive.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // A cached answer is allowed here. The group's actions are read from the
                        // answer's StatusInfo object.
                        JSONObject json = HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/action/ActionItems." + UrlBuilder.extension + "?GroupID=" + id + UrlBuilder.getCommonParams(context), 0, true, false);
                        final ActionGroup group = new ActionGroup(json.getJSONObject("StatusInfo"));
                        ((Activity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                // This is posted back to the UI thread. If context is not an
                                // Activity, the cast above throws inside the try, the catch logs
                                // it and nothing is shown.
                                ActionDispatcher.showError((Activity) context, group.message, group);
                            }
                        });
                    } catch (Exception e) {
                        // Network, JSON and cast failures all end here: they are logged and the
                        // user sees nothing.
                        logError("ZhuiDebug", "actionitems:" + id, e);
                    }
                }
            }).start();
            return new UrlAction(UrlActionType.ACTIONITEMS, id);
        }
        // Any other link, including a plain http address, is returned unchanged as a web page.
        return new UrlAction(UrlActionType.WEBPAGE, url);
    }

    // Calls of the screens follow, a section each.

    /** The app's entry content; null when the server cannot be reached. */
    public static AppHome loadAppHome(Context context) {
        // A cached answer is allowed. Any failure, whether network or parsing, is logged and
        // becomes null, which callers must check.
        try {
            return new AppHome(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/app/AppHome." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, true, false));
        } catch (Exception e) {
            logError("ZhuiDebug", "app home", e);
            return null;
        }
    }

    // module pages and menu

    /** A module page; params may ask for a page of its articles ("&PageIndex=2"). */
    public static ModulePage fetchModulePage(Context context, int moduleId, String params) throws Exception {
        // params goes in verbatim after ModuleID, so it must be empty or start with "&". The cache
        // flag is off.
        return new ModulePage(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/module/ModulePage." + UrlBuilder.extension + "?ModuleID=" + moduleId + params + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    // lists, grids and galleries

    /**
     * One page (from 1) of the list, grid or gallery an action shows: its cards, or its picture
     * entries; the action's parameter (an entry's value) and options (a tab's parameter) choose
     * among them. refresh 1 asks past any cache.
     */
    public static ListPage fetchList(Context context, ActionItem item, String navId, int page, int refresh, String options) throws Exception {
        // The base comes from the action's siteUrl. Text values are Uri-encoded, while numbers go
        // in as they are.
        String url = UrlBuilder.getBaseUrl(context, item.siteUrl) + "/content/ContentList." + UrlBuilder.extension + "?ZID=" + item.zid + "&ActionID=" + item.actionId
                + "&SourceID=" + Uri.encode(item.sourceId) + "&Param=" + Uri.encode(item.actionParam) + "&NavID=" + Uri.encode(navId)
                + "&Page=" + page + "&Refresh=" + refresh + "&Options=" + Uri.encode(options) + UrlBuilder.getCommonParams(context);
        // The action's cacheTime is passed, but a cached answer is allowed only when refresh is 0,
        // so refresh 1 asks the server.
        return new ListPage(HttpClient.request(context, url, item.cacheTime, refresh == 0, false));
    }

    /** One page (from 1) of the shop items the coupon of this id can be used on. */
    public static CouponListInfo getCouponList(Context context, String couponId, int page, int pageSize) throws Exception {
        // Only couponId is encoded; page and size are numbers. The cache flag is off.
        return new CouponListInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/coupon/WsUseCouponList." + UrlBuilder.extension + "?CouponID="
                + Uri.encode(couponId) + "&PageIndex=" + page + "&PageSize=" + pageSize + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    // maps

    /** The places of the action's map list (its SourceID), as cards with their coordinates. */
    public static ListPage fetchMapList(Context context, ActionItem item) throws Exception {
        // Uses the action's siteUrl and cacheTime, with the cache flag off.
        return new ListPage(HttpClient.request(context, UrlBuilder.getBaseUrl(context, item.siteUrl) + "/map/MapList." + UrlBuilder.extension + "?SourceID="
                + Uri.encode(item.sourceId) + UrlBuilder.getCommonParams(context), item.cacheTime, false, false));
    }

    /** The card of the place of this name at these coordinates. */
    public static MapCardInfo fetchMapCard(Context context, CardItem.MapItem place) throws Exception {
        // The coordinates are sent as the encoded strings the place holds, against the default
        // base rather than a siteUrl.
        return new MapCardInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/map/MapCard." + UrlBuilder.extension + "?Lat=" + Uri.encode(place.lat)
                + "&Lng=" + Uri.encode(place.lng) + "&Title=" + Uri.encode(place.title) + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    // content pages, viewers, media, share

    /**
     * One page (from 1) of the content an action shows, its pictures sized for width, optimised
     * for reading unless noOptimize is 1; refresh asks past any cache.
     */
    public static ActionPage fetch(Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
        // fetch and fetchPage differ only in the endpoint they pass to fetchFrom.
        return fetchFrom("/content/ContentShow.", context, zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width, item, reload);
    }

    /** The same for the detail pages (posts, persons), which the server answers apart. */
    public static ActionPage fetchPage(Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
        return fetchFrom("/content/DetailPage.", context, zid, actionId, sourceId, param, page, noOptimize, navId, refresh, width, item, reload);
    }

    private static ActionPage fetchFrom(String call, Context context, int zid, int actionId, String sourceId, String param, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean reload) throws Exception {
        // refresh is sent as the raw string, while reload alone decides below whether a cached
        // answer may be used. The two are independent of each other.
        String url = UrlBuilder.getBaseUrl(context, item.siteUrl) + call + UrlBuilder.extension + "?ZID=" + zid + "&ActionID=" + actionId
                + "&SourceID=" + Uri.encode(sourceId) + "&Param=" + Uri.encode(param) + "&Page=" + page + "&NoOptimize=" + noOptimize
                + "&NavID=" + Uri.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + UrlBuilder.getCommonParams(context);
        // The item supplies only siteUrl and cacheTime. zid, actionId and the ids come from the
        // arguments, so they can differ from the item's own.
        return new ActionPage(HttpClient.request(context, url, item.cacheTime, !reload, false));
    }

    /** The pictures shown with the picture at this address. */
    public static PictureSet loadPictures(Context context, String sourceId) throws Exception {
        // A cached answer is allowed, so opening the same picture again may not reach the server.
        return new PictureSet(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/PictureSet." + UrlBuilder.extension + "?SourceID=" + Uri.encode(sourceId) + UrlBuilder.getCommonParams(context), 0, true, false));
    }

    /** What can be done with the picture at this address, offered as the status's actions. */
    public static ActionGroup loadPictureActions(Context context, String sourceId) throws Exception {
        JSONObject json = HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/PictureActions." + UrlBuilder.extension + "?SourceID=" + Uri.encode(sourceId) + UrlBuilder.getCommonParams(context), 0, true, false);
        // Only the StatusInfo object is read. If it is missing, getJSONObject throws JSONException
        // to the caller.
        return new ActionGroup(json.getJSONObject("StatusInfo"));
    }

    // HTML mode, PhoneGap, file list

    /** The settings of the HTML mode or PhoneGap page of this id, its addresses made whole. */
    public static WebModeInfo loadWebMode(Context context, String id) {
        try {
            // The id is encoded and a cached answer is allowed.
            WebModeInfo info = new WebModeInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/app/WebMode." + UrlBuilder.extension + "?ID=" + Uri.encode(id) + UrlBuilder.getCommonParams(context), 0, true, false));
            // Relative addresses in the answer are made absolute here, so callers get full
            // addresses. The sizes are 0 because none applies.
            info.url = buildImageUrl(context, info.url, 0, 0);
            // advInfo may be absent, and its address is resolved only when present.
            if (info.advInfo != null) {
                info.advInfo.url = buildImageUrl(context, info.advInfo.url, 0, 0);
            }
            return info;
        } catch (Exception e) {
            // Any failure, including a malformed answer, gives null. The id is logged to tell the
            // calls apart.
            logError("ZhuiDebug", "web mode " + id, e);
            return null;
        }
    }

    // posts, comments, person detail, shake, dynamics

    /** One page (from 1) of the comments on what params name (its ItemID, ...), newest first. */
    public static CommentPage fetchCommentPage(Context context, String params, int page, int size) throws Exception {
        return commentPage("/weshop/item/WsCommentList.", context, params, page, size);
    }

    /** The same for the reviews (comments made with an order) and the replies to them. */
    public static CommentPage fetchReviewPage(Context context, String params, int page, int size) throws Exception {
        return commentPage("/weshop/item/WsReviewList.", context, params, page, size);
    }

    /**
     * params is appended after PageSize, so it must be empty or begin with "&", e.g. "&ItemID=42".
     * The cache flag is off.
     */
    private static CommentPage commentPage(String call, Context context, String params, int page, int size) throws Exception {
        return new CommentPage(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + call + UrlBuilder.extension + "?PageIndex=" + page
                + "&PageSize=" + size + params + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /**
     * Posts a comment on the item (of the shop), or a reply to the comment replyId in the thread
     * parentId (both 0 for none), with uploaded pictures and an order's params for a review.
     */
    public static CommentHolder sendComment(Context context, long itemId, String content, long replyId, long parentId, long shopId, String picIds, String params) throws Exception {
        // Ids go in raw, while content and picIds are encoded. params is added as given, so it
        // must already be encoded. A separator is added only when params is non-empty and lacks
        // one: "OrderID=5" becomes "&OrderID=5", while "&OrderID=5" and "" stay as they are. A
        // null params throws NullPointerException.
        String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/item/WsCommentSend." + UrlBuilder.extension + "?ItemID=" + itemId + "&ShopID=" + shopId
                + "&ReplyID=" + replyId + "&ParentID=" + parentId + "&Content=" + Uri.encode(content) + "&PicIds=" + Uri.encode(picIds)
                + (params.equals("") || params.startsWith("&") ? "" : "&") + params + UrlBuilder.getCommonParams(context);
        // Sent with the last flag set, like the other calls that change data.
        return new CommentHolder(HttpClient.request(context, url, 0, false, true));
    }

    /** Deletes one of the user's own comments. */
    public static ActionGroup deleteComment(Context context, long commentId) throws Exception {
        // Sent with the last flag set, and only the StatusInfo part of the answer is read.
        JSONObject json = HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/item/WsCommentDelete." + UrlBuilder.extension + "?commentId=" + commentId + UrlBuilder.getCommonParams(context), 0, false, true);
        return new ActionGroup(json.getJSONObject("StatusInfo"));
    }

    /** One more page (from 1) of a post's reposts, or else of its comments. */
    public static DetailResult loadWeiboDetail(Context context, String postId, int page, boolean reposts) throws Exception {
        // reposts picks the list: true sends List=forward and false sends List=comment.
        return new DetailResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/PostReplies." + UrlBuilder.extension + "?PostID=" + Uri.encode(postId)
                + "&Page=" + page + "&List=" + (reposts ? "forward" : "comment") + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** One page (from 1) of what the user's friends did lately. */
    public static FriendDynamicList loadFriendDynamics(Context context, int page, int size) throws Exception {
        return new FriendDynamicList(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/friend/WsFriendDynamics." + UrlBuilder.extension + "?PageIndex=" + page
                + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** What a shake finds among what params name; fails with the server's message when it finds nothing. */
    public static CardItem shake(Context context, String params) throws Exception {
        // params follows the "?" directly, so it must not start with "&". The cache flag is off.
        JSONObject json = HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/content/Shake." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false);
        ActionGroup status = new ActionGroup(json.getJSONObject("StatusInfo"));
        // A failed status becomes an exception carrying the server's message, so callers need no
        // separate check for "nothing found".
        if (!status.success) {
            throw new Exception(status.message);
        }
        // Reached only on success. The card is read from "card", and a missing one throws
        // JSONException.
        return new CardItem(json.getJSONObject("card"));
    }


    // action forms

    /**
     * The action form (or page) an action opens, /action/FormShow; with post its values go in the
     * body to /action/FormPost, which answers the submission's message and follow-up action.
     */
    public static ActionList fetch(Context context, int zid, int actionId, String sourceId, String param, ActionItem action, boolean post) throws Exception {
        // Show and post share the same query. param is appended raw, so it must be encoded and
        // either empty or begin with "&".
        String url = UrlBuilder.getBaseUrl(context, action.siteUrl) + (post ? "/action/FormPost." : "/action/FormShow.") + UrlBuilder.extension
                + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + Uri.encode(sourceId) + param + UrlBuilder.getCommonParams(context);
        // A cached answer is allowed only for a show whose cacheTime is 0 or more. A post, or a
        // negative cacheTime, turns the cache flag off, and post also sets the last flag.
        return new ActionList(HttpClient.request(context, url, action.cacheTime, !post && action.cacheTime >= 0, post));
    }

    // push

    /** The http transport's check: the newest message past lastId; null when the server cannot be reached. */
    public static PushMessage checkNewMessage(Context context, long lastId) {
        try {
            // The cache flag is off, so each check asks the server rather than a stored answer.
            return new PushMessage(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/push/CheckNew." + UrlBuilder.extension + "?LastID=" + lastId + UrlBuilder.getCommonParams(context), 0, false, false));
        } catch (Exception e) {
            // Failures are logged under CheckNewService and answered with null, which the caller
            // must treat as no result.
            logError("CheckNewService", "check new", e);
            return null;
        }
    }

    // shop home and item detail

    /** Adds a favourite; params (from the page's add action) name what it is. */
    public static FavoriteResult addFavorite(Context context, String params) throws Exception {
        // params comes from the page's add action and is passed raw, after an added "&".
        return new FavoriteResult(shopCall(context, "/weshop/favorite/WsFavoriteAdd.", "&" + params));
    }

    /** Removes the favourite of this target. */
    public static FavoriteResult removeFavorite(Context context, long targetId) throws Exception {
        return new FavoriteResult(shopCall(context, "/weshop/favorite/WsFavoriteRemove.", "&TargetID=" + targetId));
    }

    private static JSONObject shopCall(Context context, String call, String params) throws Exception {
        // call must already end with the dot before the extension, and params follows "?"
        // unchanged. These calls set the last flag and keep the cache flag off.
        return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + call + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, true);
    }

    // cart and order submission

    private static JSONObject orderCall(Context context, String call, String params) throws Exception {
        // call is the bare endpoint name, because this helper adds "/weshop/order/" and the dot
        // itself, unlike shopCall and userCall. Both flags are off for every order call.
        return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/" + call + "." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false);
    }

    /** The cart: its items by shop. */
    public static ShopCartListInfo getShopCartList(Context context) throws Exception {
        // An empty params gives "?" followed directly by the common params.
        return new ShopCartListInfo(orderCall(context, "WsShopCartList", ""));
    }

    /** Changes how many of the cart line of this key are wanted and whether it is chosen for the order; answers the cart. */
    public static ShopCartListInfo updateCartLine(Context context, String key, int count, boolean selected) throws Exception {
        // key is inserted unencoded, and selected is written as "true" or "false".
        return new ShopCartListInfo(orderCall(context, "WsShopCartUpdate", "Key=" + key + "&Num=" + count + "&Selected=" + selected));
    }

    /** Takes the line of this key out of the cart; answers the cart. */
    public static ShopCartListInfo removeCartLine(Context context, String key) throws Exception {
        return new ShopCartListInfo(orderCall(context, "WsShopCartRemove", "Key=" + key));
    }

    /** The order of the cart's chosen items. */
    public static OrderCartInfo loadOrderCart(Context context) throws Exception {
        return new OrderCartInfo(orderCall(context, "WsOrderCart", ""));
    }

    /** The shipping fee and the usable coupons of count of the sku being bought, to the receiver. */
    public static PriceResult fetchPrice(Context context, long shopId, int count, long receiverId, long skuId) throws Exception {
        // The ids and the count are all numbers, so nothing needs encoding.
        return new PriceResult(orderCall(context, "WsOrderPrice", "ShopID=" + shopId + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId));
    }

    // receiver addresses and cities

    /** The logged-in user's receiver addresses. */
    public static ReceiverList loadReceiverInfo(Context context) throws Exception {
        return new ReceiverList(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsReceiverList." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** Saves the changed receiver address of receiver.id (made the default one when it says so). */
    public static ActionGroup updateReceiver(Context context, ReceiverInfo receiver) throws Exception {
        // Every text field is encoded, while the ids and isDefault go in as their string forms.
        String url = UrlBuilder.getBaseUrl(context, "") + "/weshop/user/WsReceiverUpdate." + UrlBuilder.extension + "?ID=" + receiver.id + "&Province=" + receiver.provinceId
                + "&City=" + receiver.cityId + "&District=" + receiver.districtId + "&postCode=" + Uri.encode(receiver.postCode) + "&address=" + Uri.encode(receiver.address)
                + "&receiverName=" + Uri.encode(receiver.name) + "&mobileNumber=" + Uri.encode(receiver.mobile) + "&areaCode=" + Uri.encode(receiver.areaCode)
                + "&phoneNumber=" + Uri.encode(receiver.phone) + "&phoneExt=" + Uri.encode(receiver.phoneExt) + "&IsDefault=" + receiver.isDefault + UrlBuilder.getCommonParams(context);
        // Sent with the last flag set, and only StatusInfo is read from the answer.
        return new ActionGroup(HttpClient.request(context, url, 0, false, true).getJSONObject("StatusInfo"));
    }

    /** The places under the place of this id (1: the provinces), e.g. a city's districts. */
    public static CityListResult loadCityList(Context context, int parentId) throws Exception {
        // Place lists allow a cached answer, unlike the user's own data.
        return new CityListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/city/WsCityList." + UrlBuilder.extension + "?ParentID=" + parentId + UrlBuilder.getCommonParams(context), 0, true, false));
    }

    // payment

    /** A message with an icon and an OK button. */
    public static void showDialog(Activity activity, String title, String message, int icon) {
        // The OK button has no listener, so pressing it only dismisses the dialog, as AlertDialog
        // buttons do.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.btn_ok, null).show();
    }

    /** Shows and returns a spinning wait dialog with the message. */
    public static ProgressDialog showProgressDialog(Activity activity, String title, String message, boolean cancelable) {
        // The progress is indeterminate, and cancelable decides whether the back key closes it.
        // The caller keeps the returned dialog to dismiss it.
        return ProgressDialog.show(activity, title, message, true, cancelable);
    }

    // orders, logistics, complaint, evaluation

    /** One page (from 1) of the user's orders in the state params name ("FilterType=N"). */
    public static OrderData getMyOrders(Context context, String params, int size, int page) throws Exception {
        // params follows "?" directly, so it must not start with "&". For example, "FilterType=2"
        // with size 10 and page 1 gives "?FilterType=2&PageSize=10&PageIndex=1", then the common
        // params.
        return new OrderData(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderList." + UrlBuilder.extension + "?" + params
                + "&PageSize=" + size + "&PageIndex=" + page + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** The detail of the order params name ("TID=N"). */
    public static OrderDetailInfo getOrderDetail(Context context, String params) throws Exception {
        // params is the whole query before the common params, e.g. "TID=7".
        return new OrderDetailInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderDetail." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** The shipping of the order params name ("TID=N", with "&Parcel=K" for one of its parcels). */
    public static LogisticInfo getLogistic(Context context, String params) throws Exception {
        return new LogisticInfo(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderLogistic." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    /** Cancels the unpaid order params name ("TID=N"). */
    public static ActionGroup cancelOrder(Context context, String params) throws Exception {
        // Sent with the last flag set. The answer's StatusInfo tells whether the cancel succeeded.
        return new ActionGroup(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/order/WsOrderCancel." + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, true).getJSONObject("StatusInfo"));
    }

    // nearby shops

    /** One page (from 1) of the shops near the user in the district (0: any), filtered by key. */
    public static ShopListResult getAroundShops(Context context, int districtId, String key, int page, int size) throws Exception {
        // The key is encoded, and districtId 0 is passed as it is.
        return new ShopListResult(HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + "/weshop/shoploc/wsloclist." + UrlBuilder.extension + "?DistrictID=" + districtId
                + "&Key=" + Uri.encode(key) + "&PageIndex=" + page + "&PageSize=" + size + UrlBuilder.getCommonParams(context), 0, false, false));
    }

    // user page, personal centre, messages

    /** A square picture's address, size pixels a side. */
    public static String buildImageUrl(Context context, String url, int size) {
        // Follows the same rules as the four-argument form, with size used for both sides.
        return buildImageUrl(context, url, size, size);
    }

    private static JSONObject userCall(Context context, String call, String params, boolean post) throws Exception {
        // call ends with the dot, and params follows "?" directly. Only post sets the last flag,
        // and the cache flag is always off.
        return HttpClient.request(context, UrlBuilder.getBaseUrl(context, "") + call + UrlBuilder.extension + "?" + params + UrlBuilder.getCommonParams(context), 0, false, post);
    }

    /** The logged-in user's page: who they are and the shop shown with it. */
    public static UserInfo loadUserInfo(Context context) throws Exception {
        // An empty params gives "?" followed by the common params.
        return new UserInfo(userCall(context, "/weshop/user/WsUserInfo.", "", false));
    }

    /** A user's home page (params "&hpUid=.."; none for one's own): one page of its entries. */
    public static HomePageResult loadHomePage(Context context, String params, int page, int size) throws Exception {
        // params comes after PageSize, so it is empty or starts with "&", e.g. "&hpUid=9".
        return new HomePageResult(userCall(context, "/weshop/user/WsHomePage.", "PageIndex=" + page + "&PageSize=" + size + params, false));
    }

    /** One page of the user's conversations, the newest first. */
    public static LastMessageList fetchLastMessages(Context context, int size, int page) throws Exception {
        return new LastMessageList(userCall(context, "/weshop/message/WsMessageLast.", "PageIndex=" + page + "&PageSize=" + size, false));
    }

    /** One page of a conversation, the newest message first. */
    public static MessageHistory fetchChatMessages(Context context, long sessionId, int size, int page) throws Exception {
        return new MessageHistory(userCall(context, "/weshop/message/WsMessageList.", "SessionID=" + sessionId + "&PageIndex=" + page + "&PageSize=" + size, false));
    }

    /** The first page of the conversation with the user that params name ("&toUID=.."). */
    public static MessageHistory loadUserMessages(Context context, String params) throws Exception {
        // Always asks for the first page of ten. params is appended after PageSize and must start
        // with "&".
        return new MessageHistory(userCall(context, "/weshop/message/WsMessageList.", "PageIndex=1&PageSize=10" + params, false));
    }

    /** Sends a message in the conversation; answers the status. */
    public static ActionGroup sendMessage(Context context, long sessionId, String text) throws Exception {
        // This is the only message call sent with the last flag set. The text is encoded.
        return new ActionGroup(userCall(context, "/weshop/message/WsMessageSend.", "SessionID=" + sessionId + "&Content=" + Uri.encode(text), true).getJSONObject("StatusInfo"));
    }

    // albums and photo picking
}
