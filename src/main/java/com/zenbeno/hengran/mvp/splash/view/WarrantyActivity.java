/*
 * Builds the consent text with both bracketed document titles styled as touchable spans, then
 * shows it in an AgreementDialog. The screen uses act_guide, the same layout as GuideActivity. All
 * interaction happens in the dialog: initialize creates and shows it, and the dialog's listener
 * decides between closing and moving on.
 */
package com.zenbeno.hengran.mvp.splash.view;

import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.AgreementDialog;
import com.zenbeno.hengran.utils.QMUITouchableSpan;
import com.zenbeno.libs.utils.SharePrefUtil;

/**
 * Asks for agreement to the terms in a dialog, records consent under the "authorization" key
 * that SplashPresenter reads and moves on to the guide.
 */
public class WarrantyActivity extends BaseMvpActivity {

    @InjectView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_guide;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    public void initialize() {
        // The dialog gets the styled text and the title 温馨提示, and setBtName labels the buttons 同意
        // (agree) and 不同意 (disagree). The listener is attached in the chain before show, so both
        // buttons already have it when the dialog appears.
        new AgreementDialog(this, generateSp("感谢您信任并使用XXXXXX《用户协议》和《隐私政策》XXXXX"), null, "温馨提示").setBtName("同意", "不同意").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the activity. Agree stores authorization as true and opens the
                // guide in place of this activity.
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        finish();
                        break;
                    case R.id.tv_agree:
                        SharePrefUtil.setBoolean("authorization", true);
                        ActivitySwitchUtil.openNewActivity(WarrantyActivity.this, GuideActivity.class, true);
                        break;
                }
            }
        }).show();
    }

    /**
     * Returns content with a QMUITouchableSpan over each occurrence of 《用户协议》 and of 《隐私政策》. Each
     * loop resumes indexOf at the end of the previous match, so every repeat is found without
     * overlap. A title that is absent makes indexOf return -1 and adds no span. In the text from
     * initialize, each title is six chars long, so the spans cover 14 to 20 and 21 to 27, end
     * exclusive.
     */
    private SpannableString generateSp(String content) {
        String high_light_1 = "《用户协议》";
        String high_light_2 = "《隐私政策》";
        SpannableString sp = new SpannableString(content);
        int start = content.indexOf(high_light_1);
        while (start > -1) {
            int end = start + high_light_1.length();
            // Each span gets actionsheet_blue twice and white twice as colour values. onSpanClick
            // has an empty body, so tapping a title only shows the span's touch colours.
            QMUITouchableSpan touchableSpan = new QMUITouchableSpan(getResources().getColor(R.color.actionsheet_blue), getResources().getColor(R.color.actionsheet_blue), getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                }
            };
            // The text of a SpannableString cannot change, so the inclusive and exclusive flag
            // never widens the span; it covers start through end - 1.
            sp.setSpan(touchableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = content.indexOf(high_light_1, end);
        }
        start = content.indexOf(high_light_2);
        while (start > -1) {
            int end = start + high_light_2.length();
            QMUITouchableSpan touchableSpan = new QMUITouchableSpan(getResources().getColor(R.color.actionsheet_blue), getResources().getColor(R.color.actionsheet_blue), getResources().getColor(R.color.white), getResources().getColor(R.color.white)) {
                @Override
                public void onSpanClick(View widget) {
                }
            };
            sp.setSpan(touchableSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            start = content.indexOf(high_light_2, end);
        }
        return sp;
    }


    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }


}
