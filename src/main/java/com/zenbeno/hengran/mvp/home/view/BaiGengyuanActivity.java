/*
 * Shows a screen with an article image and title, a list, and seven tappable text views. Every one
 * of those views currently answers a tap with the same coming-soon message in a dialog. Layout,
 * title and presenter come from the overrides that BaseMvpActivity calls. The @InjectView fields
 * are filled by the matching injector, and onSuccess and onError leave the screen unchanged.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.home.presenter.BaiGengyuanPresenter;
import com.zenbeno.hengran.utils.DialogHelper;

public class BaiGengyuanActivity extends BaseMvpActivity<BaiGengyuanPresenter> implements IBaiGengyuanView{
    @InjectView(R.id.ivArticleImage)
    ImageView ivArticleImage;
    @InjectView(R.id.tvArticleTitle)
    TextView tvArticleTitle;
    @InjectView(R.id.tvMonitor)
    TextView tvMonitor;
    @InjectView(R.id.tvGroup)
    TextView tvGroup;
    @InjectView(R.id.tvBaike)
    TextView tvBaike;
    @InjectView(R.id.tvNote)
    TextView tvNote;
    @InjectView(R.id.tvFarm)
    TextView tvFarm;
    @InjectView(R.id.tvMyGain)
    TextView tvMyGain;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.tvChargeUpdate)
    TextView tvChargeUpdate;
    @InjectView(R.id.llNoGain)
    LinearLayout llNoGain;

    @Override
    public String setMainTitle() {
        // The title is read from a string resource, so it follows the device's locale
        // configuration.
        return getString(R.string.baiGengYuan);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    public void initialize() {

    }

    @Override
    protected BaiGengyuanPresenter initPresenter() {
        // The presenter is given this activity, which implements IBaiGengyuanView.
        return new BaiGengyuanPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_baigengyuan;
    }

    @Override
    public void onSuccess(Object model){
    }

    @Override
    public void onError(String message){
    }

    @OnClick({R.id.tvMonitor, R.id.tvGroup, R.id.tvBaike, R.id.tvNote, R.id.tvFarm, R.id.tvMyGain, R.id.tvChargeUpdate})
    public void onViewClicked(View view) {
        // A new DialogHelper is built on each click; no helper is kept between taps.
        DialogHelper dialogHelper = new DialogHelper();
        // Every case shows the same message with the same flag. An id outside the seven, which the
        // injector never routes here, matches no case and does nothing.
        switch (view.getId()) {
            case R.id.tvMonitor:
                // The text is a coming-soon notice; the false flag is passed unchanged to
                // DialogHelper.show.
                dialogHelper.show(this ,"即将开放功能",false);
                break;
            case R.id.tvGroup:
                dialogHelper.show(this ,"即将开放功能",false);
                break;
            case R.id.tvBaike:
                dialogHelper.show(this ,"即将开放功能",false);
                break;
            case R.id.tvNote:
                dialogHelper.show(this ,"即将开放功能",false);
                break;
            case R.id.tvFarm:
                dialogHelper.show(this ,"即将开放功能",false);
                break;
            case R.id.tvMyGain:
                dialogHelper.show(this ,"即将开放功能",false);
                break;
            case R.id.tvChargeUpdate:
                dialogHelper.show(this ,"即将开放功能",false);
                break;
        }
    }
}
