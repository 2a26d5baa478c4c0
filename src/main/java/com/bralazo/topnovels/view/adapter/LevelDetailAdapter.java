/*
 * Shows a table of levels. Each row lists the level number, its experience value, its reward value
 * and its discount as a percentage.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.user.LevelDetailInfo;

import org.jetbrains.annotations.NotNull;

public class LevelDetailAdapter extends BaseQuickAdapter<LevelDetailInfo, BaseViewHolder> {

    public LevelDetailAdapter() {
        super(R.layout.adapter_level_detail);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, LevelDetailInfo level) {
        View parent = viewHolder.itemView;
        TextView levelTag = parent.findViewById(R.id.level);
        TextView experience = parent.findViewById(R.id.experience);
        TextView rewards = parent.findViewById(R.id.rewards);
        TextView stage = parent.findViewById(R.id.Stage);
        // Appending "" makes each number text. TextView.setText with a bare int would instead look
        // the number up as a string resource id.
        levelTag.setText(level.getLevel() + "");
        experience.setText(level.getExperience() + "");
        rewards.setText(level.getRewards() + "");
        stage.setText(level.getDiscount() + "%");
    }
}
