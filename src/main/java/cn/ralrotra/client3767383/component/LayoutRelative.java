/*
 * A relative layout that watches touches for a swipe. Each touch goes first to the optional
 * TouchCallback and then to normal dispatch. onInterceptTouchEvent passes events to a
 * GestureDetector built with SwipeGestureListener, and when the detector reports an event as
 * handled, the layout takes the gesture from its children. The swiping flag, set through
 * setSwiping, is cleared at the end of every touch.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.SwipeGestureListener;
import unnamed.TouchCallback;

/**
 * The container a loaded page is shown in, inside a screen or embedded in another page. While
 * enabled and attached it takes a rightward, nearly level swipe from the page's views.
 */
public class LayoutRelative extends RelativeLayout {
    public boolean enabled = true;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow, false otherwise.
     */
    public boolean attached;
    private boolean swiping;
    private TouchCallback listener;
    private final GestureDetector detector;

    public LayoutRelative(Context context) {
        this(context, null);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    /** While a page's gallery is held, the container leaves swipes to it. */
    public void setTouchable(boolean touchable) {
        enabled = touchable;
    }

    public void setOndispatchTouchEvent(TouchCallback listener) {
        this.listener = listener;
    }

    /** The listener hears of each touch before the page does. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The callback hears every event, including ones that a child or the interception later
        // takes.
        if (listener != null) {
            listener.onTouch(ev);
        }
        // Lifting or cancelling ends any swipe, so the next touch starts with swiping false.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            swiping = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A rightward, nearly level swipe is taken from the page's views. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Every event offered for interception passes through the detector first. A true from it
        // makes this layout take the rest of the gesture, and the children are sent a cancel.
        return detector.onTouchEvent(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cleared before the parent call, so code run during detachment already sees false.
        attached = false;
        super.onDetachedFromWindow();
    }

    public static boolean isSwiping(LayoutRelative layout) {
        return layout.swiping;
    }

    public static void setSwiping(LayoutRelative layout, boolean swiping) {
        layout.swiping = swiping;
    }

    public static TouchCallback getListener(LayoutRelative layout) {
        return layout.listener;
    }
}
