// Stand-in for AndroidX LinearLayoutManager: stacks the items in one line, vertical or horizontal
// (a GridLayoutManager puts spanCount of them side by side in each line), and reports which
// positions sit in the visible window.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private int orientation;
    int spanCount = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    // reverseLayout is not supported; the callers pass false.
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        setAutoMeasureEnabled(true);
    }

    /**
     * Any int is stored here, unlike AndroidX, which throws IllegalArgumentException for a value
     * other than HORIZONTAL or VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    @Override
    public int[] layoutChildren(RecyclerView parent, int widthSpec, int heightSpec, boolean place) {
        boolean vertical = orientation == VERTICAL;
        int padLeftRight = parent.getPaddingLeft() + parent.getPaddingRight();
        int padTopBottom = parent.getPaddingTop() + parent.getPaddingBottom();
        int crossSpec = vertical ? widthSpec : heightSpec;
        int crossPad = vertical ? padLeftRight : padTopBottom;
        // With several spans, each gets an equal share of the cross axis.
        int cell = Math.max(0, View.MeasureSpec.getSize(crossSpec) - crossPad) / spanCount;
        if (spanCount > 1) {
            int mode = View.MeasureSpec.getMode(crossSpec) == View.MeasureSpec.UNSPECIFIED
                    ? View.MeasureSpec.UNSPECIFIED : View.MeasureSpec.EXACTLY;
            crossSpec = View.MeasureSpec.makeMeasureSpec(cell, mode);
            crossPad = 0;
        }
        int mainSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int lineStart = 0, lineSize = 0, crossSize = 0;
        // Every child is measured and placed on each pass, and none is recycled, whereas AndroidX
        // lays out only as many children as fill the visible area.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
            int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
            int cs = ViewGroup.getChildMeasureSpec(crossSpec, crossPad + crossMargins, vertical ? lp.width : lp.height);
            int ms = ViewGroup.getChildMeasureSpec(mainSpec, mainMargins, vertical ? lp.height : lp.width);
            if (vertical) child.measure(cs, ms);
            else child.measure(ms, cs);
            int span = i % spanCount;
            if (span == 0) {
                lineStart += lineSize;
                lineSize = 0;
            }
            int main = vertical ? child.getMeasuredHeight() : child.getMeasuredWidth();
            int cross = vertical ? child.getMeasuredWidth() : child.getMeasuredHeight();
            lineSize = Math.max(lineSize, main + mainMargins);
            crossSize = Math.max(crossSize, span * cell + cross + crossMargins);
            if (place) {
                int left = parent.getPaddingLeft() + lp.leftMargin + (vertical ? span * cell : lineStart);
                int top = parent.getPaddingTop() + lp.topMargin + (vertical ? lineStart : span * cell);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
        }
        int mainSize = lineStart + lineSize;
        return vertical ? new int[]{crossSize + padLeftRight, mainSize + padTopBottom}
                : new int[]{mainSize + padLeftRight, crossSize + padTopBottom};
    }

    public int findFirstVisibleItemPosition() {
        return find(true, false);
    }

    public int findLastVisibleItemPosition() {
        return find(false, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return find(true, true);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return find(false, true);
    }

    // Children are in adapter order, so a child's index is its position; -1 when none qualifies.
    private int find(boolean first, boolean completely) {
        // The visible window is taken from the RecyclerView's own scroll offset, whereas AndroidX
        // scrolls by moving its children and returns their adapter positions.
        RecyclerView rv = recyclerView;
        if (rv == null) return -1;
        boolean vertical = orientation == VERTICAL;
        int start = vertical ? rv.getScrollY() + rv.getPaddingTop() : rv.getScrollX() + rv.getPaddingLeft();
        int end = vertical ? rv.getScrollY() + rv.getHeight() - rv.getPaddingBottom()
                : rv.getScrollX() + rv.getWidth() - rv.getPaddingRight();
        if (end <= start) return -1;
        int n = rv.getChildCount();
        for (int k = 0; k < n; k++) {
            int i = first ? k : n - 1 - k;
            View child = rv.getChildAt(i);
            int low = vertical ? child.getTop() : child.getLeft();
            int high = vertical ? child.getBottom() : child.getRight();
            boolean visible = completely ? low >= start && high <= end : high > start && low < end;
            if (visible) return i;
        }
        return -1;
    }
}
