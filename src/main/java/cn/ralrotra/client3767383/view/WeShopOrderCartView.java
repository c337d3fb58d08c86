/*
 * Builds the order screen for the cart's chosen items from OrderCartInfo. init adds the receiver
 * block, the list of items and a bar with the total, edit and submit. For each item that carries a
 * shop name it builds that shop's shipping list, coupon list, OptionSelection and SellerNote,
 * appending them in the same shop order, so the entry at index i in cartGroups, couponsByOption,
 * selections and sellerNotes belongs to the same shop. The total is subtotal - discount +
 * shippingFee. Helper classes change those parts through addAmount, subtractAmount and
 * setShippingFee, and showTotal displays the sum. The parameters sent on submit are built up with
 * appendSellerComment and appendCouponParam.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.CartActionClickListener;
import unnamed.CartItem;
import unnamed.CartItemAdapter;
import unnamed.CartItemInfo;
import unnamed.CartListAdapter;
import unnamed.CartOptionClickListener;
import unnamed.SellerNote;
import unnamed.CheckoutClickListener;
import unnamed.CouponItem;
import unnamed.DismissCartDialogListener;
import unnamed.LoadingDialog;
import unnamed.OptionSelection;
import unnamed.OrderCartInfo;
import unnamed.ReceiverAddressClickListener;
import unnamed.ReceiverAddressResultListener;

/**
 * The order of the cart's chosen items (type 1130): the receiver (tapped: chosen or added), the
 * items by shop with each shop's message to the seller, shipping fee to the receiver's city and
 * coupon (chosen in a dialog, or none), the total, and the submit, which makes the orders and
 * goes on to pay them.
 */
public class WeShopOrderCartView extends LinearLayout {
    private BaseActivity activity;
    private OrderCartInfo cartInfo;
    private LoadingDialog progressDialog;
    private final Handler uiHandler = new Handler();
    private CartListAdapter cartAdapter;
    private TextView receiverNameText;
    private TextView receiverAddressText;
    private TextView addReceiverView;
    public TextView totalView;
    /**
     * Put in front of the total; init replaces it with the cart's currency.
     */
    public String currencySymbol = "";
    /** The goods, the coupons taken off them and the shipping: the total is subtotal - discount + shippingFee. */
    public double subtotal;
    public double discount;
    public double shippingFee;
    /**
     * 0 until setReceiverId is called.
     */
    private long receiverId;
    private int lastReceiverId;
    /**
     * -1 before any coupon is chosen.
     */
    private int selectedCoupon = -1;
    /**
     * Both strings are only ever appended to; nothing in this class clears them.
     */
    private String sellerCommentParams = "";
    private String couponParams = "";
    /** Each shop's shipping (its first entry shown), in shop order and by shop id. */
    public final ArrayList<ArrayList<CartItemInfo>> cartGroups = new ArrayList<ArrayList<CartItemInfo>>();
    /**
     * Holds the same list objects as cartGroups, so a change made through one is seen through the
     * other.
     */
    public final HashMap<Integer, ArrayList<CartItemInfo>> shippingOptions = new HashMap<Integer, ArrayList<CartItemInfo>>();
    /** Each shop's coupons, by shop id and in shop order, with the coupon chosen for it and its message. */
    public final HashMap<Integer, ArrayList<CouponItem>> coupons = new HashMap<Integer, ArrayList<CouponItem>>();
    /**
     * Holds the same coupon lists as the coupons map, by position instead of by shop id.
     */
    public final ArrayList<ArrayList<CouponItem>> couponsByOption = new ArrayList<ArrayList<CouponItem>>();
    /**
     * One entry per shop, in order. showCouponDialog searches it to turn a shop id into that
     * shop's position.
     */
    public final ArrayList<OptionSelection> selections = new ArrayList<OptionSelection>();
    public final ArrayList<SellerNote> sellerNotes = new ArrayList<SellerNote>();

