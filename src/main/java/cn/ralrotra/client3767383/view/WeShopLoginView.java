/*
 * Wires the inflated phone-login layout to listener classes for sending the code, submitting, and
 * the two agreement links, and sets the page title. The listeners read the inputs, the button, the
 * handler and the keyboard manager through the static accessors, and report server replies through
 * showMessage.
 */
package cn.ralrotra.client3767383.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import cn.ralrotra.client3767383.BaseActivity;
import cn.ralrotra.client3767383.R;
import unnamed.NoOpDialogClickListener;
import unnamed.PhoneLoginClickListener;
import unnamed.ProtocolOneClickListener;
import unnamed.ProtocolTwoClickListener;
import unnamed.SendCodeClickListener;

/**
 * Logs in with a phone number and the code the server texts to it: "send code" starts a
 * countdown before it can be sent again; the agreements open as content pages.
 */
public class WeShopLoginView extends RelativeLayout {
    private final BaseActivity activity;
    /**
     * Bound to the thread that constructs the view, so listeners can post work from a background
     * thread back onto it.
     */
    private final Handler mainHandler = new Handler();
    private final EditText phoneInput;
    private final EditText codeInput;
    private final Button sendCodeButton;

    public WeShopLoginView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        // The layout is attached with this view as its root, which is why the findViewById calls
        // below can find its children.
        inflate(activity, R.layout.weshop_login_view, this);
        phoneInput = (EditText) findViewById(R.id.login_phone);
        codeInput = (EditText) findViewById(R.id.login_code);
        // Kept as a field because the send-code listener reaches it through getSendCodeButton.
        sendCodeButton = (Button) findViewById(R.id.login_send_code);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.login_phone_submit).setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.login_protocol_one).setOnClickListener(new ProtocolOneClickListener(this));
        findViewById(R.id.login_protocol_two).setOnClickListener(new ProtocolTwoClickListener(this));
        activity.setTitleText(activity.getString(R.string.login_by_phone), null);
    }

    public static BaseActivity getActivity(WeShopLoginView view) {
        return view.activity;
    }

    public static EditText getPhoneInput(WeShopLoginView view) {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view) {
        return view.codeInput;
    }

    public static Button getSendCodeButton(WeShopLoginView view) {
        return view.sendCodeButton;
    }

    public static InputMethodManager getInputManager(WeShopLoginView view) {
        // Fetched on each call, so a caller holds no stale reference.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static Handler getMainHandler(WeShopLoginView view) {
        return view.mainHandler;
    }

    /** Shows the server's message in a dialog. */
    public static void showMessage(WeShopLoginView view, Context context, String message) {
        // The button's listener only closes the dialog; the view itself is left as it is.
        new AlertDialog.Builder(context).setTitle(R.string.dialog_title_info).setMessage(message)
                .setPositiveButton(R.string.btn_ok, new NoOpDialogClickListener(view)).show();
    }
}
