/*
 * Holds one order payment record under orderPay. The class extends BaseModel, and its nested
 * OrderPayBean carries 26 order, payment and delivery fields, each with a plain getter and setter.
 * Nothing is computed or checked; values are only stored and returned. Unset numeric fields read
 * as 0 or 0.0 and unset strings as null, so a caller cannot tell a missing number from a real
 * zero.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

public class ChangeOrderStatusModel extends BaseModel {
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
     * The class is static, so it can be built without a ChangeOrderStatusModel instance.
     * OrderTradeNoModel and RefundModel each declare their own OrderPayBean. The three types are
     * unrelated, so a value of one cannot be passed where another is expected, even where the
     * fields match.
     */
    public static class OrderPayBean {
        /**
         * Every time field, from comment_time to updated_time, is kept as an unparsed string. Any
         * date formatting or comparison is left to the caller.
         */
        private String comment_time;
        private String created_time;
        /**
         * expires_in is a String, not a number, so arithmetic on it needs parsing first.
         */
        private String expires_in;
        /**
         * freight and price are doubles, while pay_money in this class is a String. RefundModel
         * declares pay_money as a double, so code shared across the two models must convert
         * between them.
         */
        private double freight;
        private String get_goods_time;
        private String goods_success_time;
        /**
         * id, order_type, pay_integral, pay_status and pay_way are ints that default to 0; what
         * their codes mean is not defined in this class.
         */
        private int id;
        private String message;
        private int order_type;
        private String out_trade_no;
        /**
         * pay_count is a String, unlike the numeric pay_integral beside it.
         */
        private String pay_count;
        private int pay_integral;
        private String pay_money;
        private int pay_status;
        private String pay_time;
        private int pay_way;
        /**
         * prepay_id, out_trade_no and trade_no are stored and returned exactly as given, with no
         * format check.
         */
        private String prepay_id;
        private double price;
        /**
         * The four receive_ fields hold address, location, name and phone as separate strings,
         * none of them checked for format.
         */
        private String receive_address;
        private String receive_located;
        private String receive_name;
        private String receive_phone;
        private String return_goods_time;
        private String send_goods_time;
        private String trade_no;
        private String updated_time;

        /**
         * The accessors follow a different order from the field declarations. Every field has
         * exactly one getter and one setter, and none of them validates, trims or rejects null.
         */
        public String getUpdated_time() {
            return updated_time;
        }

        public void setUpdated_time(String updated_time) {
            this.updated_time = updated_time;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        /**
         * Returns the stored String as is, so it must be parsed before it can be compared or
         * summed with price or freight.
         */
        public String getPay_money() {
            return pay_money;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public int getPay_way() {
            return pay_way;
        }

        public void setPay_way(int pay_way) {
            this.pay_way = pay_way;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }

        /**
         * Returns 0 both when pay_status was set to 0 and when it was never set.
         */
        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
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

        public String getGet_goods_time() {
            return get_goods_time;
        }

        public void setGet_goods_time(String get_goods_time) {
            this.get_goods_time = get_goods_time;
        }

        public String getExpires_in() {
            return expires_in;
        }

        public void setExpires_in(String expires_in) {
            this.expires_in = expires_in;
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

        public String getGoods_success_time() {
            return goods_success_time;
        }

        public void setGoods_success_time(String goods_success_time) {
            this.goods_success_time = goods_success_time;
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

        public String getPay_time() {
            return pay_time;
        }

        public void setPay_time(String pay_time) {
            this.pay_time = pay_time;
        }

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public void setOut_trade_no(String out_trade_no) {
            this.out_trade_no = out_trade_no;
        }

        public String getSend_goods_time() {
            return send_goods_time;
        }

        public void setSend_goods_time(String send_goods_time) {
            this.send_goods_time = send_goods_time;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public String getReturn_goods_time() {
            return return_goods_time;
        }

        public void setReturn_goods_time(String return_goods_time) {
            this.return_goods_time = return_goods_time;
        }
    }
}
