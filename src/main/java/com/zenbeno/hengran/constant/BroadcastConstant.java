/*
 * Action strings for broadcasts; AccountPresenter sends UPDATE_PROFILE after a profile refresh.
 */
package com.zenbeno.hengran.constant;

/**
 * 广播常量
 */

public class BroadcastConstant {
    public static final String PAY_RESULT = "PAY_RESULT";

    public static final String UPDATE_PROFILE = "UPDATE_PROFILE";
}
