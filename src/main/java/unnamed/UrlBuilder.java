/*
 * Static helpers whose results callers join into request addresses: the base address first, then a
 * path with the extension, then the common parameters. loginToken is shared by every caller.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import cn.ralrotra.client3767383.R;

/**
 * Builds the server's addresses: the base (the server_url setting, or an action's own site), the
 * page extension, and the common parameters that every call carries.
 */
public final class UrlBuilder {
    /** The extension of the server's pages, which answer JSON. */
    public static String extension = "json";
    /** The login string the passport login hands out; empty when nobody is logged in. */
    public static String loginToken = "";

    /** The server's base address, or site when the action names a server of its own. */
    public static String getBaseUrl(Context context, String site) {
        // Any site beginning with http, https included, is used as given. One trailing slash is
        // dropped so a path starting with a slash does not double it: a site ending in "/api/"
        // becomes one ending in "/api". A null site, or one not starting with http, gives the
        // server_url resource.
        if (site != null && site.startsWith("http")) {
            return site.endsWith("/") ? site.substring(0, site.length() - 1) : site;
        }
        return context.getString(R.string.server_url);
    }

    /** The parameters every call ends with, each led by '&'. */
    public static String getCommonParams(Context context) {
        // The token is encoded with Uri.encode, so a space becomes %20, while the package name is
        // added as is.
        return "&AppID=" + context.getPackageName() + "&LoginStr=" + Uri.encode(loginToken);
    }
}
