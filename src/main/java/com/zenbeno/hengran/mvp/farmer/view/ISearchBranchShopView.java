package com.zenbeno.hengran.mvp.farmer.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.zenbeno.hengran.base.BaseView;
import com.zenbeno.hengran.mvp.farmer.model.FarmGoodsItemModel;

import java.util.List;

/**
 * View contract for the nearby-farm map screen. The presenter pushes back marker icons by list
 * index, intro text, the open farm's goods, and loading state.
 */
public interface ISearchBranchShopView<M> extends BaseView<M> {

    /**
     * 渲染图片
     * @param bitmap
     * @param index
     */
    void onBitmapComplete(Bitmap bitmap,int index);

    /**
     * 渲染图片
     * @param drawable
     * @param index
     */
    void onDrawableComplete(Drawable drawable,int index);

    /**
     * 渲染商家介绍
     * @param spb
     */
    void onMultiTextComplete(SpannableStringBuilder spb);

    /**
     * 开启路线规划
     * @param lat
     * @param lng
     */
    void onNavigationClick(double lat, double lng);

    /**
     * 显示加载框
     */
    void shouldShowLoading();

    /**
     * 隐藏加载框
     */
    void shouldDismissLoading();

    /**
     * 返回指定农场提供的商品
     * @param models
     */
    void onGoodsComplete(List<FarmGoodsItemModel> models);
}
