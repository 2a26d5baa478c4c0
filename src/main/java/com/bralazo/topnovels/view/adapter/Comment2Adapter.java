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

public class Comment2Adapter extends BaseQuickAdapter<CommentEntity.DataBean, BaseViewHolder> {

    public Comment2Adapter() {
        super(R.layout.adapter_comment2);
    }

    /**
     * Binds one reply row. The icon and nickname are the comment's user's, or the default icon and
     * no name when it carries none; the body and creation time are set in every case.
     */
    @Override
    protected void convert(@NotNull BaseViewHolder holder, CommentEntity.DataBean entity) {
        View parent = holder.itemView;
        ImageView userIcon = parent.findViewById(R.id.userIcon);
        TextView content = parent.findViewById(R.id.content);
        TextView username = parent.findViewById(R.id.username);
        TextView time = parent.findViewById(R.id.time);
        if (entity.getUser() != null) {
            CommentEntity.DataBean.UserBean userBean = entity.getUser();
            // The default header image is passed to the loader as the avatar fallback.
            GlideUtils.loadImageWithDefault(getContext(), userBean.getIcon(), R.mipmap.yox_ic_header_default, userIcon);
            username.setText(userBean.getNickname());
        } else {
            userIcon.setImageResource(R.mipmap.yox_ic_header_default);
            username.setText("");
        }
        content.setText(entity.getBody());
        time.setText(entity.getCreate_time());
        addChildClickViewIds(R.id.parent);
    }
}
