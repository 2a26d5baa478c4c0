/*
 * Shows search keyword chips. Hot keywords get a hot icon, a highlighted background and the normal
 * text colour; the rest are plain. Taps on a chip's parent go to the adapter's child-click
 * listener.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.search.HotSearchEntity;

import org.jetbrains.annotations.NotNull;

public class HotSearchAdapter extends BaseQuickAdapter<HotSearchEntity, BaseViewHolder> {

    public HotSearchAdapter() {
        super(R.layout.adapter_search_hot);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, HotSearchEntity s) {
        TextView textView = holder.itemView.findViewById(R.id.tag);
        ImageView hotIcon = holder.itemView.findViewById(R.id.hotIcon);
        View parent = holder.itemView.findViewById(R.id.parent);
        textView.setText(s.getKey());
        // Only 1 counts as hot; every other value is styled as plain. The icon, background and
        // colour are all reset in both branches because chips are recycled.
        if (s.getIsHot() == 1) {
            hotIcon.setVisibility(View.VISIBLE);
            parent.setBackgroundResource(R.drawable.background_search_hot);
            textView.setTextColor(getContext().getResources().getColor(R.color.nb_text_normal));
        } else {
            hotIcon.setVisibility(View.GONE);
            parent.setBackgroundResource(R.drawable.background_search_hot_no);
            textView.setTextColor(getContext().getResources().getColor(R.color.black));
        }
        addChildClickViewIds(R.id.parent);
    }
}
