/*
 * Maps each server endpoint of the shop app to a full URL and wraps every call in a static helper
 * that checks connectivity, builds a parameter map and hands it to the shared HttpHelper
 * singleton. Every helper calls noNet first; when the device is offline it shows a toast, reports
 * error code -1 to the listener and sends nothing. Most helpers also add the login token saved in
 * shared preferences under "TOKEN", so it must be stored there before those calls; otherwise an
 * empty string goes out in its place. Responses reach callers as strings through
 * HttpCallBackListener, and the nested Code class turns a response code string into a success
 * flag.
 */
package com.zenbeno.hengran.constant;

import android.os.Bundle;

import com.zenbeno.hengran.Configure;
import com.zenbeno.hengran.MApplication;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.utils.RxNetTool;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static and the class keeps no mutable state, so callers use it as a namespace
 * and never create an instance.
 */
public class API {


    /**
     * Each URL is joined once, when the class is first initialized, so a base URL that
     * Configure.getAppUrl returns after that point is not reflected in any of these constants.
     */
    public static final String VERIFY_COED = Configure.getAppUrl() + "/sms/send";//发送验证码

    public static final String REGISTER = Configure.getAppUrl() + "/api/register";//注册

    public static final String LOGIN = Configure.getAppUrl() + "/api/login";//登录

    public static final String INDEX = Configure.getAppUrl() + "/api/index";//首页

    public static final String GOODS_CATEGORY_LIST = Configure.getAppUrl() + "/api/findGoodsByCateId";//商品列表

    public static final String GOODS_DETAIL = Configure.getAppUrl() + "/api/goodsDetail";//商品详情

    public static final String ADD_CART = Configure.getAppUrl() + "/api/addCart";//加入购物车

    public static final String CART_LIST = Configure.getAppUrl() + "/api/cartList";//购物车列表

    public static final String DEL_CART = Configure.getAppUrl() + "/api/delCart";//删除购物车

    public static final String ADDRESS_LIST = Configure.getAppUrl() + "/api/addressList";//获取收货地址

    public static final String ADD_ADDRESS = Configure.getAppUrl() + "/api/addAddress";//添加地址

    public static final String DELETE_ADDRESS = Configure.getAppUrl() + "/api/delAddress";//删除地址

    public static final String ALTER_ADDRESS = Configure.getAppUrl() + "/api/alterAddress";//编辑地址

    public static final String DEFAULT_ADDRESS = Configure.getAppUrl() + "/api/selectAddress";//设置默认地址

    public static final String SCORE_SIGN_IN = Configure.getAppUrl() + "/api/signIn";//积分签到

    public static final String GET_PROFILE = Configure.getAppUrl() + "/api/profile";//获取个人信息

    public static final String EDIT_INFO = Configure.getAppUrl() + "/api/editInfo"; //修改用户信息

    /**
     * Unlike the other endpoints this path sits under /admin rather than /api, and uploadImg
     * reaches it without adding the token.
     */
    public static final String UPLOAD_IMG = Configure.getAppUrl() + "/admin/upload"; //上传图片

    public static final String BANG_PHONE = Configure.getAppUrl() + "/api/bindPhone"; //绑定手机

    public static final String SEARCH_GOODS = Configure.getAppUrl() + "/api/searchGoods"; //搜索商品

    public static final String ADD_ORDER = Configure.getAppUrl() + "/api/addOrder"; //创建订单

    public static final String ADD_ORDER_PAY = Configure.getAppUrl() + "/api/addOrderPay"; //创建订单(包含支付)

    /**
     * PAY_NOW and TO_PAY resolve to the same path; payNow posts a trade number to it, while toPay
     * sends a GET with item ids and an address id.
     */
    public static final String PAY_NOW = Configure.getAppUrl() + "/api/toPay"; //立即支付

    public static final String TO_PAY = Configure.getAppUrl() + "/api/toPay"; //支付

    public static final String ADVICE = Configure.getAppUrl() + "/api/advice"; //意见反馈

    public static final String PROTOCOL = Configure.getAppUrl() + "/api/about"; //关于我们

    public static final String PERKS = Configure.getAppUrl() + "/api/perks"; //会员特权

    public static final String INTEGRAL_SHOP = Configure.getAppUrl() + "/api/integralShop";//积分模块

    public static final String INTEGRAL_LIST = Configure.getAppUrl() + "/api/signInList";//积分列表

    public static final String FORGET_PW = Configure.getAppUrl() + "/api/alterPw";//忘记密码

