/*
 * Binds books to watch ranking rows showing the cover, the name, a read count formatted by
 * UnitUtils.formatCount, an audio mark and a status badge. The parent view is registered for child
 * clicks.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.common.utils.UnitUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.Recommend8;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class Recommend8Adapter extends BaseQuickAdapter<Recommend8.Data, BaseViewHolder> {

    public Recommend8Adapter() {
        super(R.layout.item_watch_rank_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, Recommend8.Data data) {
        ImageView image = holder.itemView.findViewById(R.id.image);
        TextView bookname = holder.itemView.findViewById(R.id.bookname);
        TextView readCount = holder.itemView.findViewById(R.id.reson_num);

        GlideUtils.loadImage(getContext(), data.getCover(), image);

        bookname.setText(data.getName());
        // The read count is shown as returned by UnitUtils.formatCount, not as the raw number.
        readCount.setText(UnitUtils.formatCount(data.getReadCount()));

        ImageView voice = holder.itemView.findViewById(R.id.voice);
        ImageView flag = holder.itemView.findViewById(R.id.flag);

        // Only has_mp3 equal to 1 shows the audio mark. Both branches set visibility because rows
        // are recycled.
        if (data.getHas_mp3() == 1) {
            voice.setVisibility(View.VISIBLE);
        } else {
            voice.setVisibility(View.GONE);
        }

        // Zero hides the status badge; any nonzero flag is looked up in ConfigManager to get its
        // icon.
        if (data.getFlag() == 0) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setVisibility(View.VISIBLE);
            flag.setImageResource(ConfigManager.getInstance().getBookStatusIcon(data.getFlag()));
        }

        addChildClickViewIds(R.id.parent);
    }
}
