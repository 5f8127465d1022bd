/*
 * Every overload builds its Intent through the private intent helper. It then starts the new page
 * and optionally finishes the calling activity. The short overloads pass null extras and either
 * false or the given flag for finishing, so the helper adds no extra.
 */
package com.zenbeno.hengran.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 页面跳转：Bundle 以 extraName 放入 Intent，目标页用 getBundleExtra(extraName) 读取
 */
public class ActivitySwitchUtil {

    public static void openNewActivity(Activity activity, Class<?> cls) {
        openNewActivity(activity, cls, null, null, false);
    }

    public static void openNewActivity(Activity activity, Class<?> cls, boolean finish) {
        openNewActivity(activity, cls, null, null, finish);
    }

    /** cls 为 null 时什么都不做 */
    public static void openNewActivity(Activity activity, Class<?> cls, String extraName, Bundle bundle, boolean finish) {
        if (cls == null) return;
        activity.startActivity(intent(activity, cls, extraName, bundle));
        // finish runs after the start call, so the calling activity is still alive when it
        // launches the new page.
        if (finish) activity.finish();
    }

    public static void openNewActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        openNewActivityForResult(activity, cls, null, null, requestCode, false);
    }

    public static void openNewActivityForResult(Activity activity, Class<?> cls, String extraName, Bundle bundle, int requestCode, boolean finish) {
        activity.startActivityForResult(intent(activity, cls, extraName, bundle), requestCode);
        if (finish) activity.finish();
    }

    public static void openNewActivityForResultByFragment(Fragment fragment, Class<?> cls, String extraName, Bundle bundle, int requestCode, boolean finish) {
        fragment.startActivityForResult(intent(fragment.getActivity(), cls, extraName, bundle), requestCode);
        if (finish) fragment.getActivity().finish();
    }

    private static Intent intent(Context context, Class<?> cls, String extraName, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // The bundle is attached only when extraName is non-null. A bundle passed with a null name
        // is dropped, while a null bundle with a name stores a null extra.
        if (extraName != null) intent.putExtra(extraName, bundle);
        return intent;
    }
}
