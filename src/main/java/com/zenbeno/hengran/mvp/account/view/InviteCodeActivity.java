/*
 * Shows the user's invite code as text and as a QR image, and lets the user copy it, share a link
 * built from it, or move to another screen. initialize starts the request through the presenter,
 * which answers through onSuccess or onError; both hide the loading dialog. onSuccess keeps the
 * returned model in inviteCodeModel, and the share panel reads from that field, so sharing works
 * only after a successful load.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.humo.zxing.encoding.QRCodeUtil;
import com.zenbeno.hengran.Configure;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.ShareParams;
import com.zenbeno.hengran.mvp.account.model.InviteCodeModel;
import com.zenbeno.hengran.mvp.account.presenter.InviteCodePresenter;
import com.zenbeno.hengran.mvp.main.ThirdShareActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ui.ShareStyle;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.umeng.analytics.MobclickAgent;

public class InviteCodeActivity extends BaseMvpActivity<InviteCodePresenter> implements IInviteCodeView<InviteCodeModel> {
    @InjectView(R.id.ivQCode)
    ImageView ivQCode;
    @InjectView(R.id.etCode)
    EditText etCode;
    @InjectView(R.id.tvCopy)
    TextView tvCopy;
    @InjectView(R.id.tvShare)
    TextView tvShare;
    @InjectView(R.id.tvConvert)
    TextView tvConvert;

    /**
     * Null until onSuccess runs; showSharePanel checks it before building share data.
     */
    private InviteCodeModel inviteCodeModel;

    @Override
    protected InviteCodePresenter initPresenter() {
        return new InviteCodePresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_invite_code;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.inviteCode);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        MobclickAgent.onEvent(this, "inviteCode");
        showLoadingDialog();
        presenter.getCodeInfo();
    }

    @Override
    public void onSuccess(InviteCodeModel model) {
        dismissLoadingDialog();
        inviteCodeModel = model;
        ivQCode.setVisibility(View.VISIBLE);
        etCode.setText(StringUtil.getFineText(model.getInviteCode()));
        // The QR payload is the code with a leading slash: a code of ABC12 encodes the string
        // "/ABC12".
        ivQCode.setImageBitmap(QRCodeUtil.encodeAsBitmap("/" + StringUtil.getFineText(model.getInviteCode())));
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }

    @OnClick({R.id.tvCopy, R.id.tvShare, R.id.tvConvert})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCopy:
                MobclickAgent.onEvent(this, "copy");
                // Copies the field's current text, not inviteCodeModel's code, so before a
                // successful load it copies whatever the layout put there.
                presenter.clipBoard(getApplicationContext(), etCode.getText().toString());
                break;
            case R.id.tvShare:
                showSharePanel();
                break;
            case R.id.tvConvert:
                ActivitySwitchUtil.openNewActivity(this, BangFriendActivity.class);
                break;
            default:
                break;
        }
    }

    private void showSharePanel() {
        // Reached when share is pressed before onSuccess, for example while loading or after
        // onError; a toast is shown instead of the panel.
        if (inviteCodeModel == null) {
            RxToast.normal("数据获取错误，请刷新页面");
        } else {
            final HDialog hDialog = new HDialog(this);
            ShareStyle style = new ShareStyle();
            hDialog.setStyle(style);

            final ShareParams shareParams = new ShareParams();
            shareParams.setDescription(StringUtil.getFineText(inviteCodeModel.getData().getContent()));
            // The link is the app base URL plus /share?code= and the raw invite code, which,
            // unlike the label and the QR, is not passed through getFineText.
            shareParams.setWebPageUrl(Configure.getAppUrl() + "/share?code=" + inviteCodeModel.getInviteCode());
            shareParams.setTitle(StringUtil.getFineText(inviteCodeModel.getData().getTitle()));
            Debug.e("share url = " + Configure.getAppUrl() + "/share?code=" + inviteCodeModel.getInviteCode());
            // A usable icon URL from the model is preferred; otherwise the launcher icon drawable
            // is sent as the image.
            if (StringUtil.isFine(inviteCodeModel.getData().getIcon())) {
                shareParams.setImageUrl(inviteCodeModel.getData().getIcon());
            } else {
                shareParams.setImageUrl(R.drawable.icon_logo_launcher);
            }

            // Both channel handlers share the one shareParams object and only overwrite its share
            // type before serializing it into a Bundle for ThirdShareActivity, then close the
            // dialog.
            style.addPyqClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(InviteCodeActivity.this, "share");
                    shareParams.setShareType(ShareParams.ShareType.WX_CIRCLE);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_SHARE_PARAMS", shareParams);
                    ActivitySwitchUtil.openNewActivity(InviteCodeActivity.this, ThirdShareActivity.class, "BUNDLE_SHARE_PARAMS", bundle, false);
                    hDialog.dismiss();
                }
            });

            style.addWxClick(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(InviteCodeActivity.this, "share");
                    shareParams.setShareType(ShareParams.ShareType.WX_FRIEND);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("BUNDLE_SHARE_PARAMS", shareParams);
                    ActivitySwitchUtil.openNewActivity(InviteCodeActivity.this, ThirdShareActivity.class, "BUNDLE_SHARE_PARAMS", bundle, false);
                    hDialog.dismiss();
                }
            });

            hDialog.show();
        }
    }
}
