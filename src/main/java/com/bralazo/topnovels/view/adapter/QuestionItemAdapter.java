/*
 * Shows a list of plain strings, one per row, in the row's text view, and reports taps on that
 * text view to the adapter's child click listener.
 */
package com.bralazo.topnovels.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class QuestionItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public QuestionItemAdapter() {
        super(R.layout.adapter_question_item, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        TextView text = holder.itemView.findViewById(R.id.text);
        text.setText(item);

        // Registering the text view's id makes the list's child click listener fire, with this
        // row's position, whenever the text is tapped.
        addChildClickViewIds(R.id.text);
    }
}
