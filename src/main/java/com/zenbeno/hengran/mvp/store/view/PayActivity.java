/*
 * 支付页面：让用户为一个订单选择支付方式并发起支付。 The screen reads the order passed in by the caller. It shows either
 * only the balance option (for integral orders) or the cash options, and keeps exactly one option
 * marked as selected in mPayType. Pressing pay hands the chosen type and the order to
 * PayPresenter. Results come back through onSuccess or onError, or through a local broadcast with
 * action PAY_RESULT, which is treated as success. On success the screen returns PAY_SUCCESS with
 * the order id as "oId" and closes.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.view.EditPasswordActivity;
import com.zenbeno.hengran.mvp.store.model.OrderBean;
import com.zenbeno.hengran.mvp.store.presenter.PayPresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.ui.ConfirmStyle;
import com.zenbeno.hengran.widgets.ui.PayPassword6Style;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.widget.dialog.HDialog;

/**
 * PayActivity
 */
public class PayActivity extends BaseMvpActivity<PayPresenter> implements IPayView {
    @InjectView(R.id.ivAliPay)
    ImageView ivAliPay;
    @InjectView(R.id.ivWXPay)
    ImageView ivWXPay;
    @InjectView(R.id.ivCardPay)
    ImageView ivCardPay;
    @InjectView(R.id.ivBalance)
    ImageView ivBalance;
    @InjectView(R.id.tvPayNow)
    TextView tvPayNow;
    @InjectView(R.id.llAliPay)
    LinearLayout llAliPay;
    @InjectView(R.id.llWxPay)
    LinearLayout llWxPay;
    @InjectView(R.id.llIntegralPay)
    LinearLayout llIntegralPay;
    private OrderBean orderBean;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Any local broadcast with action PAY_RESULT counts as a successful payment. The intent's
     * extras are never read, and onSuccess ignores its argument.
     */
    private BroadcastReceiver mPayResultRecevier = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onSuccess(null);
        }
    };

    public static final String BUNDLE_ORDER_BEAN = "BUNDLE_ORDER_BEAN";
    public static final String BUNDLE_ONLY_INTEGRAL = "BUNDLE_ONLY_INTEGRAL";
    /**
     * Result codes for the caller's onActivityResult. PAY_SUCCESS carries the order id under
     * "oId"; PAY_ERROR carries no data.
     */
    public static final int PAY_SUCCESS = 100001;
    public static final int PAY_ERROR = 100002;

    /**
     * 支付方式
     */
    public enum PayType {
        ALI_PAY, WX_PAY, CARD_PAY, BALANCE_PAY
    }

    /**
     * Stays null until initialize preselects a type, so payNow normally receives ALI_PAY or
     * BALANCE_PAY unless the user changes it.
     */
    private PayType mPayType = null;

    @Override
    protected PayPresenter initPresenter() {
        return new PayPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_pay;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.payString);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        // The order is nested: the intent extra named BUNDLE_ORDER_BEAN is itself a Bundle, and
        // that Bundle's entry under the same key holds the OrderBean.
        orderBean = (OrderBean) getIntent().getBundleExtra(BUNDLE_ORDER_BEAN).get(BUNDLE_ORDER_BEAN);
        // When there is no order, the screen reports PAY_ERROR and closes before the receiver is
        // registered. This is why onDestroy checks localBroadcastManager for null.
        if (orderBean == null) {
            RxToast.showToast("订单信息出错！");
            setResult(PAY_ERROR);
            finish();
            return;
        }

        /**
         * 积分支付和现金支付
         * order_type = 1 为积分支付，其余为现金支付
         */
        if (orderBean.getOrder_type() == 1) {// 只有“余额支付”项
            // Integral order: the Alipay and WeChat rows are hidden and balance is preselected, so
            // a direct tap on pay uses BALANCE_PAY.
            llAliPay.setVisibility(View.GONE);
            llWxPay.setVisibility(View.GONE);
            changePayType(PayType.BALANCE_PAY);
        } else {// 全部支付方式
            // Cash order: the integral row is hidden and Alipay is the default choice.
            llIntegralPay.setVisibility(View.GONE);
            changePayType(PayType.ALI_PAY);
        }

        /**
         * 注册广播
         */
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered here and released in onDestroy, so only a PAY_RESULT sent while this screen
        // exists can close it with success.
        localBroadcastManager.registerReceiver(mPayResultRecevier, new IntentFilter("PAY_RESULT"));

    }

    @Override
    public void onSuccess(Object model) {
        // Posted to the UI thread because toasts, dialogs and finish must run there. This works
        // whether the caller is the receiver or presenter code on another thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxToast.normal("支付成功！");
                dismissLoadingDialog();
                Intent intent = new Intent();
                // The order id comes from the orderBean read in initialize. A caller can use it to
                // find which order was paid.
                intent.putExtra("oId", orderBean.getId());
                setResult(PAY_SUCCESS, intent);
                finish();
            }
        });
    }

    @Override
    public void onError(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The loading dialog is closed first, so the user can retry after seeing the error
                // message.
                dismissLoadingDialog();
                RxToast.normal(message);
            }
        });
    }

    @Override
    public void showPasswordPanel() {
        // The "IS_FIRST_PAY" flag defaults to false. The first call only shows the
        // default-password notice and sets the flag, so the user must ask to pay again to reach
        // the password panel. Every later call goes straight to password entry.
        boolean isFirstPay = SharePrefUtil.getBoolean("IS_FIRST_PAY", false);
        if (!isFirstPay) {
            final HDialog hDialog = new HDialog(this);
            ConfirmStyle style = new ConfirmStyle();
            hDialog.setStyle(style);
            style.setNoteText("默认支付密码为手机号后6位");
            style.addConfirmListener("修改密码", new HDialog.OnHDialogClickListener() {
                @Override
                public void onHDialogClick(Object object, int clickId) {
                    // Opens the password editor on top of this screen. The payment is not resumed
                    // from here.
                    ActivitySwitchUtil.openNewActivity(PayActivity.this, EditPasswordActivity.class);
                }
            });
            style.addCancelListener("我知道了", null);
            hDialog.show();
            SharePrefUtil.setBoolean("IS_FIRST_PAY", true);
        } else {
            final HDialog hDialog = new HDialog(this);
            PayPassword6Style style = new PayPassword6Style();
            hDialog.setStyle(style);
            style.addPasswordListener(new PayPassword6Style.PasswordListener() {
                @Override
                public void onPasswordComplete(String password) {
                    // Runs once all six digits are entered. The loading dialog shown next is
                    // dismissed only by onSuccess or onError.
                    presenter.balancePay(password, orderBean);
                    showLoadingDialog();
                    hDialog.dismiss();
                    Utils.hideSoftInput(PayActivity.this);
                }
            });
            hDialog.show();
        }

    }

    @OnClick({R.id.ivAliPay, R.id.ivWXPay, R.id.ivCardPay, R.id.ivBalance, R.id.tvPayNow})
    public void onViewClicked(View view) {
        // The four icons only change the selection; tvPayNow is the only case that starts a
        // payment.
        switch (view.getId()) {
            case R.id.ivAliPay:
                changePayType(PayType.ALI_PAY);
                break;
            case R.id.ivWXPay:
                changePayType(PayType.WX_PAY);
                break;
            case R.id.ivCardPay:
                changePayType(PayType.CARD_PAY);
                break;
            case R.id.tvPayNow:
                // Passes this activity as the first argument along with the current selection and
                // the order. The presenter decides how each PayType is paid.
                presenter.payNow(this, mPayType, orderBean);
                break;
            case R.id.ivBalance:
                changePayType(PayType.BALANCE_PAY);
                break;
            default:
                break;
        }
    }

    /**
     * 标记支付类型
     *
     * @param payType 选中的支付方式
     */
    private void changePayType(PayType payType) {
        // Every icon is reset to unchecked before the chosen one is checked. This keeps exactly
        // one icon marked, matching mPayType.
        this.mPayType = payType;
        ivWXPay.setImageResource(R.drawable.circle_unchecked);
        ivAliPay.setImageResource(R.drawable.circle_unchecked);
        ivCardPay.setImageResource(R.drawable.circle_unchecked);
        ivBalance.setImageResource(R.drawable.circle_unchecked);
        switch (payType) {
            case ALI_PAY:
                ivAliPay.setImageResource(R.drawable.circle_checked);
                break;
            case WX_PAY:
                ivWXPay.setImageResource(R.drawable.circle_checked);
                break;
            case CARD_PAY:
                ivCardPay.setImageResource(R.drawable.circle_checked);
                break;
            case BALANCE_PAY:
                ivBalance.setImageResource(R.drawable.circle_checked);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The manager is null only when initialize returned early. In that case there is nothing
        // to unregister.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(mPayResultRecevier);
        }
        super.onDestroy();
    }

}
