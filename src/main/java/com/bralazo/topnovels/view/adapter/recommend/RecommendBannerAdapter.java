/*
 * Supplies banner pages to a RecyclerView. Each position binds one Recommend4.Data entry, loading
 * its cover through GlideUtils and setting its name. A tap hands the page's current position to
 * the click listener. The list is stored as passed in, and a null list counts as no pages.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.Recommend4;

import java.util.List;

/**
 * The banner's pages: one book cover with its name per page.
 */
public class RecommendBannerAdapter extends RecyclerView.Adapter<RecommendBannerAdapter.PageHolder> {
    private final Context context;
    private final List<Recommend4.Data> data;
    private BannerClickListener bannerClickListener;

    public interface BannerClickListener {
        void onBannerClick(int position);
    }

    public RecommendBannerAdapter(Context context, List<Recommend4.Data> data) {
        this.context = context;
        this.data = data;
    }

    public void setBannerClickListener(BannerClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 pages, so onBindViewHolder, which reads data directly, has nothing
        // to bind.
        return data == null ? 0 : data.size();
    }

    @Override
    public PageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context stored at construction rather than the parent's.
        return new PageHolder(LayoutInflater.from(context).inflate(R.layout.item_banner_page, parent, false));
    }

    @Override
    public void onBindViewHolder(final PageHolder holder, int position) {
        Recommend4.Data page = data.get(position);
        GlideUtils.loadImage(context, page.getCover(), holder.cover);
        holder.name.setText(page.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bannerClickListener != null) {
                    // Reads the position at tap time rather than the one bound, so it stays right
                    // after items shift; it is NO_POSITION (-1) if the holder is no longer bound.
                    bannerClickListener.onBannerClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class PageHolder extends RecyclerView.ViewHolder {
        /**
         * Looked up once per holder, so rebinding doesn't search the view tree again.
         */
        final ImageView cover;
        final TextView name;

        PageHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.cover);
            name = itemView.findViewById(R.id.name);
        }
    }
}
