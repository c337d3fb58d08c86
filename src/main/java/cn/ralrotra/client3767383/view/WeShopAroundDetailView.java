/*
 * Builds a nearby shop's detail screen in code and leaves the filling to AroundDetailBinder and
 * the web view's client classes, which reach its views through the static accessors. bindData must
 * be called once. It rewrites the shop's introUrl, then creates the views top to bottom inside one
 * vertical column and adds that column as this ScrollView's only child. Last, it posts the binder
 * to the UI handler, so the binder runs after every view field has been set.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.AroundDetailBinder;
import unnamed.AroundDetailChromeClient;
import unnamed.AroundDetailDialClickListener;
import unnamed.AroundDetailDownloadListener;
import unnamed.AroundDetailWebViewClient;
import unnamed.ImageUrlBuilder;
import unnamed.ShopDetail;

/**
 * A nearby shop's detail (AroundShopDetailTask's "AroundShopDetail"): logo, name and discount tag,
 * score, hours, address, phone with the dial button, the discount told, and the shop's
 * introduction page below.
 */
public class WeShopAroundDetailView extends ScrollView {
    /**
     * Set by bindData; line depends on it to create its text views.
     */
    private BaseActivity activity;
    private ShopDetail shopDetail;
    private final Handler uiHandler = new Handler();
    private ImageView logoView;
    private TextView nameView;
    private TextView tagView;
    private TextView scoreView;
    private TextView hoursView;
    private TextView addressView;
    private TextView phoneView;
    private TextView discountView;
    private WebView introWebView;

    public WeShopAroundDetailView(Context context) {
        super(context);
    }

    /** Builds the detail's views; AroundDetailBinder then fills them from the shop. */
    public void bindData(BaseActivity activity, ShopDetail shop) {
        this.activity = activity;
        this.shopDetail = shop;
        // Overwrites the shop's own introUrl with the built value, so the shop object carries that
        // value from here on, including for the listeners that receive it.
        shop.introUrl = ImageUrlBuilder.buildImageUrl(activity, shop.introUrl, 0, 0);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(16, 16, 16, 16);
        LinearLayout head = new LinearLayout(activity);
        logoView = new ImageView(activity);
        // Logo at 140 by 140 pixels, with the name and tag added after it in the same row.
        head.addView(logoView, new LinearLayout.LayoutParams(140, 140));
        nameView = line(head, 18);
        tagView = line(head, 14);
        // White text; the binder fills in the tag's content.
        tagView.setTextColor(Color.WHITE);
        column.addView(head);
        // Score, hours and address each take a full row of the column, in this order.
        scoreView = line(column, 14);
        hoursView = line(column, 14);
        addressView = line(column, 14);
        LinearLayout phoneRow = new LinearLayout(activity);
        phoneView = line(phoneRow, 14);
        Button dial = new Button(activity);
        dial.setText(R.string.around_dial);
        // The dial listener receives the shop object, not the phone view's text.
        dial.setOnClickListener(new AroundDetailDialClickListener(this, shop));
        phoneRow.addView(dial);
        column.addView(phoneRow);
        discountView = line(column, 14);
        introWebView = new WebView(activity);
        // Scripts in the introduction page are allowed to run.
        introWebView.getSettings().setJavaScriptEnabled(true);
        introWebView.setWebViewClient(new AroundDetailWebViewClient(this));
        // A plain WebChromeClient is handed to the wrapping client along with this view.
        introWebView.setWebChromeClient(new AroundDetailChromeClient(this, new WebChromeClient()));
        introWebView.setDownloadListener(new AroundDetailDownloadListener(this));
        // Full width and a fixed 600-pixel height inside the column.
        column.addView(introWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600));
        addView(column);
        // Posted rather than called, so binding runs on a later turn of the UI loop, after
        // bindData has returned and the column is attached.
        uiHandler.post(new AroundDetailBinder(this));
    }

    /**
     * Appends a padded TextView at the given text size to the end of the parent and returns it, so
     * the call order sets the order on screen.
     */
    private TextView line(LinearLayout parent, int size) {
        TextView text = new TextView(activity);
        text.setTextSize(size);
        text.setPadding(8, 8, 8, 8);
        parent.addView(text);
        return text;
    }

    public static BaseActivity getActivity(WeShopAroundDetailView view) {
        return view.activity;
    }

    public static ShopDetail getShopDetail(WeShopAroundDetailView view) {
        return view.shopDetail;
    }

    public static Handler getUiHandler(WeShopAroundDetailView view) {
        return view.uiHandler;
    }

    public static ImageView getLogoView(WeShopAroundDetailView view) {
        return view.logoView;
    }

    public static TextView getNameView(WeShopAroundDetailView view) {
        return view.nameView;
    }

    public static TextView getTagView(WeShopAroundDetailView view) {
        return view.tagView;
    }

    public static TextView getScoreView(WeShopAroundDetailView view) {
        return view.scoreView;
    }

    public static TextView getHoursView(WeShopAroundDetailView view) {
        return view.hoursView;
    }

    public static TextView getAddressView(WeShopAroundDetailView view) {
        return view.addressView;
    }

    public static TextView getPhoneView(WeShopAroundDetailView view) {
        return view.phoneView;
    }

    public static TextView getDiscountView(WeShopAroundDetailView view) {
        return view.discountView;
    }

    public static WebView getIntroWebView(WeShopAroundDetailView view) {
        return view.introWebView;
    }
}
