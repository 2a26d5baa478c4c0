/*
 * Builds a FrameLayout that holds an ImageView and a TextView, stacked at full size on a round
 * background drawable; setIcon shows one of them. A non-empty icon is loaded into the image
 * through GlideUtils. Otherwise the text shows the name's first character in upper case.
 */
package com.bralazo.topnovels.view.weight;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;

/**
 * A round avatar: the icon when there is one, else the name's first letter.
 */
public class IconView extends FrameLayout {

    private final ImageView imageView;
    private final TextView letterView;

    public IconView(Context context) {
        this(context, null);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.icon_view_bg);
        imageView = new ImageView(context);
        letterView = new TextView(context);
        letterView.setGravity(Gravity.CENTER);
        letterView.setTextColor(getResources().getColor(R.color.white));
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added after the image, so the letter draws on top of it.
        addView(letterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setIcon(String icon, String name) {
        if (TextUtils.isEmpty(icon)) {
            imageView.setVisibility(GONE);
            letterView.setVisibility(VISIBLE);
            // A null or empty name leaves the text blank; e.g. "sea" shows "S".
            letterView.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
        } else {
            // Each branch sets both visibilities, so switching between icon and letter in either
            // direction leaves just one showing.
            letterView.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            GlideUtils.loadImage(getContext(), icon, imageView);
        }
    }
}
