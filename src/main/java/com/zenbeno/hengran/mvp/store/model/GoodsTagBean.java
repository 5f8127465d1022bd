/*
 * Mutable pair of a title and a tag array; the array is stored and returned as the same reference.
 */
package com.zenbeno.hengran.mvp.store.model;

public class GoodsTagBean {
    private String title;
    private String[] tags;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String[] getTags() {
        return tags;
    }

    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
