/*
 * Category response model: a list of CateListBean entries, each with an int id, a name and an icon
 * string, all read-only.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class CategoryModel extends BaseModel {
    private List<CateListBean> cateList;

    public List<CateListBean> getCateList() {
        return cateList;
    }

    public static class CateListBean {
        private int id;
        private String name;
        private String icon;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
