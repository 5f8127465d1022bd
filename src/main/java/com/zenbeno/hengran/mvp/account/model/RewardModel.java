/*
 * Response model with a name and a nested DataBean holding two ints, type and integral; every
 * field is read-only.
 */
package com.zenbeno.hengran.mvp.account.model;

import com.zenbeno.hengran.base.BaseModel;

public class RewardModel extends BaseModel {
    private String name;
    private DataBean data;

    public String getName() {
        return name;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int type;
        private int integral;

        public int getType() {
            return type;
        }

        public int getIntegral() {
            return integral;
        }
    }
}
