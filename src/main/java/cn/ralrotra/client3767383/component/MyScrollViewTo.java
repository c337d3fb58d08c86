/*
 * Holds the state of an animated scroll to the top of a ScrollView: the current position, a signed
 * step and a flag. ScrollHandler, built with this object, drives the steps and reads and updates
 * that state through the static accessors. scrollToTop sets the state up and sends the first
 * message.
 */
package cn.ralrotra.client3767383.component;

import android.widget.ScrollView;

import unnamed.ScrollHandler;

/**
 * Scrolls a scroll view step by step (every 5 ms, speed pixels a step) until its position reaches
 * the top or a step would carry it past it.
 */
public class MyScrollViewTo {
    private final ScrollView scrollView;
    private final ScrollHandler handler;
    private int distance;
    private int speed;
    private boolean scrolling;

    public MyScrollViewTo(ScrollView scrollView) {
        this.scrollView = scrollView;
        this.handler = new ScrollHandler(this);
    }

    /** Starts scrolling back to the top, speed pixels a step. */
    public void scrollToTop(int speed) {
        // The countdown starts from the view's current scroll offset.
        this.distance = scrollView.getScrollY();
        // The step is made negative whatever sign is passed: both 30 and -30 become -30.
        this.speed = -Math.abs(speed);
        this.scrolling = true;
        handler.sendEmptyMessage(0);
    }

    public static ScrollView getScrollView(MyScrollViewTo view) {
        return view.scrollView;
    }

    public static int getDistance(MyScrollViewTo view) {
        return view.distance;
    }

    /** Moves the position by step; a step past the top stops at it. */
    public static void setDistance(MyScrollViewTo view, int step) {
        // From distance 50, a step of -30 gives 20, then max(0, -10) gives 0. Positive steps are
        // added without any bound.
        view.distance = step < 0 ? Math.max(0, view.distance + step) : view.distance + step;
    }

    public static int getSpeed(MyScrollViewTo view) {
        return view.speed;
    }

    public static void setSpeed(MyScrollViewTo view, int speed) {
        view.speed = speed;
    }

    public static boolean isScrolling(MyScrollViewTo view) {
        return view.scrolling;
    }
}
