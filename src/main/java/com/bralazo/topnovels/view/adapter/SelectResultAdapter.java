/*
 * Lists strings one per row by writing each into the row's text view through the view holder. It
 * has no click handling or state of its own.
 */
package com.bralazo.topnovels.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class SelectResultAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectResultAdapter() {
        super(R.layout.adapter_select_result, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String s) {
        holder.setText(R.id.text, s);
    }
}
