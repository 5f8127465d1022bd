/*
 * Gets each holder from the subclass's `getHolder` and binds item `position` of the stored list.
 * An unset or null list shows zero items.
 */
package com.zenbeno.libs.base.view.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * 持有调用方的列表引用：调用方改动同一个列表后自行 notify
 */
public abstract class HRAdapter<T> extends RecyclerView.Adapter<HRViewHolder> {

    private List<T> list;

    public abstract HRViewHolder getHolder(ViewGroup parent);

    /**
     * Despite its name, this replaces the list reference instead of appending to it, and then
     * redraws everything.
     */
    public void addMore(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public HRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the one holder type.
        return getHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(HRViewHolder holder, int position) {
        // The third argument passed to `bindData` is always 0.
        holder.bindData(list.get(position), position, 0);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
