/*
 * Member top-up screen where the user picks one of six amounts and one of three payment methods,
 * sees the choice highlighted, and taps pay to see both choices in a toast. Views arrive through
 * the injector, which sends every tap to onViewClicked; that dispatches by view id to changeMoney
 * or changePayType. Those two methods keep mMoneyType and mPayType in step with the view
 * highlights by clearing all options and then marking the chosen one.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.view.ProfileActivity;
import com.zenbeno.hengran.mvp.farmer.presenter.ChargePresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.utils.RxToast;

/**
 * 会员充值
 */

public class ChargeActivity extends BaseMvpActivity<ChargePresenter> implements IChargeView {

	/**
	 * These fields are set by the injector's inject and cleared by its reset, so they are only
	 * usable between the two calls.
	 */
	@InjectView(R.id.civUserAvatar)
	CircleImageView civUserAvatar;
	@InjectView(R.id.tvMemberId)
	TextView tvMemberId;
	@InjectView(R.id.tvMemberGroundCount)
	TextView tvMemberGroundCount;
	@InjectView(R.id.llMemberAccount)
	LinearLayout llMemberAccount;
	@InjectView(R.id.rlProfile)
	RelativeLayout rlProfile;
	@InjectView(R.id.ll200)
	LinearLayout ll200;
	@InjectView(R.id.ll500)
	LinearLayout ll500;
	@InjectView(R.id.ll1000)
	LinearLayout ll1000;
	@InjectView(R.id.ll2000)
	LinearLayout ll2000;
	@InjectView(R.id.ll5000)
	LinearLayout ll5000;
	@InjectView(R.id.ll12600)
	LinearLayout ll12600;
	@InjectView(R.id.ivAliPay)
	ImageView ivAliPay;
	@InjectView(R.id.ivWXPay)
	ImageView ivWXPay;
	@InjectView(R.id.ivCardPay)
	ImageView ivCardPay;
	@InjectView(R.id.tvPayNow)
	TextView tvPayNow;

	@Override
	protected ChargePresenter initPresenter() {
		// The presenter is given this activity as its view so it can call back onSuccess and
		// onError.
		return new ChargePresenter(this);
	}

	@Override
	protected boolean useColorBgTitleBar() {
		return true;
	}

	@Override
	public int setLayoutResource() {
		return R.layout.act_charge;
	}

	@Override
	public String setMainTitle() {
		return getString(R.string.charge);
	}

	@Override
	public void initialize() {

	}

	@Override
	public void onSuccess(Object model) {

	}

	@Override
	public void onError(String message) {

	}

	/**
	 * These defaults are not pushed to the views here, so until a tile or icon is tapped the views
	 * keep whatever look the layout gives them.
	 */
	private PayType mPayType = PayType.ALI_PAY;
	private MoneyType mMoneyType = MoneyType.M_200;

	/**
	 * The ids listed here must match the views the injector wires; each case maps one view to one
	 * action.
	 */
	@OnClick({R.id.rlProfile, R.id.ll200, R.id.ll500, R.id.ll1000, R.id.ll2000, R.id.ll5000,
			R.id.ll12600, R.id.ivAliPay, R.id.ivWXPay, R.id.ivCardPay, R.id.tvPayNow})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.rlProfile:
			ActivitySwitchUtil.openNewActivity(this, ProfileActivity.class);
			break;
		case R.id.ll200:
			changeMoney(MoneyType.M_200);
			break;
		case R.id.ll500:
			changeMoney(MoneyType.M_500);
			break;
		case R.id.ll1000:
			changeMoney(MoneyType.M_1000);
			break;
		case R.id.ll2000:
			changeMoney(MoneyType.M_2000);
			break;
		case R.id.ll5000:
			changeMoney(MoneyType.M_5000);
			break;
		case R.id.ll12600:
			changeMoney(MoneyType.M_12600);
			break;
		case R.id.ivAliPay:
			changePayType(PayType.ALI_PAY);
			break;
		case R.id.ivWXPay:
			changePayType(PayType.WX_PAY);
			break;
		case R.id.ivCardPay:
			changePayType(PayType.CARD_PAY);
			break;
		// Payment is not started here; the button only reports the current selection.
		case R.id.tvPayNow:
			// The enums print their constant names, so choosing the 500 tile and the WeChat icon
			// shows "已选 M_500 - WX_PAY".
			RxToast.normal("已选 " + mMoneyType + " - " + mPayType);
			break;
		}
	}

	/**
	 * Clears all six tiles to the normal background, then marks only the chosen one. For example,
	 * tapping ll1000 after ll200 turns ll200 back to normal and ll1000 checked, so at most one
	 * tile is ever highlighted.
	 */
	private void changeMoney(MoneyType moneyType) {
		mMoneyType = moneyType;
		ll200.setBackground(getResources().getDrawable(R.drawable.charge_normal));
		ll500.setBackground(getResources().getDrawable(R.drawable.charge_normal));
		ll1000.setBackground(getResources().getDrawable(R.drawable.charge_normal));
		ll2000.setBackground(getResources().getDrawable(R.drawable.charge_normal));
		ll5000.setBackground(getResources().getDrawable(R.drawable.charge_normal));
		ll12600.setBackground(getResources().getDrawable(R.drawable.charge_normal));
		// Every MoneyType constant has a case, so a new constant would need its own tile and case
		// here or nothing would be highlighted.
		switch (moneyType) {
		case M_200:
			ll200.setBackground(getResources().getDrawable(R.drawable.charge_checked));
			break;
		case M_500:
			ll500.setBackground(getResources().getDrawable(R.drawable.charge_checked));
			break;
		case M_1000:
			ll1000.setBackground(getResources().getDrawable(R.drawable.charge_checked));
			break;
		case M_2000:
			ll2000.setBackground(getResources().getDrawable(R.drawable.charge_checked));
			break;
		case M_5000:
			ll5000.setBackground(getResources().getDrawable(R.drawable.charge_checked));
			break;
		case M_12600:
			ll12600.setBackground(getResources().getDrawable(R.drawable.charge_checked));
			break;
		}
	}

	/**
	 * Uses the same clear-then-mark pattern as changeMoney, so exactly one payment icon shows the
	 * checked circle after each call.
	 */
	private void changePayType(PayType payType) {
		mPayType = payType;
		ivWXPay.setImageResource(R.drawable.circle_unchecked);
		ivAliPay.setImageResource(R.drawable.circle_unchecked);
		ivCardPay.setImageResource(R.drawable.circle_unchecked);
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
		}
	}

	/**
	 * The constant names appear directly in the pay-now toast.
	 */
	public enum PayType {
		ALI_PAY, WX_PAY, CARD_PAY
	}

	public enum MoneyType {
		M_200, M_500, M_1000, M_2000, M_5000, M_12600
	}
}
