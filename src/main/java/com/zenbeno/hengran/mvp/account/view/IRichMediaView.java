package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

/**
 * Each callback delivers its fetched content as a plain string.
 */
public interface IRichMediaView<M> extends BaseView<M> {
    void onProtocolScoreSuccess(String model);
    void onProtocolRegSuccess(String model);
    void onFQASuccess(String model);
    void onRuleSuccess(String model);
}
