/*
 * Static helpers with no shared fields; each call builds what it needs, such as fresh
 * RequestOptions or a new SimpleDateFormat, so the date helpers can be called from any thread. The
 * map helpers pair up: the isInstall checks ask the package manager, and the open methods send a
 * view intent with a custom-scheme URI.
 */
package com.zenbeno.hengran.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenbeno.hengran.MApplication;
import com.zenbeno.hengran.R;
import com.zenbeno.libs.utils.SharePrefUtil;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具：Glide 配置、尺寸、日期、剪贴板、软键盘、登录状态、外部地图导航
 */
public class Utils {

    public static RequestOptions getGlideDefaultOptions() {
        // A new options object is made on every call, so a caller may add settings without
        // affecting other loads.
        return new RequestOptions().placeholder(R.drawable.default_bg_picture).error(R.drawable.default_bg_picture);
    }

    public static RequestOptions getGlideAvatarOptions() {
        return new RequestOptions().placeholder(R.drawable.icon_round_logo).error(R.drawable.icon_round_logo);
    }

    public static RequestOptions getGlideSplashOptions() {
        // No placeholder is set, and DiskCacheStrategy.ALL keeps both the source and the
        // transformed image on disk.
        return new RequestOptions().error(R.drawable.icon_splash).diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    /** dp 转 px */
    public static float float2Dip(float dp, Context context) {
        // Scales by display density: 16 dp at density 3.0 gives 48.0 px. The result is a float and
        // is not rounded.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getStatusHeight(Context context) {
        // getIdentifier returns 0 when the system dimen is absent, and the method then returns 0
        // rather than failing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 4.4 以下没有透明状态栏，返回 0 */
    public static int getStatusHeight19(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? getStatusHeight(context) : 0;
    }

    public static String getCurDay() {
        // Uses the device's default time zone to decide today's date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** 距 time（yyyy-MM-dd HH:mm:ss）已过去的毫秒数；无法解析时返回 def */
    public static long getTimeInteval(String time, long def) {
        try {
            // The text must match the pattern; a null or differently shaped time makes this throw
            // and is caught below. A future time gives a negative result, and parsing uses the
            // device time zone.
            return System.currentTimeMillis() - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (Exception e) {
            return def;
        }
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality 100 has no effect. Recycling comes after compress
        // because a recycled bitmap can no longer be compressed.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        if (needRecycle) bmp.recycle();
        return out.toByteArray();
    }

    public static void clipBoard(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public static void hideSoftInput(Activity activity) {
        // With nothing focused, the decor view still supplies a window token for hiding.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, View view) {
        // Focus comes first, since the input method is shown for the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isLogin() {
        // Returns false when the key was never written.
        return SharePrefUtil.getBoolean("IS_LOGIN", false);
    }

    public static boolean isInstallBaidu() {
        return isInstalled("com.baidu.BaiduMap");
    }

    public static boolean isInstallGaode() {
        return isInstalled("com.autonavi.minimap");
    }

    private static boolean isInstalled(String pkg) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed; that is
        // the only case that returns false.
        try {
            MApplication.getAppContext().getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openBaiduMap(Activity activity, String name, double lat, double lng) {
        // Coordinates are joined as Java's double text: lat 31.2 and lng 121.5 give
        // latlng:31.2,121.5. coord_type declares them as GCJ-02, and no package is set, so the
        // system resolves the scheme.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?destination=latlng:"
                + lat + "," + lng + "|name:" + name + "&coord_type=gcj02&mode=driving")));
    }

    public static void openGaoDeMap(Activity activity, String name, double lat, double lng) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?dlat=" + lat + "&dlon=" + lng
                + "&dname=" + name + "&dev=0&t=0"));
        // Limits the intent to the package that isInstallGaode checks; if that package is absent,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.autonavi.minimap");
        activity.startActivity(intent);
    }
}
