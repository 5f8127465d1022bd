/*
 * View contract with four callbacks, each handing over one loaded text: score protocol,
 * registration protocol, FQA, rules.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IRichMediaView<M> extends BaseView<M> {
    void onProtocolScoreSuccess(String content);
    void onProtocolRegSuccess(String content);
    void onFQASuccess(String content);
    void onRuleSuccess(String content);
}
