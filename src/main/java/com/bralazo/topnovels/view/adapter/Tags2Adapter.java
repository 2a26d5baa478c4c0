/*
 * Shows each string in the tag text view of its own row, with no click handling or other state.
 */
package com.bralazo.topnovels.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;

import org.jetbrains.annotations.NotNull;

public class Tags2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public Tags2Adapter() {
        super(R.layout.adapter_tags2);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tag, s);
    }
}
