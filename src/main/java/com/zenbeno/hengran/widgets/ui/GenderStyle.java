/*
 * Presents a gender choice in a rounded dialog sized like the confirm dialog. The caller wires
 * each choice view by passing its id to addAction, which needs getContentView to have inflated the
 * layout first. A click reports the chosen value with the flag and then closes the dialog.
 */
package com.zenbeno.hengran.widgets.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class GenderStyle implements HDialogStyle {
    private View view;

    @Override
    public void setting(HDialog dialog) {
        Window window=dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.round_radius_10));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm=dialog.getContext().getResources().getDisplayMetrics();
            mLayoutParams.width = dm.widthPixels-(int)Utils.float2Dip(80,dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog hDialog) {
        view = View.inflate(hDialog.getContext(), R.layout.widget_gender, null);
        return view;
    }

    @Override
    public void addAction(final HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
        view.findViewById(targetId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvMale yields "男", and every other wired id yields "女", so only the two choice
                // views belong in addAction.
                if(v.getId()==R.id.tvMale){
                    listener.onHDialogClick("男",flag);
                }else{
                    listener.onHDialogClick("女",flag);
                }
                // The listener runs before dismissal. The isShowing check skips dismiss if the
                // listener has already closed the dialog.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }
}