    public WeShopOrderCartView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, OrderCartInfo info) {
        this.activity = activity;
        cartInfo = info;
        progressDialog = LoadingDialog.create(activity);
        currencySymbol = info.currency;
        // Only the goods total is taken from the cart; discount and shippingFee start at 0.
        subtotal = info.goodsTotal;
        setOrientation(VERTICAL);
        activity.setTitleText(activity.getString(R.string.order_cart_title), null);
        LinearLayout receiver = new LinearLayout(activity);
        receiver.setOrientation(VERTICAL);
        receiver.setPadding(16, 16, 16, 16);
        receiverNameText = new TextView(activity);
        receiverAddressText = new TextView(activity);
        addReceiverView = new TextView(activity);
        addReceiverView.setText(R.string.order_add_receiver);
        receiverNameText.setVisibility(GONE);
        receiverAddressText.setVisibility(GONE);
        receiver.addView(receiverNameText);
        receiver.addView(receiverAddressText);
        receiver.addView(addReceiverView);
        receiver.setOnClickListener(new ReceiverAddressClickListener(this));
        addView(receiver);
        for (CartItem item : info.items) {
            // Only entries with a shop name open a group; entries without one add nothing to these
            // collections.
            if (item.shopName != null) {
                ArrayList<CartItemInfo> shipping = new ArrayList<CartItemInfo>();
                // The shop's first (and at first only) shipping entry: index is the shop id, title
                // the shipping text, and label the value that fillShippingOptions shows.
                CartItemInfo way = new CartItemInfo(this);
                way.index = item.shopId;
                way.title = item.shipping.text;
                way.label = item.shipping.value;
                shipping.add(way);
                cartGroups.add(shipping);
                shippingOptions.put(item.shopId, shipping);
                // item.coupons is put in both collections by reference, so both always hold the
                // same list.
                coupons.put(item.shopId, item.coupons);
                couponsByOption.add(item.coupons);
                OptionSelection selection = new OptionSelection(this);
                selection.index = item.shopId;
                selections.add(selection);
                SellerNote note = new SellerNote(this);
                note.shopId = item.shopId;
                sellerNotes.add(note);
            }
        }
        ListView list = new ListView(activity);
        cartAdapter = new CartListAdapter(this, info.items, activity);
        list.setAdapter(cartAdapter);
        // Lets views inside the rows take focus before the list itself does.
        list.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(activity);
        TextView total = new TextView(activity);
        total.setText(R.string.order_total);
        bar.addView(total);
        totalView = new TextView(activity);
        bar.addView(totalView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button(R.string.order_cart_edit, new CartActionClickListener(this)));
        bar.addView(button(R.string.order_submit, new CheckoutClickListener(this)));
        addView(bar);
        // Before any receiver is applied this shows the subtotal alone, since discount and fee are
        // still 0.
        showTotal();
        ReceiverAddressResultListener receiverListener = new ReceiverAddressResultListener(this);
        // Registered before the default receiver is fed to it, so later receiver choices reach the
        // same listener.
        activity.resultListener = receiverListener;
        if (info.receiver != null) {
            // The default receiver is applied as a chosen one: shown, and its shipping fees asked for.
            receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
        }
    }

    private Button button(int text, OnClickListener listener) {
        Button button = new Button(activity);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void showTotal() {
        // Never shows less than zero. For example, subtotal 100, discount 120 and fee 10 give -10,
        // shown as 0.00. The "%.2f" format uses the default locale's decimal separator.
        totalView.setText(currencySymbol + String.format("%.2f", Math.max(subtotal - discount + shippingFee, 0)));
    }

    /** Lists the fees of a shop's shipping ways (or why there is none) under its items. */
    public void fillShippingOptions(List options, LinearLayout layout) {
        // Clears first, so calling it again replaces the rows instead of adding to them. Every
        // element has to be a CartItemInfo, or the cast throws.
        layout.removeAllViews();
        for (Object option : options) {
            TextView text = new TextView(activity);
            text.setText(((CartItemInfo) option).label);
            layout.addView(text);
        }
    }

    /** Takes a coupon's amount off the goods, or gives it back. */
    public void addAmount(double amount) {
        // Neither method refreshes totalView. The discount stays right only if callers give back
        // exactly the amount they took off.
        discount += amount;
    }

    public void subtractAmount(double amount) {
        discount -= amount;
    }

    /** Offers the shop's coupons and none; the one picked counts in the total. */
    public static void showCouponDialog(WeShopOrderCartView view, int shopId, List shipping, ArrayList coupons) {
        int group = 0;
        // A linear search by shop id. shopId must be one of the ids in selections, or get throws
        // IndexOutOfBoundsException once the list is exhausted.
        while (view.selections.get(group).index != shopId) {
            group++;
        }
        ListView list = new ListView(view.activity);
        list.setAdapter(new CartItemAdapter(view, view.activity, coupons));
        AlertDialog dialog = new AlertDialog.Builder(view.activity).setTitle(R.string.order_choose_coupon).setView(list)
                .setNegativeButton(R.string.btn_cancel, new DismissCartDialogListener(view)).create();
        // The listener gets the shop's position and the dialog, so that it can record the choice
        // and then dismiss the dialog.
        list.setOnItemClickListener(new CartOptionClickListener(view, group, dialog));
        dialog.show();
    }

    public static void showMessage(WeShopOrderCartView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new DismissCartDialogListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopOrderCartView view) {
        return view.activity;
    }

    public static OrderCartInfo getCartInfo(WeShopOrderCartView view) {
        return view.cartInfo;
    }

    public static String getCartId(WeShopOrderCartView view) {
        return view.cartInfo.cartId;
    }

    public static LoadingDialog getProgressDialog(WeShopOrderCartView view) {
        return view.progressDialog;
    }

    public static Handler getUiHandler(WeShopOrderCartView view) {
        return view.uiHandler;
    }

    public static CartListAdapter getCartAdapter(WeShopOrderCartView view) {
        return view.cartAdapter;
    }

    public static TextView getReceiverNameText(WeShopOrderCartView view) {
        return view.receiverNameText;
    }

    public static TextView getReceiverAddressText(WeShopOrderCartView view) {
        return view.receiverAddressText;
    }

    public static TextView getAddReceiverView(WeShopOrderCartView view) {
        return view.addReceiverView;
    }

    public static TextView getTotalView(WeShopOrderCartView view) {
        return view.totalView;
    }

    public static String getCurrencySymbol(WeShopOrderCartView view) {
        return view.currencySymbol;
    }

    public static double getSubtotal(WeShopOrderCartView view) {
        return view.subtotal;
    }

    public static double getDiscount(WeShopOrderCartView view) {
        return view.discount;
    }

    public static double getShippingFee(WeShopOrderCartView view) {
        return view.shippingFee;
    }

    public static void setShippingFee(WeShopOrderCartView view, double fee) {
        view.shippingFee = fee;
    }

    public static long getReceiverId(WeShopOrderCartView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderCartView view, long id) {
        view.receiverId = id;
    }

    public static int getLastReceiverId(WeShopOrderCartView view) {
        return view.lastReceiverId;
    }

    public static void setLastReceiverId(WeShopOrderCartView view, int id) {
        view.lastReceiverId = id;
    }

    public static void setSelectedCoupon(WeShopOrderCartView view, int id) {
        view.selectedCoupon = id;
    }

    public static void appendSellerComment(WeShopOrderCartView view, String param) {
        view.sellerCommentParams += param;
    }

    public static String getSellerCommentParams(WeShopOrderCartView view) {
        return view.sellerCommentParams;
    }

    public static void appendCouponParam(WeShopOrderCartView view, String param) {
        view.couponParams += param;
    }

    public static String getCouponParams(WeShopOrderCartView view) {
        return view.couponParams;
    }
}
