/*
 * Builds the order form for one item bought at once from SubmitOrderInfo. init lays out a
 * scrolling column, computes the first total with recalculatePrice, registers
 * ReceiverInfoResultListener and feeds it the default receiver. The total is derived from the item
 * price times the item's buyCount, less couponAmount and the chosen coupon's value, plus fee.
 * applyPriceResult instead swaps a new fee into the total shown, without working the rest out
 * again. Listener classes change the fields through the static setters and refresh the views
 * themselves. The submit reads the receiver, the comment and getDeliverType.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.CouponClickListener;
import unnamed.CouponItem;
import unnamed.CouponSelectListener;
import unnamed.DismissDialogClickListener3;
import unnamed.LoadingDialog;
import unnamed.OrderGoods;
import unnamed.PriceRecalcClickListener;
import unnamed.PriceResult;
import unnamed.QuantityDialogClickListener;
import unnamed.ReceiverInfoResultListener;
import unnamed.ShowAddressClickListener;
import unnamed.SubmitDialogDismissListener;
import unnamed.SubmitItemAdapter;
import unnamed.SubmitOrderClickListener;
import unnamed.SubmitOrderInfo;
import unnamed.SubmitViewClickListener;

/**
 * The order of an item bought at once (type 230): the receiver (tapped: chosen or added), the
 * item (tapped: its page), the quantity (tapped: changed within the stock, the price asked for
 * anew), the coupon (chosen in a dialog, or none), the shipping fee, a message to the seller, the
 * total and the submit, which makes the order and goes on to pay it.
 */
public class WeShopOrderSubmitView extends LinearLayout {
    public BaseActivity activity;
    private SubmitOrderInfo orderInfo;
    private LoadingDialog loadingDialog;
    private final Handler handler = new Handler();
    private Dialog priceDialog;
    private boolean priceChanged;
    /** The quantity being chosen; the item's buyCount holds the one the price was given for. */
    private int buyCount;
    private long receiverId;
    /**
     * -1 until a shipping way is set; getDeliverType puts this number first.
     */
    private int selectedShipping = -1;
    /**
     * -1 before any choice; recalculatePrice takes off only a coupon whose id equals this value.
     */
    private int couponId = -1;
    /** The shop's discount, the shipping fee, and the total shown. */
    private double couponAmount;
    private double fee;
    private double totalPrice;
    /**
     * Only read and written through the accessors; neither price method here uses it.
     */
    private double couponDiscount;
    private double promotionDiscount;
    private String buyComment = "";
    /** What the submit sends after the delivery type (the coupon). */
    private String deliverParams = "";
    private TextView buyCountView;
    private TextView couponLabel;
    private TextView couponHintView;
    private TextView feeView;
    private EditText commentEdit;
    private TextView totalPriceView;
    private LinearLayout receiverLayout;
    private TextView receiverNameView;
    private TextView receiverPhoneView;
    private TextView receiverAddressView;
    private TextView emptyReceiverView;

    public WeShopOrderSubmitView(Context context) {
        super(context);
    }

