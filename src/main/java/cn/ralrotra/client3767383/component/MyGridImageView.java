/*
 * Paints a translucent black layer over the picture while the view is pressed, if it was built as
 * pressable. Inflated from XML, it is always pressable.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A grid cell's picture; when pressable, it darkens while pressed. */
public class MyGridImageView extends ImageView {
    private final boolean pressable;

    public MyGridImageView(Context context, boolean pressable) {
        super(context);
        this.pressable = pressable;
    }

    public MyGridImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pressable = true;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Redrawing on each state change makes the overlay appear and clear as a press starts and
        // ends. Without it, onDraw would not run again.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pressable && isPressed()) {
            // An alpha of 80 out of 255 darkens the picture by about a third.
            canvas.drawColor(Color.argb(80, 0, 0, 0));
        }
    }
}
