/*
 * Builds a commodity page as a vertical stack: a row of buttons over a web view that fills the
 * rest of the height. init first hands the page to the activity. It then adds a share button,
 * which starts ShareActivity with the action and the page's share title. An open button is added
 * only when the page has a non-empty orgUrl. Last, it loads the page's markup against the site's
 * base address so that relative links and pictures resolve.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.ShareActivity;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.ImageUrlBuilder;
import unnamed.UrlBuilder;

/**
 * A commodity's content page (content type 2): its description as the server's markup, with
 * buttons that share it and open its original ("action:" links, such as the item's detail page in
 * the shop, run in the app; others open in the browser).
 */
public class CommodityDetailPageView extends LinearLayout {

    public CommodityDetailPageView(Context context) {
        super(context);
        // VERTICAL keeps the button row above the web view, since init adds them in that order.
        setOrientation(VERTICAL);
    }

    /** Shows the loaded page of the action in the activity. */
    public void init(final BaseActivity activity, final ActionItem item, final ActionPage page) {
        activity.showContentInfo(page);
        LinearLayout buttons = new LinearLayout(activity);
        Button share = new Button(activity);
        share.setText(R.string.content_share);
        share.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", page.share.title));
            }
        });
        buttons.addView(share);
        // An empty orgUrl means no open button at all. equals is called on orgUrl, so orgUrl must
        // not be null here.
        if (!page.orgUrl.equals("")) {
            Button open = new Button(activity);
            open.setText(R.string.commodity_open);
            open.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // handleUrl runs on every tap. Only when its result marks a web page does the
                    // browser get the address.
                    if (ImageUrlBuilder.handleUrl(activity, page.orgUrl).isWebPage) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.orgUrl)));
                    }
                }
            });
            buttons.addView(open);
        }
        addView(buttons);
        WebView web = new WebView(activity);
        // The trailing slash makes the site address a directory base, so a relative path such as
        // "img/a.png" resolves beneath it instead of replacing its last segment.
        web.loadDataWithBaseURL(UrlBuilder.getBaseUrl(activity, item.siteUrl) + "/", page.content, "text/html", "utf-8", null);
        // Height 0 with weight 1 gives the web view all the height left below the buttons.
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }
}
