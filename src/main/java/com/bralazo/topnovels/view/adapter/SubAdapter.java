/*
 * Binds comment replies to rows of the comment layout. The reply's body and creation time go
 * straight into their text views, and the author's name and avatar come from the reply's user
 * object when it has one.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.comment.CommentEntity;

import org.jetbrains.annotations.NotNull;

public class SubAdapter extends BaseQuickAdapter<CommentEntity.DataBean.SubBean, BaseViewHolder> {

    public SubAdapter() {
        super(R.layout.adapter_comment);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentEntity.DataBean.SubBean sub) {
        final View itemView = holder.itemView;
        ImageView iconView = itemView.findViewById(R.id.userIcon);
        TextView contentView = itemView.findViewById(R.id.content);
        TextView nameView = itemView.findViewById(R.id.username);
        TextView timeView = itemView.findViewById(R.id.time);

        contentView.setText(sub.getBody());
        // The time string is shown exactly as received; nothing here parses or formats it.
        timeView.setText(sub.getCreate_time());

        // The name and avatar are the reply's user's, or cleared to no name and the default avatar
        // when it carries none. The body and time are always set.
        final CommentEntity.DataBean.SubBean.UserBean user = sub.getUser();
        if (user != null) {
            nameView.setText(user.getNickname());
            GlideUtils.loadWithPlaceholder(getContext(), user.getIcon(), R.mipmap.yox_ic_header_default, iconView);
        } else {
            // Both are reset explicitly because a recycled row would otherwise keep the previous
            // reply's name and avatar.
            nameView.setText("");
            iconView.setImageResource(R.mipmap.yox_ic_header_default);
        }

    }
}
