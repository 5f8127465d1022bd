/*
 * Styles an HDialog as a share panel from widget_share_panel with two image views, ivWX and ivPYQ,
 * whose click handlers come from the caller. setting only sizes the window to the screen width
 * minus the truncated Utils.float2Dip(80, ...) value with wrapped height, and leaves the
 * background unchanged. getContentView fills both fields with findViewById, so addWxClick and
 * addPyqClick need it to have run first.
 */
package com.zenbeno.hengran.widgets.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class ShareStyle implements HDialogStyle {

    @InjectView(R.id.ivWX)
    ImageView ivWX;
    @InjectView(R.id.ivPYQ)
    ImageView ivPYQ;

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(80, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        View view = View.inflate(dialog.getContext(), R.layout.widget_share_panel, null);

        ivPYQ = view.findViewById(R.id.ivPYQ);
        ivWX = view.findViewById(R.id.ivWX);

        return view;
    }

    /**
     * Left empty because clicks are attached through addWxClick and addPyqClick instead.
     */
    @Override
    public void addAction(HDialog dialog, int targetId, HDialog.OnHDialogClickListener listener, int flag) {

    }

    public void addWxClick(View.OnClickListener click){
        ivWX.setOnClickListener(click);
    }

    public void addPyqClick(View.OnClickListener click){
        ivPYQ.setOnClickListener(click);
    }
}
