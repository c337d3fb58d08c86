/*
 * Fades the popup layout out over one second, hides it, and then releases the fade latch.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.ralrotra.client3767383.PhoneGap;

public final class AdvFadeOutTask implements Runnable {
    private PhoneGap phoneGap;

    public AdvFadeOutTask(final PhoneGap phoneGap) {
        this.phoneGap = phoneGap;
    }

    public final void run() {
        AlphaAnimation anim = new AlphaAnimation(1.0F, 0.0F);
        anim.setDuration(1000L);
        phoneGap.advLayout.startAnimation(anim);
        // The layout becomes GONE straight after the animation starts.
        phoneGap.advLayout.setVisibility(View.GONE);
        // This count-down lets the thread in AdvPopupTask that is blocked on the fade latch go on
        // and open the URL.
        PhoneGap.getFadeLatch().countDown();
    }
}
