/*
 * Base activity for screens driven by a presenter. onCreate follows a fixed order: window
 * features, immersive status bar, presenter, layout (optionally under a generated title bar), view
 * injection, title, ActivityManager registration, then initialize(). It also turns a swipe from
 * the left edge into finish() and owns a loading dialog that is built on first use. onDestroy
 * reverses the setup: it hides the dialog, cancels HTTP requests tagged with this activity,
 * detaches the presenter and unregisters.
 */
package com.zenbeno.hengran.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zenbeno.hengran.widgets.ui.LoadingStyle;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.utils.ActivityManager;
import com.zenbeno.libs.utils.StatusBarHelper;
import com.zenbeno.libs.widget.HTitleBar;
import com.zenbeno.libs.widget.dialog.HDialog;

import butterknife.ButterKnife;

public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity {

    /**
     * May be null when initPresenter returns null; onDestroy checks for that before detaching.
     */
    protected P presenter;
    protected HTitleBar hTitleBar;
    private HDialog loadingDialog;
    private float downX, downY;

    protected abstract P initPresenter();

    public abstract int setLayoutResource();

    public abstract String setMainTitle();

    public abstract void initialize();

    /**
     * Returning true uses the layout as is and leaves hTitleBar null.
     */
    protected boolean unUseAllTitleBar() {
        return false;
    }

    protected boolean useColorBgTitleBar() {
        return false;
    }

    protected boolean useRightSliding() {
        return true;
    }

    //setContentView 之前调用
    protected void featureSetting() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        featureSetting();
        StatusBarHelper.immersiveStatusBar(this, 0);
        // Created before the layout so that initialize() and the title setup can already use it.
        presenter = initPresenter();
        if (unUseAllTitleBar()) {
            setContentView(setLayoutResource());
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            hTitleBar = new HTitleBar(this, useColorBgTitleBar());
            root.addView(hTitleBar);
            // A height of 0 with weight 1 gives the content all the vertical space the title bar
            // leaves.
            root.addView(getLayoutInflater().inflate(setLayoutResource(), root, false),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            setContentView(root);
            //白色标题栏用深色状态栏图标
            if (!useColorBgTitleBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version
                // check.
                View decor = getWindow().getDecorView();
                decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Must come after setContentView, because injection looks up views in the inflated
        // hierarchy.
        ButterKnife.inject(this);
        initSuperTitleBar();
        ActivityManager.getInstance().add(this);
        // Runs last, so subclasses see the injected views, the presenter and the title.
        initialize();
    }

    protected void initSuperTitleBar() {
        String title = setMainTitle();
        if (hTitleBar != null) hTitleBar.setTitle(title);
    }

    //从屏幕左边缘向右滑动关闭页面
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Super dispatch runs first and its result is returned unchanged, so child views still get
        // every event and the swipe check only observes.
        boolean handled = super.dispatchTouchEvent(ev);
        // With a decor width of 1080, a press at x=50 (<108) released at x=500 (a move of 450,
        // >360) with 100 of vertical drift (<216) finishes the activity.
        if (useRightSliding()) {
            float w = getWindow().getDecorView().getWidth();
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                downX = ev.getX();
                downY = ev.getY();
            } else if (ev.getAction() == MotionEvent.ACTION_UP && downX < w / 10
                    && ev.getX() - downX > w / 3 && Math.abs(ev.getY() - downY) < w / 5) {
                finish();
            }
        }
        return handled;
    }

    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new HDialog(this);
            loadingDialog.setStyle(new LoadingStyle());
        }
        // Skipped while finishing, so no dialog appears on a window that is being torn down.
        if (!loadingDialog.isShowing() && !isFinishing()) loadingDialog.show();
    }

    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        // Cancels requests tagged with this activity before the presenter drops its view.
        HttpHelper.getInstance().cancel(this);
        if (presenter != null) presenter.detachView();
        ActivityManager.getInstance().remove(this);
        ButterKnife.reset(this);
        super.onDestroy();
    }
}
