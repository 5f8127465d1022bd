/*
 * Scan view contract: showing and dismissing loading, a scanned value, a gained coupon and a
 * friend-binding reward. It extends BaseView without a type argument.
 */
package com.zenbeno.hengran.mvp.home.view;

import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BaseView;
import com.zenbeno.hengran.mvp.account.model.RewardModel;

public interface IScanView extends BaseView {
    void shouldShowLoading();
    void shouldDismissLoading();
    void onScanHttpResult(String value);
    void onGainedCoupon(BaseModel model);
    void onBandedFriend(RewardModel model);
}
