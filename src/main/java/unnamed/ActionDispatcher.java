/*
 * Turns an ActionItem into the screen it opens by switching on its actionType. Some types start an
 * activity directly, passing the action or parts of it as extras. Others start a loading task,
 * which shows its result later. showError builds a dialog whose entries feed the chosen action
 * back into dispatch, so a server message can lead straight to another action.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.FileListActivity;
import cn.ralrotra.client3767383.HtmlModeActivity;
import cn.ralrotra.client3767383.ImageViewDialogActivity;
import cn.ralrotra.client3767383.ImageViewerActivity;
import cn.ralrotra.client3767383.LoginActivity;
import cn.ralrotra.client3767383.ManageAccountActivity;
import cn.ralrotra.client3767383.MediaPlayerActivity;
import cn.ralrotra.client3767383.MyCouponActivity;
import cn.ralrotra.client3767383.OptionListActivity;
import cn.ralrotra.client3767383.PaylistActivity;
import cn.ralrotra.client3767383.PhoneGap;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.RegActivity;
import cn.ralrotra.client3767383.ShareActivity;
import cn.ralrotra.client3767383.UserInfoActivity;
import cn.ralrotra.client3767383.WeShopArgueActivity;
import cn.ralrotra.client3767383.view.CListGMapView;

/**
 * Runs an action: by its type, the task that loads what the action opens, which then shows it in
 * BaseActivity. Also shows the server's messages with the actions they offer.
 */
public final class ActionDispatcher {
    /** Opens a module page: ModulePageLoadTask loads action.moduleId. */
    public static final int MODULE_PAGE = 1030;

    public static void dispatch(Context context, ActionItem action, InnerItem innerItem) {
        // An empty param leaves the action's own actionParam unchanged.
        dispatch(context, action, "", innerItem);
    }

