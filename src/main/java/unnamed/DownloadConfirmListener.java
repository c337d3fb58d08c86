package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3767383.MyApplication;

/** The download was confirmed: the file's address is handed to the system to download. */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private final String url;

    public DownloadConfirmListener(DownloadListener owner, String url) {
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MyApplication.currentContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
