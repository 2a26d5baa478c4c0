// Stand-in for the banner library's Banner: shows one page of a RecyclerView.Adapter at a time;
// start() tells the listeners of the page shown first, then a timer turns to the next page in a
// loop, telling the listeners and the indicator.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final long PAGE_TIME = 3000;

    private final List<View> pages = new ArrayList<>();
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    private RectangleIndicator indicator;
    private int current;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pages.size() > 1) select((current + 1) % pages.size());
            postDelayed(this, PAGE_TIME);
        }
    };

    private final Runnable showFirst = new Runnable() {
        @Override
        public void run() {
            if (pages.isEmpty()) return;
            for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(current);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        for (View page : pages) removeView(page);
        pages.clear();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(this, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            holder.itemView.setVisibility(i == 0 ? VISIBLE : GONE);
            addView(holder.itemView, i);
            pages.add(holder.itemView);
        }
        current = 0;
        if (indicator != null) indicator.onPageChanged(pages.size(), current);
    }

    public void setIndicator(RectangleIndicator indicator) {
        if (this.indicator != null) removeView(this.indicator);
        this.indicator = indicator;
        addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        indicator.onPageChanged(pages.size(), current);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public void start() {
        removeCallbacks(showFirst);
        removeCallbacks(turn);
        // posted, so listeners added right after start() hear of it too
        post(showFirst);
        postDelayed(turn, PAGE_TIME);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(showFirst);
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void select(int position) {
        pages.get(current).setVisibility(GONE);
        current = position;
        pages.get(current).setVisibility(VISIBLE);
        if (indicator != null) indicator.onPageChanged(pages.size(), current);
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(current);
            // Pages swap at once here, so listeners get one zero offset and an idle state, not the
            // library's running offsets and dragging or settling states.
            listener.onPageScrolled(current, 0f, 0);
            listener.onPageScrollStateChanged(0);
        }
    }
}
