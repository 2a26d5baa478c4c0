/*
 * Shows top-level comments, each with the author's avatar and name, the body, the creation time
 * and a reply indicator. Taps on a row's parent view reach whatever child-click listener the
 * owning screen sets on the adapter.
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

public class CommentAdapter extends BaseQuickAdapter<CommentEntity.DataBean, BaseViewHolder> {

    public CommentAdapter() {
        super(R.layout.adapter_comment);
    }

    /**
     * Binds a top-level comment: avatar and nickname when a user is attached (else the default
     * avatar and no name, so a reused row shows nobody else's), then reply count, body and
     * creation time.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentEntity.DataBean entity) {
        View parent = holder.itemView;
        TextView replyCount = parent.findViewById(R.id.replyCount);
        ImageView reply = parent.findViewById(R.id.reply);
        ImageView userIcon = parent.findViewById(R.id.userIcon);
        TextView content = parent.findViewById(R.id.content);
        TextView username = parent.findViewById(R.id.username);
        TextView time = parent.findViewById(R.id.time);
        if (entity.getUser() != null) {
            CommentEntity.DataBean.UserBean userBean = entity.getUser();
            GlideUtils.loadImageWithDefault(getContext(), userBean.getIcon(), R.mipmap.yox_ic_header_default, userIcon);
            username.setText(userBean.getNickname());
        } else {
            userIcon.setImageResource(R.mipmap.yox_ic_header_default);
            username.setText("");
        }

        // With sub-replies, the indicator shows their count, so three replies give "3". With a
        // null or empty list it shows the reply string resource instead. Either way the field is
        // rewritten, so a recycled row never keeps an old count.
        if(entity.getSub() != null && !entity.getSub().isEmpty()){
            replyCount.setText(String.valueOf(entity.getSub().size()));
        }else{
            replyCount.setText(getContext().getString(R.string.reply));
        }

        content.setText(entity.getBody());
        time.setText(entity.getCreate_time());
        // The row itself gets no click handler here. Registering the parent id is what routes its
        // taps to the adapter's child-click listener.
        addChildClickViewIds(R.id.parent);
    }
}
