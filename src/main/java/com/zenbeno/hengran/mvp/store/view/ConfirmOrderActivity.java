/*
 * Lets the user review an order, then submit and pay for it. initialize reads the chosen goods
 * from the intent and has the presenter price the order with no coupon, and onSuccess fills in the
 * goods list, address, freight, discount and total from that reply. The address picker, coupon
 * picker and payment screen are started for results, and onActivityResult sorts their replies by
 * request code. A new address updates addressId, a chosen coupon makes the presenter price the
 * order again, and a paid order opens its detail screen. Submitting hands the goods, address,
 * message and coupon ids to the presenter, whose trade-number reply starts payment.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.hengran.entity.GoodsEntityList;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.mvp.account.view.DefaultAddressActivity;
import com.zenbeno.hengran.mvp.farmer.view.CouponsActivity;
import com.zenbeno.hengran.mvp.store.model.GenerateOrderModel;
import com.zenbeno.hengran.mvp.store.model.OrderBean;
import com.zenbeno.hengran.mvp.store.model.OrderTradeNoModel;
import com.zenbeno.hengran.mvp.store.presenter.ConfirmOrderPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.OrderGoodsViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderPresenter> implements IConfirmOrderView<GenerateOrderModel> {
    /**
     * Bundle name and key under which the address picker returns the chosen AddressEntity.
     */
    public static final String BUNDLE_NAME_ADDRESS = "BUNDLE_NAME_ADDRESS";
    public static final String BUNDLE_PARAM_ADDRESS = "BUNDLE_PARAM_ADDRESS";
    public static final String BUNDLE_NAME_GOODS = "BUNDLE_NAME_GOODS";
    public static final String BUNDLE_PARAM_GOODS = "BUNDLE_PARAM_GOODS";
    /**
     * Request codes for the three screens started for a result; onActivityResult tells their
     * replies apart by them.
     */
    public static final int ACTIVITY_REQUEST_CODE_ADDRESS = 1;
    public static final int ACTIVITY_REQUEST_CODE_PAY = 2;
    public static final int ACTIVITY_CHOOSE_COUPONS = 3;
    @InjectView(R.id.tvReceiver)
    TextView tvReceiver;
    @InjectView(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @InjectView(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @InjectView(R.id.llLocation)
    LinearLayout llLocation;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.sendType)
    TextView sendType;
    @InjectView(R.id.etInvoice)
    EditText etInvoice;
    @InjectView(R.id.etLeaveMessage)
    EditText etLeaveMessage;
    @InjectView(R.id.tvBalance)
    TextView tvBalance;
    @InjectView(R.id.ivBalance)
    ImageView ivBalance;
    @InjectView(R.id.ivAliPay)
    ImageView ivAliPay;
    @InjectView(R.id.ivWXPay)
    ImageView ivWXPay;
    @InjectView(R.id.ivCardPay)
    ImageView ivCardPay;
    @InjectView(R.id.tvAllPrice)
    TextView tvAllPrice;
    @InjectView(R.id.tvPostOrder)
    TextView tvPostOrder;
    @InjectView(R.id.nestScrollView)
    NestedScrollView nestScrollView;
    @InjectView(R.id.tvSendCost)
    TextView tvSendCost;
    @InjectView(R.id.llChooseCoupon)
    LinearLayout llChooseCoupon;
    @InjectView(R.id.tvCouponMoney)
    TextView tvCouponMoney;
    @InjectView(R.id.llCouponMoney)
    LinearLayout llCouponMoney;
    private LinearLayoutManager manager;
    private HRAdapter adapter;
    private double allPrice = 0.00;
    /**
     * -1 stands for no address; postOrder receives -1 if neither the presenter's reply nor the
     * picker supplies one.
     */
    private int addressId = -1;
    /**
     * Coupon id and code from the coupon picker; 0 means no coupon, and that is what postOrder
     * gets until one is chosen.
     */
    private int cId = 0;
    private int codeId = 0;
    private GoodsEntityList entityList;
    private String itemIds ="";
    /**
     * Stays true while every priced item has a non-zero goods type; onSuccess sets it false at the
     * first type-0 item, and no code sets it back.
     */
    private boolean onlyIntegrval=true;
    @Override
    protected ConfirmOrderPresenter initPresenter() {
        return new ConfirmOrderPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_confirm_order;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.postOrder);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        // A missing bundle leaves entityList null, and that null is what the presenter receives.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_NAME_GOODS);
        if (bundle != null) {
            entityList = (GoodsEntityList) bundle.getSerializable(BUNDLE_PARAM_GOODS);
        }
        // Both coupon rows start hidden; onGainItemIds reveals the picker row and onSuccess the
        // discount row when they apply.
        llChooseCoupon.setVisibility(View.GONE);
        llCouponMoney.setVisibility(View.GONE);
        llLocation.setFocusable(true);
        llLocation.setFocusableInTouchMode(true);
        llLocation.requestFocus();
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                return new OrderGoodsViewHolder(ConfirmOrderActivity.this, parent, null);
            }
        };
        // With vertical scrolling off in the list, the enclosing scroll view scrolls the whole
        // form, goods list included.
        manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Coupon id 0 asks for the price with no coupon; the coupon result repeats this call with
        // the chosen cId.
        presenter.generateOrder(entityList,0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored for every request code, so a screen that returns no
        // Intent causes no toast and no update.
        if (data != null) {
            if (requestCode == ACTIVITY_REQUEST_CODE_ADDRESS) {
                // The reply must carry a bundle under BUNDLE_NAME_ADDRESS; a null entity inside it
                // changes nothing.
                AddressEntity addressEntity = (AddressEntity) data.getBundleExtra(BUNDLE_NAME_ADDRESS).getSerializable(BUNDLE_PARAM_ADDRESS);
                if (addressEntity != null) {
                    addressId = addressEntity.getAddressId();
                    tvReceiver.setText("收货人：" + addressEntity.getReceiver());
                    tvReceiverPhone.setText(addressEntity.getReceiverPhone());
                    tvReceiverAddress.setText("收货地址：" + addressEntity.getReceiverProvince() + addressEntity.getReceiverDetail());
                }
            } else if (requestCode == ACTIVITY_REQUEST_CODE_PAY) {
                // Only PayActivity.PAY_SUCCESS counts as paid; any other result code that comes
                // with data shows the failure toast.
                if (resultCode == PayActivity.PAY_SUCCESS) {
                    RxToast.normal("支付成功！");
                    Bundle bundle = new Bundle();
                    bundle.putInt("oId", data.getIntExtra("oId", 0));
                    ActivitySwitchUtil.openNewActivity(this, OrderDetailActivity.class, "bundle", bundle, true);
                } else {
                    RxToast.normal("支付失败！");
                }
            } else if (requestCode == ACTIVITY_CHOOSE_COUPONS) {
                // Both ids default to 0; with cId 0 no new price is requested, even though codeId
                // has been updated.
                cId=data.getIntExtra("cId", 0);
                codeId=data.getIntExtra("codeId", 0);
                if(cId!=0)presenter.generateOrder(entityList,cId);
            }
        }
    }

    @OnClick({R.id.llLocation,R.id.llChooseCoupon, R.id.tvPostOrder, R.id.ivBalance, R.id.ivAliPay, R.id.ivWXPay, R.id.ivCardPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llLocation:
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_PARAM", DefaultAddressActivity.ADDRESS_GET);
                ActivitySwitchUtil.openNewActivityForResult(this, DefaultAddressActivity.class, "BUNDLE_NAME", bundle, ACTIVITY_REQUEST_CODE_ADDRESS, false);
                break;
            case R.id.llChooseCoupon:
                Bundle bundle1 =new Bundle();
                bundle1.putInt("type",CouponsActivity.TYPE_ACTIVITY_SELECT);
                // The ids from onGainItemIds go to the coupon picker under "itemIds", along with
                // its select mode.
                bundle1.putString("itemIds",itemIds);
                ActivitySwitchUtil.openNewActivityForResult(this, CouponsActivity.class, "bundle", bundle1, ACTIVITY_CHOOSE_COUPONS, false);
                break;
            case R.id.tvPostOrder:
                MobclickAgent.onEvent(this, "addOrder");
                // Logs an addOrder analytics event, then submits with the latest address, message
                // text and coupon ids.
                presenter.postOrder(entityList, addressId, etLeaveMessage.getText().toString(), cId,codeId);
                break;
        }
    }

    @Override
    public void onSuccess(GenerateOrderModel model) {
        // A null address, or one already set (from the server's first reply or the picker), leaves
        // the current receiver text unchanged.
        if (model.getAddress() != null && addressId == -1) {
            tvReceiverAddress.setText("收货地址：" + StringUtil.getFineText(model.getAddress().getLocated()) + StringUtil.getFineText(model.getAddress().getAddress()));
            tvReceiver.setText("收货人：" + StringUtil.getFineText(model.getAddress().getName()));
            tvReceiverPhone.setText(StringUtil.getFineText(model.getAddress().getPhone()));
        }
        // Totals are rebuilt from zero on every reply: an item priced 12.5 with count "2" adds 25
        // to allPrice, and a non-zero-type item priced 100 with count 3 adds 300 to integrval.
        double allPrice=0.00;
        double integrval=0.00;
        List<GoodsItemEntity> lists = new ArrayList<>();
        if(model.getList()!=null&& model.getList().size()>0) {
            for (int i = 0; i < model.getList().size(); i++) {
                GoodsItemEntity entity=new GoodsItemEntity();
                GenerateOrderModel.ListBean bean = model.getList().get(i);
                // count arrives as text; if it fails to parse, a toast is shown, its price is left
                // out of allPrice, and the item is still listed.
                try {
                    entity.setCount(Integer.parseInt(bean.getCount()));
                    allPrice += bean.getPrice() * Integer.parseInt(bean.getCount());
                }catch (Exception e){
                    RxToast.normal("商品数量返回类型出错");
                }
                entity.setGoodsTitle(bean.getName());
                entity.setPrice(bean.getPrice());
                entity.setGoodsDesc(bean.getSpec());
                entity.setGoodsType(bean.getGoods_type());
                entity.setGoodsId(bean.getGid());
                entity.setGoodsPicture(bean.getItem_url());
                lists.add(entity);
                if(bean.getGoods_type()==0)onlyIntegrval=false;
                else integrval+=bean.getPrice()*entity.getCount();
            }
            adapter.addMore(lists);
        }
        // Only the first address counts, so regenerating after a coupon is chosen keeps the one
        // picked earlier.
        if (model.getAddress() != null && addressId == -1) {
            addressId = model.getAddress().getId();
        }
        // When every item has a non-zero type, the integrval sum is shown with "积分" appended (300
        // becomes "300.0积分" through double concatenation) and the coupon row is hidden; otherwise
        // the reply's payMoney is shown.
        if(onlyIntegrval){
            tvAllPrice.setText(integrval+"积分");
            llChooseCoupon.setVisibility(View.GONE);
        }else{
            tvAllPrice.setText("¥ " + model.getPayMoney());
        }
        tvSendCost.setText("¥ " + model.getTotalFreight());
        // Only the exact text "0.00" hides the discount row; any other text, "0" included, shows
        // it with a minus sign.
        if(model.getCouponMoney().equals("0.00"))llCouponMoney.setVisibility(View.GONE);
        else {
            llCouponMoney.setVisibility(View.VISIBLE);
            tvCouponMoney.setText("-¥ " + StringUtil.getFineText(model.getCouponMoney()));
        }

    }

    @Override
    public void onError(String message) {
        RxToast.normal(message);
    }

    @Override
    public void onGainItemIds(String itemIds) {
        this.itemIds=itemIds;
        // The picker row opens only when onlyIntegrval is false, so while it is still true, its
        // starting value, the row stays hidden.
        if(!onlyIntegrval){
            llChooseCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onOrderTradeNoSuccess(OrderTradeNoModel model) {
        // Payment starts only when the reply carries an orderPay; its id, trade number and order
        // type go into an OrderBean passed to PayActivity, with "BUNDLE_ORDER_BEAN" used as both
        // bundle name and key.
        if (model.getOrderPay() != null) {
            OrderBean orderBean = new OrderBean();
            orderBean.setId(model.getOrderPay().getId());
            orderBean.setOut_trade_no(model.getOrderPay().getOut_trade_no());
            orderBean.setOrder_type(model.getOrderPay().getOrder_type());
            Bundle bundle = new Bundle();
            bundle.putSerializable("BUNDLE_ORDER_BEAN", orderBean);
            ActivitySwitchUtil.openNewActivityForResult(this, PayActivity.class, "BUNDLE_ORDER_BEAN", bundle, ACTIVITY_REQUEST_CODE_PAY, false);
        }
    }

    @Override
    public void shouldShowLoading() {
        showLoadingDialog();
    }

    @Override
    public void shouldDismissLoading() {
        dismissLoadingDialog();
    }
}
