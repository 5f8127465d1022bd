/*
 * Holds one order payment record under orderPay. The class extends BaseModel, and its nested
 * OrderPayBean carries 14 order and delivery fields with plain getters and setters. Compared with
 * the beans in ChangeOrderStatusModel and RefundModel, it lacks pay_money, pay_status, prepay_id,
 * trade_no, expires_in and every time field except created_time.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

public class OrderTradeNoModel extends BaseModel {

    /**
     * Stays null until setOrderPay receives a bean, so getOrderPay can return null.
     */
    private OrderPayBean orderPay;

    public OrderPayBean getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(OrderPayBean orderPay) {
        this.orderPay = orderPay;
    }

    /**
     * Static, so instances need no OrderTradeNoModel. It is a distinct type from the two other
     * OrderPayBean classes, even for the fields they share.
     */
    public static class OrderPayBean {
        /**
         * pay_count and created_time are kept as unparsed strings.
         */
        private String pay_count;
        private String created_time;
        /**
         * freight and price are doubles; a missing value reads as 0.0, the same as a real zero.
         */
        private double freight;
        private String out_trade_no;
        /**
         * pay_integral, id, order_type and pay_way are ints defaulting to 0; their codes are not
         * defined in this class.
         */
        private int pay_integral;
        private double price;
        private int id;
        private int order_type;
        /**
         * The recipient's address, location, name and phone, plus message, are plain strings with
         * no format check.
         */
        private String receive_address;
        private String receive_located;
        private String receive_name;
        private String receive_phone;
        private String message;
        private int pay_way;

        /**
         * The accessors follow a different order from the fields, and none of them validates or
         * rejects null.
         */
        public String getPay_count() {
            return pay_count;
        }

        public void setPay_count(String pay_count) {
            this.pay_count = pay_count;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public String getReceive_located() {
            return receive_located;
        }

        public void setReceive_located(String receive_located) {
            this.receive_located = receive_located;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public int getPay_way() {
            return pay_way;
        }

        public void setPay_way(int pay_way) {
            this.pay_way = pay_way;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public int getPay_integral() {
            return pay_integral;
        }

        public void setPay_integral(int pay_integral) {
            this.pay_integral = pay_integral;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getReceive_address() {
            return receive_address;
        }

        public void setReceive_address(String receive_address) {
            this.receive_address = receive_address;
        }

    }
}
