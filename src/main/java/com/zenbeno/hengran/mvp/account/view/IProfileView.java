/*
 * View contract receiving the picked picture paths, or a failure to pick them.
 */
package com.zenbeno.hengran.mvp.account.view;

import com.zenbeno.hengran.base.BaseView;

import java.util.ArrayList;

public interface IProfileView<M> extends BaseView<M> {
    void onSelectedPicture(ArrayList<String> photos);

    void onSelectedPictureError();
}
