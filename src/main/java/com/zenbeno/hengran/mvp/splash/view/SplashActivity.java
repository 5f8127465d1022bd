/*
 * Shows a splash image and hands navigation to SplashPresenter. initialize shows the URL saved
 * under LAST_IMAGE, or icon_splash when isFine rejects it, then calls getSplash and starts
 * delaySkip with 4000 ms. onSuccess saves and shows a changed server URL and calls delaySkip again
 * with speed_time. A tap on tvSkip calls nextViewRoute. LAST_IMAGE carries the last URL from one
 * launch to the next.
 */
package com.zenbeno.hengran.mvp.splash.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.splash.presenter.SplashModel;
import com.zenbeno.hengran.mvp.splash.presenter.SplashPresenter;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.utils.SharePrefUtil;
import com.zenbeno.libs.utils.StringUtil;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements ISplashView<SplashModel> {

    @InjectView(R.id.tvSkip)
    TextView tvSkip;
    @InjectView(R.id.ivSplash)
    ImageView ivSplash;

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void onSuccess(SplashModel model) {
        String local_url = SharePrefUtil.getString("LAST_IMAGE", "");
        // When the server URL equals the saved one, nothing happens, so only the 4000 ms delaySkip
        // from initialize applies. A speed_time of 0 or less falls back to 4000: 0 gives 4000 and
        // 2500 gives 2500.
        if (!local_url.equals(model.getData().getHead_url())) {
            SharePrefUtil.setString("LAST_IMAGE", model.getData().getHead_url());
            Glide.with(this).load(model.getData().getHead_url()).apply(Utils.getGlideSplashOptions()).into(ivSplash);
            presenter.delaySkip(this, model.getData().getSpeed_time() <= 0 ? 4000 : model.getData().getSpeed_time());
        }
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_splash;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    @Override
    protected boolean useRightSliding() {
        return false;
    }

    @Override
    public void initialize() {
        String local_url = SharePrefUtil.getString("LAST_IMAGE", "");
        if (StringUtil.isFine(local_url)) Glide.with(this).load(local_url).into(ivSplash);
        else Glide.with(this).load(R.drawable.icon_splash).into(ivSplash);
        presenter.getSplash();
        presenter.delaySkip(this, 4000);
    }


    @OnClick(R.id.tvSkip)
    public void onViewClicked() {
        presenter.nextViewRoute(this);
    }
}
