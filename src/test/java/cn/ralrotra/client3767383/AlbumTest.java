/*
 * Robolectric tests, run with native graphics, of the photo picker and the item album: picking and
 * unpicking pictures, the nine-picture limit, switching albums, a camera capture joining the
 * album, and AlbumActivity's position counter. Pictures come from FakeMediaStore, which
 * AppDriver's constructor registers, and results are read from the closed picker's shadow.
 */
package cn.ralrotra.client3767383;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.ActionItem;
import unnamed.AlbumPhotoItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {

    /**
     * Grid cells exist only once scrolled into view, so the grid is scrolled and settled, then the
     * child is found relative to the first visible position: position 10 with first visible 4 is
     * child 6.
     */
    private static void tapPicture(AppDriver app, int position) throws Exception {
        GridView grid = app.activity().findViewById(R.id.album_pictures);
        grid.setSelection(position);
        app.settle();
        grid.getChildAt(position - grid.getFirstVisiblePosition()).findViewById(R.id.weshop_pic_grid_picture).performClick();
        app.settle();
    }

    /**
     * Opens the picker directly with an earlier choice under SelectedPics, where null means
     * nothing was picked yet.
     */
    private static Intent picker(ArrayList<AlbumPhotoItem> picked) {
        ActionItem action = new ActionItem();
        action.actionType = 200007;
        return new Intent().setClassName("cn.ralrotra.client3767383", BaseActivity.class.getName())
                .putExtra("ActionItem", action).putParcelableArrayListExtra("SelectedPics", picked);
    }

    @Test
    public void picturesPickedFromAnAlbumReachTheScreenThatAsked() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Pick photos");
        assertTrue(app.screen(), app.screen().contains("Camera") && app.screen().contains("0/9"));
        tapPicture(app, 1);
        tapPicture(app, 2);
        assertTrue(app.screen(), app.screen().contains("2/9"));
        // Tapping a picked picture again unpicks it.
        tapPicture(app, 1);
        assertTrue(app.screen(), app.screen().contains("1/9"));
        Activity album = app.activity();
        app.tap("Confirm");
        // The result is read from the picker activity kept before Confirm closed it.
        ArrayList<AlbumPhotoItem> picked = shadowOf(album).getResultIntent().getParcelableArrayListExtra("SelectedPics");
        assertEquals(2, picked.size());
        assertEquals("11", picked.get(0).id);
        assertEquals(3, picked.get(1).type);
    }

    @Test
    public void cancelLeavesTheChoiceUnchangedAndNoMoreThanNineArePicked() throws Exception {
        AppDriver app = new AppDriver();
        // A request code of zero or more makes AppDriver pass the picker's result back when it
        // closes.
        app.launch().start(picker(null), 60234);
        // Ten taps on positions 1 to 10; the tenth is refused, so the counter stops at 9/9.
        for (int p = 1; p <= 10; p++) {
            tapPicture(app, p);
        }
        assertTrue(app.screen(), app.screen().contains("9/9"));
        Activity album = app.activity();
        app.tap("Cancel");
        // Cancel returns a result intent without SelectedPics.
        assertNull(shadowOf(album).getResultIntent().getParcelableArrayListExtra("SelectedPics"));
    }

    @Test
    public void theAlbumsListOpensAnotherAlbum() throws Exception {
        AppDriver app = new AppDriver().launch().tap("Pick photos").tap("Albums");
        assertTrue(app.screen(), app.screen().contains("Camera(10)") && app.screen().contains("Screenshots(2)"));
        app.tap("Screenshots(2)");
        // Screenshots(2) gives 3 grid cells, one more than its pictures.
        assertEquals(3, ((GridView) app.activity().findViewById(R.id.album_pictures)).getCount());
    }

    @Test
    public void aCameraPictureJoinsTheAlbumAndThePicked() throws Exception {
        AppDriver app = new AppDriver();
        app.launch().start(picker(null), 60234);
        // a camera that saved no picture: the wait ends all the same
        ((BaseActivity) app.activity()).resultListener.onActivityResult(50001, Activity.RESULT_OK, null);
        app.settle();
        assertFalse(app.screen(), app.screen().contains("[dialog]"));
        tapPicture(app, 0);
        assertTrue(app.screen(), app.screen().contains("1/9"));
        // Camera's 10 pictures plus the one extra cell make 11, so 12 means one picture joined.
        assertEquals(12, ((GridView) app.activity().findViewById(R.id.album_pictures)).getCount());
    }

    @Test
    public void theItemAlbumCountsThePhotoShown() throws Exception {
        AppDriver app = new AppDriver();
        app.launch().start(new Intent().setClassName("cn.ralrotra.client3767383", AlbumActivity.class.getName())
                .putExtra("piclist", new String[] {"/files/a.png", "/files/b.png", "/files/c.png"}), -1);
        assertTrue(app.screen(), app.screen().contains("1/3"));
        // Selection is 0-based and the counter 1-based, so position 2 shows 3/3.
        AlbumActivity.getGallery((AlbumActivity) app.activity()).setSelection(2);
        app.settle();
        assertTrue(app.screen(), app.screen().contains("3/3"));
        app.start(new Intent().setClassName("cn.ralrotra.client3767383", AlbumActivity.class.getName())
                .putExtra("piclist", new String[] {"", "/files/b.png"}), -1);
        assertTrue(app.screen(), app.screen().contains("1/2"));
    }
}
