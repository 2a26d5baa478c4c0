/*
 * Shows coin packages with their price, total coins and bonus percentage. Each package's total is
 * split into base coins and bonus coins for display, and taps on a row's parent view go to the
 * adapter's child-click listener.
 */
package com.bralazo.topnovels.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.pay.FirstTimeSku;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FirstTimeSkuAdapter extends BaseQuickAdapter<FirstTimeSku, BaseViewHolder> {

    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    public FirstTimeSkuAdapter() {
        super(R.layout.adapter_first_time_sku_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, FirstTimeSku skuDetails) {
        TextView discountTxv = viewHolder.itemView.findViewById(R.id.discount);
        TextView priceTxv = viewHolder.itemView.findViewById(R.id.price);
        TextView coinTxv = viewHolder.itemView.findViewById(R.id.coinCount);
        TextView result = viewHolder.itemView.findViewById(R.id.result);
        // Numbers are converted to strings first, because TextView.setText with an int argument
        // would look up a string resource instead.
        priceTxv.setText(String.valueOf(skuDetails.getPrice()));
        coinTxv.setText(String.valueOf(skuDetails.getGoldCount()));
        discountTxv.setText("+" + skuDetails.getDiscount() + "%");
        // split the total coins into the base amount and the bonus amount
        double rate = (1 + skuDetails.getDiscount() * 1.0 / 100.0);
        // The total is treated as base × (1 + discount/100). Multiplying by 1.0 forces floating
        // division, so 15 gives 0.15 rather than 0. For 1000 coins at 15%: 1000 / 1.15 ≈ 869.57 at
        // two decimals, and intValue truncates that to 869. The row then reads "869 + 131", and
        // the two parts always sum to the total.
        BigDecimal b = new BigDecimal(rate);
        BigDecimal value = new BigDecimal(skuDetails.getGoldCount()).divide(b, 2, RoundingMode.HALF_DOWN);
        result.setText(value.intValue() + " + "  + (skuDetails.getGoldCount() - value.intValue()));
        addChildClickViewIds(R.id.parent);
    }
}
