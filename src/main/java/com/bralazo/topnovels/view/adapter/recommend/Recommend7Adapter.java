/*
 * Binds tag entries: each tag's icon is loaded with 8-unit rounded corners behind the tag text,
 * and taps on the text are reported to the child click listener.
 */
package com.bralazo.topnovels.view.adapter.recommend;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.Recommend7;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class Recommend7Adapter extends BaseQuickAdapter<Recommend7.Data, BaseViewHolder> {


    public Recommend7Adapter() {
        super(R.layout.item_tags, new ArrayList<>());
    }


    @Override
    protected void convert(@NotNull BaseViewHolder holder, Recommend7.Data data) {
       TextView text = holder.itemView.findViewById(R.id.text);
       ImageView background = holder.itemView.findViewById(R.id.background);

       GlideUtils.loadWithCorners(getContext(), data.getIcon(), background, 8);

        text.setText(data.getTag());

        // Only the text view is registered, so child click events from this list arrive with
        // R.id.text as the view id.
        addChildClickViewIds(R.id.text);
    }
}
