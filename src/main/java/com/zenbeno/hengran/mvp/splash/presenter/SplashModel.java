/*
 * Splash response model holding one DataBean with an image address and an int speed_time, both
 * read-only.
 */
package com.zenbeno.hengran.mvp.splash.presenter;

import com.zenbeno.hengran.base.BaseModel;

public class SplashModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String head_url;
        private int speed_time;

        public String getHead_url() {
            return head_url;
        }

        public int getSpeed_time() {
            return speed_time;
        }
    }
}
