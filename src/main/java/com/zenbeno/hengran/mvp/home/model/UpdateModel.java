/*
 * Response model wrapping one DataBean with a version code, version name, download address and
 * description text.
 */
package com.zenbeno.hengran.mvp.home.model;

import com.zenbeno.hengran.base.BaseModel;

public class UpdateModel extends BaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so versions can be compared numerically, while v_name is the text form.
         */
        private int v_code;
        private String v_name;
        private String url;
        private String description;

        public int getV_code() {
            return v_code;
        }

        public String getV_name() {
            return v_name;
        }

        public String getUrl() {
            return url;
        }

        public String getDescription() {
            return description;
        }
    }
}
