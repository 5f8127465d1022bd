/*
 * Base RecyclerView holder that inflates its own item layout, keeps the context and click listener
 * for subclasses, calls bindView once to set up views, and leaves bindData for each data binding.
 */
package com.zenbeno.libs.base.view.recyclerview;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class HRViewHolder<T> extends RecyclerView.ViewHolder {

    private Context mContext;
    private HRListener listener;

    public HRViewHolder(Context context, ViewGroup root, @LayoutRes int layoutRes, HRListener listener) {
        // The view is not attached to root, because RecyclerView attaches the item itself; root
        // only supplies layout params.
        super(LayoutInflater.from(context).inflate(layoutRes, root, false));
        mContext = context;
        this.listener = listener;
        // Runs inside the base constructor, before the subclass's field initializers, so bindView
        // must not rely on them.
        bindView(itemView);
    }

    public Context getContext() {
        return mContext;
    }

    public HRListener getHRListener() {
        return listener;
    }

    /**
     * 初始化view、事件
     *
     * @param itemView view
     */
    public abstract void bindView(View itemView);

    /**
     * 数据刷新绑定
     *
     * @param data     data
     * @param position position
     * @param viewType viewType
     */
    public abstract void bindData(T data, int position, int viewType);

}
