/*
 * Lays out a stretching text field next to a send button. Clicks go to SendMessageClickListener,
 * built with this view, which reaches the field, the input method manager and the caller's
 * OnSendListener through the static getters. The view itself only holds these three objects.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.R;
import unnamed.SendMessageClickListener;

/** A message input with its send button; the listener sends the text, then the keyboard hides. */
public class MySendMessage extends LinearLayout {
    /** Sends what was typed. */
    public interface OnSendListener {
        void onSend();
    }

    private EditText input;
    private InputMethodManager inputManager;
    private OnSendListener listener;

    public MySendMessage(Context context) {
        super(context);
        build(context);
    }

    public MySendMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private void build(Context context) {
        // The input method manager is fetched once here from the given context and kept for the
        // click handler.
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        input = new EditText(context);
        // Width 0 with weight 1 lets the field take all the width the button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.send);
        send.setOnClickListener(new SendMessageClickListener(this));
        addView(send);
    }

    public void setOnSendListener(OnSendListener listener) {
        this.listener = listener;
    }

    public static OnSendListener getListener(MySendMessage view) {
        // This returns null until setOnSendListener has been called.
        return view.listener;
    }

    public static InputMethodManager getInputManager(MySendMessage view) {
        return view.inputManager;
    }

    public static EditText getInputView(MySendMessage view) {
        return view.input;
    }
}
