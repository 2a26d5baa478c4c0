/*
 * Lays recommended books out in columns for a RecyclerView. The constructor cuts the list into
 * groups of PER_COLUMN, and binding a position inflates one book row per entry of that group into
 * the column's LinearLayout. Each row shows the cover through GlideUtils, the name, author and
 * summary, an audio mark and a status badge taken from ConfigManager. A tap passes that book's id
 * to the listener.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.Recommend6;
import com.bralazo.topnovels.config.ConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each position is a column of up to three books, taken from the data in order.
 */
public class Recommend6BookAdapter extends RecyclerView.Adapter<Recommend6BookAdapter.ColumnHolder> {
    private static final int PER_COLUMN = 3;

    private final List<List<Recommend6.Data>> groupedData = new ArrayList<>();
    private BookClickListener bookClickListener;

    public interface BookClickListener {
        void onBookClick(long bookId);
    }

    public Recommend6BookAdapter(List<Recommend6.Data> data) {
        if (data != null) {
            for (int i = 0; i < data.size(); i += PER_COLUMN) {
                // For example 7 books give columns of 3, 3 and 1: i=0 takes 0..3, i=3 takes 3..6,
                // and i=6 takes 6..7 because Math.min caps the end. subList returns views of the
                // caller's list, not copies.
                groupedData.add(data.subList(i, Math.min(i + PER_COLUMN, data.size())));
            }
        }
    }

    public List<List<Recommend6.Data>> getGroupedData() {
        return groupedData;
    }

    public void setOnItemClickListener(BookClickListener bookClickListener) {
        this.bookClickListener = bookClickListener;
    }

    @Override
    public int getItemCount() {
        return groupedData.size();
    }

    @Override
    public ColumnHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColumnHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_6_column, parent, false));
    }

    @Override
    public void onBindViewHolder(ColumnHolder holder, int position) {
        LinearLayout column = (LinearLayout) holder.itemView;
        // A recycled holder still carries the rows of the column it showed before, so they are
        // cleared before the new rows are added.
        column.removeAllViews();
        for (final Recommend6.Data book : groupedData.get(position)) {
            // Inflated with the column as parent but not attached, so the row gets the column's
            // layout params and is then added by hand below.
            View view = LayoutInflater.from(column.getContext()).inflate(R.layout.item_recommend_6_book, column, false);
            GlideUtils.loadImage(column.getContext(), book.getCover(), view.findViewById(R.id.image));
            ((TextView) view.findViewById(R.id.bookname)).setText(book.getName());
            ((TextView) view.findViewById(R.id.author)).setText(book.getAuthor());
            ((TextView) view.findViewById(R.id.summary)).setText(book.getSummary());
            // The voice mark shows only when has_mp3 is exactly 1.
            view.findViewById(R.id.voice).setVisibility(book.getHas_mp3() == 1 ? View.VISIBLE : View.GONE);
            ImageView flag = view.findViewById(R.id.flag);
            // Flag 0 hides the badge; any other value, e.g. 2, shows ConfigManager's icon for that
            // flag.
            if (book.getFlag() == 0) {
                flag.setVisibility(View.GONE);
            } else {
                flag.setVisibility(View.VISIBLE);
                flag.setImageResource(ConfigManager.getInstance().getBookStatusIcon(book.getFlag()));
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bookClickListener != null) {
                        // The loop variable is final and captured, so each row reports its own
                        // book's id.
                        bookClickListener.onBookClick(book.getId());
                    }
                }
            });
            column.addView(view);
        }
    }

    static class ColumnHolder extends RecyclerView.ViewHolder {
        ColumnHolder(View itemView) {
            super(itemView);
        }
    }
}
