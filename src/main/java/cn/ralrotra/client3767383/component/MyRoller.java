/*
 * Stacks two frames, with backLayout added first so that frontLayout draws on top. Callers fill
 * frontLayout with the current item and backLayout with the next one, then call setAnimation. It
 * first shows the front frame and hides the back one. After pending layout, it animates the back
 * frame in and the front frame out, leaving back visible and front hidden.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

/**
 * Shows a list's items in turn in one place: the current item is in frontLayout, the next in
 * backLayout; setAnimation rolls the back one in over the front one.
 */
public class MyRoller extends FrameLayout {
    /** Animation kinds: 0 rolls up, 1 slides in from the right, others fade. */
    public static final int ROLL_UP = 0;
    public static final int SLIDE = 1;
    public final FrameLayout frontLayout;
    public final FrameLayout backLayout;

    public MyRoller(Context context) {
        this(context, null);
    }

    public MyRoller(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontLayout = new FrameLayout(context);
        backLayout = new FrameLayout(context);
        addView(backLayout);
        addView(frontLayout);
    }

    /** Starts the roll of the given kind, once the newly added items are in place. */
    public void setAnimation(final int kind) {
        // Visibility is reset on each call, so a front frame hidden by the previous roll shows
        // again until the new roll begins.
        frontLayout.setVisibility(View.VISIBLE);
        backLayout.setVisibility(View.INVISIBLE);
        // Posting defers the work until after pending layout, so the getWidth and getHeight values
        // used as distances are already set.
        post(new Runnable() {
            public void run() {
                // When there is nothing to roll in, the front frame simply stays shown.
                if (backLayout.getChildCount() == 0) {
                    return;
                }
                Animation in;
                Animation out;
                if (kind == ROLL_UP) {
                    in = new TranslateAnimation(0, 0, getHeight(), 0);
                    // For ROLL_UP at height 40, the back frame moves from y 40 to 0 while the
                    // front frame moves from 0 to -40.
                    out = new TranslateAnimation(0, 0, 0, -getHeight());
                } else if (kind == SLIDE) {
                    in = new TranslateAnimation(getWidth(), 0, 0, 0);
                    // SLIDE does the same sideways: the back frame enters from one width to the
                    // right and the front frame leaves one width to the left.
                    out = new TranslateAnimation(0, -getWidth(), 0, 0);
                } else {
                    in = new AlphaAnimation(0, 1);
                    out = new AlphaAnimation(1, 0);
                }
                in.setDuration(500);
                out.setDuration(500);
                // Visibility is switched before the animations start, since the animations only
                // move the drawn frames and do not change their end state.
                backLayout.setVisibility(View.VISIBLE);
                frontLayout.setVisibility(View.INVISIBLE);
                backLayout.startAnimation(in);
                frontLayout.startAnimation(out);
            }
        });
    }
}
