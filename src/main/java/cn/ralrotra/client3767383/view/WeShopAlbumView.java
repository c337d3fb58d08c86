/*
 * Holds the state of the single-album picker and hands it to the listener and adapter classes it
 * creates, which reach it through the static accessors below. setup must run first. It fixes the
 * picked list, reloads the album from the media store and marks the pictures already picked. Then
 * it inflates the layout and wires the grids, the buttons and the activity's result listener. The
 * picked list carries one "add" entry of type 3 beyond the picked pictures, so the count shown is
 * its size minus one. Both animations are built once and reused each time a picture is checked or
 * the limit is hit.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.AlbumActivityResultListener;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumConfirmClickListener;
import unnamed.AlbumCoverClickListener;
import unnamed.AlbumGridAdapter;
import unnamed.AlbumItem;
import unnamed.AlbumPhotoItem;
import unnamed.LoadingDialog;
import unnamed.PicGridAdapter;

/**
 * Picks pictures from one album of the device: the album's pictures (the camera first) above,
 * the picked ones below with their count, at most nine. Done hands the picked ones back to the
 * screen that asked; Albums lists the other albums.
 */
public class WeShopAlbumView extends LinearLayout {
    private BaseActivity activity;
    private AlbumItem album;
    private ArrayList<AlbumPhotoItem> selectedPics;
    private PicGridAdapter albumAdapter;
    private AlbumGridAdapter selectedAdapter;
    private TextView countText;
    private TextView limitView;
    /**
     * Empty until setCameraFilePath stores a path.
     */
    private String cameraFilePath = "";
    private int selectedCount;
    private LoadingDialog progressDialog;
    private final Handler uiHandler = new Handler();
    /**
     * Grows from half size to full size about its own centre.
     */
    private final Animation checkAnimation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    /**
     * Moves 12 pixels to the right; with the CycleInterpolator set in the constructor it shakes
     * back and forth four times within 500 ms.
     */
    private final Animation limitAnimation = new TranslateAnimation(0, 12, 0, 0);

    public WeShopAlbumView(Context context) {
        super(context);
        checkAnimation.setDuration(200);
        limitAnimation.setDuration(500);
        limitAnimation.setInterpolator(new CycleInterpolator(4));
    }

    /**
     * Shows the album (the device's first when none is given) with the pictures picked so far,
     * a list that ends with its "add" entry (a new one when none is given).
     */
    public void setup(BaseActivity activity, AlbumItem album, ArrayList<AlbumPhotoItem> selectedPics) {
        this.activity = activity;
        // A new list holds only the add entry, so it shows as 0/9.
        if (selectedPics == null) {
            selectedPics = new ArrayList<AlbumPhotoItem>();
            AlbumPhotoItem add = new AlbumPhotoItem();
            add.type = 3;
            selectedPics.add(add);
        }
        this.selectedPics = selectedPics;
        if (album == null) {
            // Takes the first album found, which holds the newest picture because loadAlbums sorts
            // newest first; with no pictures on the device it uses a blank AlbumItem.
            ArrayList<AlbumItem> albums = WeShopAlbumCoverView.loadAlbums(activity);
            album = albums.isEmpty() ? new AlbumItem() : albums.get(0);
        }
        // The album passed in is replaced by a fresh copy, so its old ids and check states are
        // dropped.
        this.album = loadAlbum(this, album);
        // Runs before the adapters exist, so refreshChecks only sets the states and skips the
        // notify.
        refreshChecks(this, this.album, selectedPics);
        progressDialog = LoadingDialog.create(activity);
        LayoutInflater.from(activity).inflate(R.layout.weshop_album_view, this);
        ((TextView) findViewById(R.id.album_title)).setText(this.album.name);
        countText = (TextView) findViewById(R.id.album_count);
        limitView = (TextView) findViewById(R.id.album_limit);
        // For example, two picked pictures plus the add entry give size 3, shown as 2/9.
        selectedCount = selectedPics.size() - 1;
        countText.setText(selectedCount + "/9");
        albumAdapter = new PicGridAdapter(this);
        ((GridView) findViewById(R.id.album_pictures)).setAdapter(albumAdapter);
        selectedAdapter = new AlbumGridAdapter(this);
        ((GridView) findViewById(R.id.album_selected)).setAdapter(selectedAdapter);
        findViewById(R.id.album_covers).setOnClickListener(new AlbumCoverClickListener(this));
        findViewById(R.id.album_confirm).setOnClickListener(new AlbumConfirmClickListener(this));
        findViewById(R.id.album_cancel).setOnClickListener(new AlbumCancelClickListener(this));
        // Replaces any listener the activity held, so from now on activity results reach this
        // view.
        activity.resultListener = new AlbumActivityResultListener(this);
    }

