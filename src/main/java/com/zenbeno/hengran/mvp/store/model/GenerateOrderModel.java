/*
 * Carries the data for one order being generated: a single receiving address, the list of goods
 * lines and three money figures. Every field is private and has only a getter. Values therefore
 * arrive only by reflective filling of the fields, with the field names as the keys. Nothing here
 * computes or checks the totals.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class GenerateOrderModel extends BaseModel {
    private AddressBean address;
    private List<ListBean> list;
    /**
     * Money figures arrive as text and are returned untouched, so any arithmetic on them needs
     * parsing by the caller.
     */
    private String payMoney;
    private String totalFreight;
    private String couponMoney;

    public AddressBean getAddress() {
        return address;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getTotalFreight() {
        return totalFreight;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public static class AddressBean {
        private int id;
        private String name;
        private String phone;
        private String located;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getLocated() {
            return located;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class ListBean {
        private String name;
        private String spec;
        /**
         * Within a line, price is a double while count is text, so the two need different handling
         * before they can be multiplied.
         */
        private double price;
        private String count;
        private int goods_type;
        private int gid;
        private String item_url;

        public String getName() {
            return name;
        }

        public String getSpec() {
            return spec;
        }

        public double getPrice() {
            return price;
        }

        public String getCount() {
            return count;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getGid() {
            return gid;
        }

        public String getItem_url() {
            return item_url;
        }
    }
}
