/*
 * An activity that shows the lucky wheel layout under its string title; it builds no presenter and
 * its initialize step does nothing, so the screen has no behaviour of its own.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;

public class LuckyWheelActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_lucky_wheel;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.luckyWheel);
    }

    @Override
    public void initialize() {

    }
}
