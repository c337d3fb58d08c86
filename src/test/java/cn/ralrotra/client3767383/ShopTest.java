/*
 * Robolectric tests that drive the app through AppDriver from its launch screen into a shop's
 * home, its item pages, comments, favourites and sharing, then check the screen text, list
 * adapters and static app state. Each test builds a fresh AppDriver, and the @Before method gives
 * every test its own login token so cart and favourite state never carries over between tests. The
 * private helpers walk the window's view tree: find locates a view by type and optional text, list
 * and listed read the shop home's XListView and its wrapped rows, texts flattens a view's text,
 * and openChoices waits out the detail page's panel animation. The assertions depend on fixed test
 * data served to the app: its items, prices, stock and messages.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3767383.component.MyBorderTextView;
import cn.ralrotra.client3767383.component.XListView;
import cn.ralrotra.client3767383.view.WeShopDetailPageView;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.ShopHomeItem;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /** A login string of its own, so that this test's cart and favourites are its own. */
    @Before
    public void ownCart() {
        // System.nanoTime makes each token different within one run, so carts and favourites kept
        // per token start empty for every test.
        UrlBuilder.loginToken = "shop-test-" + System.nanoTime();
    }

    /** The first view of this type under view (showing this text, unless null). */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A view matches when it is an instance of type and either no text is asked for or its
        // text equals text exactly; a non-null text is only usable with TextView types, because
        // the candidate is cast to TextView.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        // Depth-first in child order, so the first match down the earliest branch wins over later
        // siblings; for a view that is not a ViewGroup the loop condition fails at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        // Null when nothing in the subtree matches; callers that use the result directly then fail
        // with a NullPointerException.
        return null;
    }

    private static XListView list(AppDriver app) {
        // Searching from the decor view covers the whole window of the current activity and
        // returns the first XListView found, or null.
        return find(app.activity().getWindow().getDecorView(), XListView.class, null);
    }

    /** The texts under view (the shop home's header above its items), a line each. */
    private static String texts(View view) {
        // Each TextView adds its text and a newline before its children are appended in order,
        // giving a pre-order listing that the tests search with contains.
        String texts = view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += texts(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /** Waits for the choices panel to finish sliding in. */
    private static void openChoices(AppDriver app) throws Exception {
        WeShopDetailPageView page = find(app.activity().getWindow().getDecorView(), WeShopDetailPageView.class, null);
        // Polls at most 100 times, 50 ms apart (about 5 seconds), settling the app between sleeps
        // so the animation can advance; it stops early once isAnimating is false and does not fail
        // when time runs out.
        for (int i = 0; i < 100 && WeShopDetailPageView.isAnimating(page); i++) {
            Thread.sleep(50);
            app.settle();
        }
    }

    /** The titles of the items the shop home lists, in their order. */
    private static String listed(AppDriver app) {
        // The list carries header views, so its adapter is a HeaderViewListAdapter; unwrapping it
        // leaves only the item rows, so index 0 here is the first row, not a header.
        ListAdapter rows = ((HeaderViewListAdapter) list(app).getAdapter()).getWrappedAdapter();
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row has a left item and an optional right item; two full rows give "a|b|c|d|",
            // and splitting on '|' drops the trailing empty piece, so the split length counts
            // items.
            ShopHomeItem row = (ShopHomeItem) rows.getItem(i);
            titles.append(row.leftItem.title).append('|').append(row.rightItem == null ? "" : row.rightItem.title + "|");
        }
        return titles.toString();
    }

    @Test
    public void aShopsHomeShowsItsPartsListsASectionAndSearchesItsItems() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Shop: Harbour Crafts");
        // This reads position 1 of the unwrapped adapter, header views included, whose text holds
        // the shop's header block above the first items.
        String home = texts(list(app).getAdapter().getView(1, null, list(app)));
        assertTrue(home, home.contains("Harbour Crafts\nOpen every day by the quay.\nRecommended\nKnitted scarf\n¥25.00\n"));
        assertTrue(home, home.contains("Our workshop\nShare this shop\nItems\n"));
        // startsWith rather than equals, because the first page lists 20 items and only its first
        // four are named here.
        assertTrue(listed(app).startsWith("Knitted scarf|Wool hat|Sailor's gloves|Harbour mug no. 1|"));
        app.tap("Sections").tap("Winter wear");
        assertEquals("Knitted scarf|Wool hat|Sailor's gloves|", listed(app));
        // The upper-case query still finds the lower-case title, so the search ignores case and
        // stays within the chosen section.
        app.type("shop_search_input", "SCARF").tap("Search");
        assertEquals("Knitted scarf|", listed(app));
        // The search button first opens the emptied field; an empty search lists the whole section.
        app.tap("Search").tap("Search");
        assertEquals("Knitted scarf|Wool hat|Sailor's gloves|", listed(app));
        app.type("shop_search_input", "teapot").tap("Search");
        // A query with no match leaves no rows, so listed returns the empty string.
        assertEquals("", listed(app));
    }

    @Test
    public void pulledUpTheListAddsTheNextPageUntilTheLast() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Shop: Harbour Crafts");
        XListView list = list(app);
        // The first page holds 20 titles; split drops the empty piece after the last '|'.
        assertEquals(20, listed(app).split("\\|").length);
        // startLoadMore is called directly instead of pulling the list up; settle then lets the
        // fetched page be appended.
        list.startLoadMore();
        app.settle();
        String all = listed(app);
        // 22 titles in all, so the second page adds just two and is the last one.
        assertEquals(22, all.split("\\|").length);
        assertTrue(all, all.startsWith("Knitted scarf|") && all.endsWith("Harbour mug no. 18|Harbour mug no. 19|"));
        assertTrue(list.isLastPage);
        // Loading more on the last page changes nothing: the listing equals the one taken before.
        list.startLoadMore();
        app.settle();
        assertEquals(all, listed(app));
    }

    @Test
    public void aTouchWithNoFocusAndARowWithoutItsLeftItemLeaveTheShopHomeShowing() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Shop: Harbour Crafts");
        // No view has focus on the freshly opened shop home, which is the case the touch below
        // needs.
        assertNull(app.activity().getCurrentFocus());
        // A touch on the header reaches the page's, the header's and the list's touch listeners.
        int[] at = new int[2];
        // Window coordinates of the first child are taken so the down event lands 5 px inside it;
        // only a down is sent, enough to run the listeners.
        list(app).getChildAt(0).getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        app.activity().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        ListAdapter rows = ((HeaderViewListAdapter) list(app).getAdapter()).getWrappedAdapter();
        ((ShopHomeItem) rows.getItem(0)).leftItem = null;
        View row = rows.getView(0, null, list(app));
        // A row without a left item keeps the cell's space but makes it INVISIBLE.
        assertEquals(View.INVISIBLE, row.findViewById(R.id.shop_left_item).getVisibility());
        // Passing that row back as convertView for row 1 must make the cell VISIBLE again, so a
        // recycled row never stays hidden.
        assertEquals(View.VISIBLE, rows.getView(1, row, list(app)).findViewById(R.id.shop_left_item).getVisibility());
    }

    @Test
    public void aChoiceSetsThePriceItsStockBoundsTheQuantityAndTheCartTakesIt() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Shop: Harbour Crafts").tap("Knitted scarf");
        assertTrue(app.screen(), app.screen().contains("Knitted scarf\n  ¥25.00\n"));
        // The first Add to cart only slides the choices panel in; openChoices waits for it, and
        // the second tap, made without colour and size, is refused with a toast.
        openChoices(app.tap("Add to cart"));
        app.tap("Add to cart");
        assertTrue(app.screen(), app.screen().contains("[toast] Please choose Colour and Size."));
        app.tap("Red");
        // Red is not sold in L.
        assertFalse(find(app.activity().getWindow().getDecorView(), MyBorderTextView.class, "L").isEnabled());
        // Typing 5 against a stock of 3 clamps the quantity field to 3, and the price changes to
        // the value shown for this choice.
        app.tap("M").type("range_input", "5");
        String chosen = app.screen();
        assertTrue(chosen, chosen.contains("¥81.00") && chosen.contains("In stock: 3\n  [button] -\n  [edit range_input] 3\n"));
        app.tap("Add to cart");
        // Both the cart badge and MyApplication.cartCount read 3 after adding.
        assertTrue(app.screen(), app.screen().contains("  Cart\n  3\n") && app.screen().contains("[toast] Added to cart"));
        assertEquals(3, MyApplication.cartCount);
        // Asking for one more when all 3 in stock are already in the cart is refused, and the
        // toast names both counts.
        app.type("range_input", "1").tap("Add to cart");
        assertTrue(app.screen(), app.screen().contains("[toast] Only 3 left, 3 of them in your cart."));
        // The count is the server's: the page opened again shows it.
        app.back().back().tap("Item: Knitted scarf");
        assertTrue(app.screen(), app.screen().contains("  Cart\n  3\n"));
    }

    /** The threads of thread pools and those that turn an item's pictures, now running. */
    private static Set<Thread> threads() {
        // Threads are picked by the "pool-" prefix that Executors' default thread factory gives,
        // or by an AutoScrollRunnable frame anywhere in their stack.
        Set<Thread> found = new HashSet<>();
        for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            if (t.getKey().getName().startsWith("pool-") || Arrays.toString(t.getValue()).contains("AutoScrollRunnable")) {
                found.add(t.getKey());
            }
        }
        return found;
    }

    @Test
    public void aClosedItemPageLeavesNoThreadOfItsOwnRunning() throws Exception {
        // loggedIn is static, so false here sets the guest path for this test and stays set until
        // something resets it.
        MyApplication.loggedIn = false;
        AppDriver app = new AppDriver().launch().tap("Item: Knitted scarf");
        // The baseline is taken with one item page already open, so threads that page and the app
        // already run are not counted.
        Set<Thread> before = threads();
        // A guest's page counts the cart, checks the login and turns its pictures every 3 seconds.
        app.back().tap("Item: Knitted scarf").back();
        // Sleeping past one 3-second picture turn gives any thread that a closed page would start
        // time to appear.
        Thread.sleep(3500);
        Set<Thread> left = threads();
        left.removeAll(before);
        // Any thread in the later set but not in the baseline fails the test.
        assertEquals(Collections.emptySet(), left);
    }

    @Test
    public void theShopIsAddedToTheFavouritesAndRemoved() throws Exception {
        // The favourite button's label switches between "Add to favorites" and "Favorited", and
        // each change shows a toast.
        AppDriver app = new AppDriver().launch().tap("Item: Knitted scarf").tap("Shop").tap("Add to favorites");
        assertTrue(app.screen(), app.screen().contains("[button] Favorited") && app.screen().contains("[toast] Added to favorites"));
        // Reopening the shop after going back shows the favourite as stored, and tapping it then
        // removes it.
        app.back().tap("Item: Knitted scarf").tap("Shop").tap("Favorited");
        assertTrue(app.screen(), app.screen().contains("[button] Add to favorites") && app.screen().contains("[toast] Removed from favorites"));
    }

    @Test
    public void theItemIsShared() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Item: Knitted scarf").tap("Share");
        // Share opens ShareActivity, which shows the item's title and description.
        assertEquals(ShareActivity.class, app.activity().getClass());
        assertTrue(app.screen(), app.screen().contains("Knitted scarf\n  Hand-knitted from harbour wool."));
    }

    @Test
    public void anEmptyCommentIsRefusedAndACommentIsPostedFirstAndDeleted() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Item: Knitted scarf").tap("Comments");
        // The existing comments show author, time and text, in the order listed.
        assertTrue(app.screen(), app.screen().contains("  Ben Ortiz\n  2024-04-09 18:40\n  Size M fits well.\n  Anna Berg\n"));
        app.tap("Send");
        assertTrue(app.screen(), app.screen().contains("message: Please write your comment first."));
        app.tap("OK").type("item_comment_input", "Lovely wool").tap("Send");
        String posted = app.screen();
        // The new comment appears first, above the older ones, with a Delete link; its author
        // reads Guest, and the input is emptied back to its hint.
        assertTrue(posted, posted.contains("[button] Shop\n  Guest\n") && posted.contains("  Lovely wool\n  Delete\n  Ben Ortiz\n"));
        assertTrue(posted, posted.contains("(hint: Your comment)"));
        app.tap("Delete");
        assertFalse(app.screen(), app.screen().contains("Lovely wool"));
        // Reopening the comments reloads them, so the deleted comment is gone from the stored
        // list, not just from the screen.
        app.back().tap("Item: Knitted scarf").tap("Comments");
        assertFalse(app.screen(), app.screen().contains("Lovely wool"));
    }

    @Test
    public void aCommodityPageShowsItsDescriptionAndOpensItsItem() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Commodity page: Knitted scarf");
        // The page shows its title, the Share and View item buttons, and its description in a web
        // view.
        assertTrue(app.screen(), app.screen().contains("The knitted scarf\n  [button] Share\n  [button] View item\n  [web] The knitted scarf Knitted by hand"));
        app.tap("View item");
        assertTrue(app.screen(), app.screen().contains("Knitted scarf\n  ¥25.00\n"));
    }

    @Test
    public void anItemNoLongerSoldAndAClosedShopAreToldOf() throws Exception {
        AppDriver app = new AppDriver().launch();
        // ActionDispatcher is called directly with hand-built ActionItems for an item id and a
        // shop id that the test data marks as not sold and closed; each must end in a message
        // dialog.
        ActionItem item = new ActionItem();
        item.actionType = 1120;
        item.actionParam = "&itemId=999";
        ActionDispatcher.dispatch(app.activity(), item, null);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("message: This item is no longer sold."));
        // The first dialog is dismissed before the second dispatch so the next screen check sees
        // only the new message.
        app.tap("OK");
        item.actionType = 200010;
        item.actionParam = "&shopId=9";
        ActionDispatcher.dispatch(app.activity(), item, null);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("message: This shop is closed."));
    }
}
