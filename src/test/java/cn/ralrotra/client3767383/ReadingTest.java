/*
 * Covers the reading screens: article pages in BaseActivity's web view with their reading
 * settings, the content toolbar and sharing, the retry offered for vanished content, the picture
 * viewer and the media player. openContent fetches a page through ImageUrlBuilder and starts
 * BaseActivity with it, as ContentOpenTask would, and html reads the markup last loaded into the
 * web view, so article tests check that markup and not the rendered page. The viewer and player
 * tests reach their screens from the launcher and check the views and the MediaPlayer directly.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ActionPage;
import unnamed.ImageUrlBuilder;

@RunWith(RobolectricTestRunner.class)
public class ReadingTest {

    /**
     * Opens a content page as ContentOpenTask does: the loaded page goes to BaseActivity with the
     * action, which names the content to load from then on.
     */
    private AppDriver openContent(String loaded, String named) throws Exception {
        AppDriver.startServer();
        ActionItem item = new ActionItem();
        item.sourceId = loaded;
        // The page is fetched with the loaded id; the item is then given the named id, so a test
        // can show one page while the item names another, as the retry test does.
        ActionPage page = ImageUrlBuilder.fetch(RuntimeEnvironment.getApplication(), 0, 0, loaded, "", 1, 0, "", "", 440, item, false);
        item.sourceId = named;
        return new AppDriver().start(new Intent(RuntimeEnvironment.getApplication(), BaseActivity.class)
                .putExtra("HtmlPageInfo", page).putExtra("ActionItem", item), -1);
    }

    private static String html(AppDriver app) {
        WebView web = app.activity().findViewById(R.id.content_web);
        // The markup is the data of the last loadDataWithBaseURL call, styles included.
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void anArticleShowsAllItsPagesOptimisedAndTheReadingSettingsTakeEffectAndAreKept() throws Exception {
        AppDriver app = openContent("harbour-walk", "harbour-walk");
        assertTrue(app.screen(), app.screen().contains("A walk round the harbour"));
        assertTrue(html(app).contains("fishing boats") && html(app).contains("market on the quay"));
        // The optimised page leaves out the ferry ticket line that the original page has.
        assertFalse(html(app).contains("Cheap ferry tickets"));
        // The default reading style is 14px on a white background.
        assertTrue(html(app).contains("font-size:14px;background:#ffffff"));
        // Each tap flips one setting: day to night, the text size to large, images off and the
        // original page on.
        app.tap("Day mode").tap("Text size").tap("Large").tap("Text only").tap("Original page");
        // Large night text is 22px on a dark background.
        assertTrue(html(app).contains("font-size:22px;background:#111111"));
        assertFalse(html(app).contains("<img"));
        assertTrue(html(app).contains("Cheap ferry tickets"));
        // Each menu label now offers the opposite of the current setting.
        assertTrue(app.screen(), app.screen().contains("[menu] Text size | Night mode | Show images | Optimized page"));

        app.activity().finish();
        app = openContent("harbour-walk", "harbour-walk");
        // Reopening after finish still shows the large night style, so the settings outlive the
        // activity.
        assertTrue(html(app).contains("font-size:22px;background:#111111"));
    }

    @Test
    public void theToolbarSharesOpensTheOriginalAndGoesBackAndForthThroughVisitedPages() throws Exception {
        AppDriver app = openContent("harbour-walk", "harbour-walk");
        app.tap("Open in browser");
        Intent browser = shadowOf(app.activity()).getNextStartedActivity();
        // Open in browser starts a view of the article's own URL.
        assertEquals("http://example.com/articles/harbour-walk.html", browser.getDataString());

        app.tap("Tools");
        assertTrue(app.activity().findViewById(R.id.content_toolbar).isShown());
        WebView web = app.activity().findViewById(R.id.content_web);
        // The web view client is told of two visited pages, giving the toolbar a history to move
        // through.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "about:blank", false);
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(web, "http://example.com/a.html", false);
        app.tap("Go back");
        assertEquals(0, shadowOf(web).getLastLoadedUrl() == null ? 0 : 1);
        app.tap("Forward");
        // Forward loads the second visited page.
        assertEquals("http://example.com/a.html", shadowOf(web).getLastLoadedUrl());

        app.tap("Share");
        assertEquals(ShareActivity.class, app.activity().getClass());
        app.type("share_words", "Worth a walk").tap("Send");
        Intent chooser = shadowOf(app.activity()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the typed words, a newline, then the article's title.
        assertEquals("Worth a walk\nA walk round the harbour", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aContentGoneFromTheServerOffersARetryThatLoadsAgain() throws Exception {
        // The page loads, but the item names content the server no longer has.
        AppDriver app = openContent("harbour-walk", "gone");
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(app.screen(), app.screen().contains("This page is no longer available.") && app.screen().contains("item: Retry"));
        app.tap("Retry");
        // Retry asks again, and a new dialog takes the old one's place, still offering Retry.
        assertNotSame(offer, ShadowDialog.getLatestDialog());
        assertTrue(app.screen().contains("item: Retry"));
    }

    @Test
    public void theViewerPagesThroughTheAlbumAndRunsAPicturesActions() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Picture: Harbour at dawn");
        ImageView image = app.activity().findViewById(R.id.imageView);
        // The picture is loaded into the image view before the viewer opens.
        assertTrue(image.getDrawable() != null);
        app.tap("Open viewer");
        assertEquals(ImageViewerActivity.class, app.activity().getClass());
        // The viewer shows the caption and the position, 1 of 3 here.
        assertTrue(app.screen(), app.screen().contains("Harbour at dawn\n  1 / 3"));
        app.tap("Previous").tap("Next").tap("Next").tap("Next");
        // The taps end on the last of three pictures, whose file path is shown too.
        assertTrue(app.screen(), app.screen().contains("Lighthouse at night\n  3 / 3") && app.screen().contains("files/pics/lighthouse.png"));
        app.tap("Controls");
        // Controls hides the buttons; the second tap shows them again.
        assertFalse(app.screen().contains("[button] Next"));
        app.tap("Controls").tap("Previous").tap("More");
        assertTrue(app.screen(), app.screen().contains("item: Share this picture"));
        app.tap("Share this picture");
        // Sharing a picture opens ShareActivity with the picture's caption.
        assertTrue(app.screen(), app.screen().contains("[screen ShareActivity]") && app.screen().contains("The morning's catch."));
    }

    @Test
    public void aPictureInNoAlbumIsRefused() throws Exception {
        AppDriver app = new AppDriver();
        AppDriver.startServer();
        app.start(new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", "/files/elsewhere.png"), -1);
        // A source in no album is refused with a message.
        assertTrue(app.screen(), app.screen().contains("This picture is in no album."));
    }

    @Test
    public void thePlayerPlaysPausesAndSeeksTheServersClip() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Media: Harbour bells");
        MediaPlayer player = MediaPlayerActivity.getPlayer((MediaPlayerActivity) app.activity());
        assertTrue(player.isPlaying());
        // The clip runs 3000 ms.
        assertEquals(3000, player.getDuration());
        app.tap("Play or pause");
        assertFalse(player.isPlaying());
        SeekBar bar = app.activity().findViewById(R.id.media_seek);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        app.settle();
        // Progress 50 lands at 1500 ms of the 3000 ms clip, half way.
        assertEquals(1500, player.getCurrentPosition());
        // The position goes back to the start before playback resumes.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 0, true);
        app.tap("Play or pause");
        assertTrue(player.isPlaying());
    }
}
