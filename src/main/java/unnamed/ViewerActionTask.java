/*
 * Loads the picture's actions in the background and hands the outcome to
 * ActionDispatcher.showError. It passes the group's message and the group, or loadError and a null
 * group when loading threw.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3767383.ImageViewerActivity;
import cn.ralrotra.client3767383.R;

/** Loads what can be done with the picture in front, then offers it to choose from. */
public final class ViewerActionTask extends AsyncTask<Void, Void, ActionGroup> {
    private final ImageViewerActivity activity;
    private final String sourceId;

    public ViewerActionTask(ImageViewerActivity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    protected ActionGroup doInBackground(Void... params) {
        try {
            return ImageUrlBuilder.loadPictureActions(activity, sourceId);
        } catch (Exception e) {
            // The exception is logged with the source id and turned into null for onPostExecute.
            ImageUrlBuilder.logError("ImageViewer", "actions of " + sourceId, e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ActionGroup group) {
        ActionDispatcher.showError(activity, group == null ? activity.getString(R.string.loadError) : group.message, group);
    }
}
