/*
 * Runs a web page behind an optional advert. onCreate resets the two static latches, reads the
 * advert info and builds the view. It then starts AdvPopupTask on a new thread, which waits on the
 * latches. The tasks drive the advert and the page through the static accessors: advShown, prefs,
 * the advert views, hideTask and openUrl. The latches are static so that worker code reaches them
 * through getAdvLatch and getFadeLatch without holding the activity.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdInfo;
import unnamed.AdvFadeOutTask;
import unnamed.AdvPopupTask;
import unnamed.PreferenceStore;

/**
 * A page of the app's web part (the "url" extra) in a web view. AdvPopupTask first shows the
 * advert (the "advInfo" extra) when one is due, lets it fade after its delay, and then opens the
 * page; the two latches mark the advert's picture loaded and the advert gone.
 */
public class PhoneGap extends BaseActivity {
    /**
     * Static, so all screens share one pair; each has a count of one and is released once, and
     * each new screen replaces both in onCreate.
     */
    private static CountDownLatch advLatch = new CountDownLatch(1);
    private static CountDownLatch fadeLatch = new CountDownLatch(1);
    /**
     * Created with the activity on the main thread, so runnables posted to it from the worker
     * thread run on the main thread.
     */
    public final Handler handler = new Handler();
    public AdInfo advConfig;
    public LinearLayout advLayout;
    public ImageView advImage;
    public WebView webView;
    private FrameLayout rootLayout;
    private PreferenceStore prefs;
    private boolean advShown;
    /**
     * One runnable per screen, handed out by getHideTask, so every caller posts the same object.
     */
    private final Runnable hideTask = new AdvFadeOutTask(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each screen waits for its own advert.
        advLatch = new CountDownLatch(1);
        fadeLatch = new CountDownLatch(1);
        // Null when the extra is absent. The cast fails if the extra holds something other than an
        // AdInfo.
        advConfig = (AdInfo) getIntent().getSerializableExtra("advInfo");
        setContentView(buildView(this));
        // The advert work waits on the latches, so it runs off the main thread; any view change it
        // makes has to be posted back, for example through handler.
        new Thread(new AdvPopupTask(this)).start();
    }

    /** The screen's view: the web view, under the advert once that is added. Built once. */
    public static View buildView(PhoneGap phoneGap) {
        // Built on the first call only. Later calls return the same root, so the web view is never
        // made twice.
        if (phoneGap.rootLayout == null) {
            phoneGap.rootLayout = new FrameLayout(phoneGap);
            phoneGap.webView = new WebView(phoneGap);
            phoneGap.webView.getSettings().setJavaScriptEnabled(true);
            // A WebViewClient is set so that followed links load inside this web view rather than
            // being handed to a browser.
            phoneGap.webView.setWebViewClient(new WebViewClient());
            phoneGap.rootLayout.addView(phoneGap.webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return phoneGap.rootLayout;
    }

    public static ViewGroup getRootLayout(PhoneGap phoneGap) {
        return phoneGap.rootLayout;
    }

    public static void openUrl(PhoneGap phoneGap, String url) {
        phoneGap.webView.loadUrl(url);
    }

    /** Once the advert is decided: a loaded one stays in view, an empty advert layer goes. */
    public static void showAdv(PhoneGap phoneGap) {
        if (phoneGap.advLayout != null) {
            // Example: with advShown false the layer becomes GONE and takes no space over the
            // page. A null advLayout, meaning no advert was added, is left alone.
            phoneGap.advLayout.setVisibility(phoneGap.advShown ? View.VISIBLE : View.GONE);
        }
    }

    public static boolean shouldShowAdv(PhoneGap phoneGap) {
        return phoneGap.advShown;
    }

    public static void setAdvShown(PhoneGap phoneGap, boolean shown) {
        phoneGap.advShown = shown;
    }

    public static Runnable getHideTask(PhoneGap phoneGap) {
        return phoneGap.hideTask;
    }

    public static CountDownLatch getAdvLatch() {
        return advLatch;
    }

    public static CountDownLatch getFadeLatch() {
        return fadeLatch;
    }

    public static void setPreferenceStore(PhoneGap phoneGap, PreferenceStore prefs) {
        phoneGap.prefs = prefs;
    }

    public static PreferenceStore getPrefs(PhoneGap phoneGap) {
        return phoneGap.prefs;
    }
}
