/*
 * Drives the app from its launch screen through AppDriver under Robolectric and checks its web
 * screens: which page URL each web view loads, when the advert layers hide, what the JavaScript
 * bridge, links, the back key and touch gestures do, and which activity ends up on top. Time
 * passes only when pass() idles the main looper, and each event is followed by app.settle() before
 * the asserts. The last tests cover a refused page action and the file list, used both as a
 * browser and as a picker. HtmlModeActivity's static latch is reset before each test so that no
 * test sees another's splash state.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.AdInfo;

@RunWith(RobolectricTestRunner.class)
public class WebModeTest {

    /** The splash latch is shared by the whole process; each test starts as a fresh app would. */
    @Before
    public void freshLatch() throws Exception {
        // getDeclaredField reaches the field in HtmlModeActivity itself and setAccessible opens
        // it. set(null, …) works only because the field is static, and renaming it there makes
        // every test here fail with NoSuchFieldException.
        Field latch = HtmlModeActivity.class.getDeclaredField("latch");
        latch.setAccessible(true);
        latch.set(null, new CountDownLatch(1));
    }

    private static void pass(AppDriver app, long ms) throws Exception {
        // Advances the main looper's clock by ms and runs every post that falls due in that span,
        // such as the advert's fade timer, then calls settle() on the driver before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        app.settle();
    }

    @Test
    public void htmlModeLoadsItsPageUnderTheAdvertWhichFadesAfterItsDelay() throws Exception {
        AppDriver app = new AppDriver().launch().tap("HTML mode");
        HtmlModeActivity html = (HtmlModeActivity) app.activity();
        // ID=1 is the page that HTML mode opens; endsWith leaves the host part of the URL
        // unchecked.
        assertTrue(shadowOf(html.webView).getLastLoadedUrl().endsWith("/web/Page.html?ID=1"));
        // The bridge is registered under the name zhuievent and must be a JavascriptInterface, the
        // type the next test casts it to.
        assertTrue(shadowOf(html.webView).getJavascriptInterface("zhuievent") instanceof JavascriptInterface);
        assertEquals(View.VISIBLE, HtmlModeActivity.getRootLayout(html).getVisibility());
        // The layout is VISIBLE before any looper time passes and must be GONE after 3000 ms, so
        // the fade delay has to stay at or below 3 s for this test to pass.
        pass(app, 3000);
        assertEquals(View.GONE, HtmlModeActivity.getRootLayout(html).getVisibility());
    }

    @Test
    public void aTapOnTheAdvertRunsItsActionAndTheBridgeReachesTheApp() throws Exception {
        AppDriver app = new AppDriver().launch().tap("HTML mode").tap("Advert");
        HtmlModeActivity offers = (HtmlModeActivity) app.activity();
        // The advert's action leaves an HtmlModeActivity on top that shows page ID=2.
        assertTrue(shadowOf(offers.webView).getLastLoadedUrl().endsWith("/web/Page.html?ID=2"));
        JavascriptInterface bridge = (JavascriptInterface) shadowOf(offers.webView).getJavascriptInterface("zhuievent");
        // The bridge is called directly, as page script would call it. Action 1072 with "/" must
        // bring FileListActivity to the top after settle(), and back() then returns to offers.
        bridge.runAction(1072, "/");
        app.settle();
        assertEquals(FileListActivity.class, app.activity().getClass());
        app.back();
        // A page of another site gets no answer from the bridge.
        offers.webView.loadUrl("http://example.com/elsewhere.html");
        bridge.runAction(1072, "/");
        bridge.close();
        app.settle();
        // Neither runAction nor close() had any effect while another site's URL was loaded: offers
        // stays on top and is not finishing.
        assertEquals(offers, app.activity());
        assertFalse(offers.isFinishing());
        // With its own sourceUrl loaded again, close() finishes the activity, so the bridge's
        // answer follows the page that is loaded at the time of each call.
        offers.webView.loadUrl(offers.sourceUrl);
        bridge.close();
        app.settle();
        assertTrue(offers.isFinishing());
    }

    @Test
    public void backGoesThroughThePageHistoryThenWarnsOrPromptsBeforeExit() throws Exception {
        AppDriver app = new AppDriver().launch().tap("HTML mode");
        HtmlModeActivity html = (HtmlModeActivity) app.activity();
        WebView web = html.webView;
        // A link to a page loads in place; one to an app action runs in the app.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://localhost/web/Page.html?ID=2"));
        // With history present, the back key is consumed and goBack() runs exactly once.
        shadowOf(web).setCanGoBack(true);
        assertTrue(html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        shadowOf(web).setCanGoBack(false);
        // Without history, onKeyDown returns false and shows the press_again_exit toast.
        assertFalse(html.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(html.getString(R.string.press_again_exit), ShadowToast.getTextOfLatestToast());
        // The floating home button, tapped without history, asks before the app exits.
        View home = html.findViewById(R.id.homebutton);
        // A down and an up 50 ms apart at the same point count as a tap on the home button.
        // dispatchTouchEvent sends them through the view's touch handling rather than
        // performClick.
        long t = android.os.SystemClock.uptimeMillis();
        home.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        home.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        app.settle();
        // app.screen() is also the assertion message, so a failure prints what was on screen.
        assertTrue(app.screen(), app.screen().contains("Exit the app?"));
        // Cancel closes the prompt and leaves the activity running.
        app.tap("Cancel");
        assertFalse(app.screen().contains("Exit the app?"));
        assertFalse(html.isFinishing());
        // A drag of the toolbar handle, released while the toolbar is hidden, leaves it hidden.
        View handle = html.findViewById(R.id.closebutton);
        HtmlModeActivity.getToolbarLayout(html).setVisibility(View.GONE);
        // Down at y=100, then move and up at y=200, makes a 100-pixel drag downward.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 100, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 5, 200, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 5, 200, 0));
        assertEquals(View.GONE, HtmlModeActivity.getToolbarLayout(html).getVisibility());
        // The client takes an action: URL (it returns true) and runs it in the app;
        // "action:1072:/" reaches FileListActivity just as the bridge call did.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "action:1072:/"));
        app.settle();
        assertEquals(FileListActivity.class, app.activity().getClass());
    }

    @Test
    public void phoneGapShowsItsAdvertThenOpensItsPage() throws Exception {
        AppDriver app = new AppDriver().launch().tap("PhoneGap page");
        PhoneGap page = (PhoneGap) app.activity();
        // Straight after launch the advert layer shows its picture, and the web view has loaded
        // nothing yet.
        assertEquals(View.VISIBLE, page.advLayout.getVisibility());
        assertNotNull(page.advImage.getDrawable());
        assertEquals(null, shadowOf(page.webView).getLastLoadedUrl());
        // After 2000 ms of looper time the advert is hidden and page ID=3 is loaded, so the
        // advert's delay must not exceed 2 s.
        pass(app, 2000);
        assertEquals(View.GONE, page.advLayout.getVisibility());
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/web/Page.html?ID=3"));
        // Shown once in its interval: the next screen opens its page at once.
        AdInfo rare = new AdInfo(new JSONObject("{\"type\":0,\"url\":\"/files/rare.png\",\"intervalMinutes\":60,\"delaySeconds\":5}"));
        // The url and advInfo extras give the screen its page and its advert. With this advert,
        // advLayout stays null and the url loads at once.
        app.start(new Intent(page, PhoneGap.class).putExtra("url", "http://localhost/x").putExtra("advInfo", rare), -1);
        assertEquals(null, ((PhoneGap) app.activity()).advLayout);
        assertEquals("http://localhost/x", shadowOf(((PhoneGap) app.activity()).webView).getLastLoadedUrl());
    }

    @Test
    public void aTapOnThePhoneGapAdvertRunsItsActionThenThePageOpens() throws Exception {
        AppDriver app = new AppDriver().launch().tap("PhoneGap page");
        PhoneGap page = (PhoneGap) app.activity();
        // A click on the advert picture runs its action, which puts HtmlModeActivity on top, and
        // hides the advert layer at once.
        page.advImage.performClick();
        app.settle();
        assertEquals(HtmlModeActivity.class, app.activity().getClass());
        assertEquals(View.GONE, page.advLayout.getVisibility());
        // By the time back() returns to the PhoneGap screen, its page ID=3 has been loaded without
        // waiting out the advert delay.
        app.back();
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/web/Page.html?ID=3"));
    }

    @Test
    public void aTouchClosesThePhoneGapAdvertAtOnce() throws Exception {
        AppDriver app = new AppDriver().launch().tap("PhoneGap page");
        PhoneGap page = (PhoneGap) app.activity();
        long t = android.os.SystemClock.uptimeMillis();
        // ACTION_DOWN alone is enough: the advert closes and page ID=3 loads with no up event and
        // no looper time.
        page.advLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        app.settle();
        assertEquals(View.GONE, page.advLayout.getVisibility());
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().endsWith("/web/Page.html?ID=3"));
    }

    @Test
    public void anUnknownPageIsRefusedWithTheServersMessage() throws Exception {
        AppDriver app = new AppDriver().launch();
        // An ActionItem of type 1070 with parameter "404" is dispatched by hand. The app must stay
        // on main and show the server's text "No such page.".
        unnamed.ActionItem action = new unnamed.ActionItem();
        action.actionType = 1070;
        action.actionParam = "404";
        unnamed.ActionDispatcher.dispatch(app.activity(), action, null);
        app.settle();
        assertEquals(main.class, app.activity().getClass());
        assertTrue(app.screen(), app.screen().contains("No such page."));
    }

    @Test
    public void theFileListBrowsesAFolderAndOpensOrHandsBackTheFileTapped() throws Exception {
        // The folder lives in the app's cache dir: docs holds a.txt and sub/, and sub holds b.txt.
        // The single mkdirs call creates both docs and sub.
        File folder = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "docs");
        new File(folder, "sub").mkdirs();
        new File(folder, "a.txt").createNewFile();
        new File(folder, "sub/b.txt").createNewFile();
        AppDriver app = new AppDriver().launch();
        Intent browse = new Intent(app.activity(), FileListActivity.class).putExtra("path", folder.getPath());
        // Folders are listed with a trailing slash, so "sub/" opens the subfolder and ".." goes
        // back up.
        app.start(browse, -1).tap("sub/");
        assertTrue(app.screen(), app.screen().contains("b.txt"));
        app.tap("..").tap("a.txt");
        // A tapped file is opened through a chooser whose EXTRA_INTENT is an ACTION_VIEW intent on
        // the file's path.
        Intent chooser = shadowOf(app.activity()).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(new File(folder, "a.txt").getPath(), view.getData().getPath());
        // Asked for a file by another screen: the tapped file goes back to it.
        Activity picker = app.start(new Intent(browse).putExtra("isExtends", true), 3).activity();
        app.tap("a.txt");
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(new File(folder, "a.txt").getPath(), shadowOf(picker).getResultIntent().getData().getPath());
    }
}
