/*
 * Binds the camera preview surface and the viewfinder overlay into ScanActivity and clears both on
 * reset.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.view.SurfaceView;
import android.view.View;

import butterknife.ButterKnife;

import com.humo.zxing.view.ViewfinderView;
import com.zenbeno.hengran.R;

public class ScanActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.home.view.ScanActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The resource id is lower-case surfaceview while the field is surfaceView; the quoted
        // string names the field in the exception thrown if the view is missing or has the wrong
        // type.
        view = finder.findRequiredView(source, R.id.surfaceview, "field 'surfaceView'");
        target.surfaceView = finder.castView(view, R.id.surfaceview, "field 'surfaceView'");
        view = finder.findRequiredView(source, R.id.viewfinderview, "field 'viewfinderView'");
        target.viewfinderView = finder.castView(view, R.id.viewfinderview, "field 'viewfinderView'");
    }

    @Override
    public void reset(T target) {
        target.surfaceView = null;
        target.viewfinderView = null;
    }
}
