// Stand-in for Material's AppBarLayout: a vertical LinearLayout that a vertical drag moves between
// expanded (offset 0) and collapsed (offset -height), telling the listeners each new offset.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {
    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private final int touchSlop;
    private int offset;
    private float lastY;
    private boolean dragging;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        listeners.add(listener);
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

    /**
     * The bar takes drags itself here, while in the library a CoordinatorLayout behavior moves it
     * along with a scrolling sibling.
     */
    private boolean drag(MotionEvent e) {
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(y - lastY) <= touchSlop) return false;
                dragging = true;
                setOffset(offset + Math.round(y - lastY));
                lastY = y;
                return true;
            default:
                return false;
        }
    }

    private void setOffset(int value) {
        value = Math.max(-getHeight(), Math.min(0, value));
        if (value == offset) return;
        offset = value;
        // The content slides up inside the bar, so the bar stays where it can be dragged back.
        scrollTo(0, -offset);
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, offset);
        }
    }

    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }
}
