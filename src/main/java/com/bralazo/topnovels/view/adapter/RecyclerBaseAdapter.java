/*
 * Base for multi-type lists that keep their entries in dataList and may wrap them with one header
 * view and one footer view. Subclasses supply those views, and the TYPE_ constants serve as view
 * type codes.
 */
package com.bralazo.topnovels.view.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.topnovels.bean.BaseDataBean;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //列表条目类型
    public static final int TYPE_EMPTY = -1;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;

    public static final int TYPE_ELEVEN = 11;
    public static final int TYPE_TWELVE = 12;
    public static final int TYPE_THIRTEEN = 13;
    public static final int TYPE_FOURTEEN = 14;
    public static final int TYPE_FIFTEEN = 15;
    public static final int TYPE_SIXTEEN = 16;
    public static final int TYPE_ZERO = 0;

    public static final int TYPE_101 = 101;
    public static final int TYPE_102 = 102;
    public static final int TYPE_103 = 103;
    public static final int TYPE_104 = 104;

    /**
     * Entries shown between the optional header and footer; getItemCount is derived from its size.
     */
    protected List<BaseDataBean> dataList = new ArrayList<>();

    protected View headerView;//头部添加布局
    protected View footerView;//底部添加布局

    protected abstract View getHeaderView();//头部布局

    protected abstract View getFooterView();//底部布局


    /**
     * Adds one extra row for each of the header and footer that the subclass returns non-null. For
     * example, 5 entries with both give 7, and with only one of them give 6. With no entries it
     * returns 0, so the header and footer are not shown either.
     */
    @Override
    public int getItemCount() {
        if (dataList.size() == 0) {
            return 0;
        }
        if (this.getFooterView() != null && this.getHeaderView() != null) {
            return dataList.size() + 2;
        } else if(this.getFooterView() == null && this.getHeaderView() == null){
            return dataList.size();
        } else{
            return dataList.size() + 1;
        }
    }
}
