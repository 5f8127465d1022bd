/*
 * Callbacks a home view receives: one for each shortcut and banner click, plus the results of
 * location, update checks and rewards. HomeFragment implements every one of them.
 */
package com.zenbeno.hengran.mvp.home.view;

import com.zenbeno.hengran.base.BaseView;
import com.zenbeno.hengran.mvp.home.model.HomeRewardModel;
import com.zenbeno.hengran.mvp.home.model.UpdateModel;

public interface IHomeView<M> extends BaseView<M> {

    void onClickRewardButton();
    void onClickLocation();
    void onClickBaiGengYuan();
    void onClickPayCode();
    void onClickNearbyFarm();
    void onClickMyOrder();
    void onClickBanner(int position);
    void onLocation(int code, double lat, double lon, String city);
    void onUpdate(UpdateModel model);
    void onReward(HomeRewardModel model);
    void onClickScanner();
}
