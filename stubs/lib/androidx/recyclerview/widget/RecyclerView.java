// Stand-in for AndroidX RecyclerView: every item gets a holder, bound when the adapter is set or
// notified (no recycling); the layout manager places the holders' views; drags and scrollBy scroll
// the content and tell the scroll listeners, as does a layout that changes the items shown.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter adapter;
    private LayoutManager layout;
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final int touchSlop;
    private int scrollState = SCROLL_STATE_IDLE;
    private int contentWidth, contentHeight;
    private float lastX, lastY;
    private int firstShown = -1, lastShown = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        if (this.layout != null) this.layout.recyclerView = null;
        this.layout = layout;
        if (layout != null) layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layout;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void clearOnScrollListeners() {
        scrollListeners.clear();
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) return;
        // Every item gets its own holder, created and bound here at once, unlike the library,
        // which creates holders only for items the layout shows and recycles them.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = getPaddingTop() + getPaddingBottom();
        if (layout != null && layout.autoMeasure) {
            int[] size = layout.layoutChildren(this, widthSpec, heightSpec, false);
            width = size[0];
            height = size[1];
        }
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (layout == null) return;
        int[] size = layout.layoutChildren(this, MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY), true);
        contentWidth = size[0];
        contentHeight = size[1];
        // Scrolling uses View.scrollTo, so getScrollX and getScrollY change, unlike the library,
        // where scrollTo is not supported and scrolling offsets the children instead.
        scrollTo(clamp(getScrollX(), contentWidth - getWidth()), clamp(getScrollY(), contentHeight - getHeight()));
        // As the library does, a layout that changes the range of items shown tells the scroll
        // listeners onScrolled(0, 0).
        int first = -1, last = -1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getRight() > getScrollX() && child.getLeft() < getScrollX() + getWidth()
                    && child.getBottom() > getScrollY() && child.getTop() < getScrollY() + getHeight()) {
                if (first < 0) first = i;
                last = i;
            }
        }
        if (first == firstShown && last == lastShown) return;
        firstShown = first;
        lastShown = last;
        dispatchScrolled(0, 0);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, max));
    }

    // Content sizes, so that canScrollVertically/Horizontally see where the content ends.
    @Override
    protected int computeVerticalScrollRange() {
        return contentHeight;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return contentWidth;
    }

    @Override
    public void scrollBy(int x, int y) {
        setScrollState(SCROLL_STATE_DRAGGING);
        scrollContent(x, y);
        setScrollState(SCROLL_STATE_IDLE);
    }

    private void scrollContent(int dx, int dy) {
        int x = clamp(getScrollX() + dx, contentWidth - getWidth());
        int y = clamp(getScrollY() + dy, contentHeight - getHeight());
        dx = x - getScrollX();
        dy = y - getScrollY();
        if (dx == 0 && dy == 0) return;
        scrollTo(x, y);
        dispatchScrolled(dx, dy);
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private void setScrollState(int state) {
        if (state == scrollState) return;
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        drag(e);
        return true;
    }

    // Returns true once the gesture is a drag along a direction the content can scroll.
    private boolean drag(MotionEvent e) {
        float x = e.getX(), y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                return false;
            case MotionEvent.ACTION_MOVE:
                int dx = Math.round(lastX - x), dy = Math.round(lastY - y);
                if (scrollState != SCROLL_STATE_DRAGGING) {
                    boolean across = Math.abs(dx) > touchSlop && canScrollHorizontally(dx);
                    boolean along = Math.abs(dy) > touchSlop && canScrollVertically(dy);
                    if (!across && !along) return false;
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                lastX = x;
                lastY = y;
                scrollContent(dx, dy);
                return true;
            // Release goes straight to idle with no fling, unlike the library, where a fast
            // release first flings the list in SCROLL_STATE_SETTLING.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setScrollState(SCROLL_STATE_IDLE);
                return false;
            default:
                return false;
        }
    }

    // Item views keep their margins.
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Any MarginLayoutParams passes here, whereas the library requires its own
        // RecyclerView.LayoutParams.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            holder.itemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        int itemViewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }

        public final int getItemViewType() {
            return itemViewType;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;
        boolean autoMeasure;

        // When on, a wrap_content RecyclerView takes the size of its laid-out children.
        public void setAutoMeasureEnabled(boolean enabled) {
            autoMeasure = enabled;
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.getItemCount();
        }

        /**
         * Measures every child of parent for the parent's width and height specs and, when place is
         * true, lays each one out in content coordinates (scrolling moves the content, not the
         * children). Returns the content's {width, height}, padding included.
         */
        public abstract int[] layoutChildren(RecyclerView parent, int widthSpec, int heightSpec, boolean place);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
