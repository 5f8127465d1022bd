/*
 * Drives the home screen. It fetches and caches the index data, forwards button taps to the view,
 * and asks for runtime permissions in a fixed chain: phone state, then storage, then coarse
 * location. That chain ends in a single AMap location fix reported to the view. It also checks for
 * an update at most once per day as given by Utils.getCurDay, and fetches the reward. The AMap
 * client is kept in a field so detachView can destroy it.
 */
package com.zenbeno.hengran.mvp.home.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.home.model.HomeIndexModel;
import com.zenbeno.hengran.mvp.home.model.HomeRewardModel;
import com.zenbeno.hengran.mvp.home.model.UpdateModel;
import com.zenbeno.hengran.mvp.home.view.IHomeView;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.hengran.utils.PermissionUtil;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.Date;

public class HomePresenter extends BasePresenter<IHomeView<HomeIndexModel>> implements AMapLocationListener {

    /**
     * Request codes attached to the permission requests made below: 101 location, 102 phone state,
     * 103 storage, 104 camera.
     */
    public static final int REQUEST_LOCATION_PERMISSION = 101;
    public static final int REQUEST_PHONE_STATE_PERMISSION = 102;
    public static final int REQUEST_STORAGE_PERMISSION = 103;
    public static final int REQUEST_CAMERA_PERMISSION = 104;


    public HomePresenter(IHomeView<HomeIndexModel> view) {
        super(view);
    }

    /**
     * On a parsed response with an ok code, the view gets the model and the raw JSON is cached
     * under HOME_INDEX; otherwise the view gets onError with an empty message.
     */
    public void requestData() {
        API.getIndex(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                // The view can be null by the time the response arrives, so the callback returns
                // without touching it.
                if (view == null) return;
                String json = response.body();
                HomeIndexModel data = GsonUtil.fromJson(json, HomeIndexModel.class);
                if (data != null && API.Code.ok(data.getCode())) {
                    view.onSuccess(data);
                    // Caching happens only for accepted responses, so a failed or rejected fetch
                    // leaves the previously cached copy in place.
                    CacheUtils.setString("HOME_INDEX", json);
                } else {
                    view.onError("");
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                // A network failure reports the same empty message as a rejected response.
                if (view != null) view.onError("");
            }
        });
    }

    public void clickLocation() {
        view.onClickLocation();
    }


    public void clickBaiGengYuan() {
        view.onClickBaiGengYuan();
    }

    public void clickNearbyFarm() {
        view.onClickNearbyFarm();
    }

    public void clickMyOrder(Activity activity) {
        view.onClickMyOrder();
    }

    public void clickPayCode() {
        view.onClickPayCode();
    }

    public void clickRewardButton() {
        view.onClickRewardButton();
    }

    public void clickScanner(Activity context) {
        // When camera permission is missing it is requested with code 104 and onClickScanner is
        // not called; nothing in this method resumes the scan after the grant.
        if (!PermissionUtil.checkPermission(context, Manifest.permission.CAMERA)) {
            PermissionUtil.requestPermission(context, "应用需要打开相机", Manifest.permission.CAMERA, REQUEST_CAMERA_PERMISSION);
        } else {
            view.onClickScanner();
        }
    }

    public void clickBanner(Activity activity, int position) {
        ActivitySwitchUtil.openNewActivity(activity, null);
        view.onClickBanner(position);
    }


    /**
     * Takes no grant flag, so the chain moves on to storage whether or not phone state was
     * granted.
     */
    public void onPhoneStatePermissionResult(Activity activity) {
        getStoragePermission(activity);
    }

    public void onStoragePermissionResult(Activity activity) {
        getLocation(activity);
    }

    public void onLocationPermissionResult(Activity activity) {

    }

    /**
     * Starts an AMap fix if coarse location is held, else requests it with code 101 and stops
     * there.
     */
    public void getLocation(Activity context) {
        if (PermissionUtil.checkPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getGaodeLocation(context);
        } else {
            PermissionUtil.requestPermission(context, "应用需要获取当前地理位置", Manifest.permission.ACCESS_COARSE_LOCATION, REQUEST_LOCATION_PERMISSION);
        }
    }

    /**
     * Entry to the permission chain. When a permission is already held, the next step runs at
     * once; when it is missing, the request is made and the chain waits for the matching
     * on...PermissionResult call.
     */
    public void getReadPhoneState(Activity context) {
        if (!PermissionUtil.checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            PermissionUtil.requestPermission(context, "应用需要获取手机状态", Manifest.permission.READ_PHONE_STATE, REQUEST_PHONE_STATE_PERMISSION);
        } else {
            onPhoneStatePermissionResult(context);
        }
    }

    public void getStoragePermission(Activity context) {
        if (!PermissionUtil.checkPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            PermissionUtil.requestPermission(context, "应用需要读取存储内容", Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_PERMISSION);
        } else {
            onStoragePermissionResult(context);
        }
    }

    /**
     * Null until getGaodeLocation runs; onLocationChanged stops it and detachView destroys it.
     */
    AMapLocationClient mlocationClient;

    /**
     * Builds a high-accuracy client with this presenter as listener, reporting every 2000 ms until
     * stopped.
     */
    private void getGaodeLocation(Context context) {
        //初始化定位
        mlocationClient = new AMapLocationClient(context);
//初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
//设置定位监听
        mlocationClient.setLocationListener(this);
//设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
//给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
//启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means a valid fix; any other code is only logged, and the client is not
            // stopped, so it keeps reporting at the set interval.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
                view.onLocation(0, amapLocation.getLatitude(), amapLocation.getLongitude(), amapLocation.getCity());
                // Stopping after the first good fix makes the periodic client a one-shot lookup;
                // without it, fixes would keep reaching the view every 2 seconds.
                mlocationClient.stopLocation();
            } else {
                //ErrCode是错误码，errInfo是错误信息
                Debug.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }


    /*************************************************
     *                     检测更新                 *
     *************************************************/
    public void checkUpdate() {
        String lastCheckDay = SharePrefUtil.getString("UPDATE", "");
        // The day is recorded before the request is sent, so a failed or rejected check is not
        // retried until Utils.getCurDay returns a different day.
        if (lastCheckDay.equals(Utils.getCurDay())) return;
        SharePrefUtil.setString("UPDATE", Utils.getCurDay());
        API.update(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                UpdateModel data = GsonUtil.fromJson(json, UpdateModel.class);
                // onUpdate fires only for an ok code with a non-null data payload; anything else,
                // including network errors, is dropped.
                if (data != null && API.Code.ok(data.getCode()) && data.getData() != null) {
                    view.onUpdate(data);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {

            }
        });
    }

    /*************************************************
     *                     获取奖励                   *
     *************************************************/
    public void getReward() {
        // The parsed model reaches onReward only when its code is ok; other outcomes leave the
        // view untouched.
        API.getReward(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                HomeRewardModel data = GsonUtil.fromJson(json, HomeRewardModel.class);
                if (data != null && API.Code.ok(data.getCode())) {
                    view.onReward(data);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {

            }
        });
    }

    @Override
    public void detachView() {
        // Destroyed before the base detach because the client holds this presenter as its
        // listener; the null check covers screens where getGaodeLocation never ran.
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        super.detachView();
    }
}
