/*
 * Inflates view_empty into itself; setMode only toggles the emptyContent part. The retry button
 * first hides the content by switching to NONE, then calls the listener if one is set.
 */
package com.bralazo.topnovels.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bralazo.topnovels.R;

/**
 * A list's empty view: nothing in NONE, a message and a retry button in NON_DATA.
 */
public class EmptyView extends FrameLayout {

    public enum MODE {
        NONE, NON_DATA
    }

    public interface RequestListener {
        void onRetry();
    }

    private final View content;
    private RequestListener requestListener;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this FrameLayout puts the layout's views inside it, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_empty, this, true);
        content = findViewById(R.id.emptyContent);
        findViewById(R.id.retryBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden before onRetry, so the message is gone while the retry runs; the listener
                // can set NON_DATA again if the retry fails.
                setMode(MODE.NONE);
                if (requestListener != null) {
                    requestListener.onRetry();
                }
            }
        });
    }

    public void setMode(MODE mode) {
        // Only NON_DATA shows the content; NONE, and null, hide it.
        content.setVisibility(mode == MODE.NON_DATA ? VISIBLE : GONE);
    }

    public void setRequestListener(RequestListener requestListener) {
        this.requestListener = requestListener;
    }
}
