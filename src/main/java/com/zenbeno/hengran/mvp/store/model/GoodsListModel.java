/*
 * Wraps one page of a goods list: goodsList holds a lastPage flag and the entries of that page.
 * SearchModel extends this class, so search responses are read through the same getters.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class GoodsListModel extends BaseModel {
    private GoodsListBean goodsList;

    public GoodsListBean getGoodsList() {
        return goodsList;
    }

    public static class GoodsListBean {
        /**
         * Java's default of false applies when the key is absent, so such a response reads as if
         * more pages remain.
         */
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
            private String profile;
            private String price;
            private String small_icon;
            private String created_time;
            private int exchange;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getProfile() {
                return profile;
            }

            public String getPrice() {
                return price;
            }

            public String getSmall_icon() {
                return small_icon;
            }

            public String getCreated_time() {
                return created_time;
            }

            public int getExchange() {
                return exchange;
            }
        }
    }
}
