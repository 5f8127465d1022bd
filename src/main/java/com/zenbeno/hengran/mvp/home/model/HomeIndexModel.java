/*
 * Home screen response: an int speed, ShufflingsBean entries (image address, link, type) and
 * GoodsListBean entries (id, icon, title, price).
 */
package com.zenbeno.hengran.mvp.home.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class HomeIndexModel extends BaseModel {
    private int speed;
    private List<ShufflingsBean> shufflings;
    private List<GoodsListBean> goodsList;

    public int getSpeed() {
        return speed;
    }

    public List<ShufflingsBean> getShufflings() {
        return shufflings;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public static class ShufflingsBean {
        private String img_url;
        private String url;
        /**
         * An int code read as received; nothing here branches on it.
         */
        private int type;

        public String getImg_url() {
            return img_url;
        }

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }
    }

    public static class GoodsListBean {
        private int id;
        private String small_icon;
        private String title;
        /**
         * The price arrives as a String, unlike the double price in CartListModel, so arithmetic
         * needs parsing first.
         */
        private String price;

        public int getId() {
            return id;
        }

        public String getSmall_icon() {
            return small_icon;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }
    }
}