    /** The album's pictures as the media store holds them now, led by the camera entry 0. */
    public static AlbumItem loadAlbum(WeShopAlbumView view, AlbumItem source) {
        AlbumItem album = new AlbumItem();
        album.name = source.name;
        album.bucketId = source.bucketId;
        // Index 0 is left for the camera entry, so real pictures start at index 1 and stay aligned
        // with checkStates.
        album.pictures.add(0);
        album.checkStates.add(false);
        Cursor cursor = view.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media._ID}, MediaStore.Images.Media.BUCKET_ID + " = ?",
                new String[] {source.bucketId}, MediaStore.Images.Media.DATE_ADDED + " DESC");
        while (cursor != null && cursor.moveToNext()) {
            album.pictures.add(cursor.getInt(0));
            album.checkStates.add(false);
        }
        if (cursor != null) {
            cursor.close();
        }
        return album;
    }

    /** Marks the album's pictures that are among the picked ones. */
    public static void refreshChecks(WeShopAlbumView view, AlbumItem album, ArrayList<AlbumPhotoItem> selected) {
        // Starts at 1 so the camera entry is never checked.
        for (int i = 1; i < album.pictures.size(); i++) {
            boolean picked = false;
            for (AlbumPhotoItem item : selected) {
                // Ids are compared as text, so picture 42 matches an item whose id is "42"; a
                // match with any picked item sets the state, and p pictures against s items cost p
                // times s comparisons.
                picked |= item.id.equals("" + album.pictures.get(i));
            }
            album.checkStates.set(i, picked);
        }
        if (view.albumAdapter != null) {
            view.albumAdapter.notifyDataSetChanged();
        }
    }

    /** Reads at most max bytes of the stream. */
    public static byte[] readBytes(WeShopAlbumView view, InputStream in, int max) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Each read asks for no more than what is left below max, so the result never exceeds max.
        // For example, max 10000 reads 8192 bytes, then at most 1808. The loop stops at max or
        // when read returns -1 at the end of the stream.
        for (int n; out.size() < max && (n = in.read(buffer, 0, Math.min(buffer.length, max - out.size()))) > 0; ) {
            out.write(buffer, 0, n);
        }
        // Closed here on a normal return, so the caller must not read the stream again.
        in.close();
        return out.toByteArray();
    }

    public static BaseActivity getHostActivity(WeShopAlbumView view) {
        return view.activity;
    }

    public static AlbumItem getAlbum(WeShopAlbumView view) {
        return view.album;
    }

    /**
     * Returns its argument, so a caller can store and use the album in one expression.
     */
    public static AlbumItem setAlbum(WeShopAlbumView view, AlbumItem album) {
        view.album = album;
        // Requires setup to have run, since the adapter is created there.
        view.albumAdapter.notifyDataSetChanged();
        return album;
    }

    public static AlbumItem getAlbumSource(WeShopAlbumView view) {
        return view.album;
    }

    public static PicGridAdapter getAlbumAdapter(WeShopAlbumView view) {
        return view.albumAdapter;
    }

    public static ArrayList<AlbumPhotoItem> getSelectedPics(WeShopAlbumView view) {
        return view.selectedPics;
    }

    public static AlbumGridAdapter getSelectedAdapter(WeShopAlbumView view) {
        return view.selectedAdapter;
    }

    public static int setSelectedCount(WeShopAlbumView view, int count) {
        view.selectedCount = count;
        return count;
    }

    public static TextView getCountText(WeShopAlbumView view) {
        return view.countText;
    }

    public static View getLimitView(WeShopAlbumView view) {
        return view.limitView;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view) {
        return view.limitAnimation;
    }

    public static Animation getCheckAnimation(WeShopAlbumView view) {
        return view.checkAnimation;
    }

    public static String getCameraFilePath(WeShopAlbumView view) {
        return view.cameraFilePath;
    }

    public static String setCameraFilePath(WeShopAlbumView view, String path) {
        view.cameraFilePath = path;
        return path;
    }

    public static LoadingDialog getProgressDialog(WeShopAlbumView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(WeShopAlbumView view) {
        return view.uiHandler;
    }
}