    public static final String CHANGE_PAY_PASSWORD = Configure.getAppUrl() + "/api/alterPayPw";//修改支付密码

    public static final String CHANGE_PASSWORD = Configure.getAppUrl() + "/api/alterUserPw";//修改密码

    public static final String NEARBY_FRAM = Configure.getAppUrl() + "/api/getFarm";//获取农场列表

    public static final String FARM_GET_GOODS = Configure.getAppUrl() + "/api/getGoods";//获取农场商品列表

    public static final String ORDER_LIST = Configure.getAppUrl() + "/api/orderList";//订单列表

    public static final String ORDER_DETAIL = Configure.getAppUrl() + "/api/orderDetail";//订单详情

    public static final String CANCEL_ORDER = Configure.getAppUrl() + "/api/cancelOrder";//取消订单

    public static final String CONFIRM_ORDER = Configure.getAppUrl() + "/api/confirmOrder";//确认收货

    public static final String COMMENT_ORDER = Configure.getAppUrl() + "/api/comment";//发表评论

    public static final String COMMENT_LIST = Configure.getAppUrl() + "/api/commentList";//评论列表

    public static final String APP_UPDATE = Configure.getAppUrl() + "/api/update";//应用升级

    public static final String REFUND = Configure.getAppUrl() + "/api/customerService";//退款

    public static final String CANCEL_REFUND = Configure.getAppUrl() + "/api/cancelService";//取消退款

    public static final String QUERY_LOGISTIC = Configure.getAppUrl() + "/api/query";//物流查询

    public static final String EXCHANGE_COUPON = Configure.getAppUrl() + "/api/exchangeCoupon";//兑换优惠券

    public static final String COUPON_LIST = Configure.getAppUrl() + "/api/couponList";//优惠券列表

    public static final String ADD_ORDER_COUPON_LIST = Configure.getAppUrl() + "/api/addOrderCouponList";//新增订单优惠券列表

    public static final String EXPIRED_CONPON_LIST = Configure.getAppUrl() + "/api/overdueCouponList";//失效优惠券列表

    public static final String CODE_INFO = Configure.getAppUrl() + "/api/inviteCode";//获取邀请码信息

    public static final String BAND_CODE = Configure.getAppUrl() + "/api/bindInvite";//绑定邀请码

    public static final String GET_REWARD = Configure.getAppUrl() + "/api/getReward";//提取奖励

    public static final String GET_SPLASH = Configure.getAppUrl() + "/api/splash";//获取开屏广告

    public static final String GOODS_SHARE = Configure.getAppUrl() + "/api/share";//商品分享



    //获取验证码
    public static void getVerifyCode(int requestCode, Object tag, String phone, int verifyType, HttpCallBackListener<String> listener) {

        // This is the only helper that forwards a caller-chosen requestCode, so one listener can
        // tell several code requests apart; all other helpers pass 0. No token is sent with this
        // request.
        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyType", verifyType);

        // Sent as POST, like register, login and the three password helpers; the other helpers,
        // apart from uploadImg, use GET.
        HttpHelper.getInstance().post(requestCode, tag, VERIFY_COED, params, listener);
    }

    //注册
    public static void register(Object tag, Bundle bundle, HttpCallBackListener<String> listener) {

        // Values are read with Bundle.get, so a key the caller did not put into the bundle leaves
        // a null value under that name in the map.
        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        params.put("nickName", bundle.get("nickName"));
        params.put("phone", bundle.get("phone"));
        params.put("password", bundle.get("password"));
        params.put("code", bundle.get("code"));

        HttpHelper.getInstance().post(0, tag, REGISTER, params, listener);
    }

    //登录
    public static void login(Object tag, Bundle bundle, HttpCallBackListener<String> listener) {

        // Only phone and password are read from the bundle; any other keys it carries are ignored,
        // and no token is added.
        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        params.put("phone", bundle.get("phone"));
        params.put("password", bundle.get("password"));

        HttpHelper.getInstance().post(0, tag, LOGIN, params, listener);
    }

    //首页
    public static void getIndex(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // When no token has been saved, the default empty string is sent instead of leaving the
        // parameter out.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, INDEX, params, listener);
    }

