/*
 * Binds the fragment's layout views to its fields and sends their clicks to one shared click
 * handler. inject walks a fixed list of layout ids. For each id it asks the finder for the view,
 * casts it to the field's declared type and stores it on the target. For clickable ids it also
 * attaches a debounced listener that passes the clicked view to onViewClicked. reset undoes only
 * the field assignments, nulling each field that inject set, so reads after reset see null rather
 * than a detached view.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

/**
 * Typed on the fragment so the field writes and onViewClicked calls go straight to its members,
 * which requires every bound field to be non-private and in this package's reach.
 */
public class FarmerFragment$$ViewInjector<T extends com.zenbeno.hengran.mvp.farmer.view
        .FarmerFragment> implements ButterKnife.Injector<T> {
  /**
   * source is handed unchanged to the finder, which decides how to search it; target is final so
   * each anonymous listener below can capture it and call back into the same fragment instance.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener is attached before the next lookup
    // overwrites it.
    View view;
    // findRequiredView throws with this description when the id is absent, so a layout missing any
    // id stops injection there and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Stored as a plain View, so no cast is needed, unlike the other fields.
    target.fakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.rootTitleBar, "field 'rootTitleBar'");
    // castView converts to the field's declared type, here LinearLayout, and reports the same
    // description if the view has another type.
    target.rootTitleBar = finder.castView(view, R.id.rootTitleBar, "field 'rootTitleBar'");
    // The description names both the field and the method because this view serves both; it only
    // appears in error messages.
    view = finder.findRequiredView(source, R.id.tvPrivateService, "field 'tvPrivateService' and method 'onViewClicked'");
    target.tvPrivateService = finder.castView(view, R.id.tvPrivateService, "field 'tvPrivateService'");
    // A DebouncingOnClickListener drops any click that arrives before a re-enable task it posts to
    // the main thread has run, so rapid taps across these buttons reach onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Every listener calls the same handler, which tells the buttons apart by p0's id, so
          // the clicked view is passed rather than a fixed value.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvPayCode, "field 'tvPayCode' and method 'onViewClicked'");
    target.tvPayCode = finder.castView(view, R.id.tvPayCode, "field 'tvPayCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSearchBranchShop, "field 'tvSearchBranchShop' and method 'onViewClicked'");
    target.tvSearchBranchShop = finder.castView(view, R.id.tvSearchBranchShop, "field 'tvSearchBranchShop'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvSignForScore, "field 'tvSignForScore' and method 'onViewClicked'");
    target.tvSignForScore = finder.castView(view, R.id.tvSignForScore, "field 'tvSignForScore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvScoreMarket, "field 'tvScoreMarket' and method 'onViewClicked'");
    target.tvScoreMarket = finder.castView(view, R.id.tvScoreMarket, "field 'tvScoreMarket'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCoupons, "field 'tvCoupons' and method 'onViewClicked'");
    target.tvCoupons = finder.castView(view, R.id.tvCoupons, "field 'tvCoupons'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMouthTaste, "field 'tvMouthTaste' and method 'onViewClicked'");
    target.tvMouthTaste = finder.castView(view, R.id.tvMouthTaste, "field 'tvMouthTaste'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBirthPrivilege, "field 'tvBirthPrivilege' and method 'onViewClicked'");
    target.tvBirthPrivilege = finder.castView(view, R.id.tvBirthPrivilege, "field 'tvBirthPrivilege'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMorePrivilege, "field 'tvMorePrivilege' and method 'onViewClicked'");
    target.tvMorePrivilege = finder.castView(view, R.id.tvMorePrivilege, "field 'tvMorePrivilege'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tvVipLevel gets no listener; the fragment's profile receiver writes the tier label into it.
    view = finder.findRequiredView(source, R.id.tvVipLevel, "field 'tvVipLevel'");
    target.tvVipLevel = finder.castView(view, R.id.tvVipLevel, "field 'tvVipLevel'");
    view = finder.findRequiredView(source, R.id.tvVipDesc, "field 'tvVipDesc' and method 'onViewClicked'");
    target.tvVipDesc = finder.castView(view, R.id.tvVipDesc, "field 'tvVipDesc'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCharge, "field 'tvCharge' and method 'onViewClicked'");
    target.tvCharge = finder.castView(view, R.id.tvCharge, "field 'tvCharge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Both input fields are bound without listeners; the login click hands the EditText objects
    // themselves to the presenter.
    view = finder.findRequiredView(source, R.id.edPhone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.edPhone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.edPassword, "field 'edPassword'");
    target.edPassword = finder.castView(view, R.id.edPassword, "field 'edPassword'");
    view = finder.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = finder.castView(view, R.id.tvLogin, "field 'tvLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = finder.castView(view, R.id.tvRegister, "field 'tvRegister'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Container whose visibility the fragment toggles to show or hide the login form.
    view = finder.findRequiredView(source, R.id.llVipVerifyRootView, "field 'llVipVerifyRootView'");
    target.llVipVerifyRootView = finder.castView(view, R.id.llVipVerifyRootView, "field 'llVipVerifyRootView'");
    view = finder.findRequiredView(source, R.id.edVipCode, "field 'edVipCode'");
    target.edVipCode = finder.castView(view, R.id.edVipCode, "field 'edVipCode'");
    view = finder.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = finder.castView(view, R.id.tvNext, "field 'tvNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // tvExit's click hides the VIP code container in the fragment's handler.
    view = finder.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tvExit, "field 'tvExit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvCodeQ, "field 'tvCodeQ' and method 'onViewClicked'");
    target.tvCodeQ = finder.castView(view, R.id.tvCodeQ, "field 'tvCodeQ'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The last three bindings have no listeners; tvIntegral and tvIntegralDesc receive the points
    // text from the fragment's receiver.
    view = finder.findRequiredView(source, R.id.llVipCodeRootView, "field 'llVipCodeRootView'");
    target.llVipCodeRootView = finder.castView(view, R.id.llVipCodeRootView, "field 'llVipCodeRootView'");
    view = finder.findRequiredView(source, R.id.tvIntegral, "field 'tvIntegral'");
    target.tvIntegral = finder.castView(view, R.id.tvIntegral, "field 'tvIntegral'");
    view = finder.findRequiredView(source, R.id.tvIntegralDesc, "field 'tvIntegralDesc'");
    target.tvIntegralDesc = finder.castView(view, R.id.tvIntegralDesc, "field 'tvIntegralDesc'");
  }

  /**
   * Nulls exactly the fields inject assigned, in the same order; code reading these fields after
   * this call sees null.
   */
  @Override public void reset(T target) {
    target.fakeStatusBar = null;
    target.rootTitleBar = null;
    target.tvPrivateService = null;
    target.tvPayCode = null;
    target.tvSearchBranchShop = null;
    target.tvSignForScore = null;
    target.tvScoreMarket = null;
    target.tvCoupons = null;
    target.tvMouthTaste = null;
    target.tvBirthPrivilege = null;
    target.tvMorePrivilege = null;
    target.tvVipLevel = null;
    target.tvVipDesc = null;
    target.tvCharge = null;
    target.edPhone = null;
    target.edPassword = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.llVipVerifyRootView = null;
    target.edVipCode = null;
    target.tvNext = null;
    target.tvExit = null;
    target.tvCodeQ = null;
    target.llVipCodeRootView = null;
    target.tvIntegral = null;
    target.tvIntegralDesc = null;
  }
}
