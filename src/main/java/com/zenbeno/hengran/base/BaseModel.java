/*
 * Shared response envelope; the response models here extend it and add their own payload fields
 * beside code and msg.
 */
package com.zenbeno.hengran.base;

/**
 * 所有接口返回的公共外层：code 为 "SUCCESS" 表示成功，msg 为服务端说明
 */
public class BaseModel {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
