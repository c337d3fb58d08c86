/*
 * Serves a content provider from an in-memory list of rows plus JPEG files in a temporary
 * directory. onCreate seeds twelve pictures through add, which appends a row and writes that row's
 * id.jpg. query walks the rows newest first and maps the caller's projection onto the four stored
 * columns. insert appends a row with no picture, and openFile opens the file named after a uri's
 * id. The rows and dir fields are shared by all calls, so onCreate must run before any of the
 * others.
 */
package cn.ralrotra.client3767383;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the device's picture store (the "media" provider), which Robolectric lacks: two
 * albums of solid-colour pictures, "Camera" (10) and "Screenshots" (2); new pictures go to Camera.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Each row is {_ID, BUCKET_ID, BUCKET_DISPLAY_NAME, DATE_ADDED}, in the same order as the
     * columns array in query. The id is reused as the date added, so a later row always counts as
     * newer.
     */
    private final List<Object[]> rows = new ArrayList<>();
    private File dir;

    @Override
    public boolean onCreate() {
        try {
            dir = java.nio.file.Files.createTempDirectory("media").toFile();
            // Pictures i = 1 and 2 go to bucket "2" (Screenshots) and i = 3..12 go to bucket "1"
            // (Camera), giving 2 and 10. Hue i*30 runs from 30 to 360 degrees, so every picture
            // has a different colour.
            for (int i = 1; i <= 12; i++) {
                Bitmap picture = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                picture.eraseColor(android.graphics.Color.HSVToColor(new float[] {i * 30, 0.6f, 0.9f}));
                add(i > 2 ? "1" : "2", i > 2 ? "Camera" : "Screenshots", picture);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private long add(String bucket, String name, Bitmap picture) throws Exception {
        // Ids start at 1 and follow the list size. Rows are never removed (delete returns 0), so
        // an id is never handed out twice.
        long id = rows.size() + 1;
        rows.add(new Object[] {id, bucket, name, id});
        // A row added by insert has no file yet. openFile in read mode on that id fails until the
        // file is written through a writing mode such as "w".
        if (picture != null) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, id + ".jpg"))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        return id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        // The cursor has exactly the caller's columns, so projection must be non-null. Every name
        // in it must be one of the four columns; any other name gives index -1 and throws.
        MatrixCursor cursor = new MatrixCursor(projection);
        // Walking backwards returns the newest id first, as a descending DATE_ADDED sort would.
        // The order argument is not read.
        for (int r = rows.size() - 1; r >= 0; r--) {
            Object[] row = rows.get(r);
            // The selection text is not parsed: any non-null selection filters on bucket id
            // against args[0]. For example, args {"2"} yields ids 2, then 1.
            if (selection != null && !row[1].equals(args[0])) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                values[c] = row[java.util.Arrays.asList(columns).indexOf(projection[c])];
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            // New rows always land in Camera, bucket "1". After the twelve seeded rows, the first
            // insert returns the images uri with id 13 appended.
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, add("1", "Camera", null));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            return ParcelFileDescriptor.open(new File(dir, ContentUris.parseId(uri) + ".jpg"), ParcelFileDescriptor.parseMode(mode));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}
