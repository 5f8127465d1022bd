/*
 * Shows one store order: receiver, goods rows, prices, the pay, ship, receive and refund times,
 * and up to three action buttons whose meaning depends on the order's pay status code. initialize
 * takes the order id from the launching intent and sets up the list and the picture grid. onResume
 * asks the presenter for the detail each time the page comes back, and onSuccess redraws the page
 * and stores payStatus. Taps branch on that stored status, opening other screens or confirm
 * dialogs that call presenter actions. onChangeOrderTypeResult then reloads the detail and sets
 * result 1000, and finish sets it too when the status moved.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.mvp.store.model.CommentPostBean;
import com.zenbeno.hengran.mvp.store.model.OrderedDetailModel;
import com.zenbeno.hengran.mvp.store.presenter.OrderDetailPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.OrderGoodsViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.NineGridView;
import com.zenbeno.hengran.widgets.ui.ConfirmStyle;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, receiving detail loads, picture picks and action results, and as
 * the picture grid's listener.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenter> implements IOrderDetailView<OrderedDetailModel>, NineGridView.NineGridViewListener {

    @InjectView(R.id.tvReceiverAddress)
    TextView tvReceiverAddress;
    @InjectView(R.id.llLocation)
    LinearLayout llLocation;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.tvSendCost)
    TextView tvSendCost;
    @InjectView(R.id.tvOrderAllPrice)
    TextView tvOrderAllPrice;
    @InjectView(R.id.tvOrderId)
    TextView tvOrderId;
    @InjectView(R.id.tvCreatedTime)
    TextView tvCreatedTime;
    @InjectView(R.id.tvPayTime)
    TextView tvPayTime;
    @InjectView(R.id.llPayTime)
    LinearLayout llPayTime;
    @InjectView(R.id.tvSendGoodsTime)
    TextView tvSendGoodsTime;
    @InjectView(R.id.llSendGoodsTime)
    LinearLayout llSendGoodsTime;
    @InjectView(R.id.tvReceiveGoodsTime)
    TextView tvReceiveGoodsTime;
    @InjectView(R.id.llReceiveGoodsTime)
    LinearLayout llReceiveGoodsTime;
    @InjectView(R.id.tvRefundTime)
    TextView tvRefundTime;
    @InjectView(R.id.llRefundTime)
    LinearLayout llRefundTime;
    @InjectView(R.id.tvRefundSuccessTime)
    TextView tvRefundSuccessTime;
    @InjectView(R.id.llRefundSuccessTime)
    LinearLayout llRefundSuccessTime;
    @InjectView(R.id.raUnReceiveGoods)
    RadioButton raUnReceiveGoods;
    @InjectView(R.id.raRefundAndGoods)
    RadioButton raRefundAndGoods;
    @InjectView(R.id.etRefundReason)
    EditText etRefundReason;
    @InjectView(R.id.llRefundPanel)
    LinearLayout llRefundPanel;
    @InjectView(R.id.tvAddress)
    TextView tvAddress;
    @InjectView(R.id.tvReceiver)
    TextView tvReceiver;
    @InjectView(R.id.tvReceiverPhone)
    TextView tvReceiverPhone;
    @InjectView(R.id.llRefundedPanel)
    LinearLayout llRefundedPanel;

    @InjectView(R.id.nineGridView)
    NineGridView nineGridView;
    @InjectView(R.id.tvRefundResult)
    TextView tvRefundResult;
    @InjectView(R.id.tvRefuseReason)
    TextView tvRefuseReason;
    @InjectView(R.id.tvRefundAgain)
    TextView tvRefundAgain;
    @InjectView(R.id.llRefundResultPanel)
    LinearLayout llRefundResultPanel;
    @InjectView(R.id.tvComment)
    TextView tvComment;
    @InjectView(R.id.llCommentPanel)
    LinearLayout llCommentPanel;
    @InjectView(R.id.tvButton1)
    TextView tvButton1;
    @InjectView(R.id.tvButton2)
    TextView tvButton2;
    @InjectView(R.id.tvButton3)
    TextView tvButton3;
    @InjectView(R.id.llButtonPanel)
    LinearLayout llButtonPanel;

    @InjectView(R.id.tvTagServer)
    TextView tvTagServer;

    @InjectView(R.id.tvCouponMsg)
    TextView tvCouponMsg;
    @InjectView(R.id.llCouponPanel)
    LinearLayout llCouponPanel;

    /**
     * Created once in initialize; each successful load hands it the goods rows through addMore.
     */
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    private static final int MAX_COLUMN = 4;
    /**
     * Cap on pictures, used both for the grid and for every pickImage request, so the picker and
     * the grid agree on 5.
     */
    private static final int MAX_COUNT = 5;
    /**
     * Starts as the id from the launching intent and is overwritten by the loaded order's id;
     * every presenter call for this order passes it.
     */
    private int oId;

    /**
     * Last loaded status code, 0 before any load. Click handling branches on it, and the buttons
     * stay hidden until onSuccess picks them for a status.
     */
    private int payStatus;

    /**
     * Null until a load passes onSuccess's checks, so once set it always has an orderPay and at
     * least one record. The logistics, pay and comment actions read it.
     */
    private OrderedDetailModel orderedDetailModel;

    /**
     * The picture list last handed over by onSelectedPicture; onItemDelete removes entries from it
     * by grid position.
     */
    private ArrayList<Object> mSelectPath;

    /**
     * -1 means no detail has loaded yet. The first successful load stores its status here, and
     * finish compares it with the latest one.
     */
    private int oldPayStatus = -1;

    /**
     * The presenter gets this activity as its view, so its results come back through onSuccess,
     * onError and the other callbacks here.
     */
    @Override
    protected OrderDetailPresenter initPresenter() {
        return new OrderDetailPresenter(this);
    }

    /**
     * Fills the page from one loaded detail. The loading dialog is closed first so it never
     * outlives the request, even when the reply is dropped below.
     */
    @Override
    public void onSuccess(OrderedDetailModel model) {

        dismissLoadingDialog();
        // A reply without orderPay, or with no records, is ignored: the screen, payStatus and
        // orderedDetailModel keep their previous values.
        if (model.getOrderPay() == null || model.getRecordList() == null || model.getRecordList().size() == 0) {
            return;
        }

        orderedDetailModel = model;
        tvReceiver.setText("收货人：" + model.getOrderPay().getReceive_name());
        // The located part and the street part are joined with no separator between them.
        tvReceiverAddress.setText("收货地址：" + model.getOrderPay().getReceive_located() + model.getOrderPay().getReceive_address());
        tvReceiverPhone.setText(model.getOrderPay().getReceive_phone());

        // Each record becomes one GoodsItemEntity carrying count, title, price, type and small
        // icon, for the adapter's rows.
        List<GoodsItemEntity> lists = new ArrayList<>();
        for (int i = 0; i < model.getRecordList().size(); i++) {
            GoodsItemEntity entity = new GoodsItemEntity();
            OrderedDetailModel.RecordListBean bean = model.getRecordList().get(i);
            entity.setCount(bean.getCount());
            entity.setGoodsTitle(bean.getTitle());
            entity.setPrice(bean.getPrice());
            entity.setGoodsType(bean.getType());
            entity.setGoodsPicture(bean.getSmall_icon());
            lists.add(entity);
        }
        adapter.addMore(lists);

        // Order type 1 is priced in points, so pay_integral 200 shows as "200 积分". Any other type
        // shows the price after the ¥ sign, for example "¥ 59.9". Freight below always uses the ¥
        // sign.
        if (model.getOrderPay().getOrder_type() == 1) {
            tvOrderAllPrice.setText(model.getOrderPay().getPay_integral() + " 积分");
        } else {
            tvOrderAllPrice.setText("¥ " + model.getOrderPay().getPrice());
        }
        tvSendCost.setText("¥ " + model.getOrderPay().getFreight());
        tvOrderId.setText(model.getOrderPay().getOut_trade_no());
        tvCreatedTime.setText(StringUtil.getFineText(model.getOrderPay().getCreated_time()));
        // These two overwrite the values from the intent and from any earlier load, so later
        // clicks act on the order as last loaded.
        payStatus = model.getOrderPay().getPay_status();
        oId = model.getOrderPay().getId();
        // Only the first load is recorded. Reloads after an action leave it alone so finish can
        // tell whether the status moved.
        if (oldPayStatus == -1) {
            oldPayStatus = payStatus;
        }

        // time rows and action buttons depend on the order's pay status
        llReceiveGoodsTime.setVisibility(View.GONE);
        // Everything that depends on the status is hidden again first, so a reload after a status
        // change doesn't leave rows or buttons from the old status showing.
        llPayTime.setVisibility(View.GONE);
        llSendGoodsTime.setVisibility(View.GONE);
        llRefundTime.setVisibility(View.GONE);
        llRefundSuccessTime.setVisibility(View.GONE);
        tvButton1.setVisibility(View.GONE);
        tvButton2.setVisibility(View.GONE);
        tvButton3.setVisibility(View.GONE);
        tvTagServer.setVisibility(View.GONE);
        // Each status shows its own time rows and buttons. Status 0 shows the pay and cancel
        // buttons, 1 hides the whole button panel, and 2 adds only the pay time. Statuses 3 to 7
        // add the ship, receive and refund rows step by step, with the buttons set in each case. A
        // status outside 0 to 8 matches no case and leaves every reset view hidden.
        switch (payStatus) {
            case 0:
                tvButton1.setVisibility(View.VISIBLE);
                tvButton2.setVisibility(View.VISIBLE);
                tvButton1.setText("支付订单");
                tvButton2.setText("取消订单");
                break;
            case 1:
                // Only this case hides llButtonPanel; the other cases change single buttons inside
                // it.
                llButtonPanel.setVisibility(View.GONE);
                break;
            case 2:
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(StringUtil.getFineText(model.getOrderPay().getPay_time()));
                break;
            case 3:
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(StringUtil.getFineText(model.getOrderPay().getPay_time()));
                llSendGoodsTime.setVisibility(View.VISIBLE);
                tvSendGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getSend_goods_time()));
                // The after-sale button appears only while goods_success_time fails
                // StringUtil.isFine; its click opens RefundActivity for this order.
                if (!StringUtil.isFine(model.getOrderPay().getGoods_success_time())) {
                    tvButton1.setVisibility(View.VISIBLE);
                    tvButton1.setText("申请售后");
                }
                // For status 3 tvButton2 always shows, and onViewClicked answers it with the
                // confirm-receipt dialog.
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText("确认收货");
                break;
            case 4:
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(StringUtil.getFineText(model.getOrderPay().getPay_time()));
                llSendGoodsTime.setVisibility(View.VISIBLE);
                tvSendGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getSend_goods_time()));
                llReceiveGoodsTime.setVisibility(View.VISIBLE);
                tvReceiveGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getGet_goods_time()));
                // For status 4 tvButton2 opens the comment screen built by openCommentActivity.
                tvButton2.setVisibility(View.VISIBLE);
                tvButton2.setText("评价");
                break;
            case 5:
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(StringUtil.getFineText(model.getOrderPay().getPay_time()));
                llSendGoodsTime.setVisibility(View.VISIBLE);
                tvSendGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getSend_goods_time()));
                llReceiveGoodsTime.setVisibility(View.VISIBLE);
                tvReceiveGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getGet_goods_time()));
                llRefundTime.setVisibility(View.VISIBLE);
                tvRefundTime.setText(StringUtil.getFineText(model.getOrderPay().getReturn_goods_time()));
                // For status 5 tvButton1 asks to cancel the after-sale request through
                // showCancelRefundDialog.
                tvButton1.setVisibility(View.VISIBLE);
                tvButton1.setText("取消售后");
                tvTagServer.setVisibility(View.VISIBLE);
                tvTagServer.setText("客服介入");

                break;
            case 6:
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(StringUtil.getFineText(model.getOrderPay().getPay_time()));
                llSendGoodsTime.setVisibility(View.VISIBLE);
                tvSendGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getSend_goods_time()));
                llReceiveGoodsTime.setVisibility(View.VISIBLE);
                tvReceiveGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getGet_goods_time()));
                llRefundTime.setVisibility(View.VISIBLE);
                tvRefundTime.setText(StringUtil.getFineText(model.getOrderPay().getReturn_goods_time()));
                tvTagServer.setVisibility(View.VISIBLE);
                tvTagServer.setText("客服介入");

                tvRefuseReason.setVisibility(View.GONE);
                tvRefundAgain.setVisibility(View.GONE);

                // Confirm receipt is offered only when the ship time passes isFine and the receive
                // time does not, so the goods are sent but not yet received.
                if (StringUtil.isFine(model.getOrderPay().getSend_goods_time())) {
                    if (!StringUtil.isFine(model.getOrderPay().getGet_goods_time())) {
                        tvButton2.setVisibility(View.VISIBLE);
                        tvButton2.setText("确认收货");
                    }
                }

                break;
            case 7:
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(StringUtil.getFineText(model.getOrderPay().getPay_time()));
                llSendGoodsTime.setVisibility(View.VISIBLE);
                tvSendGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getSend_goods_time()));
                llReceiveGoodsTime.setVisibility(View.VISIBLE);
                tvReceiveGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getGet_goods_time()));
                llRefundTime.setVisibility(View.VISIBLE);
                tvRefundTime.setText(StringUtil.getFineText(model.getOrderPay().getReturn_goods_time()));
                llRefundSuccessTime.setVisibility(View.VISIBLE);
                tvRefundSuccessTime.setText(StringUtil.getFineText(model.getOrderPay().getGoods_success_time()));
                tvTagServer.setVisibility(View.VISIBLE);
                tvTagServer.setText("客服介入");
                tvRefuseReason.setVisibility(View.GONE);
                tvRefundAgain.setVisibility(View.GONE);
                // For status 7 the confirm-receipt action sits on tvButton1, not on tvButton2 as
                // in statuses 3 and 6, and onViewClicked matches that.
                tvButton1.setVisibility(View.VISIBLE);
                tvButton1.setText("确认收货");
                break;

            case 8:
                llPayTime.setVisibility(View.VISIBLE);
                tvPayTime.setText(StringUtil.getFineText(model.getOrderPay().getPay_time()));
                llSendGoodsTime.setVisibility(View.VISIBLE);
                tvSendGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getSend_goods_time()));
                llReceiveGoodsTime.setVisibility(View.VISIBLE);
                tvReceiveGoodsTime.setText(StringUtil.getFineText(model.getOrderPay().getGet_goods_time()));
                // Status 8 shows no buttons here and shows each refund row only when its time
                // passes isFine; the checks after the switch repeat this for every status.
                if (StringUtil.isFine(model.getOrderPay().getReturn_goods_time())) {
                    llRefundTime.setVisibility(View.VISIBLE);
                    tvRefundTime.setText(StringUtil.getFineText(model.getOrderPay().getReturn_goods_time()));
                }
                if (StringUtil.isFine(model.getOrderPay().getGoods_success_time())) {
                    llRefundSuccessTime.setVisibility(View.VISIBLE);
                    tvRefundSuccessTime.setText(StringUtil.getFineText(model.getOrderPay().getGoods_success_time()));
                }
                break;
        }

        // Every status of 3 or more gets the logistics button, including values that no case
        // handles; its click repeats the same check.
        if (payStatus >= 3) {
            tvButton3.setVisibility(View.VISIBLE);
            tvButton3.setText("查看物流");
        }


        // Runs for every status, so a refund time shows even where the switch left the row hidden,
        // for example status 2 with a return time set.
        if (StringUtil.isFine(model.getOrderPay().getReturn_goods_time())) {
            llRefundTime.setVisibility(View.VISIBLE);
            tvRefundTime.setText(StringUtil.getFineText(model.getOrderPay().getReturn_goods_time()));
        }
        // A refund success time also hides the refuse reason and retry views and shows the service
        // tag, whatever the status.
        if (StringUtil.isFine(model.getOrderPay().getGoods_success_time())) {
            llRefundSuccessTime.setVisibility(View.VISIBLE);
            tvRefundSuccessTime.setText(StringUtil.getFineText(model.getOrderPay().getGoods_success_time()));
            tvRefuseReason.setVisibility(View.GONE);
            tvRefundAgain.setVisibility(View.GONE);
            tvTagServer.setVisibility(View.VISIBLE);
            tvTagServer.setText("客服介入");
        }

        // The coupon panel starts hidden in initialize and is shown here only when coupon_msg
        // passes isFine.
        if (StringUtil.isFine(model.getOrderPay().getCoupon_msg())) {
            llCouponPanel.setVisibility(View.VISIBLE);
            tvCouponMsg.setText(model.getOrderPay().getCoupon_msg());
        }
    }

    /**
     * A failed load only closes the loading dialog; the screen keeps whatever the last successful
     * load showed.
     */
    @Override
    public void onError(String message) {
        dismissLoadingDialog();
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_order_detail;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.orderDetail);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    /**
     * Sets up the page from the injected views, so binding must already be done. It also starts
     * the loading dialog that the first reply closes.
     */
    @Override
    public void initialize() {
        // llLocation takes focus so that no other focusable view, such as the refund reason field,
        // holds it when the page opens.
        llLocation.setFocusable(true);
        llLocation.setFocusableInTouchMode(true);
        llLocation.requestFocus();

        // The buttons stay hidden until onSuccess chooses them, so none can be tapped while
        // orderedDetailModel is still null.
        tvButton1.setVisibility(View.GONE);
        tvButton2.setVisibility(View.GONE);
        tvButton3.setVisibility(View.GONE);

        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // Every row uses OrderGoodsViewHolder, fed with the GoodsItemEntity list from
                // onSuccess.
                return new OrderGoodsViewHolder(OrderDetailActivity.this, parent, null);
            }
        };
        // Vertical scrolling is turned off so the goods list doesn't scroll by itself.
        manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        // Sets up a grid of up to 5 pictures in 4 columns with an add cell; its taps, deletes and
        // add requests come back to this activity.
        nineGridView
                .setColumn(MAX_COLUMN)
                .setWithAdd(true)
                .setMax(MAX_COUNT)
                .setNineGridListener(this)
                .build(this);


        // Reads oId from the Bundle stored under "bundle". A missing Bundle or key throws
        // NullPointerException, either from the call on null or from unboxing a null.
        oId = (int) getIntent().getBundleExtra("bundle").get("oId");
        Debug.e("get oId = " + oId);
        // The request made in onResume ends in onSuccess or onError, and both close this dialog.
        showLoadingDialog();


        llRefundPanel.setVisibility(View.GONE);
        llRefundedPanel.setVisibility(View.GONE);
        llCommentPanel.setVisibility(View.GONE);
        llRefundResultPanel.setVisibility(View.GONE);
        llCouponPanel.setVisibility(View.GONE);

        tvTagServer.setVisibility(View.GONE);

    }

    /**
     * Fetches the detail on every resume, so returning from the pay, refund, comment or logistics
     * screens refreshes the status and buttons. This reload does not show the loading dialog
     * itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getOrderDetail(oId);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the storage-read request is handled here. A grant on the first result opens the
        // picker for up to 5 pictures, and a denial or empty result does nothing. Other codes go
        // to the superclass.
        if (requestCode == OrderDetailPresenter.REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.pickImage(this, MAX_COUNT);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 2 with RESULT_OK carries the chosen paths under "select_result". They go only to
        // the presenter; the field mSelectPath is left untouched.
        if (requestCode == OrderDetailPresenter.REQUEST_IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
            Debug.e("callback" + selectPaths.size());
            for (int i = 0; i < selectPaths.size(); i++) {
                Debug.e(" ---- " + selectPaths.get(i));
            }
            presenter.setPicturePath(selectPaths);
        }
    }

    /**
     * The two radio buttons are kept mutually exclusive by hand, since each tap checks one and
     * unchecks the other.
     */
    @OnClick({R.id.raUnReceiveGoods, R.id.raRefundAndGoods, R.id.tvButton1, R.id.tvButton2, R.id.tvRefundAgain, R.id.tvButton3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.raUnReceiveGoods:
                raUnReceiveGoods.setChecked(true);
                raRefundAndGoods.setChecked(false);
                break;
            case R.id.raRefundAndGoods:
                raUnReceiveGoods.setChecked(false);
                raRefundAndGoods.setChecked(true);
                break;
            case R.id.tvButton3: {
                // 查看物流
                if (payStatus >= 3) {
                    // Passes the logistic text and the first record's small icon. The first record
                    // exists because onSuccess only stores models with at least one record.
                    Bundle bundle = new Bundle();
                    bundle.putString("logistic", StringUtil.getFineText(orderedDetailModel.getOrderPay().getLogistic()));
                    bundle.putString("image", StringUtil.getFineText(orderedDetailModel.getRecordList().get(0).getSmall_icon()));
                    ActivitySwitchUtil.openNewActivity(this, LogisticActivity.class, "bundle", bundle, false);
                }
                break;
            }
            case R.id.tvButton1:
                // Each block tests one status, and payStatus holds one value, so at most one
                // action runs per tap. Status 0 pays, 3, 4 or 6 open RefundActivity with oId, 7
                // confirms receipt, and 5 cancels the after-sale request.
                if (payStatus == 0) {
                    // 支付
                    presenter.payNow(this, orderedDetailModel);
                }
                if (payStatus == 4 || payStatus == 3 || payStatus == 6) {
                    // 申请退货
                    Bundle bundle = new Bundle();
                    bundle.putInt("oId", oId);
                    ActivitySwitchUtil.openNewActivity(this, RefundActivity.class, "bundle", bundle, false);
                }

                if (payStatus == 7) {
                    // 确认收货
                    showConfirmOrderDialog();
                }

                if (payStatus == 5) {
                    //取消售后
                    showCancelRefundDialog();
                }
                break;
            case R.id.tvButton2: {
                // Same one-status-per-block pattern: 0 asks to cancel the order, 3 or 6 asks to
                // confirm receipt, and 4 opens the comment screen. Other statuses do nothing.
                if (payStatus == 0) {
                    // 取消订单
                    showCancelOrderDialog();
                }
                if (payStatus == 3 || payStatus == 6) {
                    // 确认收货
                    showConfirmOrderDialog();
                }

                if (payStatus == 4) {
                    // 评论
                    openCommentActivity();
                }
                break;
            }
        }
    }

    /**
     * Taps on a picture in the grid have no effect.
     */
    @Override
    public void onItemClick(int position, int max) {

    }

    /**
     * Removes the same position from the grid and from mSelectPath so the two stay in step;
     * mSelectPath must already have been set by onSelectedPicture.
     */
    @Override
    public void onItemDelete(int position, int max) {
        nineGridView.removeImagePath(position);
        mSelectPath.remove(position);
    }

    /**
     * Asks the presenter for the picker with the full cap of 5, whatever number of pictures the
     * grid already holds.
     */
    @Override
    public void onOpenMore(int size) {
        presenter.pickImage(this, MAX_COUNT);
    }

    /**
     * Keeps the given list as mSelectPath and shows that same list in the grid.
     */
    @Override
    public void onSelectedPicture(ArrayList paths) {
        mSelectPath = paths;
        nineGridView.setImagePath(paths);
    }

    @Override
    public void onSelectedPictureError() {

    }

    /**
     * Shows the message, reloads the detail behind the loading dialog and sets result 1000,
     * whether isSuccess is true or false.
     */
    @Override
    public void onChangeOrderTypeResult(String message, boolean isSuccess) {
        RxToast.normal(message);
        showLoadingDialog();
        presenter.getOrderDetail(oId);
        setResult(1000);
    }

    private void hideAfterServiceView() {
        llRefundedPanel.setVisibility(View.GONE);
        llRefundPanel.setVisibility(View.GONE);
    }

    private void showAfterServiceView() {
        llRefundedPanel.setVisibility(View.GONE);
        llRefundPanel.setVisibility(View.GONE);
    }

    /**
     * The cancel request is sent only from the confirm listener, which first shows the loading
     * dialog.
     */
    private void showCancelOrderDialog() {
        HDialog hDialog = new HDialog(this);
        ConfirmStyle style = new ConfirmStyle();
        hDialog.setStyle(style);
        style.setNoteText("确定取消订单？");
        style.addConfirmListener(new HDialog.OnHDialogClickListener() {
            @Override
            public void onHDialogClick(Object param, int dialogId) {
                showLoadingDialog();
                presenter.cancel(oId);
            }
        });
        hDialog.show();
    }


    /**
     * Same confirm-then-act shape as showCancelOrderDialog, calling presenter.confirm for this
     * order.
     */
    private void showConfirmOrderDialog() {
        HDialog hDialog = new HDialog(this);
        ConfirmStyle style = new ConfirmStyle();
        hDialog.setStyle(style);
        style.setNoteText("确认收货？");
        style.addConfirmListener(new HDialog.OnHDialogClickListener() {
            @Override
            public void onHDialogClick(Object param, int dialogId) {
                showLoadingDialog();
                presenter.confirm(oId);
            }
        });
        hDialog.show();
    }

    /**
     * Builds one CommentPostBean per record, with its detail id, goods id, order id, detail, title
     * and small icon, and opens OrderCommentActivity with the list. Nothing opens when there are
     * no records.
     */
    private void openCommentActivity(){
        // 评论
        List<OrderedDetailModel.RecordListBean> listBean = orderedDetailModel.getRecordList();
        if (listBean == null || listBean.size() == 0) {
            return;
        }
        List<CommentPostBean> list = new ArrayList<>();
        for (int i = 0; i < listBean.size(); i++) {
            CommentPostBean bean = new CommentPostBean();
            bean.setD_id(listBean.get(i).getId());
            bean.setG_id(listBean.get(i).getG_id());
            bean.setO_id(listBean.get(i).getOid());
            bean.setDetail(listBean.get(i).getDetail());
            bean.setTitle(listBean.get(i).getTitle());
            bean.setSmall_icon(listBean.get(i).getSmall_icon());
            list.add(bean);
        }
        Bundle bundle = new Bundle();
        // The cast holds because ArrayList is Serializable; the beans must also be Serializable
        // when the bundle is written out.
        bundle.putSerializable("commentPostBeanList", (Serializable) list);
        ActivitySwitchUtil.openNewActivity(
                OrderDetailActivity.this,
                OrderCommentActivity.class,
                "bundle",
                bundle,
                false);
    }

    /**
     * Same shape again, sending presenter.cancelRefund once the dialog is confirmed.
     */
    private void showCancelRefundDialog() {
        HDialog hDialog = new HDialog(this);
        ConfirmStyle style = new ConfirmStyle();
        hDialog.setStyle(style);
        style.setNoteText("确认取消售后？");
        style.addConfirmListener(new HDialog.OnHDialogClickListener() {
            @Override
            public void onHDialogClick(Object param, int dialogId) {
                showLoadingDialog();
                presenter.cancelRefund(oId);
            }
        });
        hDialog.show();
    }

    /**
     * With no successful load, oldPayStatus is still -1 and payStatus is the default 0, so 1000 is
     * set anyway. A first load at status 3 followed by a reload at 4 also sets it, while 3
     * followed by 3 adds nothing here.
     */
    @Override
    public void finish() {
        // This runs before super.finish, which hands the result to the caller, so the caller learns
        // that the status changed while the page was open.
        if (oldPayStatus != payStatus) {
            setResult(1000);
        }
        super.finish();
    }
}
