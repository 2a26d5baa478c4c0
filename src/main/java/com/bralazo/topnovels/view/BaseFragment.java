package com.bralazo.topnovels.view;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralazo.topnovels.bean.updata.UpdateData;

/**
 * Base of the app's screens: subclasses build their view in onCreateContentView and hear of
 * being shown or hidden through onVisibleChanged.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateContentView(inflater, container, savedInstanceState);
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public Activity getLifecycleActivity() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisibleChanged(true);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        onVisibleChanged(!hidden);
    }

    protected void onVisibleChanged(Boolean visible) {
    }

    /**
     * The app's config, handed on by the host once it has arrived.
     */
    public void onReceive(UpdateData data) {
    }
}
