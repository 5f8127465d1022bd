/*
 * Paged comment response: page holds a lastPage flag and a list of entries, each with an avatar
 * address, nickname, content and spec text.
 */
package com.zenbeno.hengran.mvp.store.model;

import com.zenbeno.hengran.base.BaseModel;

import java.util.List;

public class CommentListModel extends BaseModel {
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean {
        /**
         * Set from the response, not computed from the list length.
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
            private String head_url;
            private String nick_name;
            private String content;
            private String spec;

            public String getHead_url() {
                return head_url;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getContent() {
                return content;
            }

            public String getSpec() {
                return spec;
            }
        }
    }
}
