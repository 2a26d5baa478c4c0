/*
 * Binds recommended books that are shown by cover alone, plus an audio mark and a status badge,
 * and registers the parent view for child clicks. It sets no text.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.Recommend5;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class Recommend5Adapter extends BaseQuickAdapter<Recommend5.Data, BaseViewHolder> {


    public Recommend5Adapter() {
        super(R.layout.adapter_recommend_item_5, new ArrayList<>());
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, Recommend5.Data data) {
        ImageView image = holder.itemView.findViewById(R.id.image);

        GlideUtils.loadImage(getContext(), data.getCover(), image);

        ImageView voice = holder.itemView.findViewById(R.id.voice);
        ImageView flag = holder.itemView.findViewById(R.id.flag);

        // Visibility is set in both branches so a recycled cell drops the previous book's audio
        // mark. Only has_mp3 equal to 1 shows the mark.
        if (data.getHas_mp3() == 1) {
            voice.setVisibility(View.VISIBLE);
        } else {
            voice.setVisibility(View.GONE);
        }

        // A flag of 0 hides the badge; any other value is mapped to an icon by ConfigManager.
        if (data.getFlag() == 0) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setVisibility(View.VISIBLE);
            flag.setImageResource(ConfigManager.getInstance().getBookStatusIcon(data.getFlag()));
        }

        addChildClickViewIds(R.id.parent);
    }
}
