/*
 * Runs the home tab: a banner carousel, a row of shortcut buttons, a goods list that does not
 * scroll by itself, and pull-to-refresh. init sets up the views and asks the presenter for home
 * data and an update check. When a stored login flag is set, it also asks for rewards. It then
 * draws any cached home JSON, so the screen is filled before the presenter answers. Clicks go from
 * onViewClicked to the presenter. Cached data and the data from onSuccess both go through
 * fillView, which replaces the goods and banner lists that item and banner clicks index into.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpFragment;
import com.zenbeno.hengran.mvp.farmer.view.DailyScoreActivity;
import com.zenbeno.hengran.mvp.farmer.view.LuckyWheelActivity;
import com.zenbeno.hengran.mvp.farmer.view.NearbyFarmActivity;
import com.zenbeno.hengran.mvp.home.holder.HomeAdviceViewHolder;
import com.zenbeno.hengran.mvp.home.model.HomeIndexModel;
import com.zenbeno.hengran.mvp.home.model.HomeRewardModel;
import com.zenbeno.hengran.mvp.home.model.UpdateModel;
import com.zenbeno.hengran.mvp.home.presenter.HomePresenter;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.BaseWebViewActivity;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;
import com.zenbeno.hengran.mvp.store.view.MyOrderListActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.hengran.utils.DialogHelper;
import com.zenbeno.hengran.utils.GlideImageLoader;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.ui.UpdateStyle;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxDeviceTool;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, as the callback target handed to each list row, and as the
 * pull-to-refresh listener.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements IHomeView<HomeIndexModel>, HRListener, OnRefreshListener {

    /**
     * The annotated fields are filled by the view injector's inject and set to null by its reset,
     * so they are usable only between those two calls.
     */
    @InjectView(R.id.fake_status_bar)
    View fake_status_bar;
    @InjectView(R.id.title_center)
    TextView titleCenter;
    @InjectView(R.id.ivBack)
    ImageView ivBack;
    @InjectView(R.id.tvLocation)
    TextView tvLocation;
    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.tvBaiGengYuan)
    TextView tvBaiGengYuan;
    @InjectView(R.id.tvPayCode)
    TextView tvPayCode;
    @InjectView(R.id.tvNearbyFarm)
    TextView tvNearbyFarm;
    @InjectView(R.id.tvMyOrder)
    TextView tvMyOrder;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.ivReward)
    ImageView ivReward;
    @InjectView(R.id.ivScan)
    ImageView ivScan;
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * fillView replaces this list with the model's list. onItemClick indexes it, so it must match
     * what the adapter was given.
     */
    private List<HomeIndexModel.GoodsListBean> goodsListBeanList = new ArrayList<>();
    /**
     * Also replaced by fillView. Banner click positions index this list, because fillView builds
     * the banner images in the same order.
     */
    private List<HomeIndexModel.ShufflingsBean> shufflingsBeanList = new ArrayList<HomeIndexModel.ShufflingsBean>();

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.fra_home;
    }

    @Override
    protected void init() {
        // Gives the spacer view the status bar height reported by Utils.
        ViewGroup.LayoutParams lp = fake_status_bar.getLayoutParams();
        lp.height = Utils.getStatusHeight19(getContext());
        fake_status_bar.setLayoutParams(lp);

        banner.setFocusable(true);
        banner.setFocusableInTouchMode(true);
        banner.requestFocus();
        //下拉控制
        smartRefreshLayout.setEnableLoadmore(false);
        // Pulling down calls onRefresh, which only requests data again. The spinner is stopped
        // later, in fillView or onError.
        smartRefreshLayout.setOnRefreshListener(this);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP));
        //设置banner样式
        banner.setBannerStyle(0);
        presenter.requestData();
        presenter.checkUpdate();
        // Rewards are requested only when the stored login flag is true. With no stored value, the
        // default false skips the request.
        boolean isLogin = SharePrefUtil.getBoolean("IS_LOGIN", false);
        if (isLogin) {
            presenter.getReward();
        }
        // Shows the last city saved by onLocation, or the placeholder text when no city has been
        // saved yet.
        String locStr = SharePrefUtil.getString("LOCATION_CITY", "定位中");
        tvLocation.setText(locStr);

        // The results of the presenter's permission requests come back to
        // onRequestPermissionsResult, where they are told apart by request code.
        presenter.getReadPhoneState(getActivity());

        // Each row holder is built with this fragment as its callback target.
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                return new HomeAdviceViewHolder(getActivity(), parent, HomeFragment.this);
            }
        };
        // Vertical scrolling is switched off in the layout manager, so the list never scrolls on
        // its own.
        manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        // The reward image starts hidden, and nothing in this class makes it visible again.
        ivReward.setVisibility(View.GONE);

        // position indexes shufflingsBeanList. When StringUtil.isFine rejects the entry's url, the
        // click does nothing. For type 0 the url is read as a numeric goods id, e.g. url "25"
        // opens goods detail with gId 25. Any other type opens the url in the web view with an
        // empty title.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //类型0打开商品详情，否则启动webView
                if (shufflingsBeanList != null) {
                    if (StringUtil.isFine(shufflingsBeanList.get(position).getUrl())) {
                        int type = shufflingsBeanList.get(position).getType();
                        if (type == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("gId", Integer.parseInt(shufflingsBeanList.get(position).getUrl()));
                            ActivitySwitchUtil.openNewActivity(getActivity(), GoodsDetailActivity.class, "bundle", bundle, false);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("INTENT_MAIN_TITLE", "");
                            bundle.putString("INTENT_TARGET_URL", shufflingsBeanList.get(position).getUrl());
                            ActivitySwitchUtil.openNewActivity(getActivity(), BaseWebViewActivity.class, "BUNDLE_NAME_WEB", bundle, false);
                        }
                    }
                }
            }
        });
        // Draws the cached home JSON right away. This must come after the adapter is created,
        // because fillView hands the goods list to it.
        String json = CacheUtils.getString("HOME_INDEX", null);
        if (StringUtil.isFine(json)) {
            HomeIndexModel model = GsonUtil.fromJson(json, HomeIndexModel.class);
            fillView(model);
        }
    }

    @Override
    public void onClickRewardButton() {
        ActivitySwitchUtil.openNewActivity(getActivity(), LuckyWheelActivity.class);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //101 定位，102 读取手机状态，103 存储
        if (requestCode == HomePresenter.REQUEST_LOCATION_PERMISSION) {
            // Location is fetched only when the first result was granted. An empty result array,
            // as Android returns when the request is interrupted, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.getLocation(getActivity());
            }
        } else if (requestCode == HomePresenter.REQUEST_PHONE_STATE_PERMISSION) {
            // The phone-state and storage results are passed to the presenter whether they were
            // granted or not.
            presenter.onPhoneStatePermissionResult(getActivity());
        } else if (requestCode == HomePresenter.REQUEST_STORAGE_PERMISSION) {
            presenter.onStoragePermissionResult(getActivity());
        } else {
            // Request codes not handled here go to the base class.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClickLocation() {

    }

    /**
     * Each login-gated shortcut opens its screen only when checkLogin returns false. Otherwise
     * checkLogin has already opened the verify screen.
     */
    @Override
    public void onClickBaiGengYuan() {
        if (!checkLogin()) {
            ActivitySwitchUtil.openNewActivity(getActivity(), BaiGengyuanActivity.class);
        }
    }

    @Override
    public void onClickPayCode() {
        if (!checkLogin()) {
            ActivitySwitchUtil.openNewActivity(getActivity(), DailyScoreActivity.class);
        }
    }

    /**
     * Unlike the shortcuts around it, this one needs no login.
     */
    @Override
    public void onClickNearbyFarm() {
        ActivitySwitchUtil.openNewActivity(getActivity(), NearbyFarmActivity.class);
    }

    @Override
    public void onClickMyOrder() {
        if (!checkLogin()) {
            ActivitySwitchUtil.openNewActivity(getActivity(), MyOrderListActivity.class);
        }
    }

    @Override
    public void onClickBanner(int position) {

    }

    /**
     * Saving the city lets the next init show it instead of the placeholder. code, lat and lon are
     * not used.
     */
    @Override
    public void onLocation(int code, double lat, double lon, String city) {
        tvLocation.setText(city);
        SharePrefUtil.setString("LOCATION_CITY", city);
        Debug.e("city = "+city);
    }

    @Override
    public void onUpdate(final UpdateModel model) {
        // An update is offered only when the server's version code is higher than the installed
        // one, e.g. 12 over 11; equal or lower codes do nothing. The URL must also start with http
        // and end in .apk, or no dialog appears.
        if (model.getData().getV_code() > RxDeviceTool.getAppVersionNo(getActivity())) {
            if (StringUtil.isFine(model.getData().getUrl()) && model.getData().getUrl().startsWith("http") && model.getData().getUrl().endsWith(".apk")) {
                HDialog hDialog = new HDialog(getActivity());
                UpdateStyle style = new UpdateStyle();
                hDialog.setStyle(style);
                style.setTitleText("检测到新版本");
                style.setContentText("新版本：" + model.getData().getV_name() + "\n" + model.getData().getDescription());
                style.addConfirmListener("立即更新", new HDialog.OnHDialogClickListener() {
                    @Override
                    public void onHDialogClick(Object obj, int flag) {
                        // Confirming hands the APK URL to whatever app handles a VIEW intent for
                        // it; nothing is downloaded in this class.
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(model.getData().getUrl());
                        intent.setData(content_url);
                        startActivity(intent);
                    }
                });
                style.addCancelListener("取消", null);
                hDialog.show();
            }
        }
    }

    @Override
    public void onReward(HomeRewardModel model) {
        // Builds one message from both lists: coupons are counted and integral numbers are summed.
        // E.g. two coupons and integrals of 5 and 10 give the coupon line for 2, a line break,
        // then the integral line with 15. With only coupons, the message ends in a bare line
        // break. When both lists are empty or null, no dialog is shown.
        String couponMsg = "";
        String integralMsg = "";
        if (model.getCouponList() != null && model.getCouponList().size() > 0) {
            couponMsg = "奖励优惠券" + model.getCouponList().size() + "张";
        }
        if (model.getUserIntegralList() != null && model.getUserIntegralList().size() > 0) {
            int number = 0;
            for (int i = 0; i < model.getUserIntegralList().size(); i++) {
                number += model.getUserIntegralList().get(i).getNumber();
            }
            integralMsg = "奖励积分 " + number;
        }
        if (StringUtil.isFine(integralMsg) || StringUtil.isFine(couponMsg)) {
            DialogHelper helper = new DialogHelper();
            if (StringUtil.isFine(couponMsg)) {
                // Prepending puts the coupon line above the integral line.
                integralMsg = couponMsg + "\n" + integralMsg;
            }
            helper.show(getActivity(), integralMsg, false);
        }
    }

    /**
     * Returns true when the user is not logged in, after opening the verify screen, so callers
     * continue only on false.
     */
    private boolean checkLogin() {
        boolean loginOpened = false;
        if (!Utils.isLogin()) {
            ActivitySwitchUtil.openNewActivity(getActivity(), VerifyActivity.class);
            loginOpened = true;
        }
        return loginOpened;
    }

    @Override
    public void onClickScanner() {
        ActivitySwitchUtil.openNewActivity(getActivity(), ScanActivity.class);
    }

    @Override
    public void onSuccess(HomeIndexModel model) {
        // Data from the presenter and data from the cache share the same rendering path.
        fillView(model);
    }

    @Override
    public void onError(String message) {
        // Stopping the spinner here keeps a failed pull from spinning forever. The lists keep
        // their previous contents.
        dismissLoadingDialog();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The row's goods id is passed as gId inside the "bundle" extra, the same key the banner
        // uses for type 0.
        bundle.putInt("gId", goodsListBeanList.get(position).getId());
        ActivitySwitchUtil.openNewActivity(getActivity(), GoodsDetailActivity.class, "bundle", bundle, false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Only requests data again; onSuccess or onError later ends the refresh.
        presenter.requestData();
    }

    private void fillView(HomeIndexModel model) {
        smartRefreshLayout.finishRefresh();
        // The fields now point at the model's own lists, and the adapter gets the goods list
        // through addMore.
        goodsListBeanList = model.getGoodsList();
        shufflingsBeanList = model.getShufflings();
        adapter.addMore(goodsListBeanList);

        List<String> images = new ArrayList<>();
        // Images keep the list order, so banner position i maps to shufflingsBeanList entry i in
        // the banner click handler.
        for (int i = 0; i < shufflingsBeanList.size(); i++) {
            images.add(shufflingsBeanList.get(i).getImg_url());
        }
        // The model's speed value sets the banner's delay between slides.
        banner.setDelayTime(model.getSpeed());
        banner.setImages(images);
        banner.start();
    }
    /**
     * A single handler for the eight clickable views, each of which the view injector wires to
     * call it through a debouncing listener.
     */
    @OnClick({R.id.ivBack, R.id.tvLocation, R.id.tvBaiGengYuan, R.id.tvPayCode, R.id.ivScan, R.id.tvNearbyFarm, R.id.tvMyOrder, R.id.ivReward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // ivBack falls through to the location case, so both views call
            // presenter.clickLocation.
            case R.id.ivBack:
            case R.id.tvLocation:
                presenter.clickLocation();
                break;
            case R.id.tvBaiGengYuan:
                presenter.clickBaiGengYuan();
                break;
            case R.id.tvPayCode:
                presenter.clickPayCode();
                break;
            case R.id.ivScan:
                presenter.clickScanner(getActivity());
                break;
            case R.id.tvNearbyFarm:
                presenter.clickNearbyFarm();
                break;
            case R.id.tvMyOrder:
                presenter.clickMyOrder(getActivity());
                break;
            case R.id.ivReward:
                presenter.clickRewardButton();
                break;
        }
    }
}
