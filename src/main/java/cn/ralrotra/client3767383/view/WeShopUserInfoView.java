/*
 * Builds the logged-in user's page entirely in code and keeps the views and data that other
 * classes reach through its static accessors. bind() must run first, because it sets the activity
 * that every helper uses and creates all the views. The pull-down header sits hidden above the top
 * with a negative margin. dispatchTouchEvent() records how far the user drags while the scroll
 * view is at its top, storing it in the shared PullState that ShopPanelTouchListener reads, and
 * moveHeader() shifts the header by changing that margin. Order counts load on a background thread
 * through loadOrderCount(), and showError() hands its work back through the activity's handler.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.RoundImageView;
import unnamed.DensityUtil;
import unnamed.DismissDialogListener5;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.OpenOptionListClickListener;
import unnamed.OrderCountLoadTask;
import unnamed.SendRequestClickListener;
import unnamed.ShopAvatarLoader;
import unnamed.ShopBuyClickListener;
import unnamed.ShopChatClickListener;
import unnamed.ShopCoverAltClickListener;
import unnamed.ShopCoverClickListener;
import unnamed.ShopFooterClickListener;
import unnamed.ShopInfo;
import unnamed.ShopLink1ClickListener;
import unnamed.ShopLink2ClickListener;
import unnamed.ShopLink3ClickListener;
import unnamed.ShopPanelTouchListener;
import unnamed.ShopRecommend1ClickListener;
import unnamed.ShopRecommend2ClickListener;
import unnamed.ShopRecommend3ClickListener;
import unnamed.ShopReportClickListener;
import unnamed.ShopSectionClickListener;
import unnamed.StoreInfo;
import unnamed.UserInfo;
import unnamed.UserInfoActionClickListener;
import unnamed.UserInfoActivityResultHandler;
import unnamed.UserInfoFilterClickListener;
import unnamed.UserInfoRefreshTask;

/**
 * The logged-in user's page: who they are, their orders counted by state (pulled down, the
 * counts load anew), their home page and messages, and the panel of the shop shown with it.
 */
public class WeShopUserInfoView extends LinearLayout {
    /** How far the panel is pulled down (negative) from its top. */
    public static final class PullState {
        /**
         * Zero or negative, never positive: dispatchTouchEvent writes it as min(0, downY - y)
         * while the scroll view is at its top and resets it to 0 after ACTION_UP. For example, a
         * press at y=300 dragged to y=420 gives -120.
         */
        public int offsetY;
    }

    /**
     * Null until bind() runs, and column(), row(), text() and button() all use it as their
     * Context, so no other method may be called before bind().
     */
    private BaseActivity activity;
    private UserInfo userInfo;
    private StoreInfo storeInfo;
    /**
     * Only stored here through setActionType() and read back through getActionType(), and it
     * starts at 0.
     */
    private int actionType;
    private final PullState pullState = new PullState();
    /**
     * Y of the last ACTION_DOWN in this view's coordinates, the baseline for pullState.offsetY.
     */
    private float downY;
    private ScrollView scrollView;
    private LinearLayout header;
    private TextView refreshHint;
    private RoundImageView avatarView;
    private ProgressBar loadingView;
    /**
     * One count per order filter, in the same order as the labels in bind(). They start empty and
     * GONE, and getFirstCountView() to getFifthCountView() return them by index 0 to 4.
     */
    private final TextView[] countViews = new TextView[5];
    /**
     * Starts GONE and becomes visible in bind() only when the store has a shop.
     */
    private LinearLayout storeLayout;

    public WeShopUserInfoView(Context context) {
        super(context);
    }

