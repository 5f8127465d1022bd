/*
 * Response model in two parts: a list of FarmsBean entries, each with an id, coordinates, an image
 * string, a name and an introduction, and one FarmBean with a recommendation text and its own
 * coordinates.
 */
package com.zenbeno.hengran.mvp.farmer.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class FarmListModel extends BaseModel {
    private List<FarmsBean> farms;
    private FarmBean farm;

    public List<FarmsBean> getFarms() {
        return farms;
    }

    public FarmBean getFarm() {
        return farm;
    }

    public static class FarmsBean {
        private int id;
        /**
         * The coordinates are plain doubles with no range check, and lat and lng appear again in
         * FarmBean.
         */
        private double lat;
        private double lng;
        /**
         * A single String held as received; nothing here splits it.
         */
        private String imgs;
        private String shop_name;
        private String shop_introduce;

        public int getId() {
            return id;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }

        public String getImgs() {
            return imgs;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_introduce() {
            return shop_introduce;
        }
    }

    public static class FarmBean {
        private String recommendation;
        private double lat;
        private double lng;

        public String getRecommendation() {
            return recommendation;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
