/*
 * Shows a fixed text in a white rounded dialog whose confirm button only closes it. The text comes
 * in through the constructor and is written to tvContent when getContentView inflates the layout.
 * That method also fills the fields with findViewById.
 */
package com.zenbeno.hengran.widgets.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class CouponRuleStyle implements HDialogStyle {
    private HDialog hDialog;
    private View view;
    @InjectView(R.id.tvTitle)
    TextView tvTitle;
    @InjectView(R.id.tvContent)
    TextView tvContent;
    @InjectView(R.id.tvConfirm)
    TextView tvConfirm;
    /**
     * Held from construction until getContentView copies it into tvContent.
     */
    private String content;

    public CouponRuleStyle(String content) {
        this.content = content;
    }

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.shape_radius_whit));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            // The side margin here is Utils.float2Dip(50, ...), narrower than the 80 used by the
            // confirm and edit styles. With a 1080-pixel screen and a result of 100.0, the width
            // is 980 pixels.
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(50, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_coupon_style, null);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvContent = view.findViewById(R.id.tvContent);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent.setText(content);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses without any callback. addAction is empty, so this dialog reports no
                // result.
                hDialog.dismiss();

            }
        });
        return view;
    }

    @Override
    public void addAction(HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
    }
}
