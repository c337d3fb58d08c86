/*
 * Hosts one page per screen, chosen from what the launching intent carries. onCreate reads the
 * display size, builds one frame, reads the ActionItem and InnerItem extras, and lets showPage add
 * a single page view. The frame holds a title bar, a content area, a side list of launcher entries
 * hidden under the page, a cover and a progress bar. The page view reports back through the public
 * callback fields, which the lifecycle overrides forward to when set, and through the title
 * helpers. buildLayout must run before anything touches titleView, contentLayout, column, cover or
 * menu.
 */
package cn.ralrotra.client3767383;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.ActionView;
import cn.ralrotra.client3767383.view.CListFullView;
import cn.ralrotra.client3767383.view.CListGalleryView;
import cn.ralrotra.client3767383.view.CListGridImgTxtView;
import cn.ralrotra.client3767383.view.CListGridView;
import cn.ralrotra.client3767383.view.CListMapView;
import cn.ralrotra.client3767383.view.CListView;
import cn.ralrotra.client3767383.view.CShakeView;
import cn.ralrotra.client3767383.view.CommodityDetailPageView;
import cn.ralrotra.client3767383.view.ContentShowView;
import cn.ralrotra.client3767383.view.MListView;
import cn.ralrotra.client3767383.view.ModulePageView;
import cn.ralrotra.client3767383.view.PersonDetailPageView;
import cn.ralrotra.client3767383.view.WeShopAlbumView;
import cn.ralrotra.client3767383.view.WeShopAroundDetailView;
import cn.ralrotra.client3767383.view.WeShopAroundView;
import cn.ralrotra.client3767383.view.WeShopCartView;
import cn.ralrotra.client3767383.view.WeShopCommentListView;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;
import cn.ralrotra.client3767383.view.WeShopEvaluationView;
import cn.ralrotra.client3767383.view.WeShopFinishView;
import cn.ralrotra.client3767383.view.WeShopFriendDynamicView;
import cn.ralrotra.client3767383.view.WeShopLoginView;
import cn.ralrotra.client3767383.view.WeShopLogisticView;
import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3767383.view.WeShopMessageLastListView;
import cn.ralrotra.client3767383.view.WeShopMyOrderView;
import cn.ralrotra.client3767383.view.WeShopOrderCartView;
import cn.ralrotra.client3767383.view.WeShopOrderDetailPage;
import cn.ralrotra.client3767383.view.WeShopOrderSubmitView;
import cn.ralrotra.client3767383.view.WeShopPersonalCenterView;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client3767383.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client3767383.view.WeShopSelectCityView;
import cn.ralrotra.client3767383.view.WeShopShopHomeView;
import cn.ralrotra.client3767383.view.WeShopUserInfoView;
import cn.ralrotra.client3767383.view.WeiboDetailPageView;
import unnamed.ActionCallbackInterface;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ActionList;
import unnamed.ActionPage;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.ActivityTouchListener2;
import unnamed.AlbumItem;
import unnamed.AlbumPhotoItem;
import unnamed.CListMapPauser;
import unnamed.CListMapRestorer;
import unnamed.ContentMenuHelper;
import unnamed.CouponListInfo;
import unnamed.DestroyCallback;
import unnamed.FriendDynamicList;
import unnamed.HideProgressClickListener;
import unnamed.HideProgressRunnable;
import unnamed.HomePageResult;
import unnamed.IndexedClickListener;
import unnamed.IndexedTapListener;
import unnamed.ItemDetailInfo;
import unnamed.ListPage;
import unnamed.LoadingProgressTask;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.LogisticInfo;
import unnamed.MessageHistory;
import unnamed.OrderCartInfo;
import unnamed.OrderData;
import unnamed.OrderDetailInfo;
import unnamed.ReceiverInfo;
import unnamed.ReceiverList;
import unnamed.SaveStateCallback;
import unnamed.ModulePage;
import unnamed.ShopCartListInfo;
import unnamed.ShopDetail;
import unnamed.ShopHomeResponse;
import unnamed.ShopListResult;
import unnamed.SubmitOrderInfo;
import unnamed.UserInfo;

