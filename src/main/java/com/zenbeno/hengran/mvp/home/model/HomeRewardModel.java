/*
 * Response model with a list of untyped coupon elements and a list of integral entries that each
 * hold one number.
 */
package com.zenbeno.hengran.mvp.home.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class HomeRewardModel extends BaseModel {
    /**
     * The elements are plain Object, so their shape depends on how the response is mapped.
     */
    private List<Object> couponList;
    private List<UserIntegralListBean> userIntegralList;

    public List<Object> getCouponList() {
        return couponList;
    }

    public List<UserIntegralListBean> getUserIntegralList() {
        return userIntegralList;
    }

    public static class UserIntegralListBean {
        private int number;

        public int getNumber() {
            return number;
        }
    }
}
