/*
 * Runs on the handler's thread and builds the full-screen popup. It sets the activity's content
 * view and creates a centered vertical layout filled with the configured background color. For
 * popup types 0 and 1 it adds an image view, attaches the layout to the root, and starts
 * IconLoadTask2 to fill the image. That task counts the popup latch down when it finishes.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.PhoneGap;

final class AdvPopupShowTask implements Runnable {
    final AdvPopupTask task;

    AdvPopupShowTask(final AdvPopupTask task) {
        this.task = task;
    }

    public final void run() {
        task.phoneGap.setContentView(PhoneGap.buildView(this.task.phoneGap));
        task.phoneGap.advLayout = new LinearLayout(this.task.phoneGap);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        task.phoneGap.advLayout.setLayoutParams(lp);
        task.phoneGap.advLayout.setGravity(Gravity.CENTER);
        task.phoneGap.advLayout.setOrientation(LinearLayout.VERTICAL);
        task.phoneGap.advLayout.setBackgroundColor(task.phoneGap.advConfig.backgroundColor);

        // With closeOnTouch set, a touch anywhere on the backdrop cancels the pending hide and
        // closes the popup early.
        if (task.phoneGap.advConfig.closeOnTouch) {
            task.phoneGap.advLayout.setOnTouchListener(new AdvTouchListener(this));
        }

        ViewGroup.LayoutParams params;
        // Types 0 and 1 share the same setup here; IconLoadTask2 adds a click handler only for
        // type 0.
        switch (this.task.phoneGap.advConfig.type) {
            case 0:
            case 1:
                this.task.phoneGap.advImage = new ImageView(this.task.phoneGap);
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                this.task.phoneGap.advImage.setLayoutParams(params);
                this.task.phoneGap.advLayout.addView(this.task.phoneGap.advImage);
                // The layout is attached before the image arrives, so the backdrop is already
                // showing while the download runs.
                PhoneGap.getRootLayout(this.task.phoneGap).addView(this.task.phoneGap.advLayout);
                // The config's url list goes to the task as the click targets, and the single url
                // is the image to load.
                new IconLoadTask2(task.phoneGap, task.phoneGap, task.phoneGap.advImage,
                        task.phoneGap.advConfig.urls).execute(new String[] { task.phoneGap.advConfig.url });
                break;
        }
    }
}
