/*
 * Shows book cards with cover, title, summary, author, score and read count. It adds an audio
 * marker and a status badge when the book has them. Tapping a card opens the book detail route for
 * that book's id.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.common.utils.UnitUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.book.BookEntity;
import com.bralazo.topnovels.config.ConfigManager;
import com.bralazo.topnovels.view.weight.IconView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class GenresAdapter extends BaseQuickAdapter<BookEntity, BaseViewHolder> {

    public GenresAdapter() {
        super(R.layout.adapter_genres, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BookEntity entity) {
        ImageView cover = holder.itemView.findViewById(R.id.cover);
        TextView title = holder.itemView.findViewById(R.id.title);
        TextView descParent = holder.itemView.findViewById(R.id.descParent);
        IconView iconView = holder.itemView.findViewById(R.id.iconView);
        TextView author = holder.itemView.findViewById(R.id.author);
        TextView score = holder.itemView.findViewById(R.id.score);
        TextView watchCount = holder.itemView.findViewById(R.id.watchCount);

        title.setText(entity.getName());
        descParent.setText(entity.getSummary());
        iconView.setIcon(null, entity.getAuthor());
        author.setText(entity.getAuthor());
        // Concatenating with "" turns the score into text, so it is never passed to setText as a
        // resource id.
        score.setText("" + entity.getScore1());
        GlideUtils.loadImage(getContext(), entity.getCover(), cover);
        watchCount.setText(UnitUtils.formatCount(entity.getReadCount()));
        ImageView voice = holder.itemView.findViewById(R.id.voice);
        ImageView flag = holder.itemView.findViewById(R.id.flag);
        // Only a value of 1 shows the audio icon. Both branches set visibility because a recycled
        // card keeps whatever state its previous book left.
        if (entity.getHas_mp3() == 1) {
            voice.setVisibility(View.VISIBLE);
        } else {
            voice.setVisibility(View.GONE);
        }
        // A flag of 0 hides the badge. Any other value shows the icon ConfigManager returns for
        // that flag, and that icon is set again on each bind.
        if (entity.getFlag() == 0) {
            flag.setVisibility(View.GONE);
        } else {
            flag.setVisibility(View.VISIBLE);
            flag.setImageResource(ConfigManager.getInstance().getBookStatusIcon(entity.getFlag()));
        }

        // The listener is replaced on every bind, so the captured entity is always the book this
        // card now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/base/DetailActivity").withLong("bookId", entity.getId()).navigation();
            }
        });
    }
}
