/*
 * Builds the pay-type chooser for one action. onCreate turns the action's payTypeList into
 * PaylistItem rows, one for each type that has a matching string resource. It then lays out
 * PaylistAdapter's views under a heading, with a cancel button at the end. The static accessors
 * let helper classes such as PaylistResultHandler, PaylistDismissListener and the payment code
 * reach the screen's pay result, handler and progress dialog. These are shared between the screen
 * and those helpers while a payment is answered.
 */
package cn.ralrotra.client3767383;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayResult;
import unnamed.PaylistAdapter;
import unnamed.PaylistDismissListener;
import unnamed.PaylistItem;
import unnamed.PaylistResultHandler;

/**
 * Pays for what an action offers (its "ActionItem" extra, which is also the pay info sent to
 * /pay/PayGet): lists the action's pay types (payTypeList, numbers separated by commas) and starts
 * the chosen one's payment (PaylistPaymentTask). A done payment ends the screen with the action's
 * uiControl as the result.
 */
public class PaylistActivity extends BaseActivity {
    public final ArrayList<PaylistItem> payItems = new ArrayList<PaylistItem>();
    public ActionItem payInfo;
    private PayResult payResult;
    private ProgressDialog progressDialog;
    private Handler payHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited actionItem is kept as the pay info; it must carry a payTypeList, or the
        // split below fails on null.
        payInfo = actionItem;
        payHandler = new PaylistResultHandler(this);
        // Each type is trimmed, so "1, 2" and "1,2" give the same rows. A type with no string
        // named pay_type_<type> is skipped and never parsed. Example: "1,7" with only pay_type_1
        // defined gives one row, of type 1.
        for (String type : payInfo.payTypeList.split(",")) {
            int label = getResources().getIdentifier("pay_type_" + type.trim(), "string", getPackageName());
            if (label != 0) {
                payItems.add(new PaylistItem(this, getString(label), Integer.parseInt(type.trim())));
            }
        }
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        TextView head = new TextView(this);
        head.setText(getString(R.string.pay_choose, payInfo.sourceId));
        head.setPadding(24, 24, 24, 24);
        column.addView(head);
        // Made after payItems is filled. Its rows go into the column directly rather than into a
        // list view, so every type shows at once.
        PaylistAdapter adapter = new PaylistAdapter(this, this);
        for (int i = 0; i < adapter.getCount(); i++) {
            column.addView(adapter.getView(i, null, column));
        }
        Button cancel = new Button(this);
        cancel.setText(R.string.cancelpay);
        // Cancelling asks first: only the confirm button runs PaylistDismissListener, and the
        // other button just closes the question.
        cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new AlertDialog.Builder(PaylistActivity.this).setTitle(R.string.dialog_title_info)
                        .setMessage(R.string.pay_cancel_confirm)
                        .setPositiveButton(R.string.btn_confirm, new PaylistDismissListener(PaylistActivity.this))
                        .setNegativeButton(R.string.btn_cancel, null).show();
            }
        });
        column.addView(cancel);
        contentLayout.addView(column);
    }

    public void dismissLoadingDialog() {
        // Does nothing when no dialog was set or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /** The handler the pay client answers on. */
    public static Handler getHandler(PaylistActivity activity) {
        return activity.payHandler;
    }

    public static PayResult getPayResult(PaylistActivity activity) {
        return activity.payResult;
    }

    public static void setPayResult(PaylistActivity activity, PayResult result) {
        activity.payResult = result;
    }

    public static void setProgressDialog(PaylistActivity activity, ProgressDialog dialog) {
        activity.progressDialog = dialog;
    }
}
