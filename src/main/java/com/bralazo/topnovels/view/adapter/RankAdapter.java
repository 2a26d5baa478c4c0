/*
 * Binds ranking entries to rows. Each row shows a rank badge chosen by the row's position in the
 * list, the user's avatar loaded through Glide with a default avatar as placeholder, the nickname,
 * and the coin total as text.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.pay.RankEntity;

import org.jetbrains.annotations.NotNull;

public class RankAdapter extends BaseQuickAdapter<RankEntity.DataBean, BaseViewHolder> {

    public RankAdapter() {
        super(R.layout.adapter_ranking);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RankEntity.DataBean data) {
        final View itemView = holder.itemView;
        ImageView rankIcon = itemView.findViewById(R.id.rankIcon);
        ImageView userIcon = itemView.findViewById(R.id.userIcon);
        TextView username = itemView.findViewById(R.id.username);
        TextView coinCount = itemView.findViewById(R.id.coinCount);

        // The first three positions (position 0 is first place) get their own badges, and every
        // later position shares one generic badge. Because every case sets an image, a recycled
        // row always has its badge reset.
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

        GlideUtils.loadWithPlaceholder(getContext(), data.getIcon(), R.mipmap.yox_ic_header_default, userIcon);
        username.setText(data.getNickname());
        // The coin count is turned into a string first, since passing a bare int to setText would
        // be read as a string resource id.
        coinCount.setText(String.valueOf(data.getCoins()));
    }
}