    /** Shows the user that LoadUserInfoTask loaded and starts loading the order counts. */
    public void bind(BaseActivity activity, UserInfo userInfo, String plusParams) {
        this.activity = activity;
        this.userInfo = userInfo;
        storeInfo = userInfo.storeInfo;
        // Replaces the activity's result listener with one tied to this view, so results from
        // screens opened here come back to this page.
        activity.resultListener = new UserInfoActivityResultHandler(this);
        activity.setTitleText(userInfo.name, null);
        setOrientation(VERTICAL);
        int headerHeight = DensityUtil.dpToPx(activity, 150);
        header = new LinearLayout(activity);
        header.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        refreshHint = text(header, activity.getString(R.string.xlist_header_ready), null);
        refreshHint.setVisibility(GONE);
        LayoutParams headerParams = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        // A top margin equal to minus the header's height places the header just above this view's
        // top edge, where it stays hidden until moveHeader() pushes it down. For example, 150dp at
        // a density of 2 gives 300px and a margin of -300.
        headerParams.setMargins(0, -headerHeight, 0, 0);
        addView(header, headerParams);
        scrollView = new ScrollView(activity);
        scrollView.setOnTouchListener(new ShopPanelTouchListener(this));
        // Height 0 with weight 1 makes the scroll view fill all the space left below the header.
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout content = column();
        scrollView.addView(content);

        LinearLayout top = row(content);
        int avatarSize = DensityUtil.dpToPx(activity, 70);
        avatarView = new RoundImageView(activity);
        top.addView(avatarView, new LayoutParams(avatarSize, avatarSize));
        LinearLayout names = column();
        top.addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        text(names, userInfo.name, null).setTextSize(18);
        text(names, userInfo.level, null);
        button(top, activity.getString(R.string.option_settings), new OpenOptionListClickListener(this));
        // Runs on the calling thread, after the avatar view has been created and added.
        new UserInfoRefreshTask(this).run();

        LinearLayout ordersTitle = row(content);
        text(ordersTitle, activity.getString(R.string.layout_order), null);
        loadingView = new ProgressBar(activity, null, android.R.attr.progressBarStyleSmall);
        ordersTitle.addView(loadingView);
        // The order list of each state opens from these.
        OnClickListener[] opens = {new FilterType3ClickListener(this), new FilterType4ClickListener(this),
                new FilterType5ClickListener(this), new UserInfoFilterClickListener(this), new FilterType8ClickListener(this)};
        // The i-th listener in opens is attached to the i-th label, so opens, labels and
        // countViews must keep the same length and order.
        LinearLayout filters = row(content);
        filters.setGravity(Gravity.BOTTOM);
        filters.setPadding(0, 8, 0, 8);
        int[] labels = {R.string.order_filter_3, R.string.order_filter_4, R.string.order_filter_5, R.string.order_filter_6, R.string.order_filter_8};
        for (int i = 0; i < labels.length; i++) {
            LinearLayout cell = column();
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(0, 0, 0, 0);
            filters.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // The count text starts empty and GONE, so nothing shows until a count has been set.
            countViews[i] = text(cell, "", null);
            countViews[i].setTextColor(Color.RED);
            countViews[i].setVisibility(GONE);
            TextView label = text(cell, activity.getString(labels[i]), null);
            label.setTextSize(12);
            label.setPadding(0, 4, 0, 4);
            label.setOnClickListener(opens[i]);
        }
        LinearLayout links = row(content);
        // The value 200009 is passed unchanged to the listener.
        button(links, activity.getString(R.string.user_home_page), new UserInfoActionClickListener(this, 200009));
        button(links, activity.getString(R.string.mymsg), new SendRequestClickListener(this));
        storeLayout = column();
        storeLayout.setVisibility(GONE);
        content.addView(storeLayout);
        // With no store info or no shop, the panel stays GONE and showShop() is not called.
        if (storeInfo != null && storeInfo.shop != null) {
            storeLayout.setVisibility(VISIBLE);
            showShop(storeInfo.shop, storeInfo.shop.details);
        }
        // Runs last, after loadingView exists, because loadOrderCount() shows that view.
        loadOrderCount(this);
    }

