/*
 * Builds a bar of two stacked children, a handle button and a four-column grid hidden at first,
 * and slides the grid in or out when the handle is tapped. init must run before the menu is used,
 * since it gives the grid its adapter and sets the image loader, web address and callback that the
 * static getters hand out. Two flags carry the state: expanded says whether the grid is open, and
 * animating makes toggleMenu return at once while a slide runs. The static accessors expose these
 * private fields to code that holds only the bar.
 */
package cn.ralrotra.client3767383.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3767383.R;
import unnamed.ActionCallbackInterface;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.MenuAdapter;
import unnamed.MenuBarToggleClickListener;
import unnamed.MenuCollapseAnimationListener;
import unnamed.MenuExpandAnimationListener;

/**
 * The menu bar at the foot of a screen: a handle that opens and collapses the grid of menu items
 * (home, web page, callback, more, and the app's actions), sliding it up or down.
 */
public class BaseMenuBar extends LinearLayout {
    private GridView grid;
    private ImageLoader imageLoader;
    private ActionCallbackInterface callbackListener;
    private String webUrl = "";
    /**
     * True while the grid is open; inside this class only setExpanded changes it, and it always
     * changes the grid's visibility with it.
     */
    private boolean expanded;
    /**
     * Changed only through setAnimating; while true, toggleMenu ignores taps, so a second tap
     * cannot start a slide over one still running.
     */
    private boolean animating;

    public BaseMenuBar(Context context) {
        this(context, null);
    }

    public BaseMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.purple_deep));
        Button handle = new Button(context);
        handle.setText(R.string.menu);
        handle.setTextSize(12);
        handle.setMinHeight(0);
        handle.setMinimumHeight(0);
        // The minimum heights are cleared first so that this padding, 2 pixels above and below the
        // text, decides how tall the handle is.
        handle.setPadding(0, 2, 0, 2);
        handle.setOnClickListener(new MenuBarToggleClickListener(this));
        addView(handle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new GridView(context);
        grid.setNumColumns(4);
        grid.setGravity(Gravity.CENTER);
        grid.setVisibility(View.GONE);
        // A cell runs its own click, whether the cell or the grid takes the tap.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.performClick();
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Fills the menu with the items; webUrl is the page the web-page item opens, callback what
     * the callback item runs.
     */
    public void init(Activity activity, ArrayList<ActionItem> items, String title, String webUrl, ActionCallbackInterface callback) {
        this.imageLoader = new ImageLoader(activity);
        this.webUrl = webUrl;
        this.callbackListener = callback;
        grid.setAdapter(new MenuAdapter(this, activity, items, title));
    }

    /** Opens the menu when collapsed, collapses it when open; ignored while it slides. */
    public void toggleMenu() {
        if (animating) {
            return;
        }
        Animation slide;
        if (expanded) {
            // Collapsing moves the grid down by its own height, from 0 to getHeight. The grid
            // stays visible after the slide until something calls setExpanded(false).
            slide = new TranslateAnimation(0, 0, 0, grid.getHeight());
            slide.setAnimationListener(new MenuCollapseAnimationListener(this));
        } else {
            // The grid has to be made visible before its slide starts, or there would be nothing
            // to animate; it then rises from its full height below to its resting place.
            grid.setVisibility(View.VISIBLE);
            slide = new TranslateAnimation(0, 0, grid.getHeight(), 0);
            slide.setAnimationListener(new MenuExpandAnimationListener(this));
        }
        slide.setDuration(250);
        grid.startAnimation(slide);
    }

    /**
     * Sets the flag and the visibility together. Closed uses GONE, not INVISIBLE, so the grid
     * takes no space and the bar shrinks to its handle.
     */
    public static void setExpanded(BaseMenuBar bar, boolean expanded) {
        bar.expanded = expanded;
        bar.grid.setVisibility(expanded ? View.VISIBLE : View.GONE);
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.imageLoader;
    }

    public static ActionCallbackInterface getCallbackListener(BaseMenuBar bar) {
        return bar.callbackListener;
    }

    public static String getWebUrl(BaseMenuBar bar) {
        return bar.webUrl;
    }
}
