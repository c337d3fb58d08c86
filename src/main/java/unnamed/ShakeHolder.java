/*
 * Keeps the views that show a shake result together with the CShakeView that owns them. The open
 * button's listener receives this holder, so it can reach both.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3767383.view.CShakeView;

/** The views of what a shake found: its picture, title and subtitle. */
public final class ShakeHolder {
    public final CShakeView view;
    public ImageView image;
    public TextView title;
    public TextView subtitle;

    public ShakeHolder(CShakeView view) {
        this.view = view;
    }

    /** The button that opens what was found. */
    public void setOpenButton(View button) {
        button.setOnClickListener(new ShakeActionClickListener(this));
    }
}
