/*
 * Holds the six string parameters of a WeChat app payment. There are no setters, so the values
 * must be written into the fields directly, for example by Gson. The timestamp is kept as text,
 * exactly as it arrives.
 */
package com.zenbeno.hengran.wxapi;

import com.zenbeno.hengran.base.BaseModel;

/**
 * /api/toPay?type=1 的返回：微信 App 支付所需参数（与 code/msg 同级）
 */
public class WxPayResp extends BaseModel {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
