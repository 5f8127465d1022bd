/*
 * Callback receiving the position of a clicked list item.
 */
package com.zenbeno.libs.base.view.listview;

public interface HListener {
    void onItemClick(int position);
}
