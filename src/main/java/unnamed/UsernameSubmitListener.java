/*
 * Acts as both the click listener and the worker: each click starts a thread running this same
 * object. The thread builds the edit request from both fields, sends it, and posts a toast with
 * the outcome through the activity's handler. It finishes the activity only when the server
 * reports success.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3767383.ChangeUsernameActivity;
import cn.ralrotra.client3767383.R;

/**
 * Sends the new nickname and note name on a worker thread; the server's answer shows, and the
 * screen closes when the change is made.
 */
final class UsernameSubmitListener implements View.OnClickListener, Runnable {
    private final ChangeUsernameLayout layout;
    private final EditText nickName;
    private final EditText noteName;

    UsernameSubmitListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText nickName, EditText noteName) {
        this.layout = layout;
        this.nickName = nickName;
        this.noteName = noteName;
    }

    public void onClick(View v) {
        new Thread(this).start();
    }

    public void run() {
        final ChangeUsernameActivity activity = layout.activity;
        String message;
        boolean done = false;
        try {
            // Both names are URL-encoded as UTF-8, so a space becomes + and non-ASCII text becomes
            // percent escapes. The common parameters follow, each led by '&'.
            String url = UrlBuilder.getBaseUrl(activity, "") + "/passport/UserNameEdit." + UrlBuilder.extension
                    + "?NickName=" + URLEncoder.encode(nickName.getText().toString(), "UTF-8")
                    + "&NoteName=" + URLEncoder.encode(noteName.getText().toString(), "UTF-8") + UrlBuilder.getCommonParams(activity);
            ApiResponse result = new ApiResponse(HttpClient.request(activity, url, 0, false, true));
            message = result.status.message;
            done = result.status.success;
        } catch (Exception e) {
            ImageUrlBuilder.logError("ChangeUsername", "name change", e);
            // Any failure, network or parsing, shows loadError and leaves done false, so the
            // screen stays open for another try.
            message = activity.getString(R.string.loadError);
        }
        final String shown = message;
        final boolean finish = done;
        ChangeUsernameActivity.getHandler(activity).post(new Runnable() {
            public void run() {
                Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
                if (finish) {
                    activity.finish();
                }
            }
        });
    }
}
