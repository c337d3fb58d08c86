/*
 * Builds the complaint form in code: a prompt, a text box of at least four lines, a submit button
 * wired to ArgueSubmitListener and a cancel button wired to BackClickListener. The listeners reach
 * the screen through the static accessors for the opening action, the typed message and the
 * loading dialog. onCreate makes that dialog up front.
 */
package cn.ralrotra.client3767383;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueSubmitListener;
import unnamed.BackClickListener;
import unnamed.LoadingDialog;

/**
 * A complaint about an order (action type 245; its param names the orders, "TIDs=N"): the user
 * writes what went wrong and sends it (WsOrderArgue); once sent the screen returns result 60235.
 */
public class WeShopArgueActivity extends BaseActivity {
    private EditText messageInput;
    private LoadingDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(24, 24, 24, 24);
        TextView prompt = new TextView(this);
        prompt.setText(R.string.argue_prompt);
        column.addView(prompt);
        messageInput = new EditText(this);
        // With an id set, the platform saves the typed text and restores it when the activity is
        // rebuilt.
        messageInput.setId(R.id.argue_message);
        messageInput.setMinLines(4);
        column.addView(messageInput);
        Button submit = new Button(this);
        submit.setText(R.string.argue_submit);
        submit.setOnClickListener(new ArgueSubmitListener(this));
        column.addView(submit);
        Button cancel = new Button(this);
        cancel.setText(R.string.btn_cancel);
        cancel.setOnClickListener(new BackClickListener(this));
        column.addView(cancel);
        contentLayout.addView(column);
        // Made here, before any submit can happen, so getProgressDialog returns a dialog once
        // onCreate has run.
        progressDialog = LoadingDialog.create(this);
    }

    /** The action that opened the complaint; its param names the orders. */
    public static ActionItem getOrderItem(WeShopArgueActivity activity) {
        return activity.actionItem;
    }

    public static EditText getMessageInput(WeShopArgueActivity activity) {
        return activity.messageInput;
    }

    public static LoadingDialog getProgressDialog(WeShopArgueActivity activity) {
        return activity.progressDialog;
    }
}
