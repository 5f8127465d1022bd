package com.zenbeno.hengran.mvp.farmer.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * 签到积分
 */
public interface IDailyScoreView<M> extends BaseView<M> {
    /**
     * 签到积分成功
     * @param score 签到积分
     */
    void onScoreSignSuccess(int score);

    /**
     * 签到积分失败
     * @param error 失败提示信息
     */
    void onScoreSignError(String error);
}
