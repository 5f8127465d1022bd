/*
 * Inflates item_gain as a list row whose bind methods do nothing, so the row shows only its layout
 * content.
 */
package com.zenbeno.hengran.mvp.home.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenbeno.hengran.R;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class GainViewHolder extends HRViewHolder {

    public GainViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_gain, listener);
    }

    /**
     * Neither the item nor the position is read, so rebinding does not change the row.
     */
    @Override
    public void bindData(Object data, int position, int selectedP) {

    }

    @Override
    public void bindView(View rootView) {

    }

}
