/*
 * Serializable set of what to share (title, description, page link, image) and which target to
 * share to, filled through setters.
 */
package com.zenbeno.hengran.entity;

import java.io.Serializable;

/**
 * 分享参数；imageUrl 为图片地址（String）或本地图片资源 id（Integer）
 */
public class ShareParams implements Serializable {

    /**
     * There are four targets, and shareType stays null until a setter assigns one.
     */
    public enum ShareType {WX_FRIEND, WX_CIRCLE, WB_SINA, URL_LINK}

    private String title;
    private String description;
    private String webPageUrl;
    /**
     * Typed as Object so one field fits both forms. Nothing enforces this, so readers need an
     * instanceof check for String or Integer.
     */
    private Object imageUrl;
    private ShareType shareType;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebPageUrl() {
        return webPageUrl;
    }

    public void setWebPageUrl(String webPageUrl) {
        this.webPageUrl = webPageUrl;
    }

    public Object getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(Object imageUrl) {
        this.imageUrl = imageUrl;
    }

    public ShareType getShareType() {
        return shareType;
    }

    public void setShareType(ShareType shareType) {
        this.shareType = shareType;
    }
}
