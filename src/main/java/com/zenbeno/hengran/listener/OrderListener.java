/*
 * Adds two button callbacks to HRListener, each given the item position and its status.
 */
package com.zenbeno.hengran.listener;

import com.zenbeno.libs.base.view.recyclerview.HRListener;

public interface OrderListener extends HRListener {
    void onClickButton1(int position, int status);
    void onClickButton2(int position, int status);
}
