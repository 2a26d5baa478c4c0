// Stand-in for the banner library's RectangleIndicator: a row of small bars, the current page's
// bar drawn solid.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class RectangleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int barWidth, barHeight, gap;
    private int count, current;

    public RectangleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Bar sizes and both colors are fixed here, where the banner library's indicator takes
        // them from its indicator config.
        barWidth = Math.round(10 * density);
        barHeight = Math.round(3 * density);
        gap = Math.round(5 * density);
    }

    public void onPageChanged(int count, int current) {
        this.count = count;
        this.current = current;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(count * barWidth + Math.max(0, count - 1) * gap, barHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            int left = i * (barWidth + gap);
            canvas.drawRect(left, 0, left + barWidth, barHeight, paint);
        }
    }
}
