/*
 * Touch listener that drags a floating HTML mode view vertically together with the close button,
 * and treats a tap as back navigation. The last raw Y and the dragging and moved flags live on
 * HtmlModeActivity, behind static accessors, and ToolbarDragListener uses the same state. A
 * release without movement goes back in the web view. With no history, it instead asks to exit
 * through ExitConfirmListener and ExitCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3767383.HtmlModeActivity;
import cn.ralrotra.client3767383.R;

final class HtmlModeTouchListener implements View.OnTouchListener {
    final HtmlModeInitTask owner;

    HtmlModeTouchListener(HtmlModeInitTask parent) {
        this.owner = parent;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // A press clears the moved flag, so each gesture counts as a tap until a move crosses
            // the threshold.
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
                HtmlModeActivity.setDragging(owner.host.activity, true);
                HtmlModeActivity.setMoved(owner.host.activity, false);
                return false;
            case MotionEvent.ACTION_UP:
                if (HtmlModeActivity.hasMoved(owner.host.activity)) {
                    HtmlModeActivity.setDragging(owner.host.activity, false);
                    return false;
                } else if (this.owner.host.activity.webView.canGoBack()) {
                    this.owner.host.activity.webView.goBack();
                    // Only this back path consumes the event; the other paths return false so the
                    // view still handles it.
                    return true;
                } else {
                    new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.alert).setTitle(R.string.dialog_title_info)
                            .setMessage(R.string.exit_confirm).setPositiveButton(R.string.btn_confirm, new ExitConfirmListener(this))
                            .setNegativeButton(R.string.btn_cancel, new ExitCancelListener(this)).show();
                    return false;
                }
            case MotionEvent.ACTION_MOVE:
                // distanceY is measured from the last applied point, not the press point, because
                // lastTouchY is updated after each move that is applied.
                int distanceY = (((int) event.getRawY()) - HtmlModeActivity.getLastTouchY(owner.host.activity));
                int left = v.getLeft();
                int right = v.getRight();
                int newTop = v.getTop() + distanceY;
                int newBottom = v.getBottom() + distanceY;
                int buttonLeft = HtmlModeActivity.getCloseButton(owner.host.activity).getLeft();
                int buttonRight = HtmlModeActivity.getCloseButton(owner.host.activity).getRight();
                if (HtmlModeActivity.isDragging(owner.host.activity)) {
                    // Moves of 5 pixels or less are skipped and lastTouchY is kept, so small steps
                    // add up. From 300, raw Y 303 does nothing and raw Y 307 moves the view by 7.
                    if (Math.abs(newTop - v.getTop()) > 5 || Math.abs(newBottom - v.getBottom()) > 5) {
                        // Both clamps keep the view's height. For a 100-pixel view on an 800-pixel
                        // screen, newTop 750 gives newBottom 850, which is clamped to 800 with
                        // newTop 700.
                        if (newTop < 0) {
                            newTop = 0;
                            newBottom = 0 + v.getHeight();
                        }
                        if (newBottom > HtmlModeActivity.getScreenHeight(owner.host.activity)) {
                            newBottom = HtmlModeActivity.getScreenHeight(owner.host.activity);
                            newTop = newBottom - v.getHeight();
                        }
                        v.layout(left, newTop, right, newBottom);
                        // The close button keeps its own left and right edges but takes the view's
                        // new top and bottom.
                        HtmlModeActivity.getCloseButton(owner.host.activity).layout(buttonLeft, newTop, buttonRight, newBottom);
                        HtmlModeActivity.setLastTouchY(owner.host.activity, (int) event.getRawY());
                        HtmlModeActivity.setMoved(owner.host.activity, true);
                        return false;
                    }
                    return false;
                }
                return false;
            default:
                return false;
        }
    }
}
