/*
 * Shows a coupon list in one of three modes, chosen by the int "type" in the launching intent's
 * "bundle" extra. initialize wires the refresh layout and starts an automatic refresh. That
 * refresh calls onRefresh, which asks the presenter for the list matching the mode, and the
 * presenter answers through onSuccess or onError. The model kept from onSuccess backs the
 * callbacks from CouponViewHolder: a click shows the coupon's rule in a dialog, and in select mode
 * a check marks one coupon and offers a confirm button that returns its ids.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.listener.CouponListener;
import com.zenbeno.hengran.mvp.farmer.presenter.CouponPresenter;
import com.zenbeno.hengran.mvp.farmer.view.holder.CouponViewHolder;
import com.zenbeno.hengran.mvp.store.model.CouponListModel;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ui.CouponRuleStyle;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxDeviceTool;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CouponsActivity extends BaseMvpActivity<CouponPresenter> implements ICouponsView<CouponListModel>, OnRefreshListener, CouponListener {
    /**
     * These are the values of the bundle's "type": 0 lists current coupons with a link to expired
     * ones, 1 picks a coupon for an order, and 2 lists expired coupons.
     */
    public static final int TYPE_ACTIVITY_EXPIRED = 2;
    public static final int TYPE_ACTIVITY_NORMAL = 0;
    public static final int TYPE_ACTIVITY_SELECT = 1;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;
    @InjectView(R.id.tvExpireCoupon)
    TextView tvExpireCoupon;
    @InjectView(R.id.rlCouponList)
    RelativeLayout rlCouponList;
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Only setMainTitle assigns this, so code that reads it earlier sees 0, the normal mode.
     */
    private int type = 0;
    /**
     * Holds the latest response; the item callbacks index into its data by adapter position.
     */
    private CouponListModel model;

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_coupon_list;
    }

    @Override
    public String setMainTitle() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The value is unboxed to int, so the launcher must supply the bundle with an int "type".
        type = (int) bundle.get("type");
        // Any type other than 0 or 2 gets the select-coupons title.
        return (type == TYPE_ACTIVITY_NORMAL ? getString(R.string.coupons) : type == TYPE_ACTIVITY_EXPIRED ? getString(R.string.expireCoupons) : getString(R.string.selectCoupons));
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    protected void initSuperTitleBar() {
        super.initSuperTitleBar();
        // Only normal mode offers the right-hand button that opens the screen for converting new
        // coupons.
        if (type == TYPE_ACTIVITY_NORMAL) {
            hTitleBar.showRightTextView();
            hTitleBar.setRightTextView(getString(R.string.convertNewCoupons));
            hTitleBar.setRightTextViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivitySwitchUtil.openNewActivity(CouponsActivity.this, ConvertNewCouponsActivity.class);
                }
            });
        }
    }

    @Override
    public void initialize() {
        shadowLine.setVisibility(View.GONE);
        // The minimum height is the screen height minus 70dp in pixels. For example, a 1920 px
        // screen at density 3 gives 1920 − 210 = 1710.
        rlCouponList.setMinimumHeight((int) (RxDeviceTool.getScreenHeight(this) - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics())));
        Debug.e("screen = " + RxDeviceTool.getScreenHeight(this));
        Debug.e("item = " + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics()));
        smartRefreshLayout.setOnRefreshListener(this);
        // autoRefresh triggers onRefresh, which performs the first load; with load-more disabled,
        // pull-to-refresh is the only trigger.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableLoadmore(false);
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // Each holder receives this activity as its CouponListener and the current mode,
                // which is how clicks and checks come back here.
                return new CouponViewHolder(CouponsActivity.this, parent, CouponsActivity.this, CouponsActivity.this.type, recyclerView);
            }
        };
        // Vertical scrolling is disabled, so the RecyclerView itself never scrolls vertically.
        manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onSuccess(CouponListModel model) {
        // The refresh indicator is stopped before anything else, so it also stops when the data is
        // empty.
        smartRefreshLayout.finishRefresh();
        this.model = model;
        // The model is replaced even when the data is null or empty, but the adapter is then left
        // as it is.
        if (model.getData() == null || model.getData().size() == 0) return;
        adapter.addMore(model.getData());
    }

    @Override
    public void onError(String message) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Requests go out only while the presenter still holds a view.
        if (presenter.view != null) {
            if (type == TYPE_ACTIVITY_NORMAL) {
                tvExpireCoupon.setVisibility(View.VISIBLE);
                presenter.getCouponList();
            } else if (type == TYPE_ACTIVITY_SELECT) {
                // Select mode forwards the "itemIds" string from the same launch bundle.
                presenter.getAddOrderCouponList((String) getIntent().getBundleExtra("bundle").get("itemIds"));
            } else if (type == TYPE_ACTIVITY_EXPIRED) {
                presenter.getExpireCouponList();
            }
        }
    }

    @Override
    public void onItemClick(int position) {
        HDialog hDialog = new HDialog(this);
        // The position must fall inside the current model's data, because the rule text is read
        // from there.
        CouponRuleStyle style = new CouponRuleStyle(StringUtil.getFineText(model.getData().get(position).getRule()));
        hDialog.setStyle(style);
        hDialog.show();
    }

    @Override
    public void onItemCheck(final int position, boolean isCheck) {
        if (type == TYPE_ACTIVITY_SELECT) {
            // Every row is unchecked and redrawn before the chosen one is checked, so exactly one
            // stays checked. For example, checking row 2 after row 0 leaves only row 2 checked.
            for (int i = 0; i < model.getData().size(); i++) {
                model.getData().get(i).setLocalCheck(false);
                adapter.notifyItemChanged(i);
            }
            model.getData().get(position).setLocalCheck(true);
            adapter.notifyItemChanged(position);
            hTitleBar.showRightView();
            hTitleBar.setRightViewImage(R.drawable.ic_check_white_48dp);
            // The listener is replaced on each check and captures that check's position, so
            // confirming returns the coupon checked last.
            hTitleBar.setRightViewClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("cId", model.getData().get(position).getId());
                    intent.putExtra("codeId", model.getData().get(position).getCode_id());
                    // The caller receives result code 1000 with the coupon's "cId" and "codeId"
                    // extras.
                    setResult(1000, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onExpireClick() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", TYPE_ACTIVITY_EXPIRED);
        // Opens another instance of this activity, with type 2 selecting the expired-coupon mode.
        ActivitySwitchUtil.openNewActivity(this, CouponsActivity.class, "bundle", bundle, false);
    }

    @OnClick(R.id.tvExpireCoupon)
    public void onViewClicked() {
        onExpireClick();
    }


}
