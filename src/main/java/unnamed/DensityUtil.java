/*
 * Static helpers that keep no state. They cover dp-to-pixel conversion, a connectivity check, a
 * login gate that prompts, bitmap conversion and JPEG encoding, an MD5 hash for file names, price
 * formatting, scaled sizes, and resource lookups by name.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import cn.ralrotra.client3767383.MyApplication;
import cn.ralrotra.client3767383.R;

/** Screen sizes, the network, pictures and small formatting helpers. */
public final class DensityUtil {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel. For example, 3 dp at density 1.5
     * gives 4.5 plus 0.5, so 5.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Whether the user is logged in; if not, asks whether to log in now, and "Log in" runs the
     * login action (type 1100).
     */
    public static boolean checkLogin(final Context context) {
        // The dialog does not block. This call returns before the user answers, and logging in
        // happens later through the dispatched action.
        if (!MyApplication.loggedIn) {
            new AlertDialog.Builder(context).setMessage(R.string.login_required)
                    .setPositiveButton(R.string.login_now, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActionItem login = new ActionItem();
                            login.actionType = 1100;
                            ActionDispatcher.dispatch(context, login, null);
                        }
                    }).setNegativeButton(R.string.login_later, null).show();
        }
        return MyApplication.loggedIn;
    }

    public static Bitmap fromDrawable(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy, so recycling the result also affects the
        // drawable.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1. Taking the max with 1 keeps createBitmap
        // from getting zero or negative sizes, so such a drawable yields a 1x1 bitmap.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A copy of the picture that can be drawn on. */
    public static Bitmap toBitmap(Bitmap bitmap) {
        // Copying with isMutable true gives a separate ARGB_8888 bitmap. The source is left
        // unchanged and still belongs to the caller.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /** The picture as JPEG bytes; with recycle the bitmap is freed after. */
    public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 of 100.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        if (recycle) {
            // The bytes are already in the stream, so recycling does not affect the result. The
            // bitmap must not be drawn after this.
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /** The MD5 of the text in hex, for file names. */
    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 makes the digest a positive number, and %032x pads with leading zeros, so
            // the hex is always 32 characters long.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // If MD5 or UTF-8 is unavailable, the decimal String hashCode is used instead. It is
            // shorter and may be negative.
            return String.valueOf(text.hashCode());
        }
    }

    /** A price with two decimals, e.g. "12.5" gives "12.50"; text that is no number stays. */
    public static String format(String price) {
        try {
            // Formats in the default locale, so where the decimal mark is a comma, "12.5" gives
            // "12,50". price must not be null, because parseDouble throws NullPointerException,
            // which is not caught here.
            return String.format("%.2f", Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The size scaled by ratio, rounded up or down. */
    public static int scaledSize(int size, float ratio, boolean roundUp) {
        // Multiplies in double. For example, size 10 with ratio 1.25 gives 12.5, so 13 when
        // rounding up and 12 when rounding down.
        double scaled = size * (double) ratio;
        return (int) (roundUp ? Math.ceil(scaled) : Math.floor(scaled));
    }

    public static int getDrawableId(Context context, String name) {
        // getIdentifier returns 0 when no resource of that name exists, so callers must check for
        // 0.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }
}
