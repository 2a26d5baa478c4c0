/*
 * Shows a row of avatar URLs, each loaded round through Glide with a default avatar as
 * placeholder. Each avatar has a rank badge picked from the item's position in the list.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.view.weight.RoundImageView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RewardIconAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RewardIconAdapter() {
        super(R.layout.adapter_reward_icon, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String icon) {
        final View itemView = holder.itemView;

        RoundImageView userIcon = itemView.findViewById(R.id.userIcon);
        ImageView rankIcon = itemView.findViewById(R.id.ic_rank);


        // Positions 0 to 2 get the first, second and third place badges, and all later positions
        // get the shared badge. Setting a badge in every case keeps recycled views from showing a
        // stale one.
        switch (holder.getAdapterPosition()) {
            case 0:
                rankIcon.setImageResource(R.mipmap.yox_ic_ranking_index_1);
                break;
            case 1:
                rankIcon.setImageResource(R.mipmap.yox_ic_ranking_index_2);
                break;
            case 2:
                rankIcon.setImageResource(R.mipmap.yox_ic_ranking_index_3);
                break;
            default:
                rankIcon.setImageResource(R.mipmap.yox_ic_ranking_index_other);
                break;
        }

        GlideUtils.loadRoundWithPlaceholder(getContext(), icon, R.mipmap.yox_ic_header_default, userIcon);

    }
}
