/*
 * Scans codes with the camera, passes each decoded result to the presenter, and shows the replies
 * in dialogs. Starting the camera takes two events in either order: onResume creates a
 * CameraManager, and initCamera opens it once a surface exists, either straight away if the
 * surface survived a pause or later from surfaceCreated. initCamera creates the
 * CaptureActivityHandler that drives decoding; each decode returns through handleDecode, which
 * vibrates, hands the result to the presenter and schedules a preview restart. onPause stops the
 * handler and closes the driver, so the next onResume repeats the whole setup.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import butterknife.InjectView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.humo.zxing.camera.CameraManager;
import com.humo.zxing.decoding.CaptureActivityHandler;
import com.humo.zxing.decoding.InactivityTimer;
import com.humo.zxing.decoding.ScanInterface;
import com.humo.zxing.view.ViewfinderView;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseModel;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.RewardModel;
import com.zenbeno.hengran.mvp.home.presenter.ScanPresenter;
import com.zenbeno.hengran.utils.DialogHelper;

import java.io.IOException;
import java.util.Vector;

/**
 * 首页扫描界面
 */

public class ScanActivity extends BaseMvpActivity<ScanPresenter> implements IScanView,ScanInterface,SurfaceHolder.Callback{

    @InjectView(R.id.surfaceview)
    SurfaceView surfaceView;
    @InjectView(R.id.viewfinderview)
    ViewfinderView viewfinderView;

    /**
     * Null whenever the camera is not open: before initCamera succeeds, after a failed open, or
     * after onPause. getHandler and restartPreviewAfterDelay must cope with that.
     */
    private CaptureActivityHandler handler;
    /**
     * Records whether the preview surface exists; surfaceCreated sets it, surfaceDestroyed clears
     * it, and onResume reads it to decide whether to open the camera now or wait.
     */
    private boolean hasSurface;
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private boolean vibrate;

    private CameraManager cameraManager;
    /**
     * Vibration length in milliseconds for each decoded code.
     */
    private static final long VIBRATE_DURATION = 200L;

    @Override
    protected ScanPresenter initPresenter() {
        return new ScanPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_scan;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.scan);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        // 保持Activity处于唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // A new CameraManager is made on every resume because onPause closes the old driver, and
        // the viewfinder receives the same instance.
        cameraManager = new CameraManager(this);
        viewfinderView.setCameraManager(cameraManager);

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(surfaceHolder);
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            surfaceHolder.addCallback(this);
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }

        decodeFormats = null;
        characterSet = null;

        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The decode handler is stopped before the driver closes, and it is set to null so
        // initCamera builds a fresh one on the next resume.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        cameraManager.closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * If the driver fails to open, handler stays null. No decoding starts and
     * restartPreviewAfterDelay does nothing; a dialog tells the user, and its button closes the
     * screen.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            cameraManager.openDriver(surfaceHolder);
        } catch (IOException ioe) {
            onError("相机打开失败");
            return;
        } catch (RuntimeException e) {
            onError("相机打开失败");
            return;
        }
        // A handler is created only when none exists, so a second initCamera call without an
        // onPause in between keeps the running handler.
        if (handler == null) {
            handler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    private void showResult(final Result rawResult, Bitmap barcode) {

        presenter.parseScanResult(rawResult);

        restartPreviewAfterDelay();

    }

    /**
     * Does nothing when there is no decode handler, for example after a failed camera open or
     * after onPause.
     */
    public void restartPreviewAfterDelay() {
        if (handler != null){
            // 8为重新开始预览的消息
            handler.sendEmptyMessageDelayed(CaptureActivityHandler.RESTART_PREVIEW, 2000L);
        }
    }

    private void startVibrate() {
        if (vibrate) {
            Vibrator v = (Vibrator)getSystemService(VIBRATOR_SERVICE);
            v.vibrate(VIBRATE_DURATION);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // onResume may register this callback again on each resume, so this guard stops a repeated
        // surfaceCreated from opening the camera twice.
        if (!hasSurface){
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // With no surface, the next onResume waits for surfaceCreated instead of opening the
        // camera directly.
        hasSurface = false;
    }

    @Override
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    @Override
    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity();
        startVibrate();
        showResult(rawResult, barcode);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public Activity getInstance() {
        return this;
    }

    @Override
    public void onScanHttpResult(String backResult) {

    }

    @Override
    public void shouldShowLoading() {
        showLoadingDialog();
    }

    @Override
    public void shouldDismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onGainedCoupon(final BaseModel model) {
        // Both outcomes show the model's message in a dialog.
        if (API.Code.ok(model.getCode())){
            DialogHelper helper = new DialogHelper();
            helper.show(ScanActivity.this,model.getMsg(),true);
        } else {
            DialogHelper helper = new DialogHelper();
            helper.show(ScanActivity.this,model.getMsg(),true);
        }
    }

    @Override
    public void onBandedFriend(RewardModel model) {
        dismissLoadingDialog();
        DialogHelper helper = new DialogHelper();
        // The type chooses the reward text: 2 mentions a coupon, 1 adds the points (integral 50
        // gives "获得50积分！"), and any other type only confirms the binding.
        if (model.getData().getType() == 2){
            helper.show(ScanActivity.this,"恭喜您和"+model.getName()+"绑定成功！\n获得优惠券奖励！",true);
        } else if (model.getData().getType() == 1){
            helper.show(ScanActivity.this,"恭喜您和"+model.getName()+"绑定成功！\n获得"+model.getData().getIntegral()+"积分！",true);
        } else {
            helper.show(ScanActivity.this,"恭喜您和"+model.getName()+"绑定成功!",true);
        }
    }

    @Override
    public void onSuccess(Object model) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(String message) {
        // Error messages, including the camera-open failure from initCamera, appear in a dialog
        // after any loading dialog is dismissed.
        dismissLoadingDialog();
        DialogHelper helper = new DialogHelper();
        helper.show(ScanActivity.this,message,true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_CANCELED and closes the screen, focus and camera keys are consumed by
        // returning true, and all other keys get the default handling.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA) {
            // 拦截对焦键和拍照键
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
