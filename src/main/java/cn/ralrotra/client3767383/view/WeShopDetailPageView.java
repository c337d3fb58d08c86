/*
 * Builds an item page entirely in code. load pins a foot bar to the bottom and fills the rest with
 * a scroll view of gallery, title, price and three tabs. It lays the choices panel over the area
 * above the bar, pushed out of sight by its own height. Clicks are handled by separate listener
 * and runnable classes that are given this view and work on its state through the static
 * accessors, chiefly the chosen indexes, sku, unit price and the panel's hidden and animating
 * flags. showPrice and refreshSecondButtons derive the price line and the enabled second values
 * from that state. load must run before anything reads detail; showPictures builds a different
 * screen on its own instance.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.MyBorderTextView;
import cn.ralrotra.client3767383.component.MyGallery;
import cn.ralrotra.client3767383.component.MyListView;
import cn.ralrotra.client3767383.component.MyRange;
import unnamed.ActionItem;
import unnamed.AddToCartClickListener;
import unnamed.DetailGalleryClickListener;
import unnamed.AutoScrollRunnable;
import unnamed.BuyerGridAdapter;
import unnamed.CommentSendListener;
import unnamed.DetailActionListener;
import unnamed.DetailFilterClickListener;
import unnamed.DetailLoader;
import unnamed.DetailTabOneListener;
import unnamed.DetailTabTwoListener;
import unnamed.DialogDismissListener4;
import unnamed.ExpandToggleListener;
import unnamed.FavoriteAddRunnable;
import unnamed.FirstItemClickListener;
import unnamed.ItemDetailInfo;
import unnamed.ItemShareClickListener;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.OnlineLinkClickListener;
import unnamed.OnlineUrlClickListener;
import unnamed.OpenPicturesClickListener;
import unnamed.QuantityChangedListener;
import unnamed.SecondItemClickListener;
import unnamed.ShopCartCountTask;
import unnamed.ShopCommentAdapter;
import unnamed.ShopContactClickListener;
import unnamed.ShopDetailExpandListener;
import unnamed.ShopDetailTabListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopImageAdapter;
import unnamed.ShopItemInfo;
import unnamed.ShopLoadRunnable;
import unnamed.ShopOwnerClickListener;
import unnamed.ShopViewTouchListener;
import unnamed.SkuSelectListener;
import unnamed.SkuSelectOtherListener;
import unnamed.ThirdItemClickListener;

/**
 * An item's detail page: its pictures in turn, title and price, and three tabs: the latest
 * comments (with a field to comment or answer one), the description pictures, and the shop (its
 * favourite button, home, owner, contact and chat, its other items, who bought). The choices
 * panel slides up over the foot bar: a value of each dimension, whose sku sets the price and
 * bounds the quantity by its stock; "Add to cart" then puts it in the cart, "Buy now" orders it.
 */
