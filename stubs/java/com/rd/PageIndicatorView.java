// Stand-in for PageIndicatorView (not served): a row of dots, one a page; the selected one is
// drawn full and follows the pager's scroll progress.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private int position;
    private float offset;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Radius and spacing are fixed here at 3dp and 8dp, and the dot colours at light and dark
        // grey; attrs reach only View, so the library's piv_ attributes and animation types have
        // no effect in this stub.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (position >= this.count) {
            position = 0;
            offset = 0f;
        }
        requestLayout();
        invalidate();
    }

    /** position is the page shown at the left, offset (0..1) how far the next one has come in. */
    public void setProgress(int position, float offset) {
        if (count == 0) {
            return;
        }
        this.position = ((position % count) + count) % count;
        this.offset = Math.max(0f, Math.min(1f, offset));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float step = 2 * radius + spacing;
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + radius + i * step;
            paint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, radius, paint);
        }
        if (count > 0) {
            int next = (position + 1) % count;
            float from = getPaddingLeft() + radius + position * step;
            float to = getPaddingLeft() + radius + next * step;
            paint.setColor(Color.DKGRAY);
            canvas.drawCircle(from + (to - from) * offset, cy, radius, paint);
        }
    }
}
