/*
 * Adds a header whose height follows a downward pull at the list's top, and a footer whose bottom
 * margin follows an upward pull at its end. onTouchEvent damps finger travel by PULL_RATIO into
 * those sizes. On release, a header taller than headerHeight starts a refresh, and a footer margin
 * above half of headerHeight starts a load. The refreshing and loadingMore flags block repeat
 * calls until the matching stop method clears them. The header is never removed; when idle it
 * collapses to 1 pixel.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3767383.R;
import unnamed.XListFooter;

/**
 * A list with pull-to-refresh and load-more: pulled down at its top past the header's height it
 * refreshes, pulled up at its end (or its footer tapped) it loads more. The listener does the
 * loading and then calls stopRefresh / stopLoadMore.
 */
public class XListView extends ListView {
    /** Loads the list anew, or its next page. */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger travel is divided by this ratio: a 90 px pull changes the header by 50 px.
     */
    private static final float PULL_RATIO = 1.8f;
    /** The footer's idle state while more can be loaded: it shows "Load more". */
    private static final int FOOTER_MORE = 3;
    /** Set by the list's loader when the list holds the last page: no more is to be asked for. */
    public boolean isLastPage;
    private IXListViewListener listener;
    private LinearLayout header;
    private TextView headerText;
    private XListFooter footer;
    private int headerHeight;
    /**
     * -1 means there is no reference Y. Every event that is neither down nor move resets lastY to
     * -1.
     */
    private float lastY = -1;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean pullLoadEnabled;
    private boolean footerAdded;

    public XListView(Context context) {
        super(context);
        init(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The height is 60 dp in pixels. It is also the refresh threshold, and half of it is the
        // load-more threshold.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER);
        headerText = new TextView(context);
        headerText.setText(R.string.xlist_header_pull);
        header.addView(headerText);
        // The idle height is 1 pixel. setHeaderHeight never goes below 1, and onTouchEvent tests
        // header.getHeight() > 1 to tell that the header is pulled open.
        header.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        headerText.setVisibility(View.GONE);
        // The header is added with no data and is not selectable.
        addHeaderView(header, null, false);
        footer = new XListFooter(this, context);
        footer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The footer is added before super.setAdapter, and only once even if the adapter is
        // replaced later.
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footer);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /** Shows or hides the footer that loads more; hidden when the list has no more pages. */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnabled = enable;
        if (enable) {
            footer.show();
            footer.setState(FOOTER_MORE);
        } else {
            footer.setState(XListFooter.STATE_NORMAL);
            footer.hide();
        }
    }

    /** Shows the refreshing header and has the listener load the list anew. */
    public void startRefresh() {
        // A second start while a refresh is running neither reopens the header nor calls the
        // listener again.
        if (refreshing) {
            return;
        }
        refreshing = true;
        // While loading, the header stays open at exactly headerHeight.
        setHeaderHeight(headerHeight);
        headerText.setText(R.string.xlist_header_loading);
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        refreshing = false;
        headerText.setText(R.string.xlist_header_pull);
        setHeaderHeight(1);
    }

    /** Shows the footer loading and has the listener load the next page. */
    public void startLoadMore() {
        // A footer tap also comes through here, so it does nothing while loading is disabled or
        // already running.
        if (loadingMore || !pullLoadEnabled) {
            return;
        }
        loadingMore = true;
        footer.setState(XListFooter.STATE_LOADING);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        footer.setBottomMargin(0);
        // The footer returns to the idle state that matches whether loading is enabled.
        footer.setState(pullLoadEnabled ? FOOTER_MORE : XListFooter.STATE_NORMAL);
    }

    private void setHeaderHeight(int height) {
        headerText.setVisibility(height > 1 ? View.VISIBLE : View.GONE);
        // A pull that overshoots upward, such as 20 + (-30) = -10, is held at 1.
        header.getLayoutParams().height = Math.max(1, height);
        header.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) {
            // With no reference kept, the current position becomes the reference, so the next move
            // measures from here.
            lastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving from 100 to 190 gives a delta of 50.
                float delta = (ev.getRawY() - lastY) / PULL_RATIO;
                lastY = ev.getRawY();
                // The header only changes when the first row is visible and no refresh is running,
                // and only if it is already open or the pull is downward.
                if (getFirstVisiblePosition() == 0 && !refreshing && (header.getHeight() > 1 || delta > 0)) {
                    setHeaderHeight((int) (header.getHeight() + delta));
                    // The text switches to "ready" once the height passes headerHeight, the height
                    // that triggers a refresh on release.
                    headerText.setText(header.getHeight() > headerHeight ? R.string.xlist_header_ready : R.string.xlist_header_pull);
                    // Selecting row 0 keeps the list pinned to its top while the header grows.
                    setSelection(0);
                } else if (getLastVisiblePosition() == getCount() - 1 && pullLoadEnabled && !loadingMore && (footer.getBottomMargin() > 0 || delta < 0)) {
                    // Moving the finger up by 20 after damping (delta -20) increases the bottom
                    // margin by 20.
                    footer.setBottomMargin((int) (footer.getBottomMargin() - delta));
                    // With headerHeight 120, the footer shows ready once its margin passes 60.
                    footer.setState(footer.getBottomMargin() > headerHeight / 2 ? XListFooter.STATE_READY : FOOTER_MORE);
                }
                break;
            default:
                // This branch covers ACTION_UP, ACTION_CANCEL and any other action: the pull ends
                // and the header and footer settle.
                lastY = -1;
                // A release past the threshold refreshes. Otherwise the header collapses, unless a
                // running refresh holds it open.
                if (!refreshing && header.getHeight() > headerHeight) {
                    startRefresh();
                } else if (!refreshing) {
                    setHeaderHeight(1);
                }
                if (footer.getBottomMargin() > headerHeight / 2) {
                    startLoadMore();
                }
                // The margin is reset on every release, whether or not a load was started.
                footer.setBottomMargin(0);
                break;
        }
        // Every event still goes to ListView, so normal scrolling and row clicks keep working
        // alongside the pull handling.
        return super.onTouchEvent(ev);
    }
}
