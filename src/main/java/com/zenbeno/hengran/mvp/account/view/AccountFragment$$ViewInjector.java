/*
 * Binds AccountFragment's title bar, profile header, membership and menu views from its inflated
 * layout, and sends clicks on eleven of them to the fragment's single onViewClicked handler.
 * inject walks the ids in a fixed order. For each id it asks the finder for a required view,
 * stores it (cast where needed) in the target's field, and attaches a debouncing listener where a
 * click handler is declared. reset nulls all nineteen fields, so the fragment stops referring to
 * those views.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class AccountFragment$$ViewInjector<T extends AccountFragment> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener reads the clicked view from p0 rather
    // than from this local, so reassigning it later changes nothing already attached.
    View view;
    // fakeStatusBar is declared as a plain View, so it is assigned without castView. Every other
    // field goes through castView, which fails with the description string when the found view's
    // class does not match the field's type.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.fakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.llTitleBar, "field 'llTitleBar'");
    target.llTitleBar = finder.castView(view, R.id.llTitleBar, "field 'llTitleBar'");
    // The description names both the field and the method, so a missing id reports that both
    // bindings depend on it.
    view = finder.findRequiredView(source, R.id.civUserAvatar, "field 'civUserAvatar' and method 'onViewClicked'");
    target.civUserAvatar = finder.castView(view, R.id.civUserAvatar, "field 'civUserAvatar'");
    // DebouncingOnClickListener ignores clicks until a runnable, posted after the previous
    // accepted click, has run on the main thread. As a result, a rapid double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as tvMemberId and tvMemberLevel get no listener; the fragment only
    // sets their text or progress.
    view = finder.findRequiredView(source, R.id.tvMemberId, "field 'tvMemberId'");
    target.tvMemberId = finder.castView(view, R.id.tvMemberId, "field 'tvMemberId'");
    view = finder.findRequiredView(source, R.id.tvMemberLevel, "field 'tvMemberLevel'");
    target.tvMemberLevel = finder.castView(view, R.id.tvMemberLevel, "field 'tvMemberLevel'");
    view = finder.findRequiredView(source, R.id.llMemberAccount, "field 'llMemberAccount'");
    target.llMemberAccount = finder.castView(view, R.id.llMemberAccount, "field 'llMemberAccount'");
    view = finder.findRequiredView(source, R.id.tvMemberGroundCount, "field 'tvMemberGroundCount'");
    target.tvMemberGroundCount = finder.castView(view, R.id.tvMemberGroundCount, "field 'tvMemberGroundCount'");
    view = finder.findRequiredView(source, R.id.tvMemberGroundQuestion, "field 'tvMemberGroundQuestion' and method 'onViewClicked'");
    target.tvMemberGroundQuestion = finder.castView(view, R.id.tvMemberGroundQuestion, "field 'tvMemberGroundQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyWallet, "field 'tvMyWallet' and method 'onViewClicked'");
    target.tvMyWallet = finder.castView(view, R.id.tvMyWallet, "field 'tvMyWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyCollection, "field 'tvMyCollection' and method 'onViewClicked'");
    target.tvMyCollection = finder.castView(view, R.id.tvMyCollection, "field 'tvMyCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvBaiGengYuan, "field 'tvBaiGengYuan' and method 'onViewClicked'");
    target.tvBaiGengYuan = finder.castView(view, R.id.tvBaiGengYuan, "field 'tvBaiGengYuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyOrder, "field 'tvMyOrder' and method 'onViewClicked'");
    target.tvMyOrder = finder.castView(view, R.id.tvMyOrder, "field 'tvMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMyConvert, "field 'tvMyConvert' and method 'onViewClicked'");
    target.tvMyConvert = finder.castView(view, R.id.tvMyConvert, "field 'tvMyConvert'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvReceiveLocation, "field 'tvReceiveLocation' and method 'onViewClicked'");
    target.tvReceiveLocation = finder.castView(view, R.id.tvReceiveLocation, "field 'tvReceiveLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = finder.castView(view, R.id.tvSetting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvAbout, "field 'tvAbout' and method 'onViewClicked'");
    target.tvAbout = finder.castView(view, R.id.tvAbout, "field 'tvAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlProfile is a RelativeLayout row, yet it shares the same handler. onViewClicked separates
    // it from the avatar by id, even though both sit in the header.
    view = finder.findRequiredView(source, R.id.rlProfile, "field 'rlProfile' and method 'onViewClicked'");
    target.rlProfile = finder.castView(view, R.id.rlProfile, "field 'rlProfile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent of the others. Adding a binding means adding a findRequiredView
    // and castView pair here, plus a null assignment in reset.
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
  }

  /**
   * Sets every field bound in inject back to null; it does not detach the click listeners set on
   * those views.
   */
  @Override public void reset(T target) {
    target.fakeStatusBar = null;
    target.titleCenter = null;
    target.llTitleBar = null;
    target.civUserAvatar = null;
    target.tvMemberId = null;
    target.tvMemberLevel = null;
    target.llMemberAccount = null;
    target.tvMemberGroundCount = null;
    target.tvMemberGroundQuestion = null;
    target.tvMyWallet = null;
    target.tvMyCollection = null;
    target.tvBaiGengYuan = null;
    target.tvMyOrder = null;
    target.tvMyConvert = null;
    target.tvReceiveLocation = null;
    target.tvSetting = null;
    target.tvAbout = null;
    target.rlProfile = null;
    target.progressBar = null;
  }
}
