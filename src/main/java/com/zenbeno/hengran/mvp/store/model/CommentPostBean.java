/*
 * Mutable, serializable holder for a comment about to be posted: three int ids, detail and title
 * text, and an icon string, filled through setters.
 */
package com.zenbeno.hengran.mvp.store.model;

import java.io.Serializable;

public class CommentPostBean implements Serializable {
    /**
     * All three ids start at 0 until their setters run, and nothing here checks them.
     */
    private int o_id;
    private int d_id;
    private int g_id;
    private String detail;
    private String title;
    private String small_icon;

    public int getO_id() {
        return o_id;
    }

    public void setO_id(int o_id) {
        this.o_id = o_id;
    }

    public int getD_id() {
        return d_id;
    }

    public void setD_id(int d_id) {
        this.d_id = d_id;
    }

    public int getG_id() {
        return g_id;
    }

    public void setG_id(int g_id) {
        this.g_id = g_id;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSmall_icon() {
        return small_icon;
    }

    public void setSmall_icon(String small_icon) {
        this.small_icon = small_icon;
    }
}
