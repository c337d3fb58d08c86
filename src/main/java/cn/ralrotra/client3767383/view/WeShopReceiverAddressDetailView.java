/*
 * Shows one ReceiverInfo as a column of text lines followed by Edit and Set-as-default buttons.
 * The buttons' listener classes reach the address, activity, loading dialog and handler through
 * the static accessors. The activity's result listener passes a matching result straight on to
 * this screen's own caller and closes the screen.
 */
package cn.ralrotra.client3767383.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressModifyClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverSetDefaultClickListener;

/**
 * One receiver address (type 200004, opened from the address list): who, how to reach them and
 * where, with Edit (the address form, type 213) and Set as default. An edited address goes back
 * to the list, which loads anew.
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {
    private BaseActivity activity;
    private ReceiverInfo receiverInfo;
    private LoadingDialog loadingDialog;
    /**
     * Created with the view, so it binds to the looper of the thread that constructs it.
     */
    private final Handler uiHandler = new Handler();

    public WeShopReceiverAddressDetailView(Context context) {
        super(context);
    }

    public void init(final BaseActivity activity, ReceiverInfo receiver) {
        this.activity = activity;
        this.receiverInfo = receiver;
        loadingDialog = LoadingDialog.create(activity);
        activity.setTitleText(activity.getString(R.string.receiver_detail_title), null);
        setOrientation(VERTICAL);
        setPadding(16, 16, 16, 16);
        // Joins area code, phone and extension with dashes, dropping each missing part with its
        // dash. For example "010", "1234567" and "8" give "010-1234567-8", and an empty phone
        // gives an empty line whatever the other two hold. phone, areaCode and phoneExt must not
        // be null, since equals is called on them.
        String phone = receiver.phone.equals("") ? "" : (receiver.areaCode.equals("") ? "" : receiver.areaCode + "-") + receiver.phone
                + (receiver.phoneExt.equals("") ? "" : "-" + receiver.phoneExt);
        // Always six lines in this order; empty strings still add an empty TextView.
        for (String line : new String[] {receiver.name, receiver.mobile, phone, receiver.detailAddress, receiver.postCode,
                receiver.isDefault ? activity.getString(R.string.receiver_default) : ""}) {
            TextView text = new TextView(activity);
            text.setText(line);
            text.setTextSize(16);
            text.setPadding(0, 6, 0, 6);
            addView(text);
        }
        Button edit = new Button(activity);
        edit.setText(R.string.receiver_edit);
        edit.setOnClickListener(new ReceiverAddressModifyClickListener(this));
        addView(edit);
        Button setDefault = new Button(activity);
        setDefault.setText(R.string.receiver_set_default);
        setDefault.setOnClickListener(new ReceiverSetDefaultClickListener(this));
        addView(setDefault);
        // Request code 60234 with result 10001 is passed on unchanged through setResult and this
        // screen finishes; any other result is ignored.
        activity.resultListener = (requestCode, resultCode, data) -> {
            if (requestCode == 60234 && resultCode == 10001) {
                activity.setResult(10001, data);
                activity.finish();
            }
        };
    }

    public static BaseActivity getActivity(WeShopReceiverAddressDetailView view) {
        return view.activity;
    }

    public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView view) {
        return view.receiverInfo;
    }

    public static LoadingDialog getLoadingDialog(WeShopReceiverAddressDetailView view) {
        return view.loadingDialog;
    }

    public static Handler getUiHandler(WeShopReceiverAddressDetailView view) {
        return view.uiHandler;
    }
}
