/*
 * Coupon list response: each DataBean carries ids, a category, several price strings, an int
 * discount, an end time and a rule text, plus one local flag.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class CouponListModel extends BaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int code_id;
        private int category;
        /**
         * The money amounts are Strings, so any comparison or arithmetic must parse them first;
         * end_time is likewise raw text.
         */
        private String price;
        private String total_price;
        private int discount;
        private String highest_price;
        private String end_time;
        private String rule;
        /**
         * The only field with a setter, so it can change after parsing; it starts false.
         */
        private boolean localCheck;

        public int getId() {
            return id;
        }

        public int getCode_id() {
            return code_id;
        }

        public int getCategory() {
            return category;
        }

        public String getPrice() {
            return price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public int getDiscount() {
            return discount;
        }

        public String getHighest_price() {
            return highest_price;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getRule() {
            return rule;
        }

        public boolean isLocalCheck() {
            return localCheck;
        }

        public void setLocalCheck(boolean localCheck) {
            this.localCheck = localCheck;
        }
    }
}
