/*
 * Runs loadWebMode in the background. Then, on the main thread, it either reports a failure
 * through ActionDispatcher.showError or starts the given screen class with the info, its advert,
 * its address and the original action as extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client3767383.R;

/**
 * Loads the settings of an HTML mode or PhoneGap page (the action's parameter names it) and opens
 * the screen with them; a refusal or no answer shows the message.
 */
public final class WebModeTask extends AsyncTask<Void, Void, WebModeInfo> {
    private final Context context;
    private final ActionItem action;
    private final Class<?> screen;

    public WebModeTask(Context context, ActionItem action, Class<?> screen) {
        this.context = context;
        this.action = action;
        this.screen = screen;
    }

    protected final WebModeInfo doInBackground(Void... params) {
        return ImageUrlBuilder.loadWebMode(context, action.actionParam);
    }

    protected final void onPostExecute(WebModeInfo info) {
        // A null answer shows loadError with no status. A failed status shows the server's message
        // along with that status.
        if (info == null || !info.status.success) {
            ActionDispatcher.showError((Activity) context, info == null ? context.getString(R.string.loadError) : info.status.message,
                    info == null ? null : info.status);
            return;
        }
        // Extras are read by key, so the opened screen must use these exact names. The context is
        // cast to Activity for errors, so it must be one.
        Intent intent = new Intent(context, screen);
        intent.putExtra("WebModeInfo", info);
        intent.putExtra("advInfo", info.advInfo);
        intent.putExtra("url", info.url);
        intent.putExtra("ActionItem", action);
        context.startActivity(intent);
    }
}
