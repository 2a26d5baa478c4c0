/*
 * Shows tasks as rows with a title, a description and a go button. What the button does is left to
 * each LevelTaskInfo's task method, so the adapter itself knows nothing of a task's action.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.user.LevelTaskInfo;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class LevelTaskAdapter extends BaseQuickAdapter<LevelTaskInfo, BaseViewHolder> {

    public LevelTaskAdapter() {
        super(R.layout.adapter_level_task, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, LevelTaskInfo taskInfo) {
        TextView title = viewHolder.itemView.findViewById(R.id.title);
        TextView desc = viewHolder.itemView.findViewById(R.id.descParent);
        TextView go = viewHolder.itemView.findViewById(R.id.go);
        title.setText(taskInfo.getTitle());
        desc.setText(taskInfo.getDesc());
        // A new listener is set on every bind, so a recycled row runs the task of the item it
        // currently shows.
        go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                taskInfo.task();
            }
        });
    }
}
