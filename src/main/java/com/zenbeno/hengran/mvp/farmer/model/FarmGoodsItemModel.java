/*
 * One goods entry, filled by Gson from each element of goodsList.list in
 * NearbyFarmPresenter.getFarmGoods; field names match the JSON keys, hence small_icon.
 */
package com.zenbeno.hengran.mvp.farmer.model;

public class FarmGoodsItemModel {

    private int id;
    private String small_icon;

    public String getSmall_icon() {
        return small_icon;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
