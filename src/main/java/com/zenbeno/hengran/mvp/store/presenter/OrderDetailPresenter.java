/*
 * Drives an order detail screen: it fetches one order's detail, opens the payment screen for that
 * order, and sends cancel, confirm-receipt and cancel-refund requests, reporting each outcome to
 * the view it was built with. It also handles picking pictures. pickImage either asks for the
 * storage-read permission or opens the selector, and the host passes the chosen paths back through
 * setPicturePath. Those paths are kept in mSelectPath and given to the next selector launch as its
 * origin list, so the two methods share that state. Every network call goes through API with the
 * view as first argument, and each success branch parses the body with GsonUtil and checks the
 * code with API.Code.ok.
 */
package com.zenbeno.hengran.mvp.store.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.store.model.ChangeOrderStatusModel;
import com.zenbeno.hengran.mvp.store.model.OrderBean;
import com.zenbeno.hengran.mvp.store.model.OrderedDetailModel;
import com.zenbeno.hengran.mvp.store.view.IOrderDetailView;
import com.zenbeno.hengran.mvp.store.view.PayActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * @Description : 订单详情Presenter
 */
public class OrderDetailPresenter extends BasePresenter<IOrderDetailView<OrderedDetailModel>> {

    /**
     * Paths from the last picture selection. This is null until setPicturePath runs, and it is
     * passed as the selector's origin list on every pickImage.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Request code for the image selector. payNow here and in OrderListPresenter also use it when
     * starting PayActivity, so a result with code 2 can come from either screen.
     */
    public static final int REQUEST_IMAGE = 2;
    /**
     * Permission request codes that the host receives back in its permission result callback;
     * pickImage asks with the read code.
     */
    public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    public static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    public OrderDetailPresenter(IOrderDetailView<OrderedDetailModel> view) {
        super(view);
    }

    /**
     * 相册选取图片结果
     * @param picPaths
     */
    public void setPicturePath(ArrayList<String> picPaths){
        // The value is stored even when it is null or empty, so the next pickImage passes exactly
        // that as its origin.
        mSelectPath = picPaths;
        // A null list and an empty list are both treated as "nothing chosen" and go to
        // onSelectedPictureError.
        if(null != mSelectPath && mSelectPath.size() > 0){
            view.onSelectedPicture(mSelectPath);
        } else {
            view.onSelectedPictureError();
        }
    }

    /**
     * 从相册或相机中选择图片
     * @param activity
     * @param count 可选图片数量
     */
    public void pickImage(final Activity activity, int count){
        // On API 16 and above, without READ_EXTERNAL_STORAGE the selector is not opened at all.
        // The host has to call pickImage again once the grant arrives.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                    activity.getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // The selector shows a camera entry, allows up to count pictures in multi mode, and
            // skips cropping. It starts for result with REQUEST_IMAGE, so the picks come back to
            // the activity with code 2.
            MultiImageSelector selector = MultiImageSelector.create(activity);
            selector.showCamera(true);
            selector.count(count);
            selector.needCrop(false);//是否需要裁剪
            selector.multi();
            selector.origin(mSelectPath);
            selector.start(activity, REQUEST_IMAGE);
        }
    }

    /**
     * 申请权限
     */
    private void requestPermission(final Activity activity, final String permission, String rationale,
                                   final int requestCode) {
        // When Android says a rationale is due, a dialog explains why first. Only its OK button
        // sends the request; cancel closes it with no request and therefore no permission
        // callback.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity).setTitle(R.string.mis_permission_dialog_title).setMessage
                    (rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

    /**
     * 获取订单详情数据
     * @param oId
     */
    public void getOrderDetail(int oId){
        // A reply that fails to parse, or parses with a non-ok code, reaches the view not at all:
        // onSuccess fires only for an ok code.
        API.getOrderDetail(view, oId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                OrderedDetailModel model = GsonUtil.fromJson(json, OrderedDetailModel.class);
                if(model != null){
                    if(API.Code.ok(model.getCode())){
                        view.onSuccess(model);
                    }
                    // The body is logged only when parsing succeeded, whether or not the code was
                    // ok.
                    Debug.e("json = " + json);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // Transport failures pass an empty message, so the view cannot show server text
                // here.
                view.onError("");
            }
        });
    }

    /**
     * 立即支付
     */
    public void payNow(final Activity activity, OrderedDetailModel model){
        // Nothing happens when the detail or its pay part is null; no screen opens and the view is
        // not told.
        if(null != model && null != model.getOrderPay()){
            // Only the trade number and order type are copied into a fresh OrderBean for the
            // payment screen.
            OrderBean orderBean = new OrderBean();
            orderBean.setOut_trade_no(model.getOrderPay().getOut_trade_no());
            orderBean.setOrder_type(model.getOrderPay().getOrder_type());
            //开启新一轮订单支付
            Bundle bundle = new Bundle();
            // The same key string is both the bundle entry name and the extra name given to
            // ActivitySwitchUtil.
            bundle.putSerializable("BUNDLE_ORDER_BEAN", orderBean);
            ActivitySwitchUtil.openNewActivityForResult(activity, PayActivity.class,
                    "BUNDLE_ORDER_BEAN", bundle, REQUEST_IMAGE, false);
        }
    }

    /**
     * 取消订单
     */
    public void cancel(int oId){
        // A body that fails to parse and a non-ok code both give the same failure text with false.
        // Only transport errors get a distinct message.
        API.cancelOrder(view, oId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                ChangeOrderStatusModel model = GsonUtil.fromJson(json, ChangeOrderStatusModel.class);
                if(null == model){
                    view.onChangeOrderTypeResult("修改失败", false);
                } else if(API.Code.ok(model.getCode())){
                    view.onChangeOrderTypeResult("取消订单成功", true);
                } else {
                    view.onChangeOrderTypeResult("修改失败", false);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onChangeOrderTypeResult("网络请求失败", false);
            }
        });
    }

    /**
     * 确认收货
     */
    public void confirm(int oId){
        // Follows the same pattern as cancel: a null parse or a non-ok code gives one shared
        // failure text, and only an ok code reports true.
        API.confirmOrder(view, oId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                ChangeOrderStatusModel model = GsonUtil.fromJson(json, ChangeOrderStatusModel.class);
                if(null == model){
                    view.onChangeOrderTypeResult("请求失败", false);
                } else if(API.Code.ok(model.getCode())){
                    view.onChangeOrderTypeResult("收货成功", true);
                } else {
                    view.onChangeOrderTypeResult("请求失败", false);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onChangeOrderTypeResult("网络请求失败", false);
            }
        });
    }

    /**
     * 取消退货
     */
    public void cancelRefund(int oId){
        API.cancelRefund(view, oId, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                // Parsed as the plain BaseModel, since only the code and message are read.
                BaseModel model = GsonUtil.fromJson(json, BaseModel.class);
                if(null == model){
                    view.onChangeOrderTypeResult("请求失败", false);
                } else if(API.Code.ok(model.getCode())){
                    view.onChangeOrderTypeResult("取消成功", true);
                } else {
                    // Unlike cancel and confirm, a non-ok code forwards the server's own message
                    // to the view.
                    view.onChangeOrderTypeResult(model.getMsg(), false);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onChangeOrderTypeResult("网络请求失败", false);
            }
        });
    }

}
