/*
 * Static membership description page with a fixed layout and title. It needs no presenter, so
 * initPresenter returns null and initialize does nothing. The buy button only shows a toast about
 * going to buy a membership card.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.libs.utils.RxToast;

public class VipDescActivity extends BaseMvpActivity {


    @InjectView(R.id.tvBuyVip)
    TextView tvBuyVip;

    @Override
    public int setLayoutResource() {
        return R.layout.act_vip_desc;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.whatIsVip);
    }

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initialize() {

    }

    @OnClick(R.id.tvBuyVip)
    public void onViewClicked() {
        RxToast.normal("跳转购买会员卡");
    }
}
