/*
 * Binds the views of GoodsDetailActivity's layout to its fields and attaches its click handlers.
 * inject looks up each required view by id in source through the Finder, casts it to the field's
 * declared type and stores it directly on target. Seven of those views also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked. reset sets back to null every
 * field inject assigned, so both methods must list the same 30 fields.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

/**
 * T is bounded by GoodsDetailActivity, so the same injector serves subclasses and can write the
 * activity's package-private fields directly.
 */
public class GoodsDetailActivity$$ViewInjector<T extends GoodsDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the root that ids are searched in. findRequiredView is ButterKnife's required-lookup
   * variant: a missing id fails here instead of leaving a null field. The quoted description only
   * names the field, and the method where there is one, for that failure message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView must follow its own findRequiredView
    // before the next lookup replaces the reference.
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tvGoodsBackup, "field 'tvGoodsBackup'");
    target.tvGoodsBackup = finder.castView(view, R.id.tvGoodsBackup, "field 'tvGoodsBackup'");
    view = finder.findRequiredView(source, R.id.tvSoldCount, "field 'tvSoldCount'");
    target.tvSoldCount = finder.castView(view, R.id.tvSoldCount, "field 'tvSoldCount'");
    view = finder.findRequiredView(source, R.id.tvLocation, "field 'tvLocation'");
    target.tvLocation = finder.castView(view, R.id.tvLocation, "field 'tvLocation'");
    view = finder.findRequiredView(source, R.id.tvRemark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tvRemark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tvSendRange, "field 'tvSendRange'");
    target.tvSendRange = finder.castView(view, R.id.tvSendRange, "field 'tvSendRange'");
    // The description names both the field and onViewClicked because this view gets a field and a
    // click binding. Every clickable view below follows the same three steps: find, cast, then set
    // the listener.
    view = finder.findRequiredView(source, R.id.tvChooseType, "field 'tvChooseType' and method 'onViewClicked'");
    target.tvChooseType = finder.castView(view, R.id.tvChooseType, "field 'tvChooseType'");
    // DebouncingOnClickListener is ButterKnife's listener that drops a second click arriving
    // before the first has been handled. Quick double taps on the choose-spec row therefore open
    // at most one dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through unchanged, so onViewClicked can tell the seven
          // sources apart by switching on getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvMoreComment, "field 'tvMoreComment' and method 'onViewClicked'");
    target.tvMoreComment = finder.castView(view, R.id.tvMoreComment, "field 'tvMoreComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    target.ivUserAvatar = finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tvUserComment, "field 'tvUserComment'");
    target.tvUserComment = finder.castView(view, R.id.tvUserComment, "field 'tvUserComment'");
    view = finder.findRequiredView(source, R.id.tvUserGoodsDesc, "field 'tvUserGoodsDesc'");
    target.tvUserGoodsDesc = finder.castView(view, R.id.tvUserGoodsDesc, "field 'tvUserGoodsDesc'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    // fakeStatusBar is declared as a plain View, so the found view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.fakeStatusBar = view;
    view = finder.findRequiredView(source, R.id.title_center, "field 'titleCenter'");
    target.titleCenter = finder.castView(view, R.id.title_center, "field 'titleCenter'");
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = finder.castView(view, R.id.ivCollection, "field 'ivCollection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rootTitleBar, "field 'rootTitleBar'");
    target.rootTitleBar = finder.castView(view, R.id.rootTitleBar, "field 'rootTitleBar'");
    view = finder.findRequiredView(source, R.id.nestScrollView, "field 'nestScrollView'");
    target.nestScrollView = finder.castView(view, R.id.nestScrollView, "field 'nestScrollView'");
    // The cart icon's click goes to the same onViewClicked handler. The activity uses it both for
    // real taps and for the performClick replay after the spec dialog confirms.
    view = finder.findRequiredView(source, R.id.ivBuyCar, "field 'ivBuyCar' and method 'onViewClicked'");
    target.ivBuyCar = finder.castView(view, R.id.ivBuyCar, "field 'ivBuyCar'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvBuyNow, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = finder.castView(view, R.id.tvBuyNow, "field 'tvBuyNow'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    target.ivGoodsPicture = finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
    view = finder.findRequiredView(source, R.id.llDetailGroup, "field 'llDetailGroup'");
    target.llDetailGroup = finder.castView(view, R.id.llDetailGroup, "field 'llDetailGroup'");
    view = finder.findRequiredView(source, R.id.llCommentPanel, "field 'llCommentPanel'");
    target.llCommentPanel = finder.castView(view, R.id.llCommentPanel, "field 'llCommentPanel'");
    view = finder.findRequiredView(source, R.id.llBuyPanel, "field 'llBuyPanel'");
    target.llBuyPanel = finder.castView(view, R.id.llBuyPanel, "field 'llBuyPanel'");
    // ivShare is bound like the other clickable icons even though the activity keeps it hidden
    // until the loaded goods qualify for sharing.
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvKOLScore, "field 'tvKOLScore'");
    target.tvKOLScore = finder.castView(view, R.id.tvKOLScore, "field 'tvKOLScore'");
    view = finder.findRequiredView(source, R.id.llKolPanel, "field 'llKolPanel'");
    target.llKolPanel = finder.castView(view, R.id.llKolPanel, "field 'llKolPanel'");
  }

  /**
   * reset clears the references that inject stored, in the same order, so the activity no longer
   * holds its views afterward. A field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.banner = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsBackup = null;
    target.tvSoldCount = null;
    target.tvLocation = null;
    target.tvRemark = null;
    target.tvSendRange = null;
    target.tvChooseType = null;
    target.tvMoreComment = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.tvUserComment = null;
    target.tvUserGoodsDesc = null;
    target.smartRefreshLayout = null;
    target.fakeStatusBar = null;
    target.titleCenter = null;
    target.ivBack = null;
    target.ivCollection = null;
    target.rootTitleBar = null;
    target.nestScrollView = null;
    target.ivBuyCar = null;
    target.tvBuyNow = null;
    target.ivGoodsPicture = null;
    target.llDetailGroup = null;
    target.llCommentPanel = null;
    target.llBuyPanel = null;
    target.ivShare = null;
    target.tvKOLScore = null;
    target.llKolPanel = null;
  }
}
