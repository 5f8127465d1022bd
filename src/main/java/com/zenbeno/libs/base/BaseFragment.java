/*
 * Inflates the layout id that a subclass returns and injects its views with ButterKnife. Once the
 * view exists it calls `init`. When the view is destroyed, the injected references are cleared.
 * That ordering is what lets `init` use injected views safely.
 */
package com.zenbeno.libs.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    protected abstract int getViewId();

    //视图已注入后调用
    protected abstract void init();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This passes false because the fragment system attaches the returned view itself.
        View view = inflater.inflate(getViewId(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset drops the injected fields, so the fragment does not keep a destroyed view tree
        // alive.
        ButterKnife.reset(this);
    }
}
