/*
 * Mutable, Serializable record of an order's id, trade number and type. Being Serializable lets it
 * travel in an Intent or Bundle extra, and the setters let a caller build one by hand.
 */
package com.zenbeno.hengran.mvp.store.model;

import java.io.Serializable;

public class OrderBean implements Serializable {
    private int id;
    private String out_trade_no;
    private int order_type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
}
