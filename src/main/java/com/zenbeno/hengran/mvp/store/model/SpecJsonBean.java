/*
 * Describes spec groups as a list of named groups, each holding a list of named sub-tags. Each
 * level has one name field, and either list may be null when absent.
 */
package com.zenbeno.hengran.mvp.store.model;

import java.util.List;

public class SpecJsonBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private List<SubTagBean> subTag;

        public String getName() {
            return name;
        }

        public List<SubTagBean> getSubTag() {
            return subTag;
        }

        public static class SubTagBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
