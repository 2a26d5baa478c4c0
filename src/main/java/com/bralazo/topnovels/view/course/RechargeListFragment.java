/*
 * Loads the recharge history for one recharge type and shows it in a vertical RecyclerView.
 * onCreateContentView reads the type from the fragment arguments, builds the adapter and starts
 * the first request. Each request also sends the "cmd" int from the host activity's intent. A
 * successful response replaces the adapter's list, and a failure shows the error text as a toast.
 */
package com.bralazo.topnovels.view.course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralazo.common.utils.Toaster;
import com.bralazo.net_okgo.callback.ListCallBack;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.pay.GoogsHistory;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.view.BaseFragment;
import com.bralazo.topnovels.view.adapter.GoodsHistoryListAdapter;

import java.util.List;

public class RechargeListFragment extends BaseFragment {

    private GoodsHistoryListAdapter adapter;
    private RecyclerView recyclerView;

    private int rechargeType;

    private void loadHistory() {
        // Read again on every request, so a refresh uses the intent the activity holds at that
        // moment; it is 0 when the extra is missing.
        int cmd = getLifecycleActivity().getIntent().getIntExtra("cmd", 0);
        APIContext.getConsumerCoinApi().reportRevenue(rechargeType,cmd,
                new ListCallBack<GoogsHistory>(GoogsHistory.class, "data") {
                    @Override
                    public void onListSuccess(List<GoogsHistory> data) {
                        // Clearing first makes each successful response replace the rows instead
                        // of appending to them, so calling refresh again does not duplicate items.
                        adapter.getData().clear();
                        adapter.addData(data);
                    }

                    @Override
                    public void fail(String error) {
                        // The error string is shown as received, with no extra wording.
                        Toaster.show(RechargeListFragment.this.getContext(), error);
                    }
                });
    }


    /**
     * Sends a new request with the same rechargeType and cmd. It must run only after
     * onCreateContentView, because the callback writes into adapter.
     */
    public void refresh() {
        loadHistory();
    }


    /**
     * rechargeType is kept in the fragment arguments, so a recreated fragment asks for the same type.
     */
    public static RechargeListFragment newInstance(int rechargeType) {
        RechargeListFragment rechargeListFragment = new RechargeListFragment();
        Bundle args = new Bundle();
        args.putInt("rechargeType", rechargeType);
        rechargeListFragment.setArguments(args);
        return rechargeListFragment;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.recharge_list, null);
        // Assumes arguments were set, as newInstance does; Bundle.getInt gives 0 if the key is
        // absent.
        rechargeType = getArguments().getInt("rechargeType");
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoodsHistoryListAdapter();
        recyclerView.setAdapter(adapter);
        // The first request is sent only after the adapter exists, since the success callback
        // writes into it.
        loadHistory();
        return rootView;
    }
}
