/*
 * Serves pictures to image views from a shared 64-entry memory cache or, on a miss, from a
 * three-thread pool that reads the device or the network. Each request is keyed by address and
 * size. A weak map remembers the last key asked of each view, so a result posted back to the main
 * thread is shown only if the view still wants it. Failed loads leave the view as it was and are
 * not cached, so a later call tries again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads pictures into image views off the UI thread, keeping the recent ones in memory. A view
 * shows the placeholder until its picture arrives; a view reused for another picture meanwhile
 * keeps the newer one.
 */
public final class ImageLoader {
    /** Source 5: the address is a file on the device, or a media store picture id. */
    public static final int LOCAL = 5;
    /**
     * Static, so every loader shares it; its size counts entries rather than bytes, since sizeOf
     * is not overridden.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);
    private static final ExecutorService pool = Executors.newFixedThreadPool(3);
    /**
     * Weak keys let views that are thrown away drop out without being removed.
     */
    private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Shows the picture at url in view, scaled down to about width x height (0: any). cacheName
     * is kept for callers that name a cache; source LOCAL reads the device.
     */
    public void loadImage(Context context, final String url, final ImageView view, Bitmap placeholder, final int width, final int height, String cacheName, final int source) {
        if (placeholder != null) {
            view.setImageBitmap(placeholder);
        }
        if (url == null || url.equals("")) {
            return;
        }
        // The same address at another size is a separate entry, for example "a.jpg@40x40" and
        // "a.jpg@80x80".
        final String key = url + "@" + width + "x" + height;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        // Recorded before the work starts; a later call on the same view overwrites it, and this
        // load's result is then dropped.
        wanted.put(view, key);
        pool.execute(new Runnable() {
            public void run() {
                // Runs on a pool thread; both readers answer null on any failure.
                final Bitmap bitmap = source == LOCAL ? readLocal(url, width, height) : HttpClient.loadBitmap(ImageLoader.this.context, ImageUrlBuilder.buildImageUrl(ImageLoader.this.context, url, width, height));
                if (bitmap == null) {
                    return;
                }
                // Cached even when the view no longer wants it, so the next request for this key
                // is a hit.
                cache.put(key, bitmap);
                handler.post(new Runnable() {
                    public void run() {
                        if (key.equals(wanted.get(view))) {
                            view.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** The same with no placeholder: the view keeps what it shows until the picture arrives. */
    public void loadImage(Context context, String url, ImageView view, int width, int height, String cacheName, int source) {
        loadImage(context, url, view, null, width, height, cacheName, source);
    }

    private Bitmap readLocal(String path, int width, int height) {
        try {
            // An all-digit path is taken as a media store id, and anything else as a file path.
            Uri uri = path.matches("\\d+") ? Uri.parse("content://media/external/images/media/" + path) : Uri.fromFile(new File(path));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            if (width > 0) {
                // The first pass reads only the dimensions, so the stream has to be opened a
                // second time for the real decode; a width of 0 skips this and decodes at full
                // size.
                options.inJustDecodeBounds = true;
                InputStream in = context.getContentResolver().openInputStream(uri);
                BitmapFactory.decodeStream(in, null, options);
                in.close();
                // Doubles the sample size while the halved width still reaches the request, and
                // only width is considered: 1000 wide for 200 goes 1, 2, 4 (250 ≥ 200) and stops
                // before 8 (125).
                while (options.outWidth / (options.inSampleSize * 2) >= width) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
            }
            InputStream in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (Exception e) {
            ImageUrlBuilder.log("ImageLoader", "cannot read " + path);
            return null;
        }
    }
}
