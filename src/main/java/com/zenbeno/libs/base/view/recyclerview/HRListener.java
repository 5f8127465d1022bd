/*
 * Callback receiving the position of a clicked RecyclerView item.
 */
package com.zenbeno.libs.base.view.recyclerview;

public interface HRListener {
    void onItemClick(int position);
}
