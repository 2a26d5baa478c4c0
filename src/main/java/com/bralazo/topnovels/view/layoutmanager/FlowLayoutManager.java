/*
 * Measures each child of the parent in turn and, when place is true, also lays it out. It returns
 * the total width and height the children need, padding included. Rows wrap only when the width
 * spec sets a bound.
 */
package com.bralazo.topnovels.view.layoutmanager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Places the items left to right and starts a new row when the next one does not fit the width.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public int[] layoutChildren(RecyclerView parent, int widthSpec, int heightSpec, boolean place) {
        int left = parent.getPaddingLeft(), top = parent.getPaddingTop();
        // An UNSPECIFIED width means no limit, so every child stays on one row.
        boolean wraps = View.MeasureSpec.getMode(widthSpec) != View.MeasureSpec.UNSPECIFIED;
        int right = View.MeasureSpec.getSize(widthSpec) - parent.getPaddingRight();
        // With a bound, a child may be at most as wide as the space between the paddings; without
        // one it measures freely.
        int childWidthSpec = wraps ? View.MeasureSpec.makeMeasureSpec(Math.max(0, right - left), View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int x = left, y = top, rowHeight = 0, width = left;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            child.measure(ViewGroup.getChildMeasureSpec(childWidthSpec, lp.leftMargin + lp.rightMargin, lp.width),
                    ViewGroup.getChildMeasureSpec(childHeightSpec, lp.topMargin + lp.bottomMargin, lp.height));
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x > left keeps a child that is wider than the row on a row of its own instead of
            // wrapping before it. E.g. right 300, x 250, w 80: 330 > 300, so the child starts a
            // new row at y plus the tallest height so far.
            if (wraps && x > left && x + w > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            // With place false only the sizes are computed, so the same pass also serves for
            // measuring.
            if (place) {
                int l = x + lp.leftMargin, t = y + lp.topMargin;
                child.layout(l, t, l + child.getMeasuredWidth(), t + child.getMeasuredHeight());
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            width = Math.max(width, x);
        }
        // The width is the farthest right edge reached; the height adds the last row, whose height
        // was never added into y.
        return new int[]{width + parent.getPaddingRight(), y + rowHeight + parent.getPaddingBottom()};
    }
}
