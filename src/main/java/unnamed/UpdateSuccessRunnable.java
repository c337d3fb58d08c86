/*
 * Shows a dialog titled update_found with the prepared text. The download button opens the release
 * address in whatever app handles ACTION_VIEW, and cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3767383.OptionListActivity;
import cn.ralrotra.client3767383.R;

/** Shows the newest release and offers to download it. */
final class UpdateSuccessRunnable implements Runnable {
    private final UpdateCheckRunnable owner;
    private final String text;
    private final String url;

    UpdateSuccessRunnable(UpdateCheckRunnable owner, String text, String url) {
        this.owner = owner;
        this.text = text;
        this.url = url;
    }

    public void run() {
        // Declared final so the anonymous button listener can capture it.
        final OptionListActivity activity = owner.owner.adapter.activity;
        new AlertDialog.Builder(activity).setTitle(R.string.update_found).setMessage(text)
                .setPositiveButton(R.string.download, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The address passes through ImageUrlBuilder.buildImageUrl with 0, 0
                        // before it is parsed. If no app handles the view intent, startActivity
                        // throws ActivityNotFoundException.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ImageUrlBuilder.buildImageUrl(activity, url, 0, 0))));
                    }
                }).setNegativeButton(R.string.btn_cancel, null).show();
    }
}
