/*
 * Draws a text view with a one-rectangle frame whose colour and stroke width are chosen at draw
 * time from two flags: the view's own checked field and the enabled state. The text colour instead
 * changes at once in setEnabled. setChecked only stores the flag and asks for no redraw, so the
 * frame changes on the next draw.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A choice shown as a framed text (a sku value): a thick red frame when checked, a grey frame
 * and grey text when it can't be chosen.
 */
public class MyBorderTextView extends TextView {
    private final Paint paint = new Paint();
    private boolean checked;

    public MyBorderTextView(Context context) {
        super(context);
        init();
    }

    public MyBorderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        setGravity(Gravity.CENTER);
        // Padding values are raw pixels and are not scaled by screen density.
        setPadding(12, 6, 12, 6);
    }

    public boolean isBorderChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Checked wins over disabled: a checked view that is disabled still gets the red frame.
        paint.setColor(checked ? Color.RED : isEnabled() ? Color.DKGRAY : Color.LTGRAY);
        paint.setStrokeWidth(checked ? 4 : 1);
        // The rectangle is inset by one pixel so that a 1-pixel stroke, centred on the edge, falls
        // fully inside the view.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, paint);
    }
}
