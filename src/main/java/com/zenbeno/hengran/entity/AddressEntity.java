/*
 * Mutable, serializable record for one delivery address: the recipient's name and phone, a chain
 * of region fields from province down to town, a free-text detail line, and two flags. Nothing is
 * validated, and each field keeps Java's default (0, null or false) until its setter runs.
 */
package com.zenbeno.hengran.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class AddressEntity implements Serializable {
    private int addressId;
    private String receiver;
    private String receiverPhone;
    /**
     * The region is stored as separate levels (province, city, county, area, town); no method here
     * joins them into one string.
     */
    private String receiverProvince;
    private String receiverCity;
    private String receiverCounty;
    private String receiverArea;
    private String receiverTown;
    private String receiverDetail;
    /**
     * The getter is isDefault() and the setter setDefault(), not setIsDefault().
     */
    private boolean isDefault;
    private boolean needMore;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public void setReceiverCounty(String receiverCounty) {
        this.receiverCounty = receiverCounty;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public void setReceiverTown(String receiverTown) {
        this.receiverTown = receiverTown;
    }

    public String getReceiverDetail() {
        return receiverDetail;
    }

    public void setReceiverDetail(String receiverDetail) {
        this.receiverDetail = receiverDetail;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isNeedMore() {
        return needMore;
    }

    public void setNeedMore(boolean needMore) {
        this.needMore = needMore;
    }
}
