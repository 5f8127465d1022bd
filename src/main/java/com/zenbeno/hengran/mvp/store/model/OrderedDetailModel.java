/*
 * Carries one placed order's details in two parts. orderPay holds the payment, receiver and
 * timeline fields. recordList holds one record per goods line, each with its own id plus oid and
 * g_id values. Like the other models it only has getters, and the keys come from the field names.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class OrderedDetailModel extends BaseModel {
    private OrderPayBean orderPay;
    private List<RecordListBean> recordList;

    public OrderPayBean getOrderPay() {
        return orderPay;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public static class OrderPayBean {
        private int id;
        private String out_trade_no;
        private int order_type;
        private int pay_status;
        /**
         * price and freight are text while pay_integral is an int, so combining them needs parsing
         * first.
         */
        private String price;
        private int pay_integral;
        private String freight;
        private String receive_name;
        private String receive_phone;
        private String receive_located;
        private String receive_address;
        /**
         * The six time fields are plain strings. Utils.getTimeInteval turns one in yyyy-MM-dd
         * HH:mm:ss form into elapsed milliseconds and returns its default for any other form.
         */
        private String created_time;
        private String pay_time;
        private String send_goods_time;
        private String get_goods_time;
        private String return_goods_time;
        private String goods_success_time;
        private String coupon_msg;
        /**
         * logistic is plain text; tracking steps come in the separate LogisticModel type and are
         * not nested here.
         */
        private String logistic;

        public int getId() {
            return id;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public int getOrder_type() {
            return order_type;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getPrice() {
            return price;
        }

        public int getPay_integral() {
            return pay_integral;
        }

        public String getFreight() {
            return freight;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public String getReceive_located() {
            return receive_located;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public String getCreated_time() {
            return created_time;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getSend_goods_time() {
            return send_goods_time;
        }

        public String getGet_goods_time() {
            return get_goods_time;
        }

        public String getReturn_goods_time() {
            return return_goods_time;
        }

        public String getGoods_success_time() {
            return goods_success_time;
        }

        public String getCoupon_msg() {
            return coupon_msg;
        }

        public String getLogistic() {
            return logistic;
        }
    }

    public static class RecordListBean {
        private int id;
        private int oid;
        private int g_id;
        private String title;
        /**
         * Here price and count are numbers, unlike OrderPayBean's text price, so they can be
         * multiplied without parsing: 12.5 and 3 give 37.5.
         */
        private double price;
        private int count;
        private int type;
        private String small_icon;
        private String detail;

        public int getId() {
            return id;
        }

        public int getOid() {
            return oid;
        }

        public int getG_id() {
            return g_id;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }

        public String getSmall_icon() {
            return small_icon;
        }

        public String getDetail() {
            return detail;
        }
    }
}
