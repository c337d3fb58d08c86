package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/** A text item of a module page, drawn inside a thin frame of its text's colour. */
public class FrameTextView extends TextView {
    private final Paint paint = new Paint();

    public FrameTextView(Context context) {
        super(context);
    }

    public FrameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(getCurrentTextColor());
        paint.setAlpha(80);
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
