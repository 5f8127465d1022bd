/*
 * Sign-in reply: BaseModel's code and message plus the integral that scoreSignNow passes to the
 * view.
 */
package com.zenbeno.hengran.mvp.farmer.model;

import com.zenbeno.hengran.base.BaseModel;

public class DailySignScore extends BaseModel{

    private int integral;


    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }
}
