/*
 * Shows books as cover-and-name cells. Tapping a cell opens the book detail route, with the book's
 * id passed as an extra.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bralazo.common.utils.GlideUtils;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.book.BookEntity;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class AuthorBookListAdapter extends BaseQuickAdapter<BookEntity, BaseViewHolder> {

    public AuthorBookListAdapter() {
        // The adapter starts with an empty mutable list, so data can be set or appended later.
        super(R.layout.adapter_author_book_list, new ArrayList<>());
    }

    @Override
    protected void convert(@NotNull BaseViewHolder viewHolder, BookEntity bookEntity) {
        ImageView bookImg = viewHolder.itemView.findViewById(R.id.adapter_bookshelf_book_img);
        TextView bookName = viewHolder.itemView.findViewById(R.id.adapter_bookshelf_book_name);
        GlideUtils.loadImage(getContext(), bookEntity.getCover(), bookImg);
        bookName.setText(bookEntity.getName());
        // A new listener is attached on every bind, so a recycled cell always opens the book it
        // currently shows. The id travels as a long extra named "bookId".
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/base/DetailActivity").withLong("bookId", bookEntity.getId()).navigation();
            }
        });
    }
}
