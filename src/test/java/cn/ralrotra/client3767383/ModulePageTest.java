/*
 * Covers the module page and the widgets its parts use. Page-level tests go through AppDriver from
 * launch: the page's sections and item actions, the search field, the paged article list with
 * pull-to-refresh, a page the server lacks, and the menu bar. The widget tests build components
 * directly on the launched activity: MyRange's clamped count field, MyRoller with one item, and
 * row reuse in ArticleListAdapter and ModulePageAdapter. Static accessors such as MyRange.getInput
 * and ModulePageLayout.getColors reach inner state. find returns the first view of a type in a
 * depth-first walk.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3767383.component.ModulePageLayout;
import cn.ralrotra.client3767383.component.MyRange;
import cn.ralrotra.client3767383.component.MyRoller;
import cn.ralrotra.client3767383.component.XListView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ArticleListAdapter;
import unnamed.FeedItem;
import unnamed.ListConfig;
import unnamed.ModulePage;
import unnamed.ModulePageAdapter;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

    @Test
    public void modulePageShowsItsPartsAndATapOpensTheItemsAction() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Module page");
        assertTrue(app.screen(), app.screen().contains("Featured") && app.screen().contains("Opening hours"));
        app.tap("Price list");
        assertTrue(app.screen(), app.screen().contains("Green tea 100g"));
    }

    @Test
    public void searchFieldSendsTheTypedTextAndAnEmptyOneIsRefused() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Module page").tap("Search");
        // Search with nothing typed shows the refusal. back dismisses it before text is typed.
        assertTrue(app.screen(), app.screen().contains("Please type what to search for."));
        app.back().type("editTextLayout_editText", "tea").tap("Search");
        // The count in brackets is the number of results, and a matching entry is listed.
        assertTrue(app.screen(), app.screen().contains("Search: tea (2)") && app.screen().contains("Tea sets"));
    }

    @Test
    public void articleListLoadsMoreThenStartsOverOnPullDown() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Module page").tap("All news");
        XListView list = find(app.activity().getWindow().getDecorView(), XListView.class);
        // Header views and one trailing row are left out of the counts. That gives 5 entries on
        // the first page and 9 after the second, and no Load more row remains once the list is
        // complete.
        int headers = list.getHeaderViewsCount();
        assertEquals(5, list.getAdapter().getCount() - headers - 1);
        list.setSelection(list.getCount() - 1);
        app.settle();
        app.tap("Load more");
        assertEquals(9, list.getAdapter().getCount() - headers - 1);
        list.setSelection(list.getCount() - 1);
        app.settle();
        assertFalse("no third page", app.screen().contains("Load more"));
        list.setSelection(0);
        app.settle();
        long t = SystemClock.uptimeMillis();
        // A drag at x 100 from y 20 down to 400 in 20 px steps, settling after each move so the
        // list can follow the pull. The up at 400 releases it and reloads page one, back to 5
        // entries.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 40; y <= 400; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
            app.settle();
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        app.settle();
        assertEquals(5, list.getAdapter().getCount() - headers - 1);
    }

    @Test
    public void aPageTheServerDoesNotHaveShowsItsMessage() throws Exception {
        AppDriver app = new AppDriver().launch();
        ActionItem action = new ActionItem();
        action.actionType = ActionDispatcher.MODULE_PAGE;
        action.moduleId = 99;
        // Dispatching straight to a module id the server does not have shows the server's message
        // in place of a page.
        ActionDispatcher.dispatch(app.activity(), action, null);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("This page is no longer there."));
    }

    @Test
    public void menuBarOpensCollapsesAndRunsItsItems() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Menu");
        assertTrue(app.screen(), app.screen().contains("Home") && app.screen().contains("Web"));
        // A second tap on Menu collapses the bar, so its items leave the screen.
        app.tap("Menu");
        assertFalse(app.screen(), app.screen().contains("Home"));
        // More leads on to further menu items, and these run the same actions as page items.
        app.tap("Menu").tap("More").tap("Price list");
        assertTrue(app.screen(), app.screen().contains("Green tea 100g"));
    }

    @Test
    public void rangeKeepsItsValueBetweenOneAndMax() throws Exception {
        AppDriver app = new AppDriver().launch();
        MyRange range = new MyRange(app.activity());
        EditText input = MyRange.getInput(range);
        // The clicks show child 2 raises the value and child 0 lowers it. Starting from 9, two
        // raises stop at the max of 10, and from 2, two lowers stop at 1.
        range.setMax(10);
        range.setCount(9);
        range.getChildAt(2).performClick();
        range.getChildAt(2).performClick();
        assertEquals(10, range.getValue());
        // Text above the max is rewritten to the max: 50 becomes 10.
        input.setText("50");
        assertEquals("10", input.getText().toString());
        input.setText("2");
        range.getChildAt(0).performClick();
        range.getChildAt(0).performClick();
        assertEquals("1", input.getText().toString());
        // After the max drops to 3, an empty field followed by one raise ends at 1.
        range.setMax(3);
        input.setText("");
        range.getChildAt(2).performClick();
        assertEquals("1", input.getText().toString());
    }

    @Test
    public void aLongNumberPastedIntoTheRangeIsCutToFiveDigits() throws Exception {
        EditText input = MyRange.getInput(new MyRange(new AppDriver().launch().activity()));
        // The field keeps at most five characters, so pasted digits are cut: 123456789012 becomes
        // 12345. An edit containing letters is dropped whole, leaving 65432.
        input.getText().replace(0, 1, "123456789012");
        assertEquals("12345", input.getText().toString());
        input.getText().replace(0, 5, "654321");
        assertEquals("65432", input.getText().toString());
        input.getText().append("abc");
        assertEquals("65432", input.getText().toString());
    }

    @Test
    public void aRollerOfOneItemShowsItOnceAtEachTurn() throws Exception {
        AppDriver app = new AppDriver().launch();
        ModulePageLayout page = new ModulePageLayout(app.activity());
        page.bind(new ModulePage(new JSONObject("{\"parts\":[{\"type\":5,\"items\":[{\"title\":\"Only news\"}]}]}")), (BaseActivity) app.activity());
        // Message 1 makes the roller turn. With a single item, its front layout must still hold
        // exactly one child rather than a duplicate.
        page.handler.sendEmptyMessage(1);
        app.settle();
        assertEquals(1, find(page, MyRoller.class).frontLayout.getChildCount());
        page.stop();
    }

    @Test
    public void aStripedArticleRowReusedAtTheNextPositionTakesItsStripe() throws Exception {
        ModulePageLayout page = new ModulePageLayout(new AppDriver().launch().activity());
        ArrayList<FeedItem> items = new ArrayList<FeedItem>();
        items.add(new FeedItem(new JSONObject("{\"title\":\"First\"}")));
        items.add(new FeedItem(new JSONObject("{\"title\":\"Second\"}")));
        ArticleListAdapter adapter = new ArticleListAdapter(page, page.getContext(), items, new ListConfig(new JSONObject("{\"styleType\":8}")));
        // The row built for position 0 is handed back as the convertView for position 1. The
        // reused row must take position 1's odd stripe colour, not keep the first row's.
        View row = adapter.getView(1, adapter.getView(0, null, null), null);
        assertEquals(ModulePageLayout.getColors(page).styleEightOdd, ((ColorDrawable) row.getBackground()).getColor());
    }

    private static <T> T find(View view, Class<T> type) {
        // The view itself is checked before its children, and the first match found depth-first is
        // returned. null means none anywhere below.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void feedRowsReusedForOtherItemsShowOnlyTheirOwn() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Module page");
        ModulePageLayout page = find(app.activity().getWindow().getDecorView(), ModulePageLayout.class);
        ListConfig part = new ListConfig(new JSONObject("{styleType: 8, items: [{title: 'Plain'},"
                + " {title: 'Tea room', summary: 'Open', body: {type: 1}}, {title: 'Tea', body: {type: 1}},"
                + " {body: {type: 3, article: {title: 'Garden', imageUrl: '/files/garden.png'}}}, {body: {type: 3, article: {title: 'Notes'}}}]}"));
        ModulePageAdapter feed = new ModulePageAdapter(page, app.activity(), part.items, part);
        // Positions 1 and 2 share a layout, so the row is reused. The summary left by "Tea room"
        // must be cleared, because "Tea" has none.
        assertNotNull(feed.getView(0, null, page));
        View row = feed.getView(1, null, page);
        assertSame(row, feed.getView(2, row, page));
        assertEquals("", ((TextView) row.findViewById(R.id.twoline_summary)).getText().toString());
        assertEquals(0xfff4f4f4, ((ColorDrawable) row.getBackground()).getColor());
        // A row of another layout is not reused; an article row reused for one without a picture drops the old one's.
        View article = feed.getView(3, row, page);
        // The article row from position 3 is passed as the convertView for position 4, whose
        // article has no imageUrl.
        ImageView image = feed.getView(4, article, page).findViewById(R.id.article_image);
        assertNull(image.getDrawable());
        assertFalse(image.hasOnClickListeners() || image.isClickable());
    }
}
