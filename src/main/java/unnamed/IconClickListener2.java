/*
 * Click handler for type-0 popup images. It dispatches the first configured action item, cancels
 * the pending hide, hides the popup, and releases the fade latch.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3767383.PhoneGap;

final class IconClickListener2 implements View.OnClickListener {
    private IconLoadTask2 task;

    IconClickListener2(IconLoadTask2 task) {
        this.task = task;
    }

    public final void onClick(View v) {
        // With an empty list a click does nothing and the popup stays up.
        if (this.task.items.size() > 0) {
            ActionDispatcher.dispatch(this.task.phoneGap, (ActionItem) this.task.items.get(0), null);
            this.task.phoneGap.handler.removeCallbacks(PhoneGap.getHideTask(this.task.phoneGap));
            this.task.phoneGap.advLayout.setVisibility(View.GONE);
            PhoneGap.getFadeLatch().countDown();
        }
    }
}
