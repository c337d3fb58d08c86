/*
 * Shows one order's detail from OrderDetailInfo. init builds the head, the list, the comment, the
 * picture row and a two-button bar, registers OrderDetailResultListener on the activity, and calls
 * show. show can run again at any time: it replaces the adapter, clears the pictures and sets both
 * buttons anew. To reload, OrderDetailLoadTask runs on another thread, stores the new detail with
 * setDetail and calls onDetailLoaded, which posts the redraw to the UI handler. Only the first two
 * actions in detail.actions get buttons.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionItem;
import unnamed.DetailDialogDismissListener;
import unnamed.ImageUrlBuilder;
import unnamed.OrderActionResetListener;
import unnamed.OrderDetailInfo;
import unnamed.OrderDetailLoadTask;
import unnamed.OrderDetailResultListener;
import unnamed.PrimaryOrderActionListener;
import unnamed.SecondaryOrderActionListener;
import unnamed.WeShopOrderDetailAdapter;

/**
 * An order's detail (action type 1160, "TID=N"): its number and state, its goods rows with their
 * actions and the price summary, the buyer's evaluation, and below the actions its state allows
 * (pay, cancel, logistics, confirm receipt). Reloaded when a screen it opened changed the order.
 */
public class WeShopOrderDetailPage extends LinearLayout {
    private BaseActivity activity;
    private OrderDetailInfo detail;
    private final Handler handler = new Handler();
    private final OrderDetailLoadTask loadTask = new OrderDetailLoadTask(this);
    private TextView headView;
    private ListView listView;
    private TextView commentView;
    private LinearLayout pictureRow;
    private Button primaryButton;
    private Button secondaryButton;

    public WeShopOrderDetailPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void init(BaseActivity activity, OrderDetailInfo detail) {
        this.activity = activity;
        headView = new TextView(activity);
        headView.setPadding(24, 16, 24, 16);
        addView(headView);
        listView = new ListView(activity);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        commentView = new TextView(activity);
        commentView.setPadding(24, 8, 24, 8);
        addView(commentView);
        pictureRow = new LinearLayout(activity);
        addView(pictureRow);
        LinearLayout bar = new LinearLayout(activity);
        primaryButton = new Button(activity);
        secondaryButton = new Button(activity);
        bar.addView(primaryButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(secondaryButton, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(bar);
        activity.resultListener = new OrderDetailResultListener(this);
        show(detail);
    }

    private void show(OrderDetailInfo detail) {
        this.detail = detail;
        // The head is built from the string resource with the order code and its state filled in.
        headView.setText(activity.getString(R.string.order_detail_head, detail.code, detail.state));
        listView.setAdapter(new WeShopOrderDetailAdapter(this, activity, detail));
        commentView.setText(detail.comment);
        // detail.comment must not be null, since equals is called on it. An empty comment hides
        // the view.
        commentView.setVisibility(detail.comment.equals("") ? GONE : VISIBLE);
        // Cleared first, so a reload does not add a second set of pictures.
        pictureRow.removeAllViews();
        // 64 dp in pixels; for example, density 2.0 gives 128 px for each square picture.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (String url : detail.pictures) {
            ImageView picture = new ImageView(activity);
            pictureRow.addView(picture, new LayoutParams(size, size));
            activity.imageLoader.loadImage(activity, ImageUrlBuilder.buildImageUrl(activity, url, 0, 0), picture, 0, 0, null, 0);
        }
        // The first action goes on the primary button; with no actions the button is hidden.
        showAction(primaryButton, detail.actions.size() > 0 ? detail.actions.get(0) : null, new PrimaryOrderActionListener(this, detail.actions.size() > 0 ? detail.actions.get(0) : null));
        // A second action that needs confirming opens the dialog in confirm on tap.
        // OrderActionResetListener runs only if the user agrees.
        if (detail.actions.size() > 1 && detail.actions.get(1).confirmRequired) {
            final OrderActionResetListener reset = new OrderActionResetListener(this);
            showAction(secondaryButton, detail.actions.get(1), new OnClickListener() {
                public void onClick(View v) {
                    confirm(reset);
                }
            });
        } else {
            showAction(secondaryButton, detail.actions.size() > 1 ? detail.actions.get(1) : null, new SecondaryOrderActionListener(this, detail.actions.size() > 1 ? detail.actions.get(1) : null));
        }
    }

    private static void showAction(Button button, ActionItem action, OnClickListener listener) {
        // A null action hides the button and leaves its old text and listener in place, which
        // cannot be reached while it is hidden.
        button.setVisibility(action == null ? GONE : VISIBLE);
        if (action != null) {
            button.setText(action.title);
            button.setOnClickListener(listener);
        }
    }

    /** Asks before the second action runs, which then runs unasked (OrderActionResetListener). */
    private void confirm(final OrderActionResetListener reset) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info)
                .setMessage(activity.getString(R.string.order_action_confirm, detail.actions.get(1).title, detail.code))
                .setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The secondary button is passed as the clicked view, just as a direct tap
                        // would pass it.
                        reset.onClick(secondaryButton);
                    }
                })
                .setNegativeButton(R.string.btn_cancel, new DetailDialogDismissListener(this)).show();
    }

    /**
     * Called on the loading thread once the detail came again: shows it on the UI thread; the
     * order changed, so the screen that opened this one reloads too.
     */
    public void onDetailLoaded() {
        // Read on the loading thread and captured, so the posted runnable shows this detail even
        // if the field changes again before it runs.
        final OrderDetailInfo loaded = detail;
        handler.post(new Runnable() {
            public void run() {
                activity.setResult(60235);
                show(loaded);
            }
        });
    }

    public static void showAlert(WeShopOrderDetailPage page, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new DetailDialogDismissListener(page)).show();
    }

    public static BaseActivity getActivity(WeShopOrderDetailPage page) {
        return page.activity;
    }

    public static OrderDetailInfo getDetail(WeShopOrderDetailPage page) {
        return page.detail;
    }

    public static void setDetail(WeShopOrderDetailPage page, OrderDetailInfo detail) {
        page.detail = detail;
    }

    public static Handler getHandler(WeShopOrderDetailPage page) {
        return page.handler;
    }

    public static Runnable getLoadTask(WeShopOrderDetailPage page) {
        return page.loadTask;
    }
}
