/*
 * Loads the popup image off the UI thread. Back on the UI thread it shows the bitmap, wires the
 * click handler for type 0, and marks the popup as shown. The file cache is keyed by a hash of the
 * image URL, so once a URL's image is cached it is decoded from disk instead of downloaded again.
 * Whatever the outcome, onPostExecute counts the popup latch down so that AdvPopupTask stops
 * waiting.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3767383.PhoneGap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask<String, Void, Bitmap> {
    final PhoneGap phoneGap;
    private Context context;
    private ImageView imageView;
    /**
     * Action items from the popup config; IconClickListener2 dispatches only the first one.
     */
    ArrayList items;

    @Override
    protected final Bitmap doInBackground(String[] params) {
        return loadIcon(params);
    }

    @Override
    protected final void onPostExecute(Bitmap bitmap) {
        // A null bitmap means loading failed: the popup is then not marked shown, but the latch is
        // still released below.
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);

            if (phoneGap.advConfig.type == 0) {
                this.imageView.setOnClickListener(new IconClickListener2(this));
            }

            PhoneGap.setAdvShown(phoneGap, true);
        }

        PhoneGap.getAdvLatch().countDown();
    }

    public IconLoadTask2(final PhoneGap phoneGap, Context context, ImageView imageView,
            ArrayList items) {
        this.phoneGap = phoneGap;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    // loads the image from the file cache, or downloads, scales and caches it
    private Bitmap loadIcon(String... arrayOfString) {
        Bitmap bitmap = null;
        try {
            String iconUrl = arrayOfString[0];
            String iconCacheFile = "ZHUI_ICONCACHE_" + DensityUtil.hash(iconUrl) + ".png";

            if (this.phoneGap.getFileStreamPath(iconCacheFile).exists()) {
                File file = this.phoneGap.getFileStreamPath(iconCacheFile);
                String fileName = file.getAbsolutePath();
                bitmap = BitmapFactory.decodeFile(fileName);
            } else {
                Bitmap t = HttpClient.loadBitmap(this.context, iconUrl);
                int height = t.getHeight();
                int width = t.getWidth();
                int screenWidth = this.phoneGap.getWindowManager().getDefaultDisplay().getWidth();
                // Scales to 60% of screen width and keeps the aspect ratio: a 400x200 image on a
                // 720-wide screen gives w = 432 and h = 200*432/400 = 216.
                int w = screenWidth * 60 / 100;
                int h = height * w / width;
                bitmap = Bitmap.createScaledBitmap(t, w, h, true);
                t.recycle();
                // The scaled image is saved as PNG in app-private storage, so later runs take the
                // cached branch above.
                FileOutputStream fos = this.phoneGap.openFileOutput(iconCacheFile, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }
}
