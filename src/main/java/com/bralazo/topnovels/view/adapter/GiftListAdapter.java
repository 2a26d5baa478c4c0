/*
 * Shows gift coin amounts with a single selection. The adapter keeps one selected position, and
 * the selected row's gift view is disabled. Tapping another row moves the selection and redraws
 * the whole list. Owning screens read or preset the choice through the getter and setter.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.pay.GiftEntity;

import org.jetbrains.annotations.NotNull;

public class GiftListAdapter extends BaseQuickAdapter<GiftEntity, BaseViewHolder> {
    /**
     * -1 means nothing is selected, so every row starts enabled.
     */
    private int selectedPosition = -1;

    /**
     * Icons are picked by row position, so the first eight rows each get their own icon.
     */
    private int[] coinIcons = new int[] {
            R.mipmap.yox_ic_pay_gift_index_1,
            R.mipmap.yox_ic_pay_gift_index_2,
            R.mipmap.yox_ic_pay_gift_index_3,
            R.mipmap.yox_ic_pay_gift_index_4,
            R.mipmap.yox_ic_pay_gift_index_5,
            R.mipmap.yox_ic_pay_gift_index_6,
            R.mipmap.yox_ic_pay_gift_index_7,
            R.mipmap.yox_ic_pay_gift_index_8,
    };

    public GiftListAdapter() {
        super(R.layout.adapter_gift_list);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        // This only stores the value. Rows keep their old enabled state until the adapter is
        // refreshed.
        selectedPosition = position;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, GiftEntity gift) {
        View giftLayout = viewHolder.itemView.findViewById(R.id.gift);
        ImageView coinImg = viewHolder.itemView.findViewById(R.id.coinImg);
        TextView coinCount = viewHolder.itemView.findViewById(R.id.coinCount);
        if (viewHolder.getAdapterPosition() == selectedPosition) {
            giftLayout.setEnabled(false);
        } else {
            giftLayout.setEnabled(true);
        }

        // Positions 8 and above fall back to the first icon, so the index never passes the end of
        // the array.
        if (viewHolder.getAdapterPosition() < coinIcons.length) {
            coinImg.setImageResource(coinIcons[viewHolder.getAdapterPosition()]);
        } else {
            coinImg.setImageResource(coinIcons[0]);
        }
        coinCount.setText(String.valueOf(gift.getCoin()));
        giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // The position is read when the tap happens, not at bind time. Tapping the row
                    // that is already selected does nothing. Any other tap rebinds every row,
                    // which re-enables the old selection and disables the new one.
                    if (selectedPosition != viewHolder.getAdapterPosition()) {
                        selectedPosition = viewHolder.getAdapterPosition();
                        notifyDataSetChanged();
                    }

            }
        });
    }
}
