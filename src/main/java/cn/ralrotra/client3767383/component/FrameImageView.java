/*
 * Draws the picture as usual, then a one-pixel light grey outline along the view's edges.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A picture of a module page's image grid, drawn inside a thin light frame. */
public class FrameImageView extends ImageView {
    private final Paint paint = new Paint();

    public FrameImageView(Context context) {
        super(context);
    }

    public FrameImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Subtracting one from width and height keeps the right and bottom strokes inside the
        // view; at 100 by 50 the rectangle runs from 0,0 to 99,49.
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
