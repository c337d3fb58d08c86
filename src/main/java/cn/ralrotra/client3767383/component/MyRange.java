/*
 * Builds a minus button, a number field and a plus button in one row. The click and text-change
 * handlers are separate classes built with this view, and they reach its field, bound and listener
 * through the static getters. The number lives only as text in the field: getValue parses it each
 * time, and setCount writes it back, which passes through the field's text watcher.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.ralrotra.client3767383.R;
import unnamed.QuantityChangedListener;
import unnamed.RangeDecrementListener;
import unnamed.RangeIncrementListener;
import unnamed.RangeTextWatcher;

/**
 * A quantity stepper: "-", the typed number and "+". The value stays between 1 and max (99999
 * unless set); the listener hears of each change.
 */
public class MyRange extends LinearLayout {
    private EditText input;
    private int max = 99999;
    private QuantityChangedListener listener;

    public MyRange(Context context) {
        super(context);
        build(context);
    }

    public MyRange(Context context, AttributeSet attrs) {
        super(context, attrs);
        build(context);
    }

    private void build(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        Button minus = new Button(context);
        minus.setText("-");
        minus.setOnClickListener(new RangeDecrementListener(this));
        addView(minus);
        input = new EditText(context);
        input.setId(R.id.range_input);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setGravity(Gravity.CENTER);
        // The field starts at 1, the same value getValue falls back to.
        input.setText("1");
        input.addTextChangedListener(new RangeTextWatcher(this));
        // Width 0 with weight 1 gives the field all the width left over after the two buttons.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button plus = new Button(context);
        plus.setText("+");
        plus.setOnClickListener(new RangeIncrementListener(this));
        addView(plus);
    }

    /** The value shown; 1 while the field is empty or not a number. */
    public int getValue() {
        try {
            return Integer.parseInt(input.getText().toString());
        } catch (NumberFormatException e) {
            // This covers empty text and numbers too large for an int: "99999999999" yields 1.
            return 1;
        }
    }

    public void setCount(int count) {
        // The number is written as given, with no bounding against 1 or max here.
        input.setText(String.valueOf(count));
    }

    /** Sets the upper bound; a larger value shown is brought down to it. */
    public void setMax(int max) {
        this.max = max;
        // With max 5 and 8 shown, the field becomes "5". A shown value at or below the new max is
        // left unchanged.
        if (getValue() > max) {
            setCount(max);
        }
    }

    public void setOnChange(QuantityChangedListener listener) {
        this.listener = listener;
    }

    /**
     * These static accessors expose the field, the bound and the listener to code outside the
     * class, such as the handlers created in build.
     */
    public static EditText getInput(MyRange range) {
        return range.input;
    }

    public static int getMax(MyRange range) {
        return range.max;
    }

    public static QuantityChangedListener getListener(MyRange range) {
        return range.listener;
    }
}
