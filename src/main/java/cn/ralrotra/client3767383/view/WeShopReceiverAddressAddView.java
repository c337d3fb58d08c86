/*
 * Builds the receiver address form in code and keeps its widgets for the listener classes, which
 * reach them through the static accessors. init settles the mode once: modifyMode needs both the
 * flag and a receiver, and otherwise a new ReceiverInfo backs the form, so receiverInfo is set
 * after init. The region button hands off to ReceiverCityClickListener, and the activity's result
 * listener becomes a CityPickResultListener for this view. The save button's
 * ReceiverAddressSaveClickListener works from the inputs, the default checkbox and the picked
 * places. selectedCities stays null until setSelectedCities stores a list.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.ActionDispatcher;
import unnamed.CityPickResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressSaveClickListener;
import unnamed.ReceiverCityClickListener;
import unnamed.ReceiverInfo;

/**
 * The receiver address form: a new address (type 211) or, with "IsModify", the given one's
 * changes (type 213). The province, city and district come from the region picker
 * (ReceiverCityClickListener); Save checks the form and sends it (ReceiverAddressSaveClickListener).
 */
public class WeShopReceiverAddressAddView extends LinearLayout {
    /**
     * Created in init; public, while the other fields are reached through static accessors.
     */
    public LoadingDialog loadingDialog;
    private BaseActivity activity;
    private ReceiverInfo receiverInfo;
    private boolean modifyMode;
    /**
     * Raw list of the picked places; null until setSelectedCities stores one.
     */
    private ArrayList selectedCities;
    /**
     * Created with the view, so it binds to the looper of the thread that constructs the view.
     */
    private final Handler uiHandler = new Handler();
    private TextView provinceText;
    private TextView cityText;
    private TextView districtText;
    private EditText addressInput;
    private EditText nameInput;
    private EditText mobileInput;
    private EditText postCodeInput;
    private CheckBox defaultCheck;

    public WeShopReceiverAddressAddView(Context context) {
        super(context);
    }

    /**
     * Must run once after construction; until then every widget field is null.
     */
    public void init(BaseActivity activity, boolean modify, ReceiverInfo receiver) {
        this.activity = activity;
        // A modify request without a receiver falls back to adding a new address.
        this.modifyMode = modify && receiver != null;
        this.receiverInfo = modifyMode ? receiver : new ReceiverInfo();
        loadingDialog = LoadingDialog.create(activity);
        activity.setTitleText(activity.getString(modifyMode ? R.string.receiver_edit_title : R.string.receiver_add_title), null);
        // Replaces whatever result listener the activity had, so results from the region picker
        // reach this form.
        activity.resultListener = new CityPickResultListener(this);
        setOrientation(VERTICAL);
        setPadding(16, 16, 16, 16);
        Button region = new Button(activity);
        region.setText(R.string.receiver_choose_region);
        region.setOnClickListener(new ReceiverCityClickListener(this));
        addView(region);
        LinearLayout places = new LinearLayout(activity);
        // The three labels share one horizontal row in province, city, district order and start
        // with the receiver's current names.
        provinceText = place(places, receiverInfo.provinceName);
        cityText = place(places, receiverInfo.cityName);
        districtText = place(places, receiverInfo.districtName);
        addView(places);
        // Each input gets a fixed id, which lets Android save and restore its text with the view
        // state. The order of the input calls is the order on screen.
        addressInput = input(R.id.receiver_address_input, R.string.receiver_address_hint, receiverInfo.address);
        nameInput = input(R.id.receiver_name_input, R.string.receiver_name_hint, receiverInfo.name);
        mobileInput = input(R.id.receiver_mobile_input, R.string.receiver_mobile_hint, receiverInfo.mobile);
        postCodeInput = input(R.id.receiver_postcode_input, R.string.receiver_postcode_hint, receiverInfo.postCode);
        defaultCheck = new CheckBox(activity);
        defaultCheck.setText(R.string.receiver_default_check);
        // In modify mode the box starts as the stored default flag.
        defaultCheck.setChecked(receiverInfo.isDefault);
        addView(defaultCheck);
        Button save = new Button(activity);
        save.setText(R.string.receiver_save);
        save.setOnClickListener(new ReceiverAddressSaveClickListener(this));
        addView(save);
    }

    /**
     * Adds a 16sp padded label to row and returns it, so init can keep the reference for the
     * accessors.
     */
    private TextView place(LinearLayout row, String name) {
        TextView text = new TextView(activity);
        text.setText(name);
        text.setTextSize(16);
        text.setPadding(8, 8, 8, 8);
        row.addView(text);
        return text;
    }

    /**
     * Adds a full-width single-line EditText below everything this layout already holds and
     * returns it.
     */
    private EditText input(int id, int hint, String value) {
        EditText input = new EditText(activity);
        input.setId(id);
        input.setHint(hint);
        input.setSingleLine(true);
        input.setText(value);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return input;
    }

    /** Shows a message from the server or the city list. */
    public static void showMessage(WeShopReceiverAddressAddView view, BaseActivity activity, String message) {
        ActionDispatcher.showError(activity, message, null);
    }

    public static BaseActivity getActivity(WeShopReceiverAddressAddView view) {
        return view.activity;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressAddView view) {
        return view.receiverInfo;
    }

    public static boolean isModifyMode(WeShopReceiverAddressAddView view) {
        return view.modifyMode;
    }

    public static Handler getUiHandler(WeShopReceiverAddressAddView view) {
        return view.uiHandler;
    }

    public static ArrayList getSelectedCities(WeShopReceiverAddressAddView view) {
        return view.selectedCities;
    }

    public static void setSelectedCities(WeShopReceiverAddressAddView view, ArrayList cities) {
        view.selectedCities = cities;
    }

    public static TextView getProvinceText(WeShopReceiverAddressAddView view) {
        return view.provinceText;
    }

    public static TextView getCityText(WeShopReceiverAddressAddView view) {
        return view.cityText;
    }

    public static TextView getDistrictText(WeShopReceiverAddressAddView view) {
        return view.districtText;
    }

    public static EditText getAddressInput(WeShopReceiverAddressAddView view) {
        return view.addressInput;
    }

    public static EditText getNameInput(WeShopReceiverAddressAddView view) {
        return view.nameInput;
    }

    public static EditText getMobileInput(WeShopReceiverAddressAddView view) {
        return view.mobileInput;
    }

    public static EditText getPostCodeInput(WeShopReceiverAddressAddView view) {
        return view.postCodeInput;
    }

    /**
     * Reads the checkbox when called rather than a stored copy, so it reflects the latest tap.
     */
    public static boolean isDefaultChecked(WeShopReceiverAddressAddView view) {
        return view.defaultCheck.isChecked();
    }
}
