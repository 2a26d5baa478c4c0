/*
 * Binds each string to a chip from adapter_genres_chip through BaseQuickAdapter and marks the chip
 * at selectedPosition as selected. A tap stores the tapped position, redraws every chip so the old
 * one loses its selected state, then calls the listener if one is set.
 */
package com.bralazo.topnovels.view.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;

import java.util.List;

/**
 * A list of chips, one selected (the first at start). A tap selects that chip and tells the
 * listener its position.
 */
public class CategoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Starts at 0, so the first chip is selected before any tap.
     */
    private int selectedPosition = 0;
    private OnItemClickListener onItemClickListener;

    public CategoryAdapter(Context context, List<String> list) {
        super(R.layout.adapter_genres_chip, list);
    }

    public void setOnitemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        // Captured at bind time; the click handler uses this value, not the holder's position at
        // the moment of the tap.
        final int position = holder.getAdapterPosition();
        holder.setText(R.id.text, s);
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // Rebinds every row, because both the old and the new chip must change their
                // selected state.
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }
}
