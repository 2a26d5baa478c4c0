/*
 * Lists recharge records, each row showing a remark as its title, the value, a formatted creation
 * time and a status badge. The badge's background and text colour are chosen from the status text.
 */
package com.bralazo.topnovels.view.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.pay.GoogsHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public class GoodsHistoryListAdapter extends BaseQuickAdapter<GoogsHistory, BaseViewHolder> {

    /**
     * One formatter is shared by all rows. The pattern gives 24-hour time with seconds, and the
     * formatter uses the device's default time zone.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public GoodsHistoryListAdapter() {
        super(R.layout.adapter_goods_history, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, GoogsHistory googsHistory) {
        final String status = googsHistory.getStatusMsg();
        viewHolder.setText(R.id.title, googsHistory.getRemarks());
        // create_time is in seconds. The 1000L literal makes the product long-typed, so large
        // second counts turn into milliseconds without int overflow.
        String time = dateFormat.format(new Date(googsHistory.getCreate_time() * 1000L));
        viewHolder.setText(R.id.status, status);
        viewHolder.setText(R.id.value, googsHistory.getValue());
        viewHolder.setText(R.id.time, time);
        TextView statusTxv = viewHolder.itemView.findViewById(R.id.status);

        // A null or empty status hides the badge. Visibility is set on every bind, so a recycled
        // row that once had a badge loses it.
        if (TextUtils.isEmpty(status)) {
            statusTxv.setVisibility(View.GONE);
        } else {
            statusTxv.setVisibility(View.VISIBLE);
            // Matching ignores case, so "SUCCESS" and "success" are styled alike. Success, Created
            // and Pending each get their own background with white text. Cancel and any
            // unrecognised status share the cancel background with grey text.
            if (status.equalsIgnoreCase("success")) {
                statusTxv.setBackgroundResource(R.drawable.background_recharge_record_status_success);
                statusTxv.setTextColor(getContext().getResources().getColor(R.color.white));
            } else if (status.equalsIgnoreCase("cancel")) {
                statusTxv.setBackgroundResource(R.drawable.background_recharge_record_status_cancel);
                statusTxv.setTextColor(Color.rgb(148, 146, 152));
            } else if (status.equalsIgnoreCase("Created")) {
                statusTxv.setBackgroundResource(R.drawable.background_recharge_record_status_created);
                statusTxv.setTextColor(getContext().getResources().getColor(R.color.white));
            } else if (status.equalsIgnoreCase("Pending")) {
                statusTxv.setBackgroundResource(R.drawable.background_recharge_record_status_pending);
                statusTxv.setTextColor(getContext().getResources().getColor(R.color.white));
            } else {
                statusTxv.setBackgroundResource(R.drawable.background_recharge_record_status_cancel);
                statusTxv.setTextColor(Color.rgb(148, 146, 152));
            }
        }
    }
}
