/*
 * Drives the splash screen: it fetches splash content from the server for the view, and routes to
 * the next screen after a delay or on demand. delaySkip schedules one reusable Runnable on a
 * Handler. When that runs, or when nextViewRoute is called, toNextView cancels any pending run and
 * picks the consent page, the guide page or toMainView from the stored version code and consent
 * flag. toMainView then opens login verification or the main screen according to the stored login
 * flag. detachView clears the Handler so that no route fires after the splash is gone.
 */
package com.zenbeno.hengran.mvp.splash.presenter;

import android.app.Activity;
import android.os.Handler;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MainActivity;
import com.zenbeno.hengran.mvp.splash.view.GuideActivity;
import com.zenbeno.hengran.mvp.splash.view.ISplashView;
import com.zenbeno.hengran.mvp.splash.view.WarrantyActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxDeviceTool;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

/**
 * 闪屏的Presenter
 */

public class SplashPresenter extends BasePresenter<ISplashView<SplashModel>> {

    /**
     * Created with no Looper argument, so it posts to the Looper of the thread that builds the
     * presenter.
     */
    private Handler handler = new Handler();
    /**
     * Built lazily by getSkipTask and reused, so it keeps the Activity passed on the first call.
     */
    private Runnable skipTask = null;


    public SplashPresenter(ISplashView<SplashModel> view) {
        super(view);
    }

    /**
     * 直接进入主页面
     *
     * @param activity
     */
    private void toMainView(Activity activity) {
        // Cancels a pending timed skip so that a direct route and the timer do not both open the
        // next screen.
        if (skipTask != null) {
            handler.removeCallbacks(skipTask);
        }
        // A missing IS_LOGIN value counts as logged out and leads to VerifyActivity.
        boolean isLogin = SharePrefUtil.getBoolean("IS_LOGIN", false);
        if (!isLogin) {
            ActivitySwitchUtil.openNewActivity(activity, VerifyActivity.class, true);
        } else {
            ActivitySwitchUtil.openNewActivity(activity, MainActivity.class, true);
        }
    }


    /**
     * 延时切换
     */
    public void delaySkip(Activity activity,int time) {
        // Removing the same Runnable first means a repeat call restarts the delay instead of
        // adding a second run. For example, delaySkip(a, 3000) and then delaySkip(a, 1000) at 500
        // ms fires once, at 1500 ms.
        if (skipTask != null) {
            handler.removeCallbacks(getSkipTask(activity));
        }
        // The time is in milliseconds.
        handler.postDelayed(getSkipTask(activity), time);
    }


    /**
     * 根据版本号确定进入哪个页面
     *
     * @param activity
     */
    private void toNextView(Activity activity) {
        if (skipTask != null) {
            handler.removeCallbacks(skipTask);
        }
        int curVersion = RxDeviceTool.getVerCode(activity);
        int lastVersionCode = SharePrefUtil.getInt("VERSION_CODE", -1);
        // The stored value defaults to -1, so with nothing saved any version code counts as a
        // first launch. Until consent is given, every launch goes back to the consent page; once
        // it is given, a launch of an already seen version goes straight to toMainView.
        Boolean authorization= SharePrefUtil.getBoolean("authorization",false);
        if (curVersion > lastVersionCode || !authorization) {  //如果当前版本大于上次版本，该版本属于第一次启动
            // The version is saved before branching, even on the consent path. A later launch of
            // version 6 with VERSION_CODE already 6 and consent stored therefore goes to
            // toMainView, while stored 5 and current 6 with consent goes to the guide page.
            SharePrefUtil.setInt("VERSION_CODE", curVersion);    //保存版本信息
            if(!authorization){              //免责条款的页面
                ActivitySwitchUtil.openNewActivity(activity, WarrantyActivity.class, true);
            }else{
                ActivitySwitchUtil.openNewActivity(activity, GuideActivity.class, true);
            }

        } else {
            toMainView(activity);
        }
    }



    /**
     * 获取闪屏显示信息
     */
    public void getSplash() {
        API.getSplash(view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                final String json= response.body();
                Debug.e("json = " + json);

                SplashModel splashmodel = GsonUtil.fromJson(json,SplashModel.class);
                // A null parse, a non-ok code, missing data or an unusable head_url drops the
                // response silently; the view is not notified, and the timed skip still moves on.
                if (splashmodel == null || !API.Code.ok(splashmodel.getCode()) || splashmodel.getData() == null ||
                        !StringUtil.isFine(splashmodel.getData().getHead_url())) {
                    return;
                }
                view.onSuccess(splashmodel);
            }
            @Override
            public void onError(Response<String> response, int requestCode) { }
        });
    }

    /**
     * Returning the same instance every time is what lets removeCallbacks find and cancel the
     * posted Runnable.
     */
    private Runnable getSkipTask(final Activity activity) {
        if (skipTask == null) {
            skipTask = new Runnable() {
                @Override
                public void run() {
                    nextViewRoute(activity);
                }
            };
        }
        return skipTask;
    }
    /**
     * 直接进入下一个页面
     *
     * @param activity
     */
    public void nextViewRoute(Activity activity) {
        // Routes at once, and toNextView cancels any pending timed run first.
        toNextView(activity);
    }

    @Override
    public void detachView() {
        // 闪屏关闭（如按返回键）后，延时跳转不再执行
        handler.removeCallbacksAndMessages(null);
        super.detachView();
    }

}
