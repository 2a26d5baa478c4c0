/*
 * Binds a vertical list of BookEntity rows using item_today_rank_list: a cover, the name, a
 * summary parsed as HTML and the author. An audio badge shows when has_mp3 is 1, and a status icon
 * picked by ConfigManager from the flag value shows when the flag is nonzero.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.book.BookEntity;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class RecommendViewAllAdapter extends BaseQuickAdapter<BookEntity, BaseViewHolder> {
    public RecommendViewAllAdapter() {
        super(R.layout.item_today_rank_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BookEntity item) {
        ImageView cover = holder.itemView.findViewById(R.id.image);
        TextView bookname = holder.itemView.findViewById(R.id.bookname);
        TextView introduce = holder.itemView.findViewById(R.id.introduce);
        TextView author = holder.itemView.findViewById(R.id.author);


        GlideUtils.loadImage(getContext(), item.getCover(), cover);
        bookname.setText(item.getName());
        // The summary is parsed as HTML, so its markup shows as styled text instead of raw tags.
        introduce.setText(Html.fromHtml(item.getSummary()));
        author.setText(item.getAuthor());
        ImageView voice = holder.itemView.findViewById(R.id.voice);
        ImageView flag = holder.itemView.findViewById(R.id.flag);
        // Both visibility branches are set because rows are recycled. A row reused from an audio
        // book would otherwise keep its badge.
        if (item.getHas_mp3() == 1) {
            voice.setVisibility(View.VISIBLE);
        } else {
            voice.setVisibility(View.GONE);
        }

        if (item.getFlag() == 0) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setVisibility(View.VISIBLE);
            // Any nonzero flag is passed to ConfigManager, which returns the drawable resource to
            // show.
            flag.setImageResource(ConfigManager.getInstance().getBookStatusIcon(item.getFlag()));
        }

        // Registers R.id.parent as a child-click view, so taps on it go to the adapter's
        // item-child click listener.
        addChildClickViewIds(R.id.parent);

    }
}
