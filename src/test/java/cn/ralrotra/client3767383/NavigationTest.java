/*
 * Checks through AppDriver that a screen opened from the launcher offers the launcher's entries
 * again in its menu, and that a touch on the page while that menu is open hides the entries
 * without leaving the screen. Each test starts from a fresh launch, so neither depends on the
 * other's state.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3767383.view.WeShopAroundView;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void everyScreensMenuOpensTheLaunchersEntries() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Harbour news");
        // The menu is still closed here, so the entry text must not be on screen; the screen dump
        // doubles as the failure message.
        assertFalse(app.screen(), app.screen().contains("Nearby shops"));
        app.tap("Menu").tap("Nearby shops");
        BaseActivity nearby = (BaseActivity) app.activity();
        // The chosen entry fills the content layout of a BaseActivity, with its view as the first
        // child.
        assertTrue(nearby.contentLayout.getChildAt(0) instanceof WeShopAroundView);
    }

    @Test
    public void aTouchOnThePageSlidesItBackOverTheEntries() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Harbour news").tap("Menu");
        BaseActivity news = (BaseActivity) app.activity();
        assertTrue(app.screen(), app.screen().contains("Nearby shops"));
        long t = SystemClock.uptimeMillis();
        news.contentLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        app.settle();
        assertFalse(app.screen(), app.screen().contains("Nearby shops"));
        // The touch only closed the menu: the same activity is still in front.
        assertEquals(news, app.activity());
    }
}
