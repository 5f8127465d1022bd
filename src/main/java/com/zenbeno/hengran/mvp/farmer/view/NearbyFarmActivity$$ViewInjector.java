/*
 * Binds NearbyFarmActivity's map, top-info text and locate button to their layout ids, and routes
 * clicks on the locate button to the target's onViewClicked through ButterKnife's debouncing
 * listener, which ignores clicks that come in quick succession. reset nulls the three fields; the
 * click listener stays on the view.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.zenbeno.hengran.R;

public class NearbyFarmActivity$$ViewInjector<T extends NearbyFarmActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tvTopInfo, "field 'tvTopInfo'");
    target.tvTopInfo = finder.castView(view, R.id.tvTopInfo, "field 'tvTopInfo'");
    // The description names both the field and the method because this one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.ivGetLocation, "field 'ivGetLocation' and method 'onViewClicked'");
    target.ivGetLocation = finder.castView(view, R.id.ivGetLocation, "field 'ivGetLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.mMapView = null;
    target.tvTopInfo = null;
    target.ivGetLocation = null;
  }
}