public class WeShopDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ItemDetailInfo detail;
    private final Handler uiHandler = new Handler();
    private LoadingDialog progressDialog;
    private MyGallery gallery;
    private boolean scrollingBack;
    private boolean touching;
    private LinearLayout panel;
    private ImageView arrow;
    /**
     * Starts true, matching the panel being invisible and pushed down when load ends.
     */
    private boolean panelHidden = true;
    private boolean animating;
    private TextView priceText;
    private TextView stockText;
    private MyRange countPicker;
    /**
     * Empty until buildPanel fills them, so a one-dimensional item keeps no second buttons and
     * refreshSecondButtons loops zero times.
     */
    private MyBorderTextView[] firstButtons = new MyBorderTextView[0];
    private MyBorderTextView[] secondButtons = new MyBorderTextView[0];
    /**
     * -1 means no value is chosen in that dimension; refreshSecondButtons enables every second
     * value while firstIndex is -1.
     */
    private int firstIndex = -1;
    private int secondIndex = -1;
    /**
     * -1 until a sku is set through setSkuId.
     */
    private long skuId = -1;
    /**
     * Set from the sku's price string in buildPanel and changed only through setUnitPrice;
     * showPrice multiplies it by the quantity.
     */
    private double unitPrice;
    private TextView cartCountText;
    private ShopCartCountTask cartCountTask;
    private LoginCheckTask loginCheckTask;
    private TextView favoriteText;
    /**
     * Holds the three tab views in the order load adds them, which is the order of the indexes
     * setTab takes.
     */
    private final View[] tabs = new View[3];
    private EditText commentInput;
    private ListView commentListView;
    private ShopCommentAdapter commentAdapter;
    private TextView emptyText;
    private String replyPrefix;
    private long replyTargetId;
    private long replyCommentId;

    public WeShopDetailPageView(Context context) {
        super(context);
    }

    /** Shows the loaded item, then counts the cart and checks the login. */
    public void load(BaseActivity activity, ActionItem actionItem, ItemDetailInfo detail) {
        this.activity = activity;
        this.actionItem = actionItem;
        this.detail = detail;
        progressDialog = LoadingDialog.create(activity);
        activity.setTitleText(detail.title, null);
        activity.setTitleButton(activity.getString(R.string.content_share), new ItemShareClickListener(this));
        activity.contentLayout.setOndispatchTouchEvent(new ShopViewTouchListener(this));
        LinearLayout bar = new LinearLayout(activity);
        // The id is set before any ABOVE rule names it; the scroll view and the choices panel both
        // anchor to this bar.
        bar.setId(R.id.item_foot_bar);
        bar.setBackgroundColor(0xffeeeeee);
        arrow = new ImageView(activity);
        arrow.setImageResource(android.R.drawable.arrow_up_float);
        arrow.setContentDescription(activity.getString(R.string.item_choices));
        arrow.setOnClickListener(new ExpandToggleListener(this));
        // A 40 by 40 dp square, for example 110 pixels a side at a density of 2.75.
        bar.addView(arrow, new LinearLayout.LayoutParams(dp(40), dp(40)));
        TextView cart = text(activity.getString(R.string.item_cart));
        cart.setOnClickListener(new DetailActionListener(this));
        bar.addView(cart);
        cartCountText = text("");
        // Starts empty and hidden, taking no room in the bar.
        cartCountText.setVisibility(GONE);
        bar.addView(cartCountText);
        bar.addView(button(R.string.item_chat, new OnlineUrlClickListener(this)));
        bar.addView(button(R.string.item_add_to_cart, new AddToCartClickListener(this)));
        bar.addView(button(R.string.item_buy_now, new ShopDetailExpandListener(this)));
        LayoutParams bottom = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(bar, bottom);
        ScrollView scroll = new ScrollView(activity);
        LayoutParams above = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The scroll view ends at the bar's top edge, so the bar never covers the last tab's
        // content.
        above.addRule(ABOVE, R.id.item_foot_bar);
        addView(scroll, above);
        LinearLayout page = column();
        scroll.addView(page);
        // The gallery is left out, and gallery stays null, when the album is missing or has no
        // pictures.
        if (hasGallery(this)) {
            gallery = new MyGallery(activity);
            // Pictures are sized to the screen width and 739/1000 of it in height, with integer
            // division: a 1080-pixel screen gives 1080 by 798.
            gallery.setAdapter(new PictureAdapter(detail.album.pics, activity.screenWidth, activity.screenWidth * 739 / 1000));
            gallery.setOnItemClickListener(new DetailGalleryClickListener(this));
            page.addView(gallery, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth * 739 / 1000));
            // Auto-scrolling starts only with two or more pictures; the daemon flag keeps this
            // thread from holding the process open.
            if (detail.album.pics.size() > 1) {
                Thread scroller = new Thread(new AutoScrollRunnable(this));
                scroller.setDaemon(true);
                scroller.start();
            }
        }
        page.addView(text(detail.title));
        priceText = text("");
        page.addView(priceText);
        LinearLayout tabBar = new LinearLayout(activity);
        tabBar.addView(button(R.string.item_comments, new ShopDetailTabListener(this)));
        tabBar.addView(button(R.string.item_details, new DetailTabOneListener(this)));
        tabBar.addView(button(R.string.item_shop, new DetailTabTwoListener(this)));
        page.addView(tabBar);
        // Each tab's view is stored at the index setTab uses as it is added to the page.
        page.addView(tabs[0] = buildComments());
        page.addView(tabs[1] = buildDetails());
        page.addView(tabs[2] = buildShop());
        LayoutParams overBar = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        overBar.addRule(ABOVE, R.id.item_foot_bar);
        // Added after the scroll view, so it draws on top of the page. INVISIBLE rather than GONE
        // keeps it in layout, so it has a height to measure.
        addView(panel = buildPanel(), overBar);
        panel.setVisibility(INVISIBLE);
        // Posted so it runs after layout, when getHeight is known. A panel 600 pixels tall starts
        // at translationY 600, and six calls of movePanel with dy 100 bring it back to 0.
        panel.post(new Runnable() {
            public void run() {
                panel.setTranslationY(panel.getHeight());
            }
        });
        // Description pictures are the tab shown first.
        setTab(1);
        // Runs last, once every view and field the loader may reach has been built.
        new DetailLoader(this, detail).onCallback();
    }

    /** A screen of the pictures alone (the description pictures opened from the page). */
    public void showPictures(BaseActivity activity, ArrayList<String> pictures) {
        // Only activity is set on this instance; it hosts the picture list and holds none of the
        // page state that load fills.
        this.activity = activity;
        ListView list = new ListView(activity);
        list.setAdapter(new ShopImageAdapter(this, pictures));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The choices: each dimension's values, the stock of the chosen sku and the quantity. */
    private LinearLayout buildPanel() {
        LinearLayout box = column();
        box.setBackgroundColor(0xfffafafa);
        // Reads detail, so it runs only after load has stored it. priceText must also exist
        // already, since showPrice at the end writes to it.
        ItemDetailInfo.SkuInfo sku = detail.skuInfo;
        box.addView(text(sku.firstName));
        // One listener instance serves every button of a row, so the clicked view is what tells
        // which value was picked.
        firstButtons = choices(box, sku.firstValues, new SkuSelectListener(this));
        // A second row is built only for a two-dimensional sku; otherwise secondButtons stays the
        // empty array.
        if (sku.twoDimensional) {
            box.addView(text(sku.secondName));
            secondButtons = choices(box, sku.secondValues, new SkuSelectOtherListener(this));
        }
        stockText = text("");
        box.addView(stockText);
        countPicker = new MyRange(activity);
        // Any change of quantity reprices the line at once.
        countPicker.setOnChange(new QuantityChangedListener() {
            public void onQuantityChanged(int quantity) {
                showPrice(WeShopDetailPageView.this);
            }
        });
        box.addView(countPicker);
        // parseDouble throws on a price that isn't a number, which aborts building the page.
        unitPrice = Double.parseDouble(sku.priceInfo.price);
        showPrice(this);
        return box;
    }

    /**
     * Returns the buttons in the order of values, so index i names values.get(i) and the same
     * index in the sku table. An empty list yields an empty row and an empty array.
     */
    private MyBorderTextView[] choices(LinearLayout box, ArrayList<String> values, OnClickListener listener) {
        LinearLayout row = new LinearLayout(activity);
        MyBorderTextView[] buttons = new MyBorderTextView[values.size()];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new MyBorderTextView(activity);
            buttons[i].setText(values.get(i));
            buttons[i].setOnClickListener(listener);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(dp(4), dp(4), dp(4), dp(4));
            row.addView(buttons[i], params);
        }
        box.addView(row);
        return buttons;
    }

    /** The latest comments, or a line saying there are none, and the field to comment. */
    private LinearLayout buildComments() {
        LinearLayout box = column();
        commentListView = new MyListView(activity);
        box.addView(commentListView);
        emptyText = text(activity.getString(R.string.NoComment));
        box.addView(emptyText);
        // The list hides and emptyText shows whenever the adapter holds no comments.
        commentListView.setEmptyView(emptyText);
        // The adapter is given the loaded item's own comment list.
        commentAdapter = new ShopCommentAdapter(this, detail.commentInfo.comments);
        commentListView.setAdapter(commentAdapter);
        LinearLayout input = new LinearLayout(activity);
        commentInput = new EditText(activity);
        commentInput.setId(R.id.item_comment_input);
        commentInput.setHint(R.string.item_comment_hint);
        commentInput.setBackgroundResource(R.drawable.comment_input_idle);
        // Zero width with weight 1 lets the field take all the width the send button leaves.
        input.addView(commentInput, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        input.addView(button(R.string.share_send, new CommentSendListener(this)));
        box.addView(input);
        return box;
    }

    /** The description pictures, full width, and a button to open them alone. */
    private LinearLayout buildDetails() {
        LinearLayout box = column();
        box.addView(button(R.string.item_all_pictures, new OpenPicturesClickListener(this)));
        MyListView list = new MyListView(activity);
        list.setAdapter(new ShopImageAdapter(this, detail.pictures));
        box.addView(list);
        return box;
    }

    /** The shop and what it offers. */
    private LinearLayout buildShop() {
        LinearLayout box = column();
        ItemDetailInfo.Shop shop = detail.shop;
        box.addView(text(shop.name));
        // The label shows whether the shop was favourited when the page was built. The click
        // checks the flag anew to pick which runnable runs, on a worker thread.
        favoriteText = button(shop.favorited ? R.string.favorite_done : R.string.favorite_add, new OnClickListener() {
            public void onClick(View v) {
                new Thread(detail.shop.favorited ? new ShopLoadRunnable(WeShopDetailPageView.this) : new FavoriteAddRunnable(WeShopDetailPageView.this)).start();
            }
        });
        box.addView(favoriteText);
        LinearLayout links = new LinearLayout(activity);
        links.addView(button(R.string.item_shop_home, new ShopIdClickListener(this)));
        links.addView(button(R.string.item_shop_owner, new ShopOwnerClickListener(this)));
        links.addView(button(R.string.item_shop_contact, new ShopContactClickListener(this)));
        links.addView(button(R.string.item_chat, new OnlineLinkClickListener(this)));
        box.addView(links);
        box.addView(button(R.string.item_my_orders, new DetailFilterClickListener(this)));
        // Only three open listeners exist, so at most the first three shop items are shown, each
        // matched to a listener by position.
        OnClickListener[] opens = {new FirstItemClickListener(this), new SecondItemClickListener(this), new ThirdItemClickListener(this)};
        LinearLayout items = new LinearLayout(activity);
        // Three equal cells after 24 dp of margin: at 1080 pixels and density 3, (1080 - 72) / 3 =
        // 336 pixels each, used for both image sides.
        int width = (activity.screenWidth - dp(24)) / 3;
        for (int i = 0; i < detail.items.size() && i < opens.length; i++) {
            ShopItemInfo item = detail.items.get(i);
            LinearLayout cell = column();
            ImageView image = new ImageView(activity);
            // Uses the item's first image when it has one.
            activity.imageLoader.loadImage(activity, item.images.size() > 0 ? item.images.get(0) : "", image, activity.defaultImage, width, width, null, 0);
            cell.addView(image, new LinearLayout.LayoutParams(width, width));
            // Title on the first line and price text on the second, or an empty second line when
            // the item has no price.
            cell.addView(text(item.title + "\n" + (item.price == null ? "" : item.price.getText())));
            cell.setOnClickListener(opens[i]);
            items.addView(cell, new LinearLayout.LayoutParams(width, LayoutParams.WRAP_CONTENT, 1));
        }
        box.addView(items);
        // The buyers block is left out entirely when nobody has bought.
        if (detail.buyers.size() > 0) {
            box.addView(text(activity.getString(R.string.item_buyers)));
            GridView buyers = new GridView(activity);
            buyers.setNumColumns(8);
            buyers.setAdapter(new BuyerGridAdapter(this, detail.buyers));
            // The height is one eighth of the screen width, enough for one row of eight cells: 135
            // pixels on a 1080-pixel screen.
            box.addView(buyers, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, activity.screenWidth / 8));
        }
        return box;
    }

    private LinearLayout column() {
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        // Gives every column built here 8 dp at the sides and 4 dp at top and bottom.
        column.setPadding(dp(8), dp(4), dp(8), dp(4));
        return column;
    }

    private TextView text(String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(dp(4), dp(4), dp(4), dp(4));
        return view;
    }

    private Button button(int text, OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private int dp(float dp) {
        // Truncates toward zero: at density 2.75, dp(4) is 11 and dp(3) would be 8.
        return (int) (dp * activity.getResources().getDisplayMetrics().density);
    }

    /** Pictures one after another, each the given size. */
    private class PictureAdapter extends BaseAdapter {
        private final ArrayList<String> urls;
        private final int width;
        private final int height;

        PictureAdapter(ArrayList<String> urls, int width, int height) {
            this.urls = urls;
            this.width = width;
            this.height = height;
        }

        public int getCount() {
            return urls.size();
        }

        public Object getItem(int position) {
            return urls.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is offered; its scale, size and description are set
            // again each time.
            ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setContentDescription(activity.getString(R.string.item_picture));
            // Gallery.LayoutParams, because these views sit in the gallery, which needs its own
            // params type.
            image.setLayoutParams(new Gallery.LayoutParams(width, height));
            activity.imageLoader.loadImage(activity, urls.get(position), image, activity.defaultImage, width, height, null, 0);
            return image;
        }
    }

    /** Shows tab 0 (comments), 1 (description pictures) or 2 (the shop). */
    public void setTab(int tab) {
        for (int i = 0; i < tabs.length; i++) {
            // GONE takes the hidden tabs out of layout; an index outside 0..2 hides all three.
            tabs[i].setVisibility(i == tab ? VISIBLE : GONE);
        }
    }

    /** The price of the quantity chosen: the unit price times the quantity. */
    private static void showPrice(WeShopDetailPageView view) {
        // At a unit price of 19.9 and quantity 3 the product is 59.699999..., which %.2f rounds to
        // 59.70 after the currency. The format uses the default locale, so the decimal mark may be
        // a comma.
        view.priceText.setText(view.detail.skuInfo.priceInfo.currency + String.format("%.2f", view.unitPrice * view.countPicker.getValue()));
    }

    /**
     * With a first value chosen, the second values it is not sold in can't be chosen; without
     * one, all can.
     */
    public static void refreshSecondButtons(WeShopDetailPageView view) {
        int count = view.secondButtons.length;
        for (int i = 0; i < count; i++) {
            // skus is a flat table with one row per first value and one column per second value.
            // With 3 second values, firstIndex 1 and i 2 read skus[5]; a null entry means that
            // pair isn't sold.
            view.secondButtons[i].setEnabled(view.firstIndex == -1 || view.detail.skuInfo.skus[view.firstIndex * count + i] != null);
        }
    }

    /** Moves the choices panel by dy pixels: up while it shows, down while it hides. */
    public static void movePanel(WeShopDetailPageView view, int dy) {
        // Translation falls by dy, so a positive dy lifts the panel and a negative one lowers it.
        view.panel.setTranslationY(view.panel.getTranslationY() - dy);
    }

    /** Shows a message with an OK button. */
    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DialogDismissListener4(view)).show();
    }

    /**
     * Static accessors that take the view, so helper classes in another package can reach its
     * private state; most read or write one field.
     */
    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view) {
        return view.actionItem;
    }

    public static ItemDetailInfo getDetail(WeShopDetailPageView view) {
        return view.detail;
    }

    /**
     * Reads detail, so it is valid only after load.
     */
    public static long getShopItemId(WeShopDetailPageView view) {
        return view.detail.itemId;
    }

    public static Handler getUiHandler(WeShopDetailPageView view) {
        return view.uiHandler;
    }

    public static LoadingDialog getProgressDialog(WeShopDetailPageView view) {
        return view.progressDialog;
    }

    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
        // Looks the service up again on every call rather than keeping it.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static boolean hasGallery(WeShopDetailPageView view) {
        // False for a missing album or an empty picture list; load uses it to decide whether to
        // build the gallery.
        return view.detail.album != null && view.detail.album.pics.size() > 0;
    }

    public static MyGallery getGallery(WeShopDetailPageView view) {
        // Null when hasGallery was false at load.
        return view.gallery;
    }

    public static boolean isScrollingBack(WeShopDetailPageView view) {
        return view.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
        view.scrollingBack = back;
    }

    public static void setTouching(WeShopDetailPageView view, boolean touching) {
        view.touching = touching;
    }

    public static LinearLayout getPanel(WeShopDetailPageView view) {
        return view.panel;
    }

    public static ImageView getArrow(WeShopDetailPageView view) {
        return view.arrow;
    }

    public static boolean isPanelHidden(WeShopDetailPageView view) {
        return view.panelHidden;
    }

    public static void setPanelHidden(WeShopDetailPageView view, boolean hidden) {
        view.panelHidden = hidden;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean animating) {
        view.animating = animating;
    }

    public static TextView getPriceText(WeShopDetailPageView view) {
        return view.priceText;
    }

    public static TextView getStockText(WeShopDetailPageView view) {
        return view.stockText;
    }

    public static MyRange getCountPicker(WeShopDetailPageView view) {
        return view.countPicker;
    }

    public static MyBorderTextView[] getFirstButtons(WeShopDetailPageView view) {
        return view.firstButtons;
    }

    public static MyBorderTextView[] getSecondButtons(WeShopDetailPageView view) {
        return view.secondButtons;
    }

    public static int getFirstIndex(WeShopDetailPageView view) {
        return view.firstIndex;
    }

    public static void setFirstIndex(WeShopDetailPageView view, int index) {
        view.firstIndex = index;
    }

    public static int getSecondIndex(WeShopDetailPageView view) {
        return view.secondIndex;
    }

    public static void setSecondIndex(WeShopDetailPageView view, int index) {
        view.secondIndex = index;
    }

    public static long getSkuId(WeShopDetailPageView view) {
        return view.skuId;
    }

    public static void setSkuId(WeShopDetailPageView view, long skuId) {
        view.skuId = skuId;
    }

    public static double getUnitPrice(WeShopDetailPageView view) {
        return view.unitPrice;
    }

    public static void setUnitPrice(WeShopDetailPageView view, double price) {
        view.unitPrice = price;
    }

    public static TextView getCartCountText(WeShopDetailPageView view) {
        return view.cartCountText;
    }

    public static ShopCartCountTask getCartCountTask(WeShopDetailPageView view) {
        return view.cartCountTask;
    }

    public static void setCartCountTask(WeShopDetailPageView view, ShopCartCountTask task) {
        view.cartCountTask = task;
    }

    public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView view) {
        return view.loginCheckTask;
    }

    public static void setLoginCheckTask(WeShopDetailPageView view, LoginCheckTask task) {
        view.loginCheckTask = task;
    }

    public static TextView getFavoriteText(WeShopDetailPageView view) {
        return view.favoriteText;
    }

    public static EditText getCommentInput(WeShopDetailPageView view) {
        return view.commentInput;
    }

    public static ListView getCommentListView(WeShopDetailPageView view) {
        return view.commentListView;
    }

    public static ShopCommentAdapter getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, ShopCommentAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static TextView getEmptyText(WeShopDetailPageView view) {
        return view.emptyText;
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyTargetId(WeShopDetailPageView view) {
        return view.replyTargetId;
    }

    public static void setReplyTargetId(WeShopDetailPageView view, long id) {
        view.replyTargetId = id;
    }

    public static long getReplyCommentId(WeShopDetailPageView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopDetailPageView view, long id) {
        view.replyCommentId = id;
    }
}
