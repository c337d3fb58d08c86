/*
 * Builds the after-payment page entirely in its constructor: the title, a paid or unpaid message,
 * and buttons that go home, to the order list and, when a seller is known, to a chat with that
 * seller. Each button's listener gets this view and reaches the activity through getActivity.
 */
package cn.ralrotra.client3767383.view;

import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.FinishViewFilterListener;
import unnamed.FinishViewHomeListener;
import unnamed.FinishViewUserListener;

/**
 * The page after an order's payment (action type 200003): says whether the order was paid
 * ("buyok") and leads home, to a conversation with the seller ("toUID") or to the order list.
 */
public class WeShopFinishView extends LinearLayout {
    private final BaseActivity activity;

    public WeShopFinishView(BaseActivity activity, boolean buyOk, long toUid) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Padding is in raw pixels, so the spacing looks different across screen densities.
        setPadding(24, 48, 24, 24);
        activity.setTitleText(activity.getString(R.string.finish_title), null);
        TextView message = new TextView(activity);
        message.setText(buyOk ? R.string.finish_paid : R.string.finish_unpaid);
        message.setTextSize(18);
        message.setPadding(0, 0, 0, 48);
        addView(message);
        Button home = new Button(activity);
        home.setText(R.string.finish_home);
        home.setOnClickListener(new FinishViewHomeListener(this));
        addView(home);
        Button orders = new Button(activity);
        orders.setText(R.string.finish_orders);
        orders.setOnClickListener(new FinishViewFilterListener(this));
        addView(orders);
        // A zero or negative id leaves out the seller button, so only home and orders are shown.
        if (toUid > 0) {
            Button seller = new Button(activity);
            seller.setText(R.string.finish_message_seller);
            seller.setOnClickListener(new FinishViewUserListener(this, toUid));
            addView(seller);
        }
    }

    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}
