/*
 * Response model for a score page: a total integral, a check flag and a paging wrapper, ListBeanX,
 * whose entries record detail text, a creation time, a type and a number.
 */
package com.zenbeno.hengran.mvp.farmer.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class ScoreListModel extends BaseModel {
    private int integral;
    private boolean check;
    private ListBeanX list;

    public int getIntegral() {
        return integral;
    }

    public boolean isCheck() {
        return check;
    }

    public ListBeanX getList() {
        return list;
    }

    public static class ListBeanX {
        /**
         * The paging flags come from the response as they are; nothing here derives them from the
         * list size.
         */
        private boolean firstPage;
        private boolean lastPage;
        private List<ListBean> list;

        public boolean isFirstPage() {
            return firstPage;
        }

        public boolean isLastPage() {
            return lastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String detail;
            /**
             * Kept as the raw string, with no date parsing here.
             */
            private String created_time;
            private int type;
            private int number;

            public String getDetail() {
                return detail;
            }

            public String getCreated_time() {
                return created_time;
            }

            public int getType() {
                return type;
            }

            public int getNumber() {
                return number;
            }
        }
    }
}