    public void init(BaseActivity activity, SubmitOrderInfo info) {
        this.activity = activity;
        orderInfo = info;
        loadingDialog = LoadingDialog.create(activity);
        // Only the first item is shown, so items must hold at least one entry.
        OrderGoods item = info.items.get(0);
        // A copy of the count the price was given for; QuantityDialogClickListener changes this
        // copy while the user chooses.
        buyCount = item.buyCount;
        activity.setTitleText(activity.getString(R.string.order_cart_title), null);
        ScrollView scroll = new ScrollView(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(VERTICAL);
        box.setPadding(16, 16, 16, 16);
        scroll.addView(box);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout receiver = new LinearLayout(activity);
        receiver.setOrientation(VERTICAL);
        receiverLayout = new LinearLayout(activity);
        receiverLayout.setOrientation(VERTICAL);
        // Hidden until a receiver is applied; emptyReceiverView prompts for one in the meantime.
        receiverLayout.setVisibility(GONE);
        receiverNameView = text(receiverLayout, "");
        receiverPhoneView = text(receiverLayout, "");
        receiverAddressView = text(receiverLayout, "");
        receiver.addView(receiverLayout);
        emptyReceiverView = text(receiver, activity.getString(R.string.order_add_receiver));
        receiver.setOnClickListener(new ShowAddressClickListener(this));
        box.addView(receiver);
        text(box, item.title).setOnClickListener(new SubmitViewClickListener(this));
        // A non-empty spec is followed by two spaces before the price; spec must not be null.
        text(box, (item.spec.equals("") ? "" : item.spec + "  ") + item.price.getText());
        LinearLayout count = row(box, R.string.order_quantity);
        buyCountView = text(count, "" + buyCount);
        count.setOnClickListener(new QuantityDialogClickListener(this));
        LinearLayout coupon = row(box, R.string.order_coupon);
        couponLabel = text(coupon, activity.getString(R.string.weshop_select_coupon_no_use));
        couponHintView = text(coupon, "");
        // Needs orderInfo, which is set a few lines above.
        initHint(activity, couponHintView);
        coupon.setOnClickListener(new CouponClickListener(this));
        feeView = text(row(box, R.string.order_shipping), "");
        commentEdit = new EditText(activity);
        // With an id set, the EditText's text can be saved and restored along with the view
        // hierarchy state.
        commentEdit.setId(R.id.order_comment_input);
        commentEdit.setHint(R.string.order_comment_hint);
        box.addView(commentEdit);
        LinearLayout total = row(box, R.string.order_total);
        totalPriceView = text(total, "");
        // A tap on the total works the price out again from the current fields.
        total.setOnClickListener(new PriceRecalcClickListener(this));
        Button submit = new Button(activity);
        submit.setText(R.string.order_submit);
        submit.setOnClickListener(new SubmitOrderClickListener(this));
        box.addView(submit);
        // The fee is still 0 here, so the first total is the goods less any discounts.
        recalculatePrice(this);
        ReceiverInfoResultListener receiverListener = new ReceiverInfoResultListener(this);
        // Registered before the default receiver is fed to it, so later choices reach the same
        // listener.
        activity.resultListener = receiverListener;
        if (info.receiver != null) {
            // The default receiver is applied as a chosen one: shown, and the price asked for.
            receiverListener.onActivityResult(60234, 10002, new Intent().putExtra("ReceiverInfo", info.receiver));
        }
    }

    private TextView text(LinearLayout parent, String text) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setPadding(0, 8, 16, 8);
        parent.addView(view);
        return view;
    }

    private LinearLayout row(LinearLayout parent, int label) {
        LinearLayout row = new LinearLayout(activity);
        parent.addView(row);
        text(row, activity.getString(label));
        return row;
    }

    /** Says how many coupons the order may use. */
    public void initHint(BaseActivity activity, TextView hint) {
        // Shows one fewer than the number of entries, never less than 0. For example, 4 coupon
        // entries give 3, and an empty list gives 0.
        hint.setText(activity.getString(R.string.order_coupon_hint, Math.max(orderInfo.coupons.size() - 1, 0)));
    }

    /** Shows the fee of a price answer and counts it in the total in place of the fee before. */
    public static void applyPriceResult(WeShopOrderSubmitView view, PriceResult result) {
        // A missing fee, a missing amount or an empty value counts as 0. Any other value must
        // parse as a number, or parseDouble throws.
        double newFee = result.fee != null && result.fee.amount != null && !result.fee.amount.value.equals("") ? Double.parseDouble(result.fee.amount.value) : 0;
        // Only the change in fee is applied. For example, a total of 50 with an old fee of 8 and a
        // new fee of 12 becomes 54. Unlike recalculatePrice, this step does not clamp at 0.
        view.totalPrice += newFee - view.fee;
        view.fee = newFee;
        view.feeView.setText(result.fee != null && result.fee.amount != null ? result.fee.amount.getText() : "");
        view.totalPriceView.setText(view.getPriceLabel() + String.format("%.2f", view.totalPrice));
    }

