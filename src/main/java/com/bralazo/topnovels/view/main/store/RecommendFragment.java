/*
 * Shows a single pull-to-refresh list of mixed recommendation blocks. onCreateContentView inflates
 * the layout and binds the annotated fields through ButterKnife. onViewCreated then sets up the
 * adapter, the empty view and the refresh listener before calling autoRefresh, which runs
 * loadRecommends through that listener. A successful response is parsed into typed recommendation
 * objects that replace the adapter contents; a failure shows a toast and switches the empty view
 * to its no-data mode.
 */
package com.bralazo.topnovels.view.main.store;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bralazo.common.utils.Toaster;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.recommend.BaseRecommend;
import com.bralazo.topnovels.bean.recommend.Recommend1;
import com.bralazo.topnovels.bean.recommend.Recommend2;
import com.bralazo.topnovels.bean.recommend.Recommend3;
import com.bralazo.topnovels.bean.recommend.Recommend4;
import com.bralazo.topnovels.bean.recommend.Recommend5;
import com.bralazo.topnovels.bean.recommend.Recommend6;
import com.bralazo.topnovels.bean.recommend.Recommend7;
import com.bralazo.topnovels.bean.recommend.Recommend8;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.view.BaseFragment;
import com.bralazo.topnovels.view.adapter.recommend.RecommendAdapter;
import com.bralazo.topnovels.view.weight.EmptyView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private RecommendAdapter recommendAdapter;
    private EmptyView emptyView;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recommendAdapter = new RecommendAdapter();
        recyclerView.setAdapter(recommendAdapter);
        refresh.setEnableRefresh(true);
        // Paging is turned off because the whole recommendation page arrives in one response.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadRecommends();
            }
        });
        emptyView = new EmptyView(getContext());
        recommendAdapter.setEmptyView(emptyView);
        emptyView.setMode(EmptyView.MODE.NONE);
        emptyView.setRequestListener(new EmptyView.RequestListener() {
            @Override
            public void onRetry() {
                loadRecommends();
            }
        });
        // Starts the first load through the refresh listener, so the spinner shows while loading
        // and finishRefresh stops it in both callbacks.
        refresh.autoRefresh();
    }

    private void loadRecommends() {
        APIContext.getBookCityApi().loadFirstPageBooks(new BaseCallBack() {
            @Override
            public void fail(String error) {
                refresh.finishRefresh();
                Toaster.show(getContext(), error);
                emptyView.setMode(EmptyView.MODE.NON_DATA);
            }

            @Override
            public void success(String data) {
                refresh.finishRefresh();
                List<BaseRecommend> recommends = new ArrayList<>();
                // Reads the "data" array and maps each element by its integer "type" field to one
                // of eight classes. For example, type 3 is converted to Recommend3, while a type
                // outside 1 to 8 (including a missing field, which getIntValue reads as 0) is
                // skipped.
                JSONObject result = JSON.parseObject(data);
                JSONArray array = result.getJSONArray("data");
                for (int i = 0; i < array.size(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    int type = item.getIntValue("type");
                    if (type == 1) {
                        recommends.add(item.toJavaObject(Recommend1.class));
                    } else if (type == 2) {
                        recommends.add(item.toJavaObject(Recommend2.class));
                    } else if (type == 3) {
                        recommends.add(item.toJavaObject(Recommend3.class));
                    } else if (type == 4) {
                        recommends.add(item.toJavaObject(Recommend4.class));
                    } else if (type == 5) {
                        recommends.add(item.toJavaObject(Recommend5.class));
                    } else if (type == 6) {
                        recommends.add(item.toJavaObject(Recommend6.class));
                    } else if (type == 7) {
                        recommends.add(item.toJavaObject(Recommend7.class));
                    } else if (type == 8) {
                        recommends.add(item.toJavaObject(Recommend8.class));
                    }
                }
                // The adapter's data is cleared and refilled rather than appended, so every
                // refresh shows exactly the latest response; an empty "data" array leaves the list
                // empty.
                recommendAdapter.getData().clear();
                recommendAdapter.addData(recommends);
            }
        });
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend2, null);
        // Binding must happen here, before onViewCreated uses recyclerView and refresh.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void onVisibleChanged(Boolean visible) {
        // Only hidden notifications are passed on to the base class; visible ones stop here.
        if (!visible) {
            super.onVisibleChanged(visible);
        }
    }

}
