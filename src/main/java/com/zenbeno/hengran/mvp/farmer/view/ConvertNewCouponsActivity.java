/*
 * Coupon exchange screen. The user types a code and taps the confirm icon in the title bar, which
 * shows a loading dialog and hands the code to the presenter. The presenter answers through
 * onSuccess, which shows the result text in a one-button dialog that closes the screen, or through
 * onError, which shows a toast. Both callbacks dismiss the loading dialog, so each request should
 * end in exactly one of them.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.farmer.presenter.ConvertNewCouponsPresenter;
import com.zenbeno.hengran.widgets.ui.OneConfirmStyle;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.widget.dialog.HDialog;

/**
 * 优惠券兑换
 */

public class ConvertNewCouponsActivity extends BaseMvpActivity<ConvertNewCouponsPresenter> implements IConvertNewCouponsView {

	@InjectView(R.id.etCode)
	EditText etCode;

	@Override
	protected ConvertNewCouponsPresenter initPresenter() {
		return new ConvertNewCouponsPresenter(this);
	}

	@Override
	public int setLayoutResource() {
		return R.layout.act_covert_coupons;
	}

	@Override
	public String setMainTitle() {
		return getString(R.string.convertNewCoupons);
	}

	@Override
	protected boolean useColorBgTitleBar() {
		return true;
	}

	@Override
	protected void initSuperTitleBar() {
		// The base setup runs first so hTitleBar is configured before its right view is changed.
		super.initSuperTitleBar();
		hTitleBar.setRightViewImage(R.drawable.icon_confirm_white);
		hTitleBar.showRightView();
		hTitleBar.setRightViewClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The code is sent exactly as typed, empty text included; no check is made before
				// the request.
				String code = etCode.getText().toString();
				showLoadingDialog();
				presenter.doConvertWork(code);
			}
		});
	}

	@Override
	public void initialize() {

	}

	@Override
	public void onSuccess(Object model) {
		dismissLoadingDialog();
		HDialog hDialog = new HDialog(this);
		OneConfirmStyle style = new OneConfirmStyle();
		hDialog.setStyle(style);
		// The dialog text comes from model.toString(), so a null model would throw here.
		style.setNoteText(model.toString());
		style.addConfirmListener(new HDialog.OnHDialogClickListener() {
			@Override
			public void onHDialogClick(Object o, int flag) {
				// Any confirm tap closes the screen, whatever flag the dialog passes.
				finish();
			}
		});
		hDialog.show();
	}

	@Override
	public void onError(String message) {
		dismissLoadingDialog();
		// The screen stays open after an error so the user can edit the code and try again.
		RxToast.normal(message);
	}
}
