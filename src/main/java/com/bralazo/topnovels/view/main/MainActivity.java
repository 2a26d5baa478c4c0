/*
 * Builds four tabs, each pairing a label string with a BaseFragment, and inflates one button per
 * pair into the tab bar. It then starts at once if a user is signed in, and otherwise after a
 * visitor login. Starting shows the first tab, which adds every screen to the container, and then
 * requests the user config; on success the config is stored in ConfigManager and passed to each
 * screen's onReceive. Both the buttons and start switch screens through showTab.
 */
package com.bralazo.topnovels.view.main;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bralazo.net_okgo.callback.BaseCallBack;
import com.bralazo.topnovels.R;
import com.bralazo.topnovels.bean.updata.UpdateData;
import com.bralazo.topnovels.config.ConfigManager;
import com.bralazo.topnovels.http.api.user.LoginAPI;
import com.bralazo.topnovels.http.instancecontext.APIContext;
import com.bralazo.topnovels.http.instancecontext.ServiceContext;
import com.bralazo.topnovels.view.BaseFragment;
import com.bralazo.topnovels.view.course.RechargeListFragment;
import com.bralazo.topnovels.view.main.activity.ActivityFragment;
import com.bralazo.topnovels.view.main.store.ClassifyItemFragment;
import com.bralazo.topnovels.view.main.store.RecommendFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: one container and a row of tab buttons, each showing its screen and hiding the
 * others.
 */
public class MainActivity extends Activity {
    // (button label, screen), one per tab in button order
    private final List<Pair<Integer, BaseFragment>> tabs = new ArrayList<>();
    /**
     * Child i of this bar is tab i's button; showTab relies on that order to mark the selected
     * one.
     */
    private LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs.add(new Pair<Integer, BaseFragment>(R.string.tab_store, new RecommendFragment()));
        tabs.add(new Pair<Integer, BaseFragment>(R.string.tab_genres, ClassifyItemFragment.newInstance()));
        tabs.add(new Pair<Integer, BaseFragment>(R.string.tab_activity, ActivityFragment.newInstance(getString(R.string.activity_url))));
        tabs.add(new Pair<Integer, BaseFragment>(R.string.tab_records, RechargeListFragment.newInstance(1)));

        tabBar = findViewById(R.id.tabs);
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy of i for the click handler to capture.
            final int index = i;
            TextView button = (TextView) getLayoutInflater().inflate(R.layout.item_main_tab, tabBar, false);
            button.setText(tabs.get(i).first);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
            tabBar.addView(button);
        }
        // A signed-in user starts right away; otherwise start waits for the login listener below.
        if (ServiceContext.getUserService().isLoggedIn()) {
            start();
        } else {
            // a fresh install: the screens start once the visitor login has handed out an ltk
            APIContext.getLoginApi().setListener(new LoginAPI.OnUidReadyListener() {
                @Override
                public void onUidReady(String uid) {
                    start();
                }
            });
            // The listener is set first, so it is in place whenever visitorLogin reports the uid.
            APIContext.getLoginApi().visitorLogin(ServiceContext.getUserService().getUid());
        }
    }

    /**
     * Must run after the tab bar is filled, because showTab marks the bar's children.
     */
    private void start() {
        showTab(0);
        // each screen's view exists before the config reaches it
        getFragmentManager().executePendingTransactions();
        APIContext.getUpdataUserApi().updateUser(new BaseCallBack() {
            @Override
            public void success(String data) {
                // The config sits under the reply's "data" key.
                UpdateData updateData = JSON.parseObject(data).getObject("data", UpdateData.class);
                ConfigManager.getInstance().setUpdateData(updateData);
                // Every screen gets the config, hidden ones too, since the showTab call above
                // added all of them.
                for (Pair<Integer, BaseFragment> tab : tabs) {
                    tab.second.onReceive(updateData);
                }
            }

            @Override
            public void fail(String err) {
            }
        });
        // Sent alongside the config request; nothing here waits for its result.
        APIContext.getPushApi().fetchOpenAppAd(false);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            BaseFragment fragment = tabs.get(i).second;
            // the first call adds every screen
            if (!fragment.isAdded()) {
                // All screens share the one container and are switched by show and hide rather
                // than replaced, so each keeps its view and state.
                transaction.add(R.id.container, fragment);
            }
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            // E.g. showTab(2) selects only the third button and deselects the other three.
            tabBar.getChildAt(i).setSelected(i == index);
        }
        // The commit is applied later on the main thread, which is why start flushes pending
        // transactions before the config can arrive.
        transaction.commit();
    }
}
