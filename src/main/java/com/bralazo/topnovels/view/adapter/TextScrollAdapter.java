/*
 * Feeds a looping ticker of ranking entries, each line built from the give_coins string with the
 * nickname and coin count. It reports a near-endless item count and maps every position back onto
 * the real list by remainder, so scrolling past the last entry wraps to the first.
 */
package com.bralazo.topnovels.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.pay.RankEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TextScrollAdapter extends BaseQuickAdapter<RankEntity.DataBean, BaseViewHolder> {


    public TextScrollAdapter() {
        super(R.layout.adapter_text, new ArrayList<>());
    }

    // 有数据时无限循环滚动
    @Override
    public int getItemCount() {
        if (getData().size() > 0) {
            return Integer.MAX_VALUE;
        }
        return 0;
    }

    /**
     * View types are looked up at the wrapped position too, so they match the entry that getItem
     * returns.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position % getData().size());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, RankEntity.DataBean dataBean) {
        holder.setText(R.id.text, getContext().getString(R.string.give_coins, dataBean.getNickname(), dataBean.getCoins()));

    }

    @Override
    public RankEntity.DataBean getItem(int position) {
        // For example, with 3 entries, position 7 maps to entry 1.
        int realPosition = position % getData().size();
        return getData().get(realPosition);
    }


}
