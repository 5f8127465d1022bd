/*
 * Builds the title bar in code and attaches it to an activity. It stacks a spacer view and the
 * inflated `h_title_bar` layout vertically. The constructor looks up the back, title and two
 * right-side views by id. It colours the bar and its text according to `colorBg`. Later calls only
 * set text, images, listeners and visibility on the views it found. The right-side image and text
 * need their show methods before they appear.
 */
package com.zenbeno.libs.widget;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;

/**
 * 页面标题栏：状态栏占位 + 返回、居中标题、右侧图片/文字（默认隐藏）
 */
public class HTitleBar extends LinearLayout {

    private TextView tvTitle;
    private ImageView ivRight;
    private TextView tvRight;

    public HTitleBar(final Activity activity, boolean colorBg) {
        super(activity);
        setOrientation(VERTICAL);
        // The spacer is as tall as Utils.getStatusHeight19 returns, and it is added first, so the
        // layout sits below it.
        addView(new View(activity), new LayoutParams(LayoutParams.MATCH_PARENT, Utils.getStatusHeight19(activity)));
        // The layout is inflated straight into this bar, after the spacer. It must contain all
        // four ids that are looked up below.
        inflate(activity, R.layout.h_title_bar, this);
        TextView tvBack = findViewById(R.id.h_title_back);
        tvTitle = findViewById(R.id.h_title_text);
        ivRight = findViewById(R.id.h_title_right_image);
        tvRight = findViewById(R.id.h_title_right_text);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the activity passed to the constructor.
                activity.finish();
            }
        });
        // With `colorBg` the bar uses `h_title_bar_bg` behind white text. Without it, the bar is
        // white with `h_title_text` text.
        setBackgroundColor(ContextCompat.getColor(activity, colorBg ? R.color.h_title_bar_bg : R.color.h_white));
        int fg = ContextCompat.getColor(activity, colorBg ? R.color.h_white : R.color.h_title_text);
        tvBack.setTextColor(fg);
        tvTitle.setTextColor(fg);
        tvRight.setTextColor(fg);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void showRightView() {
        ivRight.setVisibility(VISIBLE);
    }

    public void setRightViewImage(@DrawableRes int resId) {
        ivRight.setImageResource(resId);
    }

    public void setRightViewClickListener(OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    public void showRightTextView() {
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTextView(String text) {
        tvRight.setText(text);
    }

    public void setRightTextViewClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
