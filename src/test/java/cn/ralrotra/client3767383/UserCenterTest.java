/*
 * Robolectric tests of the logged-in user's pages: order counts on the user page, pull-to-reload,
 * shop favourites and panels, the personal centre, the message lists and a conversation. The
 * @Before method sets a login token and MyApplication.loggedIn for every test, and several tests
 * then switch the token to another user's or to an empty one that the server refuses. find walks
 * the window to the first view of a type so tests can call into WeShopUserInfoView and the two
 * message list views directly, pull sends a down, move and up sequence, and unread and message
 * read values from the screen text or the conversation's items.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3767383.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3767383.view.WeShopMessageLastListView;
import cn.ralrotra.client3767383.view.WeShopUserInfoView;
import unnamed.ChatMessage;
import unnamed.UrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    @Before
    public void logIn() {
        // Both are static, so this resets what an earlier test left behind, such as the guest flag
        // or an emptied token.
        UrlBuilder.loginToken = "demo-token";
        MyApplication.loggedIn = true;
    }

    @Test
    public void theUserPageShowsTheOrderCountsOfEachStateAndHidesAZeroOne() throws Exception {
        // Another user's token selects an account with orders in several states.
        UrlBuilder.loginToken = "mei-token";
        String page = new AppDriver().launch().tap("My page").screen();
        assertTrue(page, page.contains("Mei\n  Member\n"));
        // Each count comes before its label; Cancelled has no count line because a zero count is
        // hidden.
        assertTrue(page, page.contains("  2\n  To pay\n  1\n  To ship\n  1\n  To receive\n  3\n  Completed\n  Cancelled\n"));
    }

    @Test
    public void aLongPullOnTheUserPageLoadsTheCountsAnewAndAShortOneDoesNot() throws Exception {
        UrlBuilder.loginToken = "mei-token";
        AppDriver app = new AppDriver().launch().tap("My page");
        WeShopUserInfoView page = find(app.activity().getWindow().getDecorView(), WeShopUserInfoView.class);
        // The first count is overwritten with a marker so that a reload shows as the text changing
        // back.
        TextView toPay = WeShopUserInfoView.getFirstCountView(page);
        toPay.setText("x");
        // An 80 px pull is too short to reload and the marker stays; a 300 px pull reloads and
        // restores the to-pay count of 2.
        pull(app, page, 80);
        assertEquals("x", toPay.getText().toString());
        pull(app, page, 300);
        assertEquals("2", toPay.getText().toString());
    }

    @Test
    public void theShopOnAHomePageJoinsTheFavouritesAndTheCountFollows() throws Exception {
        UrlBuilder.loginToken = "mei-token";
        AppDriver app = new AppDriver().launch().tap("My page").tap("Chat");
        // The favourites count is read from the screen before adding, so the check holds whatever
        // count earlier runs left.
        java.util.regex.Matcher count = java.util.regex.Pattern.compile("Favorites:  (\\d+)").matcher(app.screen());
        assertTrue(app.screen(), count.find());
        app.tap("Add to favorites");
        // After adding, the button reads Favorited and the count is exactly one higher.
        assertTrue(app.screen(), app.screen().contains("Favorited") && app.screen().contains("Favorites:  " + (Integer.parseInt(count.group(1)) + 1)));
    }

    private static void pull(AppDriver app, View view, int distance) throws Exception {
        long now = SystemClock.uptimeMillis();
        // All three events share one downTime and step the eventTime by 100 ms; the move and the
        // up land distance pixels below the down point, all at x 20.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 20, 20 + distance, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 20, 20 + distance, 0));
        app.settle();
    }

    @Test
    public void theShopPanelsRecommendationsAndLinksOpen() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My page").tap("Celadon tea set");
        // The recommended product opens ImageViewDialogActivity with its picture path as SourceID.
        assertEquals(ImageViewDialogActivity.class, app.activity().getClass());
        assertEquals("/files/tea-set.png", app.activity().getIntent().getStringExtra("SourceID"));
        String story = app.back().tap("Our story").screen();
        // The story panel shows the owner's name and role.
        assertTrue(story, story.contains("Lan of the Tea House\n  Shop owner\n"));
        assertEquals(ImageViewDialogActivity.class, app.tap("Spring green tea").activity().getClass());
    }

    @Test
    public void thePersonalCentreLoadsAnewWhenAnOpenedEntryReturns() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My home page");
        // Opening one conversation and backing out twice must reload the centre, so the unread
        // count drops by exactly one.
        int unread = unread(app.screen());
        app.tap("My messages").tap("Tao").back().back();
        assertEquals(app.screen(), unread - 1, unread(app.screen()));
    }

    private static int unread(String screen) {
        // The regex keeps the number on the line after "My messages"; without a match replaceAll
        // returns the whole screen and parseInt throws NumberFormatException.
        return Integer.parseInt(screen.replaceAll("(?s).*My messages\n  (\\d+) unread.*", "$1"));
    }

    @Test
    public void theLastMessagesLoadTheirNextPageAtTheEndOfTheList() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My messages");
        WeShopMessageLastListView list = find(app.activity().getWindow().getDecorView(), WeShopMessageLastListView.class);
        // The first page holds 20 conversations.
        assertEquals(20, list.getItems().size());
        // Scrolling to the page's last row loads the second and last page, once.
        app.tap("Chen").back().tap("Anna");
        assertTrue(app.screen(), app.screen().contains("Hi, this is Anna."));
        app.back();
        // 22 after the second and last page, loaded only once despite two scrolls to the end.
        assertEquals(22, list.getItems().size());
    }

    @Test
    public void aConversationRowShowsOnlyItsOwnTimeAndARefusedPageLetsTheListLoadAgain() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My messages");
        WeShopMessageLastListView list = find(app.activity().getWindow().getDecorView(), WeShopMessageLastListView.class);
        View row = list.getAdapter().getView(0, null, list.getListView());
        // Row 1 gets an empty time and is drawn into row 0's recycled view, so its time cell must
        // be emptied rather than keep row 0's time.
        list.getItems().get(1).timeString = "";
        list.getAdapter().getView(1, row, list.getListView());
        assertEquals("", ((TextView) row.findViewById(R.id.item_time)).getText().toString());
        // An empty token makes the next-page request be refused; drawing row 19, the first page's
        // last row, starts that load, and isLoading must then be false so the list can load again.
        UrlBuilder.loginToken = "";
        list.getAdapter().getView(19, row, list.getListView());
        app.settle();
        assertFalse(list.isLoading());
    }

    @Test
    public void anOlderPageRefusedCanBeAskedAgainAndItsEntryShowsWhileLoading() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My messages").tap("Lan of the Tea House");
        WeShopMessageHistroyListView talk = find(app.activity().getWindow().getDecorView(), WeShopMessageHistroyListView.class);
        UrlBuilder.loginToken = "";
        app.tap("Load more");
        // The refused older page must clear isLoading so Load more can ask again.
        assertFalse(talk.isLoading);
        talk.showLoadingState();
        // showLoadingState makes the adapter draw its loading entry at position 0.
        assertNotNull(talk.adapter.getView(0, null, talk.getListView()));
    }

    @Test
    public void aSentMessageShowsInTheConversationAndTheListReloads() throws Exception {
        AppDriver app = new AppDriver().launch().tap("My messages").tap("Lan of the Tea House");
        WeShopMessageHistroyListView talk = find(app.activity().getWindow().getDecorView(), WeShopMessageHistroyListView.class);
        // A time shows only where the message is 20 minutes or more older than the next one.
        assertEquals("2024-06-01 12:01:00", message(talk, "Any time!").time);
        assertEquals("", message(talk, "Lovely, maybe next time.").time);
        app.type("message_input", "Do you have oolong?").tap("Send");
        // The sent message is the last item, and the input shows only its hint again.
        assertEquals("Do you have oolong?", talk.items.get(talk.items.size() - 1).text);
        assertTrue(app.screen(), app.screen().contains("[edit message_input]  (hint"));
        // Going back shows the conversation list reloaded, with this message as the latest.
        String list = app.back().screen();
        assertTrue(list, list.contains("Lan of the Tea House\n") && list.contains("Do you have oolong?"));
    }

    private static ChatMessage message(WeShopMessageHistroyListView talk, String text) {
        for (ChatMessage m : talk.items) {
            if (m.text.equals(text)) {
                return m;
            }
        }
        // A text not in the conversation fails the test, with the text as the message.
        throw new AssertionError(text);
    }

    @Test
    public void theServerRefusesAUserPageWithoutLoginAndAnEmptyMessage() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Message the tea house").tap("Send");
        // An empty message is refused with a dialog.
        assertTrue(app.screen(), app.screen().contains("message: Please write a message."));
        UrlBuilder.loginToken = "";
        // With the token emptied, the user page becomes a please-log-in page with a Log in item.
        String refused = app.back().back().tap("My page").screen();
        assertTrue(refused, refused.contains("title: Please log in first.") && refused.contains("item: Log in"));
    }

    private static <T> T find(View view, Class<T> type) {
        // Takes any type and no text: the first instance in depth-first order, or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
