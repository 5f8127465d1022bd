/*
 * Holds the link and title returned for sharing a product, read through getters only.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

public class GoodsShareModel extends BaseModel {
    private String url;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }
}
