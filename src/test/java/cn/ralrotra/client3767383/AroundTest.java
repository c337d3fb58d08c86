/*
 * Checks the nearby-shops screen through AppDriver. The tests cover loading a district's shops
 * page by page, searching, switching districts, a shop's detail page and its Call button, and
 * empty or failed results. One test runs the page loader on its own thread and checks that the
 * shops join the list only on the UI thread. The last test calls ShopListLoadTask directly with
 * its own container.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3767383.component.LayoutRelative;
import cn.ralrotra.client3767383.view.WeShopAroundView;
import unnamed.ActionItem;
import unnamed.ShopListLoadTask;

@RunWith(RobolectricTestRunner.class)
public class AroundTest {

    /**
     * Searches the view tree depth-first and returns the first ListView it meets, or null when
     * there is none.
     */
    private static ListView list(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        // The instanceof test sits in the loop condition, so a plain View returns null without
        // ever being cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void shopsLoadByDistrictPageOnScrollAndAreSearched() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Nearby shops");
        ListView shops = list(app.activity().getWindow().getDecorView());
        assertTrue(app.screen(), app.screen().contains("Shops in Tianhe\n  Tianhe\n"));
        // The first page holds 10 shops. Selecting row 9, the last one, makes the list ask for the
        // next page, which adds 2 more shops for a total of 12.
        assertEquals(10, shops.getAdapter().getCount());
        shops.setSelection(9);
        app.settle();
        assertEquals(12, shops.getAdapter().getCount());
        // Typing alone does not search; the keyboard's action key on the same field starts it, and
        // the list then shows 2 matches.
        app.type("around_search_input", "tea").key("around_search_input");
        assertEquals(2, shops.getAdapter().getCount());
        assertTrue(app.screen(), app.screen().contains("Lotus Tea House\n  折\n  营业时间: 09:00-22:00\n  474 m"));
        // The search is cleared before changing district. Tapping the district name opens the
        // choice, and "Yuexiu" then reloads the list with 3 shops.
        app.type("around_search_input", "").tap("Tianhe").tap("Yuexiu");
        assertTrue(app.screen(), app.screen().contains("Shops in Yuexiu\n  Yuexiu\n"));
        assertEquals(3, shops.getAdapter().getCount());
    }

    @Test
    public void aShopsDetailShowsItsPageAndDialsItsPhone() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Nearby shops").tap("Grandview Books");
        assertTrue(app.screen(), app.screen().contains("Grandview Books\n  4.1 / 5\n  营业时间: 10:00-21:30\n  136 Tianhe Road\n  020-85550111\n  [button] Call\n"
                + "  [web] http://localhost:"));
        assertTrue(app.screen(), app.screen().contains("/weshop/shoploc/intro.html?locId=3\n"));
        app.tap("Call");
        // Robolectric records every activity the app starts, and this takes the next one recorded.
        Intent dial = shadowOf(app.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-85550111", dial.getDataString());
        // A shop without a phone says so, and its button dials nothing.
        app.back().tap("Canton Flower Shop");
        assertTrue(app.screen(), app.screen().contains("营业时间: 暂无\n  160 Tianhe Road\n  No phone number\n  [button] Call"));
        // Draining the intents recorded so far means the null check after Call can only reflect
        // what Call itself started.
        while (shadowOf(app.activity()).getNextStartedActivity() != null) {
            // the screens opened so far
        }
        app.tap("Call");
        assertNull(shadowOf(app.activity()).getNextStartedActivity());
    }

    @Test
    public void anEmptyResultShowsItsMessageAndEmptiesTheList() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Nearby shops").tap("Tianhe").tap("Haizhu");
        assertTrue(app.screen(), app.screen().contains("message: There are no shops in this district yet."));
        assertEquals(0, list(app.activity().getWindow().getDecorView()).getAdapter().getCount());
        assertFalse(app.screen(), app.screen().contains("Pearl River Bakery"));
        app.back().type("around_search_input", "zzz").key("around_search_input");
        assertTrue(app.screen(), app.screen().contains("message: No shops near you match \"zzz\"."));
    }

    @Test
    public void aPageJoinsTheListOnTheUiThreadAndALoadThatCannotReachTheServerSaysSo() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Nearby shops");
        ListView shops = list(app.activity().getWindow().getDecorView());
        // The shop list sits directly inside the WeShopAroundView, so its parent gives access to
        // that view's state.
        WeShopAroundView view = (WeShopAroundView) shops.getParent();
        // The second page, loaded while the UI thread is busy, waits for it.
        WeShopAroundView.nextPage(view);
        Thread load = new Thread(WeShopAroundView.getLoader(view));
        load.start();
        load.join();
        // The loader has finished on its own thread, but the shop count is still 10 because adding
        // the new page waits for the UI thread.
        assertEquals(10, WeShopAroundView.getShops(view).size());
        app.settle();
        // Settling runs the work posted to the UI thread, and only then does the adapter reach 12.
        assertEquals(12, shops.getAdapter().getCount());
        AppDriver.offline(() -> app.type("around_search_input", "tea").key("around_search_input"));
        assertTrue(app.screen(), app.screen().contains("message: Connection refused"));
        // After the refused connection the view must no longer count as loading, or later pages
        // and searches would be held back.
        assertFalse(WeShopAroundView.isLoading(view));
    }

    @Test
    public void theShopsLoadedForAPageShowInItsContainer() throws Exception {
        AppDriver app = new AppDriver().launch();
        LayoutRelative container = new LayoutRelative(app.activity());
        // The task is given an empty ActionItem, a page of 1 and a fresh container with
        // match-parent layout params; once the main looper settles, the container must hold a list
        // of 10 shops.
        new ShopListLoadTask(app.activity(), new ActionItem(), -1, new ArrayList(), 1, null, container, new RelativeLayout.LayoutParams(-1, -1)).execute();
        app.settle();
        assertEquals(10, list(container).getAdapter().getCount());
    }
}
