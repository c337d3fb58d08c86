/*
 * Checks connectivity through the system ConnectivityManager and, when the device is offline,
 * shows a short toast as a side effect, so callers only need to branch on the returned boolean.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.ralrotra.client3767383.R;

/** Whether the device is online; says so when it is not. */
public final class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isAvailable() {
        // getActiveNetworkInfo returns null when no network is active, which counts as offline
        // just like a network that exists but is not connected.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        Toast.makeText(context, R.string.networkissue, Toast.LENGTH_SHORT).show();
        return false;
    }
}
