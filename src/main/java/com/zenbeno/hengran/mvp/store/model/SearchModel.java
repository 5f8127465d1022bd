package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class SearchModel extends BaseModel {
    private GoodsListBean goodsList;

    public GoodsListBean getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String title;
            private String price;
            private String small_icon;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getSmall_icon() {
                return small_icon;
            }
        }
    }
}
