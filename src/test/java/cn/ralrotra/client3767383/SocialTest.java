/*
 * Robolectric tests of the social screens: post detail pages with reposts and comments, a person's
 * page, the comment list with paging, refresh, likes, replies and deletion, the shake screen and
 * friend dynamics. Most tests launch through AppDriver and tap by label, while openDetail fetches
 * an ActionPage through ImageUrlBuilder.fetchPage first and starts BaseActivity with that page and
 * its ActionItem as extras. The helpers reach into the comment list view (top reads its first
 * Comment), find a TextView by exact text, and advance the main looper past delayed tab switches.
 * Tests that post comments through ImageUrlBuilder directly delete them again afterwards, so later
 * tests see the original comment data.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3767383.view.WeShopCommentListView;
import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.Comment;
import unnamed.ImageUrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {

    /** Opens a detail page as ContentOpenTask does: the page loaded for the action goes to BaseActivity with it. */
    private static AppDriver openDetail(int contentType, String param) throws Exception {
        // The server is started first because fetchPage below requests the page directly, before
        // AppDriver has started any activity.
        AppDriver.startServer();
        ActionItem item = new ActionItem();
        item.actionType = 10;
        item.contentType = contentType;
        item.actionParam = param;
        // fetchPage gets the same param and item that go into the intent, so BaseActivity opens on
        // a page already loaded for that action.
        ActionPage page = ImageUrlBuilder.fetchPage(RuntimeEnvironment.getApplication(), 0, 0, "", param, 1, 0, "", "", 200, item, true);
        return new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("HtmlPageInfo", page).putExtra("ActionItem", item), -1);
    }

    /** Lets a tab switch (half a second late) happen. */
    private static void later(AppDriver app) throws Exception {
        // 600 ms of looper time covers the half-second delay of a tab switch; settle then runs
        // whatever the switch posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        app.settle();
    }

    private static View textView(View view, String text) {
        // Exact text match only; the search is depth-first in child order, the first hit wins, and
        // the result is null when nothing matches.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = textView(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Comment top(AppDriver app) {
        // The comment list frame sits two levels below its WeShopCommentListView, so two getParent
        // calls reach that view; get(0) is the top comment.
        return WeShopCommentListView.getComments((WeShopCommentListView) app.activity().findViewById(R.id.comment_list_frame).getParent().getParent()).get(0);
    }

    @Test
    public void aPostShowsItsRepostsAndItsCommentsPageByPageAndItsCommentButtonOpensThem() throws Exception {
        AppDriver app = openDetail(3, "&PostID=101");
        String screen = app.screen();
        // The post page shows its author, its text, both counts and the rows of the tab it opens
        // on.
        assertTrue(screen, screen.contains("Anna Berg") && screen.contains("Morning at the harbour with @Ben Ortiz.")
                && screen.contains("Reposts:7") && screen.contains("Comments:2") && screen.contains("So pretty!"));
        // The comment tab is clicked by id; its rows only appear after the delayed switch, so
        // later runs the looper first.
        app.activity().findViewById(R.id.weibo_comment_tab).performClick();
        later(app);
        // Only the comment tab's rows show now; the rows of the other tab are gone.
        assertTrue(app.screen().contains("This made my day.") && !app.screen().contains("So pretty!"));
        // Load more appends the next page of comments below the first.
        app.tap("Load more");
        assertTrue(app.screen(), app.screen().contains("Such a quiet spot."));
        app.tap("Reposts:7");
        later(app);
        app.tap("Load more");
        // Once the last page of reposts is in, Load more is no longer shown.
        assertTrue(app.screen(), app.screen().contains("Next trip!") && !app.screen().contains("Load more"));
        // The Comment button opens a new BaseActivity that shows the post's comments.
        app.tap("Comment");
        assertTrue(app.screen(), app.screen().contains("[screen BaseActivity]\n") && app.screen().contains("[button] Menu\n  Comments") && app.screen().contains("This made my day."));
    }

    @Test
    public void aRepostShowsThePostItRepostsAndAPostGoneOffersARetry() throws Exception {
        AppDriver app = openDetail(3, "&PostID=102");
        // A repost's page shows the text of the post it reposts, together with the counts.
        assertTrue(app.screen(), app.screen().contains("Anna's morning shot") && app.screen().contains("Reposts7\n  Comments2"));
        // An id with no post yields the deleted-post message and a Retry item instead of content.
        app = openDetail(3, "&PostID=999");
        assertTrue(app.screen(), app.screen().contains("This post has been deleted.") && app.screen().contains("item: Retry"));
    }

    @Test
    public void aPersonsPageShowsTagsAndPicturesThatOpenLarge() throws Exception {
        AppDriver app = openDetail(301, "&PersonID=ben");
        // A tag row shows its name, its text, its views and its likes.
        assertTrue(app.screen(), app.screen().contains("Fisherman and photographer") && app.screen().contains("Sailing\n  Weekend races round the bay\n  Views: 120\n  Likes: 35"));
        ((View) textView(app.activity().getWindow().getDecorView(), "Sailing").getParent()).findViewById(R.id.person_tag_image).performClick();
        app.settle();
        // Clicking the image opens an activity whose intent carries the picture's path as
        // SourceID.
        assertEquals("/files/pics/tag-sailing.png", app.activity().getIntent().getStringExtra("SourceID"));
        // Back returns to the person's page, whose link opens the comments on that person's post.
        app.back().tap("His post's comments");
        assertTrue(app.screen(), app.screen().contains("This made my day."));
    }

    @Test
    public void theCommentListPagesAndRefreshes() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Comments: Morning at the harbour");
        assertTrue(app.screen(), app.screen().contains("This made my day.\n  Likes 2"));
        app.tap("The boats look so calm.").tap("Lovely light on the water.");
        // The comment is posted straight through ImageUrlBuilder, so the screen only shows it
        // after a refresh; its id is kept for cleanup.
        long elsewhere = ImageUrlBuilder.sendComment(app.activity(), 101, "Posted elsewhere", 0, 0, 0, "", "").comment.id;
        app.tap("Refresh");
        // After the refresh the newest comment is at the top.
        assertEquals("Posted elsewhere", top(app).content);
        // The comment is deleted again so other tests see the original list.
        ImageUrlBuilder.deleteComment(app.activity(), elsewhere);
    }

    @Test
    public void aRefreshShowsItsNewPageEvenAnEmptyOneAfterAFailedLoad() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Comments: Morning at the harbour");
        // Posts a comment, then switches the list to the user's own comments only.
        app.type("comment_input", "Only mine").tap("Send").tap("Show mine only or all");
        // Deleting the only own comment on the server makes the next own-only page empty.
        ImageUrlBuilder.deleteComment(app.activity(), top(app).id);
        // Marking the current page as failed sets up the after-a-failed-load case, in which the
        // refresh must still replace the list with its new, empty page.
        WeShopCommentListView.getCommentPage((WeShopCommentListView) app.activity().findViewById(R.id.comment_list_frame).getParent().getParent()).status.success = false;
        app.tap("Refresh");
        assertFalse(app.screen(), app.screen().contains("Only mine"));
    }

    @Test
    public void aCommentDeletedAfterItsRowScrolledAwayLeavesTheList() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Comments: Morning at the harbour");
        app.type("comment_input", "Soon gone").tap("Send").tap("Delete");
        ListView list = (ListView) ((ViewGroup) app.activity().findViewById(R.id.comment_list_frame)).getChildAt(0);
        // Between the two Delete taps the list is scrolled to its last row, so the new comment's
        // row is off screen when the second tap completes the deletion.
        list.setSelection(list.getCount() - 1);
        app.settle();
        app.tap("Delete");
        // The top comment is no longer the deleted one.
        assertFalse("Soon gone".equals(top(app).content));
    }

    @Test
    public void theWaitEndsWithoutANetworkAndForMyFirstCommentsOnAnEmptyList() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Comments: Morning at the harbour");
        // With no active network the like request cannot run; the check after it is that no wait
        // dialog is left open.
        shadowOf((ConnectivityManager) app.activity().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.tap("Likes 2");
        assertFalse(app.screen(), app.screen().contains("[dialog]"));
        ActionItem item = new ActionItem();
        item.actionType = 222;
        item.actionParam = "&ItemID=909&ShopID=0";
        // A second BaseActivity opens the comment list of item 909, which starts with no comments.
        app.start(new Intent(app.activity(), BaseActivity.class).putExtra("ActionItem", item).putExtra("CommentList", true), -1);
        // The first own comment is posted directly; the own-only filter must then end its wait
        // without leaving a dialog.
        long mine = ImageUrlBuilder.sendComment(app.activity(), 909, "My first", 0, 0, 0, "", "").comment.id;
        app.tap("Show mine only or all");
        assertFalse(app.screen(), app.screen().contains("[dialog]"));
        ImageUrlBuilder.deleteComment(app.activity(), mine);
    }

    @Test
    public void aUserPostsLikesAndDeletesTheirCommentButNoEmptyOneNorATwiceLike() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Comments: Morning at the harbour");
        // Send with an empty input shows a message dialog and posts nothing; back closes the
        // dialog.
        app.tap("Send");
        assertTrue(app.screen(), app.screen().contains("message: Please write your comment first."));
        app.back().type("comment_input", "Lovely boats").tap("Send");
        // The new comment shows under Guest with Delete and zero likes.
        assertTrue(app.screen(), app.screen().contains("Guest") && app.screen().contains("Lovely boats\n  Delete\n  Likes 0"));
        app.tap("Likes 0");
        assertTrue(app.screen(), app.screen().contains("Lovely boats\n  Delete\n  Likes 1") && app.screen().contains("[toast] Thanks for your like!"));
        app.tap("Likes 1");
        // A second like is refused: the count stays at 1 and a toast says so.
        assertTrue(app.screen(), app.screen().contains("Likes 1\n") && app.screen().contains("[toast] You already like this comment."));
        app.tap("Delete").tap("Delete");
        assertFalse(app.screen(), app.screen().contains("Lovely boats"));
        // After two Delete taps the comment is gone from the screen and from a fresh fetch of the
        // first 20 comments of item 101.
        assertFalse(ImageUrlBuilder.fetchCommentPage(app.activity(), "&ItemID=101", 1, 20).comments.toString().contains("Lovely boats"));
        // Deleting the current top comment, another's, is refused: the result's success is false.
        assertFalse(ImageUrlBuilder.deleteComment(app.activity(), top(app).id).success);
    }

    @Test
    public void aReplyToAReviewStaysWithTheReviewsWhileMyOwnFilterFindsNothingOfMine() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Reviews: Harbour mug");
        app.tap("Show mine only or all");
        // With no own reviews the filter reports it in a toast.
        assertEquals("No matching comments.", ShadowToast.getTextOfLatestToast());
        app.tap("Reply");
        // Reply fills the input with an @-prefix naming the review's author.
        assertEquals("@Chen Li:", ((EditText) app.activity().findViewById(R.id.comment_input)).getText().toString());
        app.type("comment_input", "@Chen Li: Glad it came safe").tap("Send").tap("Refresh");
        Comment reply = top(app);
        assertEquals("@Chen Li: Glad it came safe", reply.content);
        // The reply keeps parentId 25, the review it answers, rather than being posted as a new
        // top-level review.
        assertEquals(25, reply.parentId);
    }

    @Test
    public void shakingShowsWhatTurnsUpInTurnAndNothingFoundLetsTheNextShakeTryAgain() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Shake for a gift").tap("Shake");
        // Either result may come first, so the test records which one showed.
        String first = app.screen().contains("A harbour mug") ? "A harbour mug" : "Morning at the harbour";
        app.tap("Shake");
        // The next shake must show the other result, with an Open button.
        assertTrue(app.screen(), !app.screen().contains(first) && app.screen().contains("[button] Open"));
        app.back().tap("Shake: sold out").tap("Shake");
        // A shake with no result shows a message; after Close no dialog is left, and shaking again
        // shows the message again instead of being ignored.
        assertTrue(app.screen(), app.screen().contains("message: Nothing found. Shake again to retry."));
        app.tap("Close");
        assertFalse(app.screen().contains("[dialog]"));
        app.tap("Shake");
        assertTrue(app.screen(), app.screen().contains("message: Nothing found. Shake again to retry."));
    }

    @Test
    public void friendDynamicsListWhatOthersDidAndOpenIt() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Friend dynamics");
        // The feed shows what another user wrote; tapping it opens its comments.
        assertTrue(app.screen(), app.screen().contains("Solid mug, keeps tea hot."));
        app.tap("Solid mug, keeps tea hot.");
        assertTrue(app.screen(), app.screen().contains("Comments\n") && app.screen().contains("Nice glaze, arrived well packed."));
    }
}