    //商品列表
    public static void getGoodsCategoryList(Object tag, Bundle bundle, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        // The bundle values are passed through as the objects the caller stored, so their types
        // are whatever the calling screen put in; a missing title or cateId becomes a null entry.
        Map<Object, Object> params = new HashMap<>();
        params.put("cateId", bundle.get("cateId"));
        params.put("title", bundle.get("title"));
        params.put("pageNumber", bundle.get("pageNumber"));
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, GOODS_CATEGORY_LIST, params, listener);
    }

    //获取商品详情
    public static void getGoodsDetail(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The goods id travels under the key gId, the same key commentOrder, commentList and
        // goodsShare use.
        params.put("gId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, GOODS_DETAIL, params, listener);
    }

    //添加到购物车
    public static void addCart(Object tag, int count, int itemId, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // count and itemId are not range-checked here, so zero or negative counts reach the server
        // unchanged.
        params.put("count", count);
        params.put("itemId", itemId);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, ADD_CART, params, listener);
    }

    //购物车列表
    public static void cartList(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, CART_LIST, params, listener);
    }

    //删除商品
    public static void delCart(Object tag, int itemId, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The item is identified only by itemId; the cart owner is resolved from the token.
        params.put("itemId", itemId);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, DEL_CART, params, listener);
    }

    //地址列表
    public static void getAddressList(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, ADDRESS_LIST, params, listener);
    }

    //删除地址
    public static void delAddress(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The address id is sent under the key aId, the same key alterAddress and
        // setDefaultAddress use.
        params.put("aId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, DELETE_ADDRESS, params, listener);
    }

    //添加地址
    public static void addAddress(Object tag, Bundle bundle, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The four address fields are read from the bundle by name; addAddress and alterAddress
        // share these keys, and only alterAddress adds aId.
        params.put("name", bundle.get("name"));
        params.put("phone", bundle.get("phone"));
        params.put("address", bundle.get("address"));
        params.put("located", bundle.get("located"));
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, ADD_ADDRESS, params, listener);
    }

    //编辑地址
    public static void alterAddress(Object tag, Bundle bundle, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // aId selects which saved address is overwritten with the name, phone, address and located
        // values that follow.
        params.put("aId", bundle.get("aId"));
        params.put("name", bundle.get("name"));
        params.put("phone", bundle.get("phone"));
        params.put("address", bundle.get("address"));
        params.put("located", bundle.get("located"));
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, ALTER_ADDRESS, params, listener);
    }

    //设置默认地址
    public static void setDefaultAddress(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Only the address id and token are sent; the default flag itself is not a parameter.
        params.put("aId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, DEFAULT_ADDRESS, params, listener);
    }

    //积分签到
    public static void scoreSign(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Sign-in carries nothing but the token, so the account is taken from it.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, SCORE_SIGN_IN, params, listener);
    }

    //获取个人中心信息
    public static void getProfile(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Like several other read calls, this request carries only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, GET_PROFILE, params, listener);
    }

    //修改个人信息
    public static void editInfo(Object tag, String nickName, String sex, String imageUrl, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // Each of the three fields is added only when non-null, so a caller that changes just the
        // nickname passes null for sex and imageUrl and those keys are left out. The keys here are
        // snake_case (nick_name, avatar_url), unlike the camelCase keys elsewhere.
        if (nickName != null) {
            params.put("nick_name", nickName);
        }

        if (sex != null) {
            params.put("sex", sex);
        }

        if (imageUrl != null) {
            params.put("avatar_url", imageUrl);
        }

        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, EDIT_INFO, params, listener);
    }

    //上传图片
    public static void uploadImg(Object tag, File file, String key, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        // No parameter map and no token are built; the file is sent under the form field named by
        // key. The upload call takes tag first and then 0, the reverse of the order used for get
        // and post.
        HttpHelper.getInstance().upload(tag, 0, UPLOAD_IMG, key, file, listener);
    }

    //绑定手机
    public static void bindPhone(Object tag, String phone, String code, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // phone and code are sent exactly as given, with no format or empty check.
        params.put("phone", phone);
        params.put("code", code);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, BANG_PHONE, params, listener);
    }

    //搜索商品
    public static void searchGoods(Object tag, String key, int pageNumber, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // key is the search text; pageNumber is passed through unchanged, so the paging base is
        // whatever the server expects.
        params.put("key", key);
        params.put("pageNumber", pageNumber);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, SEARCH_GOODS, params, listener);
    }

    //生成订单
    public static void addOrder(Object tag, String itemIds, int cId, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // itemIds is a single string, so the caller must join several item ids into it before
        // calling; cId is sent as an int.
        params.put("itemIds", itemIds);
        params.put("cId", cId);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, ADD_ORDER, params, listener);
    }

    //提交订单
    public static void toPay(Object tag, String itemIds, int addressId, int type, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // type is sent as an int with no check, together with the joined item ids and the chosen
        // address id.
        params.put("itemIds", itemIds);
        params.put("addressId", addressId);
        params.put("type", type);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, TO_PAY, params, listener);
    }

    //关于我们
    public static void getProtocol(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Read-only request carrying only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, PROTOCOL, params, listener);
    }

    //意见反馈
    public static void advice(Object tag, String content, String phone, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // content and phone are forwarded untouched; a null phone puts a null value into the map.
        params.put("content", content);
        params.put("phone", phone);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, ADVICE, params, listener);
    }

    //获取会员权益
    public static void getPerks(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Carries only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, PERKS, params, listener);
    }

    //新增订单(支付)
    public static void addOrderPay(Object tag, String itemIds, int addressId, String msg, int cId, int codeId, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // All six values are sent on every call; msg is added even when null, and cId and codeId
        // are sent even when the caller has no real id to give.
        params.put("itemIds", itemIds);
        params.put("addressId", addressId);
        params.put("msg", msg);
        params.put("cId", cId);
        params.put("codeId", codeId);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, ADD_ORDER_PAY, params, listener);
    }

    //积分商城列表
    public static void getIntegralShop(Object tag, int pageNumber, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // pageNumber is the only paging input.
        params.put("pageNumber", pageNumber);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, INTEGRAL_SHOP, params, listener);
    }

    //忘记密码
    public static void forgetPassword(Object tag, String phone, String code, String password, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        // This POST also carries the stored token, even though the phone and code are what
        // identify the user.
        Map<Object, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().post(0, tag, FORGET_PW, params, listener);
    }

    //修改支付密码
    public static void changePayPassword(Object tag, String phone, String code, String password, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Same keys as forgetPassword, sent to the pay-password endpoint.
        params.put("phone", phone);
        params.put("code", code);
        params.put("password", password);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().post(0, tag, CHANGE_PAY_PASSWORD, params, listener);
    }

    //修改密码
    public static void changePassword(Object tag, String newPw, String oldPw, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Both the new and old passwords are posted with the token.
        params.put("newPw", newPw);
        params.put("oldPw", oldPw);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().post(0, tag, CHANGE_PASSWORD, params, listener);
    }

    //立即支付
    public static void payNow(Object tag, int type, String outTradeNo, String payPw, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // type and outTradeNo are always sent; payPw is added only when non-null, so calling with
        // null sends no pay password at all.
        params.put("type", type);
        params.put("outTradeNo", outTradeNo);
        if (payPw != null) {
            params.put("payPw", payPw);
        }
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().post(0, tag, PAY_NOW, params, listener);
    }

    //积分列表
    public static void integralList(Object tag, int type, int pageNumber, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // -1 leaves the type key out, so the request carries no type filter; any other value,
        // including 0, is sent as given. For example, integralList(tag, -1, 1, l) sends only
        // pageNumber=1 and the token.
        if (type != -1) {
            params.put("type", type);
        }
        params.put("pageNumber", pageNumber);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, INTEGRAL_LIST, params, listener);
    }

    //获取农场列表
    public static void getFarmList(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // Carries only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, NEARBY_FRAM, params, listener);
    }

    //获取农场商品列表
    public static void getFarmGoodsList(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // The farm id is sent under the key sid.
        params.put("sid", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, FARM_GET_GOODS, params, listener);
    }

    //获取订单列表
    public static void getOrderList(Object tag, int pageNumber, int type, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // Both pageNumber and type are always sent; unlike integralList there is no value that
        // leaves type out.
        params.put("pageNumber", pageNumber);
        params.put("type", type);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, ORDER_LIST, params, listener);
    }

    //获取订单详情
    public static void getOrderDetail(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // The order id is sent under the key oId.
        params.put("oId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, ORDER_DETAIL, params, listener);
    }

    //取消订单
    public static void cancelOrder(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // Same parameters as getOrderDetail, sent to the cancel endpoint.
        params.put("oId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, CANCEL_ORDER, params, listener);
    }

    //确认收货
    public static void confirmOrder(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // Same parameters as cancelOrder, sent to the confirm-receipt endpoint.
        params.put("oId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, CONFIRM_ORDER, params, listener);
    }

    //发表评论
    public static void commentOrder(Object tag, int oId, int dId, int gId, String content, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // The order, a second id passed as dId and the goods id are all sent with the text.
        params.put("oId", oId);
        params.put("dId", dId);
        params.put("gId", gId);
        params.put("content", content);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, COMMENT_ORDER, params, listener);
    }

    //评论列表
    public static void commentList(Object tag, int gId, int pageNumber, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // gId selects the goods and pageNumber the page of its comments.
        params.put("gId", gId);
        params.put("pageNumber", pageNumber);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, COMMENT_LIST, params, listener);
    }

    //应用升级
    public static void update(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        // The map stays empty and no token is added, so this request does not depend on a saved
        // login.
        Map<Object, Object> params = new HashMap<>();

        HttpHelper.getInstance().get(0, tag, APP_UPDATE, params, listener);
    }

    //退款
    public static void refund(Object tag, int oId, String content, String imgStr, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();

        // imgStr is one string sent under the key imgs, so any list of images must be joined into
        // it by the caller.
        params.put("oId", oId);
        params.put("content", content);
        params.put("imgs", imgStr);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, REFUND, params, listener);
    }

    //取消退款
    public static void cancelRefund(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The order id is sent under oId, matching refund.
        params.put("oId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));

        HttpHelper.getInstance().get(0, tag, CANCEL_REFUND, params, listener);
    }

    //获取物流信息
    public static void getLogistic(Object tag, String number, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The tracking number is forwarded as given.
        params.put("number", number);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, QUERY_LOGISTIC, params, listener);
    }

    //兑换优惠券
    public static void exchangeCoupon(Object tag, String uuid, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The coupon value is sent under the key uuid.
        params.put("uuid", uuid);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, EXCHANGE_COUPON, params, listener);
    }

    //优惠券列表
    public static void couponList(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Carries only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, COUPON_LIST, params, listener);
    }

    //新增订单优惠券列表
    public static void addOrderCouponList(Object tag, String itemIds, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // itemIds is the same kind of joined string that addOrder and addOrderPay take.
        params.put("itemIds", itemIds);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, ADD_ORDER_COUPON_LIST, params, listener);
    }

    //失效优惠券列表
    public static void expiredCouponList(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Carries only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, EXPIRED_CONPON_LIST, params, listener);
    }

    //获取邀请码信息
    public static void getCodeInfo(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Carries only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, CODE_INFO, params, listener);
    }

    //绑定邀请码
    public static void bandCode(Object tag, String code, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // code is forwarded unchanged with the token.
        params.put("code", code);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, BAND_CODE, params, listener);
    }

    //提取奖励
    public static void getReward(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // Carries only the token.
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, GET_REWARD, params, listener);
    }

    //获取开屏广告
    public static void getSplash(Object tag, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        // Like update, this sends an empty map and no token.
        Map<Object, Object> params = new HashMap<>();
        HttpHelper.getInstance().get(0, tag, GET_SPLASH, params, listener);
    }

    //商品分享
    public static void goodsShare(Object tag, int id, HttpCallBackListener<String> listener) {

        if (noNet(listener)) return;

        Map<Object, Object> params = new HashMap<>();
        // The goods id is sent under gId with the token.
        params.put("gId", id);
        params.put("token", SharePrefUtil.getString("TOKEN", ""));
        HttpHelper.getInstance().get(0, tag, GOODS_SHARE, params, listener);
    }

    //无网络时提示并回调错误
    private static boolean noNet(HttpCallBackListener<String> listener) {
        // Connectivity is checked against the application context, so the helpers need no Activity
        // and can be called from any screen.
        if (RxNetTool.isAvailable(MApplication.getAppContext())) {
            return false;
        } else {
            // The toast tells the user the network is disconnected; it is shown on every offline
            // call, so several helpers called together show several toasts.
            RxToast.normal("当前网络已断开");
            if (listener != null) {
                // The listener is called directly, before the helper returns, with a null first
                // argument and -1, so error handlers must accept null and can treat -1 as the
                // offline case. A null listener just skips this step.
                listener.onError(null, -1);
            }
            // Returning true makes each helper return at once without building parameters or
            // touching HttpHelper.
            return true;
        }
    }

    private static void tokenInterceptor(HttpCallBackListener<String> listener) {

    }


    /**
     * Holds the response code strings the server reports; both constants are package-private, so
     * outside this package only ok is reachable.
     */
    public static class Code {
        static final String SUCCESS = "SUCCESS";
        static final String ERROR = "ERROR";

        /**
         * equals is called on the constant, so a null code returns false instead of throwing; the
         * match is case-sensitive, so "success" or "ERROR" also gives false.
         */
        public static boolean ok(String code) {
            return SUCCESS.equals(code);
        }
    }
}
