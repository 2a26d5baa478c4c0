/*
 * Lists playback speed values as pill-shaped labels and highlights the one whose position matches
 * selectedPosition. Taps on a label are reported to the child click listener.
 */
package com.bralazo.topnovels.view.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SpeedAdapter extends BaseQuickAdapter<Float, BaseViewHolder> {

    /**
     * Defaults to 0, so the first speed is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SpeedAdapter() {
        super(R.layout.adapter_speed, new ArrayList<>());
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh rebinds every row, which both clears the highlight from the old row and
        // draws it on the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Float speed) {
        TextView text = holder.itemView.findViewById(R.id.text);
        if (holder.getAdapterPosition() == selectedPosition) {
            text.setBackgroundResource(R.drawable.background_main_round_15);
            text.setTextColor(Color.WHITE);
        } else {
            text.setBackgroundResource(R.drawable.background_grey2_round_15);
            text.setTextColor(getContext().getResources().getColor(R.color.gray));
        }
        // Float concatenation gives labels such as 1.0x or 1.5x.
        holder.setText(R.id.text, speed + "x");

        addChildClickViewIds(R.id.text);
    }
}
