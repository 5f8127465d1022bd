/*
 * Cart response model: a list of CartListBean rows, each with ids, a name, a spec, a unit price, a
 * count, a goods type and an item address, all read-only.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class CartListModel extends BaseModel {
    private List<CartListBean> cartList;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    /**
     * Several fields share names with GoodsItemEntity (item_id/itemId, u_id/uId, count, price,
     * goods_type/goodsType), but nothing here converts between them.
     */
    public static class CartListBean {
        private int id;
        private int item_id;
        private int gid;
        private int u_id;
        private String name;
        private String spec;
        /**
         * A double here, while HomeIndexModel and CouponListModel keep prices as strings.
         */
        private double price;
        private int count;
        private int goods_type;
        private String item_url;

        public int getId() {
            return id;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getGid() {
            return gid;
        }

        public int getU_id() {
            return u_id;
        }

        public String getName() {
            return name;
        }

        public String getSpec() {
            return spec;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public String getItem_url() {
            return item_url;
        }
    }
}
