/*
 * Draws count dots side by side, each centred in a cell four radii wide, and fills the dot at
 * index with the accent colour. setPageCount asks for a new layout because the width depends on
 * count. setPageIndex only redraws. An index outside 0..count-1 leaves every dot grey.
 */
package cn.ralrotra.client3767383.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.ralrotra.client3767383.R;

/** A row of dots under a gallery, one a page; the current page's dot is filled. */
public class PointPageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int index;
    private final float radius;

    public PointPageView(Context context) {
        this(context, null);
    }

    public PointPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3 dp in pixels: at density 2 it is 6 px.
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setPageCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    public void setPageIndex(int index) {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's specs are ignored. With 5 pages and radius 6, the view is 120 wide and 12
        // high, plus padding.
        setMeasuredDimension((int) (count * radius * 4) + getPaddingLeft() + getPaddingRight(), (int) (radius * 2) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == index ? getResources().getColor(R.color.purple_deep) : Color.LTGRAY);
            // Dot i is centred at r·(4i + 2): 2r for the first, 6r for the second, leaving a gap
            // of 2r between dots.
            canvas.drawCircle(getPaddingLeft() + radius * (4 * i + 2), getPaddingTop() + radius, radius, paint);
        }
    }
}
