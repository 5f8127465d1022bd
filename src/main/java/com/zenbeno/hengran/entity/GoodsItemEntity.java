/*
 * Mutable, serializable record for one goods line: identifiers, quantity, unit price, display text
 * and picture, a type code, and a selection flag. No total is stored or computed here.
 */
package com.zenbeno.hengran.entity;

import java.io.Serializable;

/**
 * 购物车/订单中的一件商品
 */
public class GoodsItemEntity implements Serializable {
    private int id;
    private int uId;
    private int itemId;
    private int goodsId;
    private int count;
    /**
     * Stored as a double, so sums can carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private String goodsTitle;
    private String goodsDesc;
    private String goodsPicture;
    private int goodsType;
    /**
     * Selection state kept on the item itself; it starts false and changes only through setCheck.
     */
    private boolean check;

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The setter name follows the field uId, so it is setuId rather than setUId.
     */
    public void setuId(int uId) {
        this.uId = uId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getGoodsTitle() {
        return goodsTitle;
    }

    public void setGoodsTitle(String goodsTitle) {
        this.goodsTitle = goodsTitle;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsPicture() {
        return goodsPicture;
    }

    public void setGoodsPicture(String goodsPicture) {
        this.goodsPicture = goodsPicture;
    }

    /** 0 = 现金商品，其它 = 积分商品 */
    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
