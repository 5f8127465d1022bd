/*
 * Binds the eight views of a coupon row into CouponViewHolder: four TextViews for amount and
 * conditions, the rlMain container, tvRule, tvExpireCoupon and the ivExpired image. Each lookup
 * goes through findRequiredView, so a layout lacking any of these ids fails with an error naming
 * the field. castView also fails when a view is not of the field's type. reset nulls every field
 * so the holder drops all its view references.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class CouponViewHolder$$ViewInjector<T extends CouponViewHolder>
    implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTagYuan, "field 'tvTagYuan'");
    target.tvTagYuan = finder.castView(view, R.id.tvTagYuan, "field 'tvTagYuan'");
    view = finder.findRequiredView(source, R.id.tvCouponPrice, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tvCouponPrice, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.tvExpireTime, "field 'tvExpireTime'");
    target.tvExpireTime = finder.castView(view, R.id.tvExpireTime, "field 'tvExpireTime'");
    view = finder.findRequiredView(source, R.id.tvFulfil, "field 'tvFulfil'");
    target.tvFulfil = finder.castView(view, R.id.tvFulfil, "field 'tvFulfil'");
    // rlMain must be a RelativeLayout and ivExpired an ImageView; all the other bound views must
    // be TextViews.
    view = finder.findRequiredView(source, R.id.rlMain, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rlMain, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.tvRule, "field 'tvRule'");
    target.tvRule = finder.castView(view, R.id.tvRule, "field 'tvRule'");
    view = finder.findRequiredView(source, R.id.tvExpireCoupon, "field 'tvExpireCoupon'");
    target.tvExpireCoupon = finder.castView(view, R.id.tvExpireCoupon, "field 'tvExpireCoupon'");
    view = finder.findRequiredView(source, R.id.ivExpired, "field 'ivExpired'");
    target.ivExpired = finder.castView(view, R.id.ivExpired, "field 'ivExpired'");
  }

  @Override public void reset(T target) {
    target.tvTagYuan = null;
    target.tvCouponPrice = null;
    target.tvExpireTime = null;
    target.tvFulfil = null;
    target.rlMain = null;
    target.tvRule = null;
    target.tvExpireCoupon = null;
    target.ivExpired = null;
  }
}
