/*
 * Exercises each list screen through AppDriver against the test server: the plain list, picture
 * grid, album grid, captioned grid, full list, gallery and coupon items. Each test checks how many
 * entries show after loading more, refreshing or scrolling, and that an entry opens
 * ImageViewDialogActivity. find walks the view tree to reach a screen's list widget. scrollToEnd
 * forces a layout pass so the list's scroll handling runs. open builds the ActionItem by hand, so
 * a screen can be pointed at a dead port and then retried.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.GridView;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /** The first view of this type on the screen (the last one when last). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, boolean last) {
        // The view itself is checked before its children. With last false, the first pre-order
        // match is kept; with last true, each later match overwrites it, leaving the last one in
        // pre-order.
        T found = type.isInstance(view) ? (T) view : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T inner = find(((ViewGroup) view).getChildAt(i), type, last);
            if (inner != null && (found == null || last)) {
                found = inner;
            }
        }
        return found;
    }

    private static <T extends View> T find(AppDriver app, Class<T> type) {
        // Searches the whole window from the decor view and keeps the last match of the type.
        return find(app.activity().getWindow().getDecorView(), type, true);
    }

    /** Scrolls the list to its end, as a user's swipe would. */
    private static void scrollToEnd(AppDriver app, AdapterView<?> list) throws Exception {
        // Selecting the last position, then measuring and laying out the decor view at its current
        // size, makes the AdapterView lay out its children at that position and report the scroll.
        // settle then runs whatever that queued.
        list.setSelection(list.getAdapter().getCount() - 1);
        View root = app.activity().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        app.settle();
    }

    private static boolean showsPicture(AppDriver app) {
        return app.activity() instanceof ImageViewDialogActivity;
    }

    @Test
    public void thePlainListPagesOnMoreAndOnScrollRefreshesAndOpensACard() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Harbour news");
        XListView list = find(app, XListView.class);
        // The adapter holds three rows that are not entries, so the counts below are entries only:
        // 8 on the first page, 12 after Load more.
        assertEquals(8, list.getAdapter().getCount() - 3);
        app.tap("Load more");
        assertEquals(12, list.getAdapter().getCount() - 3);
        // Pulled down at its top, the list loads anew.
        list.setSelection(0);
        app.settle();
        // A refresh starts over from the first page, so the count falls back from 12 to 8.
        list.startRefresh();
        app.settle();
        assertEquals(8, list.getAdapter().getCount() - 3);
        // Scrolling to the end loads the next page, where the card is.
        app.tap("Cafe wins baking prize");
        assertTrue(app.screen(), showsPicture(app));
    }

    @Test
    public void thePictureGridFiltersByTabAndByEntryPagesOnScrollAndOpensACard() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Photo grid");
        GridView grid = find(app, GridView.class);
        // The first page holds 15 pictures and scrolling to the end adds 5 more, giving 20. The
        // Town tab narrows the grid to 6, and Refresh keeps that filter.
        assertEquals(15, grid.getAdapter().getCount());
        scrollToEnd(app, grid);
        assertEquals(20, grid.getAdapter().getCount());
        app.tap("Town");
        assertEquals(6, find(app, GridView.class).getAdapter().getCount());
        app.tap("Refresh");
        assertEquals(6, find(app, GridView.class).getAdapter().getCount());
        // The grid is looked up again because switching tabs may have replaced it. Clicking the
        // first cell directly, then settling, makes the opened picture screen the current
        // activity.
        find(app, GridView.class).getChildAt(0).performClick();
        app.settle();
        assertTrue(app.screen(), showsPicture(app));

        app = new AppDriver().launch().tap("Album grid");
        grid = find(app, GridView.class);
        // The album grid shows 3 albums. Cell 1 opens Hills, whose grid holds 7 pictures.
        assertEquals(3, grid.getAdapter().getCount());
        grid.getChildAt(1).performClick();
        app.settle();
        assertTrue(app.screen(), app.screen().contains("Albums: Hills"));
        assertEquals(7, find(app, GridView.class).getAdapter().getCount());
    }

    @Test
    public void thePictureAndTextGridPagesOnScrollAndOpensACard() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Photos with captions");
        // The caption is absent from the first screen, so opening it depends on the next page
        // being loaded.
        assertFalse(app.screen().contains("Clock tower"));
        app.tap("Clock tower");
        assertTrue(app.screen(), showsPicture(app));
    }

    @Test
    public void theFullListShowsPanelsThatPickCardsAndPagesOnScroll() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Photo albums").tap("Hills");
        // The panel shows the album name, then its pictures indented beneath. A picture from
        // another album must not appear.
        assertTrue(app.screen(), app.screen().contains("Albums: Hills\n  Hill path\n  Hills\n  Sheep on the ridge"));
        assertFalse(app.screen().contains("Harbour at dawn"));
        app.tap("Stone bridge");
        assertTrue(app.screen(), showsPicture(app));

        app = new AppDriver().launch().tap("News, full list").tap("Cafe wins baking prize");
        assertTrue(app.screen(), showsPicture(app));
    }

    @Test
    public void theGalleryLoadsItsNextPageAtItsLastPictureAndOpensACard() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Photo gallery");
        Gallery gallery = find(app, Gallery.class);
        assertEquals(15, gallery.getAdapter().getCount());
        // Index 14 is the last of the 15 entries.
        gallery.setSelection(14);
        app.settle();
        // The loading picture stood at the end until the next page replaced it.
        assertEquals(20, gallery.getAdapter().getCount());
        app.tap("Clock tower");
        assertTrue(app.screen(), showsPicture(app));
    }

    @Test
    public void theCouponsItemsLoadTheirNextPageAtTheEndAndOpenAnItem() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Items with free delivery");
        // Each item row shows its name, then its price and sold count on the next, indented line.
        assertTrue(app.screen(), app.screen().contains("Sea salt\n  ¥4.00 · 10 sold"));
        app.tap("Rock sweets");
        assertTrue(app.screen(), showsPicture(app));
    }

    /** Opens a list screen of this type on the list, as ActionDispatcher does. */
    private static AppDriver open(int type, String list, String site) throws Exception {
        // The server must be running before the screen starts. The ActionItem goes in under the
        // "ActionItem" extra, the same item BaseActivity exposes as actionItem.
        AppDriver.startServer();
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.sourceId = list;
        item.siteUrl = site;
        return new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class).putExtra("ActionItem", item), -1);
    }

    @Test
    public void eachListOffersToRetryWhenTheServerIsDownAndLoadsOnRetry() throws Exception {
        int port;
        // Binding to port 0 and then closing yields a port that nothing listens on, so every
        // request to it is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // These are parallel arrays: the screen of types[i] on lists[i] must show shown[i] once
        // the retry succeeds.
        int[] types = {261, 1040, 1041, 1042, 1043};
        String[] lists = {"news", "photos", "photos", "news", "photos"};
        String[] shown = {"Ferry timetable changes", "Town", "Harbour at dawn", "Ferry timetable changes", "Harbour at dawn"};
        for (int i = 0; i < types.length; i++) {
            AppDriver app = open(types[i], lists[i], "http://localhost:" + port);
            String down = app.screen();
            assertTrue(down, down.contains("message: Connection refused") && down.contains("[button] Retry"));
            // The server is back: retry loads the screen.
            ((BaseActivity) app.activity()).actionItem.siteUrl = "";
            app.tap("Retry");
            assertTrue(types[i] + "\n" + app.screen(), app.screen().contains(shown[i]) && !app.screen().contains("Connection refused"));
        }
    }

    @Test
    public void aListTheServerRefusesShowsItsReason() throws Exception {
        // Type 261 shows the server's reason as plain text. Type 1042 shows it as a dialog titled
        // with the reason, with Retry and Cancel items.
        AppDriver app = open(261, "nosuch", "");
        assertTrue(app.screen(), app.screen().contains("This list is not available."));
        app = open(1042, "nosuch", "");
        assertTrue(app.screen(), app.screen().contains("title: This list is not available.") && app.screen().contains("item: Retry\n  item: Cancel"));
    }
}
