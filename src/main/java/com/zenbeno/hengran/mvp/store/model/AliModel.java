/*
 * Response model that adds one string, pay, to code and msg.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

public class AliModel extends BaseModel {
    private String pay;

    public String getPay() {
        return pay;
    }
}
