/*
 * Background task that turns an icon URL into a bitmap and shows it on the given ImageView.
 * doInBackground hands its arguments to loadIcon. onPostExecute sets the image, adds an
 * IconClickListener when the activity's advInfo type is 0, and marks the activity initialized. It
 * counts down the activity's shared latch whether or not a bitmap came back, so a waiting thread
 * is released on failure too.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3767383.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    ArrayList items;

    public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    protected final Object doInBackground(Object[] mURL) {
        // Only the first element is read, as the icon URL.
        return loadIcon((String[]) mURL);
    }

    protected final void onPostExecute(Object o) {
        Bitmap bmp = (Bitmap) o;
        if (bmp != null) {
            this.imageView.setImageBitmap(bmp);
            if (this.activity.advInfo.type == 0) {
                this.imageView.setOnClickListener(new IconClickListener(this));
            }
            HtmlModeActivity.setInitialized(activity, true);
        }
        HtmlModeActivity.getLatch().countDown();
    }

    // Loads the icon from the local cache, or downloads it, scales it to 60% of the screen width and caches it
    private Bitmap loadIcon(String... mURL) {
        Bitmap bmp = null;
        try {
            String string = mURL[0];
            // The cache name comes from a hash of the URL, so each distinct URL maps to its own
            // file in the app's private files directory.
            String cacheName = "ZHUI_ICONCACHE_" + DensityUtil.hash(string) + ".png";
            if (this.activity.getFileStreamPath(cacheName).exists()) {
                bmp = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
            } else {
                Bitmap icon = HttpClient.loadBitmap(context, string);
                int iconHeight = icon.getHeight();
                int w = icon.getWidth();
                // The target is 60 percent of the display width, and the height keeps the icon's
                // aspect ratio with integer division. On a 720-pixel display, a 200x100 icon
                // becomes 432x216.
                int width = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                int height = iconHeight * width / w;
                bmp = Bitmap.createScaledBitmap(icon, width, height, true);
                // The downloaded original is recycled once the scaled copy exists.
                icon.recycle();
                // An existing file with this name is overwritten.
                FileOutputStream fos = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
                // The icon is cached as PNG, for which the quality value 90 has no effect.
                bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            // A failure before the scaled bitmap exists leaves bmp null. onPostExecute then skips
            // the image but still counts down the latch.
            e.printStackTrace();
        }
        return bmp;
    }
}
