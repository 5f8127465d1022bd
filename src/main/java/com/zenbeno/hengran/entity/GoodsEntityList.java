/*
 * Serializable wrapper around a list of GoodsItemEntity that adds items, removes one by index,
 * clears them and counts them.
 */
package com.zenbeno.hengran.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsEntityList implements Serializable{
    /**
     * Created empty in the constructor and never replaced, so the getter returns the live list,
     * and changes made through it show up in size().
     */
    List<GoodsItemEntity> goodsItemEntityList;

    public GoodsEntityList(){
        goodsItemEntityList = new ArrayList<>();
    }

    public List<GoodsItemEntity> getGoodsItemEntityList() {
        return goodsItemEntityList;
    }

    public void add(GoodsItemEntity goodsItemEntity){
        goodsItemEntityList.add(goodsItemEntity);
    }

    /**
     * An index below zero, or at or past the size, is ignored rather than throwing; with three
     * items, remove(3) does nothing.
     */
    public void remove(int position){
        if (position >= 0 && goodsItemEntityList.size() > position)
            goodsItemEntityList.remove(position);
    }

    public void clear(){
        goodsItemEntityList.clear();
    }

    public int size(){
        return goodsItemEntityList.size();
    }
}
