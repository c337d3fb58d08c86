/*
 * A text view that draws a divider line or a frame over its text in onDraw. setStyle picks the
 * mode and the colour, then asks for a redraw.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ListConfig;

/**
 * A text item of a module page in a frame: mode 1 underlines it, mode 2 frames it all round, in
 * the part's divider colour; mode 0 draws none.
 */
public class FrameTextView extends TextView {
    private final Paint paint = new Paint();
    private int frameMode;

    public FrameTextView(Context context) {
        super(context);
    }

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyle(ListConfig style, int frameMode, ModulePageLayout.Colors colors) {
        this.frameMode = frameMode;
        paint.setStyle(Paint.Style.STROKE);
        // dividerType 1 takes the primary divider colour; any other value takes the secondary one.
        paint.setColor(style.dividerType == 1 ? colors.dividerPrimary : colors.dividerSecondary);
        // Redraws so that the new mode and colour show without waiting for another change.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frameMode == 1) {
            // The line sits on the last pixel row, so it stays inside the view's bounds.
            canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, paint);
        } else if (frameMode == 2) {
            canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
        }
    }
}