    /** Runs the action with param added to its own parameters. */
    public static void dispatch(Context context, ActionItem action, String param, InnerItem innerItem) {
        ImageUrlBuilder.log("ActionDispatcher", "type " + action.actionType + " " + action.actionParam + param);
        // Any type not listed here goes to the default case and shows the "service not available"
        // message.
        switch (action.actionType) {
            // The screens' action types follow, a section each.
            // module pages and menu
            case MODULE_PAGE:
                new ModulePageLoadTask(context, action, param, 0, innerItem, null, null).execute();
                break;
            // lists, grids and galleries
            case 261: // a list of cards
            case 1040: // a grid of pictures
            case 1041: // a grid of pictures with their texts
            case 1042: // a full list, of cards or of picture panels
            case 1043: // a gallery of big pictures
                // These five types open the same activity with the same extras. No flag extra is
                // added, unlike the comment, shake, login and conversations cases below.
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("InnerItem", innerItem));
                break;
            case 1044: // the shop items a coupon can be used on; actionParam is the coupon's id
                new CouponListTask(context, action, 0, innerItem, null, null).execute();
                break;
            // maps
            case 1050: // the list's places on the (Baidu) map
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("InnerItem", innerItem));
                break;
            case 1051: // the list's places on the Google map
                // The Google map screen gets only the action, not innerItem.
                context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", action));
                break;
            // content pages, viewers, media, share
            case 10: // a content page, shown by its content type (ContentOpenTask)
                new ContentOpenTask(context, action, param, 0, innerItem, null, null).execute();
                break;
            case 1060: // one picture in a dialog
                // The viewer receives only the action's sourceId, under "SourceID".
                context.startActivity(new Intent(context, ImageViewDialogActivity.class).putExtra("SourceID", action.sourceId));
                break;
            case 1061: // the picture viewer
                context.startActivity(new Intent(context, ImageViewerActivity.class).putExtra("SourceID", action.sourceId));
                break;
            case 1062: // the media player
                context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("SourceID", action.sourceId).putExtra("Title", action.title));
                break;
            case 1063: // sharing: the action's title, its picture and its text
                // Here sourceId is sent as the picture URL and actionParam as the description
                // text.
                context.startActivity(new Intent(context, ShareActivity.class).putExtra("ActionItem", action)
                        .putExtra("Title", action.title).putExtra("ImageURL", action.sourceId).putExtra("Description", action.actionParam));
                break;
            // HTML mode, PhoneGap, file list
            case 1070:
                // Types 1070 and 1071 run the same task. Only the activity class it is given
                // differs.
                new WebModeTask(context, action, HtmlModeActivity.class).execute();
                break;
            case 1071:
                new WebModeTask(context, action, PhoneGap.class).execute();
                break;
            case 1072:
                // The folder to list comes from actionParam, under "path".
                context.startActivity(new Intent(context, FileListActivity.class).putExtra("ActionItem", action).putExtra("path", action.actionParam));
                break;
            // posts, comments, person detail, shake, dynamics
            case 222: // the comments on an item or post
            case 1080: // an item's reviews
                // Types 222 and 1080 share one screen, marked by the "CommentList" flag.
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("CommentList", true));
                break;
            case 1081: // shake
                // Shake uses BaseActivity as well, marked by the "Shake" flag.
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("Shake", true));
                break;
            case 262: // the friend dynamics
                new FriendDynamicLoadTask(context, action, 0, innerItem, null, null).execute();
                break;
            // action forms
            case 1090:
                // Unlike the other tasks, ActionTask also receives the action's launchMode.
                new ActionTask(context, action, param, 0, action.launchMode, innerItem, null, null).execute();
                break;
            // accounts and settings
            case 1100:
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("ActionItem", action));
                break;
            case 1101:
                context.startActivity(new Intent(context, RegActivity.class).putExtra("ActionItem", action));
                break;
            case 1102:
                // The "WeShopLoginView" flag marks this BaseActivity as the shop login screen.
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("WeShopLoginView", true));
                break;
            case 1103:
                context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("ActionItem", action));
                break;
            case 1104:
                context.startActivity(new Intent(context, ManageAccountActivity.class).putExtra("ActionItem", action));
                break;
            case 1105:
                context.startActivity(new Intent(context, OptionListActivity.class).putExtra("ActionItem", action));
                break;
            // shop home and item detail
            case 200010: // a shop's home; actionParam "&shopId=.."
                new ShopHomeLoadTask(context, action, 0, innerItem, null, null).execute();
                break;
            case 1120: // an item's detail page; actionParam "&itemId=.."
                new ItemDetailTask(context, action, 0, innerItem, null, null).execute();
                break;
            // cart and order submission
            case 230: // buys an item at once; actionParam "&itemId=..&SkuID=..&BuyCount=.."
                new OrderSubmitTask(context, action, 0, innerItem, null, null).execute();
                break;
            case 250: // the cart
                new ShopCartTask(context, action, 0, innerItem, null, null).execute();
                break;
            case 1130: // the order of the cart's chosen items, for a result
                // This task gets neither param nor innerItem.
                new OrderCartTask(context, action).execute();
                break;
            // receiver addresses and cities
            case 210: // the user's receiver addresses
            case 211: // a new receiver address
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action));
                break;
            // payment
            case 1150: // a shop order's pay page; actionParam "TID=..&toUID=..", payTypeList "1,2,5"
                new PayTask(context, action).execute();
                break;
            case 1151: // pays for what the action offers, through /pay/PayGet
                ((Activity) context).startActivityForResult(new Intent(context,
                        PaylistActivity.class).putExtra("ActionItem", action), 60234);
                break;
            // orders, logistics, complaint, evaluation
            case 232: // the user's orders in the state actionParam names ("FilterType=N")
                new MyOrderTask(context, action, 0, innerItem, null, null).execute();
                break;
            case 1160: // an order's detail ("TID=N"), whose changes reload the screen that opened it
                // Passes 1 where the other tasks pass 0.
                new OrderDetailTask(context, action, 1, innerItem, null, null).execute();
                break;
            case 244: // an order's shipping trail
                new LogisticTask(context, action, 0, innerItem, null, null).execute();
                break;
            case 245: // a complaint about the orders actionParam names ("TIDs=N")
                ((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", action), 60234);
                break;
            case 1161: // an evaluation: confirms an order's receipt, or in comment mode reviews an item
                ((Activity) context).startActivityForResult(new Intent(context, BaseActivity.class).putExtra("ActionItem", action), 60234);
                break;
            case 1162: // cancels an unpaid order
                // Needs a BaseActivity as context, not just any Activity.
                new OrderCancelTask((BaseActivity) context, action).execute();
                break;
            // coupons
            case 1170: // the user's coupons, of the type the param names
                context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("ActionItem", action).putExtra("InnerItem", innerItem));
                break;
            // nearby shops
            case 1180: // the nearby shops of the city whose id actionParam holds, by district
                new AroundDistrictTask(context, action, innerItem).execute();
                break;
            // user page, personal centre, messages
            case 200009: // a user's home page, "&hpUid=.." (none: one's own)
                new ActionLaunchTask(context, action, 0, innerItem, null, null).execute();
                break;
            case 240: // the conversation with a user, "&toUID=.."
                new UserMessageTask(context, action, 0, innerItem, null, null).execute();
                break;
            case 241: // the user's conversations
                // The "WeShopMessageLastListView" flag marks this BaseActivity as the conversation
                // list.
                context.startActivity(new Intent(context, BaseActivity.class).putExtra("ActionItem", action).putExtra("WeShopMessageLastListView", true));
                break;
            case 1190: // the logged-in user's page
                new LoadUserInfoTask(context, action, param, 0, innerItem, null, null).execute();
                break;
            // albums and photo picking
            case 200007: // picks pictures from the device's albums, for a result
                ((Activity) context).startActivityForResult(new Intent(context,
                        BaseActivity.class).putExtra("ActionItem", action), 60234);
                break;
            default:
                // Passes a null group, so the dialog only shows the message with an OK button.
                // This path also needs an Activity context.
                showError((Activity) context, context.getString(R.string.service_not_avaliable_title), null);
                break;
        }
    }

    /** Shows a message; when the group offers actions, they are listed to choose from. */
    public static void showError(final Activity activity, String message, final ActionGroup group) {
        // The info title stays only when there is no action list. The list branch replaces it with
        // the message.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info);
        // An empty action list is handled like a null group: plain message, OK button.
        if (group != null && group.actions.size() > 0) {
            CharSequence[] titles = new CharSequence[group.actions.size()];
            for (int i = 0; i < titles.length; i++) {
                titles[i] = group.actions.get(i).title;
            }
            // AlertDialog cannot show a message and an item list together, so the message goes in
            // the title.
            builder.setTitle(message).setItems(titles, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the three-argument overload, so the chosen action runs with an empty
                    // param and no innerItem.
                    dispatch(activity, group.actions.get(which), null);
                }
            });
        } else {
            builder.setMessage(message).setPositiveButton(R.string.btn_ok, null);
        }
        builder.show();
    }
}
