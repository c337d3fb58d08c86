/*
 * Dialog factory: create builds a dialog with no title from the progress_light layout, showing the
 * please-wait text, that the user can cancel.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;

/** The small "please wait" dialog shown while a page loads. */
public final class LoadingDialog extends Dialog {

    private LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog create(Context context) {
        LoadingDialog dialog = new LoadingDialog(context);
        // The no-title feature must be requested before setContentView, which is why this step
        // comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.progress_light);
        ((TextView) dialog.findViewById(R.id.progress_light_message)).setText(R.string.pleasewait);
        dialog.setCancelable(true);
        return dialog;
    }

}
