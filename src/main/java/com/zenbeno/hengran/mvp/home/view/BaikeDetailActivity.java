/*
 * Shows a detail screen whose container carries the transition name in TRANSACTION_FIELD for a
 * shared-element transition, with its text animating in below it. featureSetting requests window
 * content transitions and sets the exit and reenter transitions; requestFeature must run before
 * the content view is set. initialize then names the container, and on API 21 and above animates
 * it to full scale and zero offset and attaches the text animation. There is no presenter and no
 * title bar, and the close icon behaves as the back button.
 */
package com.zenbeno.hengran.mvp.home.view;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.transition.Fade;
import android.transition.Slide;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;

public class BaikeDetailActivity extends BaseMvpActivity {
    /**
     * Transition name given to rlContainer; a launching screen must use the same string for the
     * shared element to match.
     */
    public static final String TRANSACTION_FIELD = "IMAGE_CONTAINER";
    @InjectView(R.id.tvDetail)
    TextView tvDetail;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.rlContainer)
    RelativeLayout rlContainer;
    @InjectView(R.id.ivTopBackground)
    ImageView ivTopBackground;
    @InjectView(R.id.ivClose)
    ImageView ivClose;
    @InjectView(R.id.tvTextContent)
    TextView tvTextContent;

    private int originViewWidth;
    private int originViewHeight;
    private int originViewLeft;
    private int originViewTop;
    private float scaleX;
    private float scaleY;
    private int deltaX;
    private int deltaY;

    @Override
    protected BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_bake_detail;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    public void initialize() {
        //播放动画
        ViewCompat.setTransitionName(rlContainer, TRANSACTION_FIELD);
        // The container animates toward scale 1 and translation 0, so it only moves visibly if it
        // starts scaled or offset. Below API 21, neither the visibility nor either animation is
        // touched.
        if (Build.VERSION.SDK_INT >= 21) {
            rlContainer.setVisibility(View.VISIBLE);
            // Runs for 1000 ms at constant speed.
            rlContainer.animate()
                    .setDuration(1000)
                    .setInterpolator(new LinearInterpolator())
                    .scaleX(1)
                    .scaleY(1)
                    .translationX(0)
                    .translationY(0)
                    .start();
            //添加文字动画
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.tran_down_to_top);
            // setAnimation attaches the animation without calling startAnimation; a freshly loaded
            // animation starts on the view's next draw.
            tvTextContent.setAnimation(animation);
        }
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }


    /**
     * 设置Activity动画
     */
    @Override
    protected void featureSetting() {
        // Guarded because content transitions and these Window setters exist only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setExitTransition(new Fade());
            // The reenter transition plays when returning here from a screen this one launched;
            // its 1000 ms matches the container animation.
            getWindow().setReenterTransition(new Slide().setDuration(1000));
        }
    }

    @OnClick(R.id.ivClose)
    public void onViewClicked() {
        // Closing goes through onBackPressed, so on API 21 and above the window finishes after its
        // return transition, as on a real back press.
        onBackPressed();
    }
}
