/*
 * View contract for a feedback form, with separate contact and content error callbacks.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

public interface IAdviceBoxView<M> extends BaseView<M> {
    void onContactError(String contactError);

    void onContentError(String contentError);
}
