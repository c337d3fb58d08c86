/*
 * Shows the cart from a ShopCartListInfo and sends every change to the server through
 * ImageUrlBuilder calls on a background thread, then redraws from the whole cart the server sends
 * back. init must run once first. It builds the empty notice, the list, and the total bar with the
 * checkout button, and it replaces the activity's result listener. change shows the loading dialog
 * before its thread starts and dismisses it on the UI thread through the handler, whether the call
 * worked or not. pickQuantity passes a new count to change and keeps the line's chosen state.
 */
package cn.ralrotra.client3767383.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import cn.ralrotra.client3767383.component.MyRange;
import unnamed.ActionDispatcher;
import unnamed.ActionItem;
import unnamed.CartItem;
import unnamed.ImageUrlBuilder;
import unnamed.LoadingDialog;
import unnamed.ShopCartAdapter;
import unnamed.ShopCartListInfo;

/**
 * The cart (type 250): its items by shop, each chosen for the order or not, its quantity changed
 * within the stock or the item removed, the total of the chosen ones following; the order of
 * the chosen items (type 1130) makes them orders and empties them from the cart.
 */
public class WeShopCartView extends LinearLayout {
    private BaseActivity activity;
    private ShopCartListInfo cartInfo;
    private ShopCartAdapter adapter;
    /**
     * One dialog for the view's whole life, shown again for each change.
     */
    private LoadingDialog dialog;
    private TextView totalText;
    private TextView emptyText;
    /**
     * Created with the view, so the runnables it gets run on the view's thread.
     */
    private final Handler handler = new Handler();

    public WeShopCartView(Context context) {
        super(context);
    }

    public void init(final BaseActivity activity, ShopCartListInfo info) {
        this.activity = activity;
        cartInfo = info;
        dialog = LoadingDialog.create(activity);
        setOrientation(VERTICAL);
        activity.setTitleText(activity.getString(R.string.cart_title), null);
        emptyText = new TextView(activity);
        emptyText.setText(R.string.cart_empty);
        addView(emptyText);
        ListView list = new ListView(activity);
        adapter = new ShopCartAdapter(this);
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        totalText = new TextView(activity);
        bar.addView(totalText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button checkout = new Button(activity);
        checkout.setText(R.string.cart_checkout);
        checkout.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                ActionItem order = new ActionItem();
                // Checkout only dispatches the order action; the cart itself is reloaded later
                // through the result listener.
                order.actionType = 1130;
                order.title = activity.getString(R.string.order_cart_title);
                ActionDispatcher.dispatch(activity, order, null);
            }
        });
        bar.addView(checkout);
        addView(bar);
        // The orders made (10009) leave the cart: it is loaded anew.
        activity.resultListener = (requestCode, resultCode, data) -> {
            // Any other request code or result is ignored.
            if (requestCode == 60234 && resultCode == 10009) {
                // With a null line, change reloads the whole cart, and the count and both flags go
                // unused.
                change(null, 0, false, false);
            }
        };
        show(info);
    }

    private void show(ShopCartListInfo info) {
        cartInfo = info;
        // cartInfo is set before the notify, so the redraw sees the new cart.
        adapter.notifyDataSetChanged();
        // The empty notice shows above the list only when the cart has no items.
        emptyText.setVisibility(info.items.isEmpty() ? VISIBLE : GONE);
        // Two decimals in the default locale, so a total of 12.5 with currency "$" shows the label
        // followed by $12.50.
        totalText.setText(activity.getString(R.string.order_total) + info.currency + String.format("%.2f", info.total));
    }

    /**
     * Changes the cart line (its quantity and whether it is chosen), or removes it, or with no line
     * loads the cart; off the UI thread, then shows the cart the server answers, or its refusal.
     */
    public void change(final CartItem line, final int count, final boolean selected, final boolean remove) {
        dialog.show();
        new Thread(new Runnable() {
            public void run() {
                ShopCartListInfo answer = null;
                try {
                    // With no line, the whole cart is fetched; with remove, the line is deleted by
                    // its key; otherwise its count and chosen state are set by key.
                    answer = line == null ? ImageUrlBuilder.getShopCartList(activity) : remove ? ImageUrlBuilder.removeCartLine(activity, line.key)
                            : ImageUrlBuilder.updateCartLine(activity, line.key, count, selected);
                } catch (Exception e) {
                    // Any failure leaves answer null, which becomes the general load error below.
                    ImageUrlBuilder.logError("ZhuiDebug", "cart", e);
                }
                // Copied into a final local so the posted Runnable can read it.
                final ShopCartListInfo result = answer;
                handler.post(new Runnable() {
                    public void run() {
                        dialog.dismiss();
                        // A missing answer and a refusal both leave the old cart on screen; a
                        // refusal shows the server's own message.
                        if (result == null || !result.result.success) {
                            ActionDispatcher.showError(activity, result == null ? activity.getString(R.string.loadError) : result.result.message, null);
                        } else {
                            show(result);
                        }
                    }
                });
            }
        }).start();
    }

    /** Asks how many of the line are wanted, up to its stock. */
    public void pickQuantity(final CartItem line) {
        final Dialog picker = new Dialog(activity);
        picker.requestWindowFeature(Window.FEATURE_NO_TITLE);
        picker.setContentView(R.layout.range_dialog);
        ((TextView) picker.findViewById(R.id.item_stock)).setText(activity.getString(R.string.cart_stock, line.stock));
        final MyRange range = (MyRange) picker.findViewById(R.id.dalog_selector);
        // Starts at the line's current quantity, with its stock as the upper bound.
        range.setCount(line.quantity);
        range.setMax(line.stock);
        picker.findViewById(R.id.ok).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                picker.dismiss();
                // The picker closes before the request; only the count changes, and the line's
                // chosen state is passed through unchanged.
                change(line, range.getValue(), line.selected, false);
            }
        });
        picker.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Cancel closes the picker without sending anything.
                picker.dismiss();
            }
        });
        picker.show();
    }

    public static ShopCartListInfo getCartInfo(WeShopCartView view) {
        return view.cartInfo;
    }

    public static BaseActivity getActivity(WeShopCartView view) {
        return view.activity;
    }
}