    /** Shows the shop's panel: owner, cover, links, recommendations, section and footer. */
    public void showShop(ShopInfo shop, String details) {
        // Clearing first lets a second call replace the panel instead of appending a copy of it.
        storeLayout.removeAllViews();
        if (shop.cover != null) {
            text(storeLayout, shop.cover.title, new ShopCoverClickListener(this, shop)).setTextSize(18);
            // Only the first cover image is loaded, at the activity's screen width, and the view
            // is 120dp tall and centre-cropped.
            if (shop.cover.images.size() > 0) {
                ImageView cover = new ImageView(activity);
                cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cover.setOnClickListener(new ShopCoverAltClickListener(this, shop));
                storeLayout.addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dpToPx(activity, 120)));
                activity.imageLoader.loadImage(activity, shop.cover.images.get(0), cover, null, activity.screenWidth, 0, null, 0);
            }
        }
        LinearLayout owner = row(storeLayout);
        RoundImageView avatar = new RoundImageView(activity);
        int size = DensityUtil.dpToPx(activity, 70);
        owner.addView(avatar, new LayoutParams(size, size));
        LinearLayout names = column();
        owner.addView(names, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        text(names, shop.title, null).setTextSize(16);
        text(names, details, null);
        // The avatar loader and the chat button both appear only when the shop has a user. The
        // dynamics button is always added.
        if (shop.user != null) {
            new ShopAvatarLoader(this, shop, avatar).run();
            button(owner, activity.getString(R.string.shop_chat), new ShopChatClickListener(this, shop));
        }
        button(owner, activity.getString(R.string.shop_dynamics), new ShopReportClickListener(this));
        if (shop.linkSection != null) {
            LinearLayout links = row(storeLayout);
            if (shop.linkSection.buyAction != null) {
                button(links, shop.linkSection.buyAction.title, new ShopBuyClickListener(this, shop));
            }
            // Only links at indexes 1 and 2 get buttons, and each size check guards its get().
            // With two links, only the index-1 button appears.
            if (shop.linkSection.links.size() > 1) {
                button(links, shop.linkSection.links.get(1).title, new ShopLink1ClickListener(this, shop));
            }
            if (shop.linkSection.links.size() > 2) {
                button(links, shop.linkSection.links.get(2).title, new ShopLink2ClickListener(this, shop));
            }
        }
        if (shop.extraLink != null) {
            text(storeLayout, shop.extraLink.title, new ShopLink3ClickListener(this, shop));
        }
        if (shop.recommendSection != null) {
            text(storeLayout, shop.recommendSection.title, null).setTextSize(16);
            View.OnClickListener[] open = {new ShopRecommend1ClickListener(this, shop), new ShopRecommend2ClickListener(this, shop), new ShopRecommend3ClickListener(this, shop)};
            // Shows at most three items, bounded by both the listeners and the list. Five items
            // give three rows, and two items give two.
            for (int i = 0; i < open.length && i < shop.recommendSection.items.size(); i++) {
                text(storeLayout, shop.recommendSection.items.get(i).title, open[i]);
            }
        }
        // The section title appears only when the section has at least one item.
        if (shop.content != null && shop.content.items.size() > 0) {
            text(storeLayout, shop.content.title, new ShopSectionClickListener(this, shop)).setTextSize(16);
        }
        if (shop.footer != null) {
            text(storeLayout, shop.footer.title, new ShopFooterClickListener(this, shop));
        }
    }

    /** Follows how far the panel is pulled down from its top, for ShopPanelTouchListener. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Overriding dispatch sees every event before the scroll view, even events the scroll view
        // consumes itself.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // The offset counts only while the scroll view is at its top, and an upward drag gives
            // a positive difference that clamps to 0. For example, downY=300 and y=250 gives
            // min(0, 50) = 0.
            pullState.offsetY = scrollView.getScrollY() == 0 ? (int) Math.min(0, downY - ev.getY()) : 0;
        }
        // Children, including the scroll view's touch listener, get the event inside this call, so
        // on ACTION_UP they still see the final offset before it is reset.
        boolean handled = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            pullState.offsetY = 0;
        }
        return handled;
    }

    /**
     * The column is not attached to anything, so the caller adds it with its own layout params.
     * Padding is in raw pixels.
     */
    private LinearLayout column() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(VERTICAL);
        layout.setPadding(12, 8, 12, 8);
        return layout;
    }

    /**
     * Unlike column(), the row is added to parent straight away with default params and keeps
     * LinearLayout's default horizontal orientation.
     */
    private LinearLayout row(LinearLayout parent) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(12, 8, 12, 8);
        parent.addView(layout);
        return layout;
    }

    /**
     * A null listener leaves the text not clickable.
     */
    private TextView text(LinearLayout parent, String text, View.OnClickListener listener) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(8, 8, 8, 8);
        if (listener != null) {
            view.setOnClickListener(listener);
        }
        parent.addView(view);
        return view;
    }

    private void button(LinearLayout parent, String text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        parent.addView(button);
    }

    /** Loads the order counts anew. */
    public static void refresh(WeShopUserInfoView view) {
        // Hides the hint before loading the counts again through the same path that bind() uses.
        view.refreshHint.setVisibility(GONE);
        loadOrderCount(view);
    }

    public static void loadOrderCount(WeShopUserInfoView view) {
        // The spinner is shown here, and each call starts a new thread running a new
        // OrderCountLoadTask.
        view.loadingView.setVisibility(VISIBLE);
        new Thread(new OrderCountLoadTask(view)).start();
    }

    /** Shows the server's message; may be called off the UI thread. */
    public static void showError(final WeShopUserInfoView view, final BaseActivity activity, final String message) {
        // Posting to the activity's handler moves the spinner change and the dialog onto that
        // handler's thread. Nothing else here touches the views off that thread.
        activity.handler.post(new Runnable() {
            public void run() {
                view.loadingView.setVisibility(GONE);
                new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                        .setPositiveButton(R.string.btn_ok, new DismissDialogListener5(view)).show();
            }
        });
    }

    /** Moves the pull-down header by step pixels (negative: up). */
    public static void moveHeader(WeShopUserInfoView view, int step) {
        LayoutParams params = (LayoutParams) view.header.getLayoutParams();
        // The step is added with no bounds. For example, a margin of -300 with a step of 40
        // becomes -260, and the new params must be set again for the change to take effect.
        params.topMargin += step;
        view.header.setLayoutParams(params);
    }

    public static BaseActivity getActivity(WeShopUserInfoView view) {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopUserInfoView view) {
        return view.activity.handler;
    }

    public static UserInfo getUserInfo(WeShopUserInfoView view) {
        return view.userInfo;
    }

    public static String getHideAccount(WeShopUserInfoView view) {
        return view.userInfo.hideAccount;
    }

    /** The action type last opened from here, which picks what loads anew on return. */
    public static int getActionType(WeShopUserInfoView view) {
        return view.actionType;
    }

    public static void setActionType(WeShopUserInfoView view, int actionType) {
        view.actionType = actionType;
    }

    public static StoreInfo getStoreInfo(WeShopUserInfoView view) {
        return view.storeInfo;
    }

    public static void setStoreInfo(WeShopUserInfoView view, StoreInfo storeInfo) {
        view.storeInfo = storeInfo;
    }

    public static View getStoreLayout(WeShopUserInfoView view) {
        return view.storeLayout;
    }

    public static ImageView getAvatarView(WeShopUserInfoView view) {
        return view.avatarView;
    }

    public static View getLoadingView(WeShopUserInfoView view) {
        return view.loadingView;
    }

    public static PullState getPullState(WeShopUserInfoView view) {
        return view.pullState;
    }

    public static View getHeaderView(WeShopUserInfoView view) {
        return view.header;
    }

    public static View getRefreshHintView(WeShopUserInfoView view) {
        return view.refreshHint;
    }

    public static TextView getFirstCountView(WeShopUserInfoView view) {
        return view.countViews[0];
    }

    public static TextView getSecondCountView(WeShopUserInfoView view) {
        return view.countViews[1];
    }

    public static TextView getThirdCountView(WeShopUserInfoView view) {
        return view.countViews[2];
    }

    public static TextView getFourthCountView(WeShopUserInfoView view) {
        return view.countViews[3];
    }

    public static TextView getFifthCountView(WeShopUserInfoView view) {
        return view.countViews[4];
    }
}
