package com.zenbeno.hengran.mvp.store.model;

/**
 * 搜索结果：与商品列表同一 JSON 形状（goodsList.lastPage / goodsList.list）。
 */
public class SearchModel extends GoodsListModel {
}