    /** Works the total out anew: the goods, less the shop's discount and the coupon chosen, and the fee. */
    public static void recalculatePrice(WeShopOrderSubmitView view) {
        OrderGoods item = view.orderInfo.items.get(0);
        // Uses item.buyCount, not the view's buyCount, so a quantity still being chosen does not
        // count until the item's own count is updated. For example, a price of "12.50" and a count
        // of 3 give 37.5.
        double goods = Double.parseDouble(item.price.value) * item.buyCount;
        double off = 0;
        for (CouponItem coupon : view.orderInfo.coupons) {
            // Because && binds tighter than ||, a type 3 coupon always applies, and a type 1
            // coupon applies only when the goods are strictly above its threshold. With a
            // threshold of 100, goods of 100 get nothing and 100.01 get the coupon. If several
            // entries match, the last one counts.
            if (coupon.id == view.couponId && (coupon.type == 3 || coupon.type == 1 && goods > Double.parseDouble(coupon.threshold.text))) {
                off = Double.parseDouble(coupon.value.text);
            }
        }
        // Clamped at 0. For example, goods 20, couponAmount 5, coupon 30 and fee 6 give -9, shown
        // as 0.00.
        view.totalPrice = Math.max(goods - view.couponAmount - off + view.fee, 0);
        view.totalPriceView.setText(view.getPriceLabel() + String.format("%.2f", view.totalPrice));
    }

    private String getPriceLabel() {
        // The order's currency string is used as the prefix of every price shown.
        return orderInfo.currency;
    }

    /** Offers the coupons the order may use, and none. */
    public static void showCouponList(WeShopOrderSubmitView view) {
        Dialog dialog = new Dialog(view.activity);
        dialog.setTitle(R.string.order_choose_coupon);
        LinearLayout box = new LinearLayout(view.activity);
        box.setOrientation(VERTICAL);
        ListView list = new ListView(view.activity);
        list.setAdapter(new SubmitItemAdapter(view, view.activity, view.orderInfo.coupons));
        // The listener gets the dialog so that it can dismiss it after a pick.
        list.setOnItemClickListener(new CouponSelectListener(view, dialog));
        box.addView(list);
        Button cancel = new Button(view.activity);
        cancel.setText(R.string.btn_cancel);
        cancel.setOnClickListener(new DismissDialogClickListener3(view, dialog));
        box.addView(cancel);
        dialog.setContentView(box);
        dialog.show();
    }

    public static void showAlert(WeShopOrderSubmitView view, BaseActivity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.btn_ok, new SubmitDialogDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopOrderSubmitView view) {
        return view.activity;
    }

    public static SubmitOrderInfo getOrderInfo(WeShopOrderSubmitView view) {
        return view.orderInfo;
    }

    public static OrderGoods getItemInfo(WeShopOrderSubmitView view) {
        return view.orderInfo.items.get(0);
    }

