/*
 * Response model carrying an invite code string and a nested DataBean with title, content and icon
 * text, all read-only.
 */
package com.zenbeno.hengran.mvp.account.model;

import com.zenbeno.hengran.base.BaseModel;

public class InviteCodeModel extends BaseModel {
    private String inviteCode;
    /**
     * Kept separate from inviteCode, and either one can be null when nothing fills it.
     */
    private DataBean data;

    public String getInviteCode() {
        return inviteCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String icon;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }
    }
}
