/*
 * Groups the media store's pictures into albums and keeps the list of picked pictures for whatever
 * opens one of them. setup must run before the view is shown: it stores the picked list, builds a
 * full-size ListView and gives it an AlbumListAdapter over the result of loadAlbums.
 * getSelectedPics reads the stored list back, and the album picker also calls loadAlbums on its
 * own to find a default album.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import unnamed.AlbumItem;
import unnamed.AlbumListAdapter;
import unnamed.AlbumPhotoItem;

/** The device's picture albums, each with its cover and count; a tap opens its pictures. */
public class WeShopAlbumCoverView extends LinearLayout {
    /**
     * The very list object the caller passed to setup, so changes made through it are seen by the
     * caller.
     */
    private ArrayList<AlbumPhotoItem> selectedPics;

    public WeShopAlbumCoverView(Context context) {
        super(context);
    }

    public void setup(BaseActivity activity, ArrayList<AlbumPhotoItem> selectedPics) {
        this.selectedPics = selectedPics;
        ListView list = new ListView(activity);
        list.setAdapter(new AlbumListAdapter(this, loadAlbums(activity), activity));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** The media store's pictures grouped by album (bucket), each led by the camera entry 0. */
    public static ArrayList<AlbumItem> loadAlbums(Context context) {
        ArrayList<AlbumItem> albums = new ArrayList<AlbumItem>();
        // Newest first, so each album is created by its newest picture and its entries run from
        // newest to oldest.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor leaves the list empty rather than failing.
        while (cursor != null && cursor.moveToNext()) {
            AlbumItem album = null;
            // Linear search over the albums built so far, so a bucket id seen before reuses its
            // album; n pictures in k albums cost about n times k comparisons.
            for (AlbumItem each : albums) {
                if (each.bucketId.equals(cursor.getString(1))) {
                    album = each;
                }
            }
            if (album == null) {
                album = new AlbumItem();
                album.bucketId = cursor.getString(1);
                album.name = cursor.getString(2);
                // pictures and checkStates always grow together, so they stay index-aligned, with
                // index 0 holding no picture.
                album.pictures.add(0);
                album.checkStates.add(false);
                albums.add(album);
            }
            album.pictures.add(cursor.getInt(0));
            album.checkStates.add(false);
        }
        // The cursor is closed once every row has been read; an album's pictures are only ids, not
        // image data.
        if (cursor != null) {
            cursor.close();
        }
        return albums;
    }

    public static ArrayList<AlbumPhotoItem> getSelectedPics(WeShopAlbumCoverView view) {
        return view.selectedPics;
    }
}