    public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView view) {
        return view.loadingDialog;
    }

    public static Handler getHandler(WeShopOrderSubmitView view) {
        return view.handler;
    }

    public static Dialog getPriceDialog(WeShopOrderSubmitView view) {
        return view.priceDialog;
    }

    public static void setPriceDialog(WeShopOrderSubmitView view, Dialog dialog) {
        view.priceDialog = dialog;
    }

    public static boolean isPriceChanged(WeShopOrderSubmitView view) {
        return view.priceChanged;
    }

    public static void setPriceChanged(WeShopOrderSubmitView view, boolean changed) {
        view.priceChanged = changed;
    }

    public static int getBuyCount(WeShopOrderSubmitView view) {
        return view.buyCount;
    }

    public static void setBuyCount(WeShopOrderSubmitView view, int count) {
        view.buyCount = count;
    }

    public static TextView getBuyCountView(WeShopOrderSubmitView view) {
        return view.buyCountView;
    }

    public static long getReceiverId(WeShopOrderSubmitView view) {
        return view.receiverId;
    }

    public static void setReceiverId(WeShopOrderSubmitView view, long id) {
        view.receiverId = id;
    }

    public static int getSelectedShipping(WeShopOrderSubmitView view) {
        return view.selectedShipping;
    }

    public static void setSelectedShipping(WeShopOrderSubmitView view, int shipping) {
        view.selectedShipping = shipping;
    }

    public static int getCouponId(WeShopOrderSubmitView view) {
        return view.couponId;
    }

    public static void setCouponId(WeShopOrderSubmitView view, int id) {
        view.couponId = id;
    }

    public static double getCouponAmount(WeShopOrderSubmitView view) {
        return view.couponAmount;
    }

    public static void setCouponAmount(WeShopOrderSubmitView view, double amount) {
        view.couponAmount = amount;
    }

    public static double getFee(WeShopOrderSubmitView view) {
        return view.fee;
    }

    public static void setFee(WeShopOrderSubmitView view, double fee) {
        view.fee = fee;
    }

    public static double getTotalPrice(WeShopOrderSubmitView view) {
        return view.totalPrice;
    }

    public static void setTotalPrice(WeShopOrderSubmitView view, double total) {
        view.totalPrice = total;
    }

    /**
     * This and addToTotal change only the number; the caller must refresh totalPriceView.
     */
    public static void subtractFromTotal(WeShopOrderSubmitView view, double amount) {
        view.totalPrice -= amount;
    }

    public static void addToTotal(WeShopOrderSubmitView view, double amount) {
        view.totalPrice += amount;
    }

    public static double getCouponDiscount(WeShopOrderSubmitView view) {
        return view.couponDiscount;
    }

    public static void setCouponDiscount(WeShopOrderSubmitView view, double amount) {
        view.couponDiscount = amount;
    }

    public static double getPromotionDiscount(WeShopOrderSubmitView view) {
        return view.promotionDiscount;
    }

    public static void setPromotionDiscount(WeShopOrderSubmitView view, double amount) {
        view.promotionDiscount = amount;
    }

    public static String getPriceLabel(WeShopOrderSubmitView view) {
        return view.getPriceLabel();
    }

    public static TextView getTotalPriceView(WeShopOrderSubmitView view) {
        return view.totalPriceView;
    }

    public static TextView getCouponLabel(WeShopOrderSubmitView view) {
        return view.couponLabel;
    }

    public static TextView getCouponHintView(WeShopOrderSubmitView view) {
        return view.couponHintView;
    }

    public static EditText getCommentEdit(WeShopOrderSubmitView view) {
        return view.commentEdit;
    }

    public static String getBuyComment(WeShopOrderSubmitView view) {
        return view.buyComment;
    }

    public static void setBuyComment(WeShopOrderSubmitView view, String comment) {
        view.buyComment = comment;
    }

    /** The delivery type (the receiver's shipping), with the params added after it. */
    public static String getDeliverType(WeShopOrderSubmitView view) {
        // The shipping number turned into a string, followed by the appended params. For example,
        // with no shipping set and no params the result is "-1".
        return view.selectedShipping + view.deliverParams;
    }

    public static void appendParam(WeShopOrderSubmitView view, Object param) {
        // param is turned into a string as it is appended, so a null param adds the text "null".
        view.deliverParams += param;
    }

    public static void setDeliverParams(WeShopOrderSubmitView view, String params) {
        // Replaces everything appended so far.
        view.deliverParams = params;
    }

    public static LinearLayout getReceiverLayout(WeShopOrderSubmitView view) {
        return view.receiverLayout;
    }

    public static TextView getReceiverNameView(WeShopOrderSubmitView view) {
        return view.receiverNameView;
    }

    public static TextView getReceiverPhoneView(WeShopOrderSubmitView view) {
        return view.receiverPhoneView;
    }

    public static TextView getReceiverAddressView(WeShopOrderSubmitView view) {
        return view.receiverAddressView;
    }

    public static TextView getEmptyReceiverView(WeShopOrderSubmitView view) {
        return view.emptyReceiverView;
    }
}
