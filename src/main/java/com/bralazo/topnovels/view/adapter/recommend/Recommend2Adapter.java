/*
 * Binds recommended books to grid cells: a cover with rounded corners, the book name, the first
 * tag, an audio mark and a status badge. Taps on the cell's parent view are reported to the child
 * click listener. Every view's visibility is set on each bind, both on and off, so recycled cells
 * never keep a previous book's marks.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.Recommend2;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class Recommend2Adapter extends BaseQuickAdapter<Recommend2.Data, BaseViewHolder> {

    public Recommend2Adapter() {
        super(R.layout.item_recommend_type_2, new ArrayList<>());
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, Recommend2.Data data) {

        ImageView image = holder.itemView.findViewById(R.id.image);
        TextView bookname = holder.itemView.findViewById(R.id.bookname);
        TextView tag = holder.itemView.findViewById(R.id.tag);


        GlideUtils.loadWithCorners(getContext(), data.getCover(), image, 16);

        bookname.setText(data.getName());

        List<String> tags = data.getTags();
        // Hidden by default with INVISIBLE rather than GONE, so the cell keeps its layout space
        // when a book has no tags. Only the first tag is ever shown.
        tag.setVisibility(View.INVISIBLE);

        if (tags != null && !tags.isEmpty()) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(tags.get(0));
        }

        ImageView voice = holder.itemView.findViewById(R.id.voice);
        ImageView flag = holder.itemView.findViewById(R.id.flag);

        // Only a value of exactly 1 shows the audio mark; any other value hides it.
        if (data.getHas_mp3() == 1) {
            voice.setVisibility(View.VISIBLE);
        } else {
            voice.setVisibility(View.GONE);
        }

        // A flag of 0 means no badge; any other value is passed to ConfigManager to pick the badge
        // image.
        if (data.getFlag() == 0) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setVisibility(View.VISIBLE);
            flag.setImageResource(ConfigManager.getInstance().getBookStatusIcon(data.getFlag()));
        }


        addChildClickViewIds(R.id.parent);
    }
}
