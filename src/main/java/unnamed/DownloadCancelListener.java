package unnamed;

import android.content.DialogInterface;
import android.webkit.DownloadListener;

/** The download was declined: the question closes and nothing loads. */
public final class DownloadCancelListener implements DialogInterface.OnClickListener {

    public DownloadCancelListener(DownloadListener owner) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
