/*
 * Adds to the HRListener callbacks a per-position check change and an expire click.
 */
package com.zenbeno.hengran.listener;

import com.zenbeno.libs.base.view.recyclerview.HRListener;

public interface CouponListener extends HRListener {
    void onItemCheck(int position, boolean isChecked);
    void onExpireClick();
}
