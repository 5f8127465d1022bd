/*
 * Recycler row holder that finds a container in bindView and, in bindData, gives it a click
 * handler that opens BaikeDetailActivity. The bound string and position are ignored, so every row
 * opens the same screen.
 */
package com.zenbeno.hengran.mvp.home.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.home.view.BaikeDetailActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

/**
 * 百科列表的一行（固定内容），点击打开百科详情
 */
public class BaikeViewHolder extends HRViewHolder<String> {

    private View rlContainer;

    public BaikeViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_baike, listener);
    }

    @Override
    public void bindView(View rootView) {
        rlContainer = rootView.findViewById(R.id.rlContainer);
    }

    @Override
    public void bindData(String data, int position, int viewType) {
        // Uses rlContainer from bindView, so bindView must have run first; each bind replaces the
        // previous listener.
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast needs the holder to be built with an Activity context, otherwise a
                // ClassCastException is thrown.
                ActivitySwitchUtil.openNewActivity((Activity) getContext(), BaikeDetailActivity.class);
            }
        });
    }
}