/**
 * The screen that shows whatever its intent carries: the loaded page under its extra's name
 * ("ModulePage", "HomePage", ...), with the ActionItem that led there, below a title bar.
 */
public class BaseActivity extends Activity {
    /**
     * Made once per screen with this activity as context, for the pages shown here to load
     * pictures through.
     */
    public ImageLoader imageLoader;
    /**
     * Decoded from the app icon once per screen.
     */
    public Bitmap defaultImage;
    /**
     * Display size in pixels, set in onCreate before buildLayout runs, because buildLayout sizes
     * the side list and buildMenu sizes its icons from screenWidth.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Made when the activity is constructed, so it posts to the thread that built the activity;
     * buildLayout queues the progress hiding on it.
     */
    public final Handler handler = new Handler();
    /**
     * The area under the title bar that takes the one page view; it exists only after buildLayout,
     * so showPage must come after setContentView.
     */
    public LayoutRelative contentLayout;
    /**
     * Added last to the frame, so it sits over the title bar, the page and the cover.
     */
    public View progressView;
    /**
     * Never null once onCreate has run, because a new empty ActionItem replaces a missing extra;
     * showPage and initTitle read its fields without checks.
     */
    public ActionItem actionItem;
    public InnerItem innerItem;
    /** The shown view's listeners to the screen's resume, pause, restored state and end (a map's). */
    public ActionCallbackInterface resumeCallback;
    /**
     * Set by a map page so that onPause and onRestoreInstanceState reach it; both stay null for
     * other pages.
     */
    public CListMapPauser mapPauser;
    public CListMapRestorer mapRestorer;
    public DestroyCallback destroyCallback;
    /** The shown view's handler of results from the screens it opened. */
    public ActivityResultListener resultListener;
    /** The shown view's saver of its state. */
    public SaveStateCallback saveStateCallback;
    /** Fills the options menu of a content page. */
    public ContentMenuHelper menuHelper;
    /** What floats over the shown view (a gallery's tabs). */
    public PopupWindow popupWindow;
    /**
     * Created in buildLayout, so setTitleText fails before then; onCreate therefore sets the title
     * only after setContentView.
     */
    private TextView titleView;
    /**
     * The title bar and content area stacked vertically; this is the part that slides sideways to
     * uncover the entries.
     */
    private LinearLayout column;
    /**
     * Laid over the column and moved with it, shown only while the entries are open, so a touch on
     * the visible page goes to its own listener rather than to the page.
     */
    private View cover;
    private View menu;
    /**
     * Two thirds of the screen width, e.g. 720 pixels on a 1080-pixel screen; also the slide
     * distance passed to LoadingProgressTask.
     */
    private int menuWidth;
    /**
     * The state being moved to, flipped at the start of a slide rather than at its end.
     */
    private boolean menuOpen;
    /**
     * While true, toggleMenu ignores taps, so a second tap cannot start a slide over a running
     * one.
     */
    private boolean animating;
    private Button titleButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The display size, the default picture and the layout come first, because showPage and
        // the pages it builds read all three.
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        imageLoader = new ImageLoader(this);
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
        setContentView(buildLayout());
        // The cast needs the extra to be an ActionItem when present; an absent extra gives null,
        // which the next step replaces.
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        if (actionItem == null) {
            actionItem = new ActionItem();
        }
        setTitleText(actionItem.title, null);
        // Runs last, after actionItem holds its final value, since most branches test its
        // actionType or contentType.
        showPage(getIntent());
    }

    /** Adds the view for what the intent carries to the content area. */
    private void showPage(Intent intent) {
        // Every page fills the content area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The branches below are mostly separate ifs, not one chain, so when several match, each
        // builds and initialises its view and the last match decides what is shown. For example,
        // an intent with both "ModulePage" and "HomePage" shows the personal centre. When nothing
        // matches, page stays null and the content area stays empty.
        View page = null;
        // The screens' pages follow, a branch each.
        // module pages and menu
        if (intent.hasExtra("ModulePage")) {
            ModulePageView view = new ModulePageView(this);
            view.init(this, actionItem, (ModulePage) intent.getSerializableExtra("ModulePage"));
            page = view;
        }
        // lists, grids and galleries
        if (intent.hasExtra("useCouponList")) {
            MListView list = new MListView(this);
            list.init(this, actionItem, (CouponListInfo) intent.getSerializableExtra("useCouponList"));
            page = list;
        } else if (actionItem.actionType == 261) {
            CListView list = new CListView(this);
            list.init(this, actionItem);
            page = list;
        } else if (actionItem.actionType == 1040) {
            CListGridView grid = new CListGridView(this);
            grid.init(this, actionItem);
            page = grid;
        } else if (actionItem.actionType == 1041) {
            CListGridImgTxtView grid = new CListGridImgTxtView(this);
            grid.init(this, actionItem);
            page = grid;
        } else if (actionItem.actionType == 1042) {
            CListFullView list = new CListFullView(this);
            list.init(this, actionItem);
            page = list;
        } else if (actionItem.actionType == 1043) {
            CListGalleryView gallery = new CListGalleryView(this);
            gallery.init(this, actionItem);
            page = gallery;
        }
        // maps
        if (actionItem.actionType == 1050) {
            CListMapView map = new CListMapView(this);
            map.init(this, actionItem);
            page = map;
        }
        // content pages, viewers, media, share
        if (intent.hasExtra("HtmlPageInfo") && actionItem.contentType == 3) { // a post
            WeiboDetailPageView post = new WeiboDetailPageView(this);
            post.init(this, actionItem, (ActionPage) intent.getSerializableExtra("HtmlPageInfo"));
            page = post;
        } else if (intent.hasExtra("HtmlPageInfo") && actionItem.contentType == 301) { // a person
            PersonDetailPageView person = new PersonDetailPageView(this);
            person.init(this, actionItem, (ActionPage) intent.getSerializableExtra("HtmlPageInfo"));
            page = person;
        } else if (intent.hasExtra("HtmlPageInfo") && actionItem.contentType != 2) {
            ContentShowView content = new ContentShowView(this);
            content.init(this, actionItem, (ActionPage) intent.getSerializableExtra("HtmlPageInfo"));
            page = content;
        }
        // posts, comments, person detail, shake, dynamics
        if (intent.hasExtra("CommentList")) {
            WeShopCommentListView comments = new WeShopCommentListView(this);
            comments.init(this, actionItem);
            page = comments;
        }
        if (intent.hasExtra("Shake")) {
            CShakeView shake = new CShakeView(this);
            shake.init(this, actionItem);
            page = shake;
        }
        if (intent.hasExtra("FriendDynamicList")) {
            WeShopFriendDynamicView dynamics = new WeShopFriendDynamicView(this);
            dynamics.init(this, (FriendDynamicList) intent.getSerializableExtra("FriendDynamicList"));
            page = dynamics;
        }
        // action forms
        if (intent.hasExtra("ApiFormShowList")) {
            ActionView form = new ActionView(this);
            form.init(this, actionItem, (ActionList) intent.getSerializableExtra("ApiFormShowList"), 0);
            page = form;
        }
        // accounts and settings
        if (intent.getBooleanExtra("WeShopLoginView", false)) {
            // Only a true boolean extra selects this, not the extra's mere presence.
            page = new WeShopLoginView(this);
        }
        // shop home and item detail
        if (intent.hasExtra("HtmlPageInfo") && actionItem.contentType == 2) {
            CommodityDetailPageView commodity = new CommodityDetailPageView(this);
            commodity.init(this, actionItem, (ActionPage) intent.getSerializableExtra("HtmlPageInfo"));
            page = commodity;
        }
        if (intent.hasExtra("ShopHomeIndex")) {
            WeShopShopHomeView shopHome = new WeShopShopHomeView(this);
            shopHome.bind(this, actionItem, (ShopHomeResponse) intent.getSerializableExtra("ShopHomeIndex"));
            page = shopHome;
        }
        if (intent.hasExtra("WeShopItemInfo") || intent.hasExtra("Pictures")) {
            WeShopDetailPageView detail = new WeShopDetailPageView(this);
            if (intent.hasExtra("Pictures")) {
                // The extra is cast to a list of strings without a check; "Pictures" wins over
                // "WeShopItemInfo" when both are present.
                detail.showPictures(this, (ArrayList<String>) intent.getSerializableExtra("Pictures"));
            } else {
                detail.load(this, actionItem, (ItemDetailInfo) intent.getSerializableExtra("WeShopItemInfo"));
            }
            page = detail;
        }
        // cart and order submission
        if (intent.hasExtra("ShopCartListInfo")) {
            WeShopCartView cart = new WeShopCartView(this);
            cart.init(this, (ShopCartListInfo) intent.getSerializableExtra("ShopCartListInfo"));
            page = cart;
        } else if (intent.hasExtra("OrderCartInfo")) {
            WeShopOrderCartView order = new WeShopOrderCartView(this);
            order.init(this, (OrderCartInfo) intent.getSerializableExtra("OrderCartInfo"));
            page = order;
        } else if (intent.hasExtra("WsOrderInfo")) {
            WeShopOrderSubmitView order = new WeShopOrderSubmitView(this);
            order.init(this, (SubmitOrderInfo) intent.getSerializableExtra("WsOrderInfo"));
            page = order;
        }
        // receiver addresses and cities
        if (actionItem.actionType == 210) {
            WeShopReceiverAddressMgtView addresses = new WeShopReceiverAddressMgtView(this);
            addresses.init(this, (ReceiverList) intent.getSerializableExtra("ReceiverInfo"));
            page = addresses;
        } else if (actionItem.actionType == 211 || actionItem.actionType == 213) {
            WeShopReceiverAddressAddView form = new WeShopReceiverAddressAddView(this);
            form.init(this, intent.getBooleanExtra("IsModify", false), (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
            page = form;
        } else if (actionItem.actionType == 200004) {
            WeShopReceiverAddressDetailView address = new WeShopReceiverAddressDetailView(this);
            address.init(this, (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo"));
            page = address;
        } else if (actionItem.actionType == 200005) {
            WeShopSelectCityView cities = new WeShopSelectCityView(this);
            cities.init(this, intent);
            page = cities;
        }
        // payment
        if (actionItem.actionType == 200003) {
            // A missing "toUID" extra gives 0, and a missing "buyok" extra gives false.
            page = new WeShopFinishView(this, intent.getBooleanExtra("buyok", false), intent.getLongExtra("toUID", 0));
        }
        // orders, logistics, complaint, evaluation
        if (intent.hasExtra("Order")) {
            WeShopMyOrderView orders = new WeShopMyOrderView(this);
            // "hintStr" may be absent, in which case getStringExtra hands the view null.
            orders.init(this, (OrderData) intent.getSerializableExtra("Order"), intent.getStringExtra("hintStr"), actionItem.actionParam);
            page = orders;
        }
        if (intent.hasExtra("OrderDetailInfo")) {
            WeShopOrderDetailPage detail = new WeShopOrderDetailPage(this);
            detail.init(this, (OrderDetailInfo) intent.getSerializableExtra("OrderDetailInfo"));
            page = detail;
        }
        if (intent.hasExtra("LogisticInfo")) {
            WeShopLogisticView logistic = new WeShopLogisticView(this);
            logistic.init(this, (LogisticInfo) intent.getSerializableExtra("LogisticInfo"));
            page = logistic;
        }
        if (actionItem.actionType == 1161) {
            WeShopEvaluationView evaluation = new WeShopEvaluationView(this);
            evaluation.init(this, actionItem);
            page = evaluation;
        }
        // nearby shops
        if (intent.hasExtra("ShopList")) {
            WeShopAroundView around = new WeShopAroundView(this);
            // The "DistrictList" extra is read only when "ShopList" is present, and it is passed
            // on unchecked.
            around.setData(this, (ArrayList) intent.getSerializableExtra("DistrictList"), actionItem, (ShopListResult) intent.getSerializableExtra("ShopList"));
            page = around;
        }
        if (intent.hasExtra("AroundShopDetail")) {
            WeShopAroundDetailView detail = new WeShopAroundDetailView(this);
            detail.bindData(this, (ShopDetail) intent.getSerializableExtra("AroundShopDetail"));
            page = detail;
        }
        // user page, personal centre, messages
        if (intent.hasExtra("UserInfo")) {
            WeShopUserInfoView user = new WeShopUserInfoView(this);
            user.bind(this, (UserInfo) intent.getSerializableExtra("UserInfo"), intent.getStringExtra("PlusParams"));
            page = user;
        }
        if (intent.hasExtra("HomePage")) {
            WeShopPersonalCenterView home = new WeShopPersonalCenterView(this);
            home.setData(this, actionItem, (HomePageResult) intent.getSerializableExtra("HomePage"));
            page = home;
        }
        if (intent.getBooleanExtra("WeShopMessageLastListView", false)) {
            WeShopMessageLastListView messages = new WeShopMessageLastListView(this);
            messages.init(this);
            page = messages;
        }
        if (intent.hasExtra("MessageHistory")) {
            WeShopMessageHistroyListView history = new WeShopMessageHistroyListView(this);
            history.init(this, (MessageHistory) intent.getSerializableExtra("MessageHistory"));
            page = history;
        }
        // albums and photo picking
        if (actionItem.actionType == 200007) {
            WeShopAlbumView album = new WeShopAlbumView(this);
            // Reads the selected pictures as a parcelable list while the cover is read as
            // serializable, so the sender must put each extra in its matching form.
            album.setup(this, (AlbumItem) intent.getSerializableExtra("CoverInfo"), intent.<AlbumPhotoItem>getParcelableArrayListExtra("SelectedPics"));
            page = album;
        }
        // Only the one chosen view is attached; views built by branches that were overridden are
        // never added.
        if (page != null) {
            page.setLayoutParams(params);
            contentLayout.addView(page);
        }
    }

    private View buildLayout() {
        // The bar height is 48 density-independent pixels converted to pixels, e.g. 96 at density
        // 2.0.
        int bar = (int) (48 * getResources().getDisplayMetrics().density);
        column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundColor(Color.WHITE);
        RelativeLayout titleBar = new RelativeLayout(this);
        titleBar.setBackgroundColor(getResources().getColor(R.color.purple_deep));
        Button back = new Button(this);
        back.setText(R.string.back);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // This id is what lets the menu button's RIGHT_OF rule place it beside the back button.
        back.setId(android.R.id.home);
        titleBar.addView(back, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar));
        // A menu button appears only when there are launcher entries, so toggleMenu cannot be
        // reached from the title bar without them.
        if (MyApplication.entries != null && !MyApplication.entries.isEmpty()) {
            Button menu = new Button(this);
            menu.setText(R.string.menu);
            menu.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    toggleMenu();
                }
            });
            RelativeLayout.LayoutParams besideBack = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar);
            besideBack.addRule(RelativeLayout.RIGHT_OF, android.R.id.home);
            titleBar.addView(menu, besideBack);
        }
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        titleView.setSingleLine(true);
        RelativeLayout.LayoutParams centre = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centre.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleBar.addView(titleView, centre);
        titleButton = new Button(this);
        // Hidden until a page calls setTitleButton.
        titleButton.setVisibility(View.GONE);
        RelativeLayout.LayoutParams right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, bar);
        right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(titleButton, right);
        column.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bar));
        contentLayout = new LayoutRelative(this);
        // Height 0 with weight 1 lets the content area take all the height left under the bar.
        column.addView(contentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout root = new FrameLayout(this);
        // The children are added in stacking order: the entries at the back, the column over them,
        // then the cover, then the progress. The column hides the entries until it is moved aside,
        // and the cover must stay above the column to catch touches.
        menuWidth = screenWidth * 2 / 3;
        menu = buildMenu();
        menu.setVisibility(View.GONE);
        root.addView(menu, new FrameLayout.LayoutParams(menuWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(column);
        cover = new View(this);
        cover.setVisibility(View.GONE);
        cover.setOnTouchListener(new ActivityTouchListener2(this));
        root.addView(cover);
        // Touches passing through the content area are handed to ActivityTouchListener as well.
        contentLayout.setOndispatchTouchEvent(new ActivityTouchListener(this));
        progressView = new ProgressBar(this);
        // A tap on the progress bar also hides it.
        progressView.setOnClickListener(new HideProgressClickListener(this));
        // The progress shows while the page is built, until the first turn of the UI thread.
        handler.post(new HideProgressRunnable(this));
        root.addView(progressView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return root;
    }

    /** Closes what a page left open over the screen: the soft keyboard. */
    public void dismissPopups() {
        View focus = getCurrentFocus();
        // With no focused view there is no window token to close the keyboard for, so nothing is
        // done.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The launcher's entries, a row each (icon and title), to open from any screen. */
    private View buildMenu() {
        LinearLayout rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The null check sits in the loop condition, so a null entry list gives an empty menu
        // instead of failing.
        for (int i = 0; MyApplication.entries != null && i < MyApplication.entries.size(); i++) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(this);
            icon.setImageResource(R.drawable.icon);
            // Both the icon and the title carry the row's index, so either one opens the same
            // entry.
            icon.setOnClickListener(new IndexedTapListener(this, i));
            // Icons are square, a tenth of the screen width, e.g. 108 by 108 pixels on a
            // 1080-pixel screen.
            row.addView(icon, new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10));
            TextView title = new TextView(this);
            title.setText(MyApplication.entries.get(i).title);
            title.setPadding(12, 16, 12, 16);
            title.setOnClickListener(new IndexedClickListener(this, i));
            row.addView(title);
            rows.addView(row);
        }
        // Wrapped in a scroll view so a list longer than the screen can still be reached.
        ScrollView menu = new ScrollView(this);
        menu.addView(rows);
        return menu;
    }

    /** Slides the page aside to show the entries, or back over them. */
    private void toggleMenu() {
        if (animating) {
            return;
        }
        // The cover's visibility changes before the slide starts. The entries are made visible
        // even when closing, so they stay in view while the column slides back over them.
        menuOpen = !menuOpen;
        cover.setVisibility(menuOpen ? View.VISIBLE : View.GONE);
        menu.setVisibility(View.VISIBLE);
        // Passes the full distance and a signed step of one eighth of it: with menuWidth 720 the
        // step is +90 to open and -90 to close.
        new LoadingProgressTask(this).execute(menuWidth, menuOpen ? menuWidth / 8 : -menuWidth / 8);
    }

    /** Moves the page (and the cover over it) sideways by dx. */
    public static void moveBy(BaseActivity activity, int dx) {
        activity.column.setTranslationX(activity.column.getTranslationX() + dx);
        // The cover copies the column's total offset instead of adding dx itself, so the two
        // cannot drift apart.
        activity.cover.setTranslationX(activity.column.getTranslationX());
    }

    /** While the page slides, the menu button waits; once it has slid back, the entries hide. */
    public static void setAnimating(BaseActivity activity, boolean animating) {
        activity.animating = animating;
        // The entries stay visible during any slide and afterwards only if the list ended open.
        activity.menu.setVisibility(animating || activity.menuOpen ? View.VISIBLE : View.GONE);
    }

    /** Opens entry index, the page sliding back over the entries first (at once unless animate). */
    public void selectTab(int index, boolean animate) {
        // Without animation the column jumps straight back: moving by minus its current offset
        // brings it to 0.
        if (menuOpen && animate) {
            toggleMenu();
        } else if (menuOpen) {
            menuOpen = false;
            cover.setVisibility(View.GONE);
            menu.setVisibility(View.GONE);
            moveBy(this, (int) -column.getTranslationX());
        }
        // Dispatches the entry whatever the menu state was; index must be within
        // MyApplication.entries.
        ActionDispatcher.dispatch(this, MyApplication.entries.get(index), null);
    }

    /** A touch on the page while the entries show slides it back. */
    public void onUserTouch() {
        // When the list is already closed a touch changes nothing.
        if (menuOpen) {
            toggleMenu();
        }
    }

    public void setTitleText(String title, View.OnClickListener listener) {
        titleView.setText(title);
        titleView.setOnClickListener(listener);
    }

    /** Shows a button at the right of the title bar; one with no action of its own closes the screen. */
    public void setTitleButton(String text, View.OnClickListener listener) {
        titleButton.setText(text);
        titleButton.setVisibility(View.VISIBLE);
        titleButton.setOnClickListener(listener != null ? listener : new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Sets the title bar: the given title, or the action's. */
    public void initTitle(String title, ArrayList actions) {
        // A null title falls back to the action's title, and any listener on the title is cleared.
        setTitleText(title != null ? title : actionItem.title, null);
    }

    /** Shows the title a loaded page's bar configuration names, if it names one. */
    public void applyBarConfig(String title) {
        // A null or empty title leaves the current one in place.
        if (title != null && !title.equals("")) {
            setTitleText(title, null);
        }
    }

    /** Shows a loaded page of a list, grid or gallery: its title, when it has one. */
    public void showPage(ListPage page) {
        // Only a non-empty title replaces the current one.
        if (!page.title.equals("")) {
            setTitleText(page.title, null);
        }
    }

    /** Runs the action, when there is one, from this screen. */
    public void runAction(ActionItem action, InnerItem innerItem) {
        // A null action does nothing; innerItem is passed on as given.
        if (action != null) {
            ActionDispatcher.dispatch(this, action, innerItem);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The super call runs first, and the page's saver then writes into the same bundle.
        if (saveStateCallback != null) {
            saveStateCallback.onSaveInstanceState2(outState);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        // Only a map page registers a restorer, so other pages get just the framework's restore.
        if (mapRestorer != null) {
            mapRestorer.restoreState(state);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The framework's resume runs first and the page's callback after it, on every resume
        // including the first after onCreate.
        if (resumeCallback != null) {
            resumeCallback.onCallback();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The map is paused after the framework's pause.
        if (mapPauser != null) {
            mapPauser.pauseMap();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The page's end-of-screen work runs after the framework's, once per screen.
        if (destroyCallback != null) {
            destroyCallback.onDestroy();
        }
    }

    /** Shows a loaded content page's title. */
    public void showContentInfo(ActionPage page) {
        // Unlike showPage(ListPage), any title is applied here, even an empty one.
        setTitleText(page.title, null);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Called each time the menu is about to show, so the helper can change items for the
        // page's current state.
        if (menuHelper != null) {
            menuHelper.updateMenu(menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go only to the page's listener. Without one they are dropped after the
        // framework's handling.
        if (resultListener != null) {
            resultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
