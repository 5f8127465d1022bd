/*
 * Extends the base view with callbacks for the selected picture paths and for a failed selection.
 */
package com.zenbeno.hengran.mvp.store.view;

import com.zenbeno.hengran.base.BaseView;

import java.util.ArrayList;

public interface IRefundView<M> extends BaseView<M> {

    void onSelectedPicture(ArrayList<String> imagePaths);

    void onSelectedPictureError();
}
