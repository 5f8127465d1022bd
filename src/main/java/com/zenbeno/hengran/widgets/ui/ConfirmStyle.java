/*
 * Shapes a two-button confirm dialog. setting sizes the window, and getContentView inflates the
 * note, confirm and cancel views and routes both button clicks to onClick. Callers store listeners
 * through the add methods, and onClick dismisses the dialog and then calls the listener for the
 * button pressed.
 */
package com.zenbeno.hengran.widgets.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class ConfirmStyle implements HDialogStyle,View.OnClickListener {
    private TextView noteText;
    private HDialog hDialog;
    private View view;
    private TextView tvConfirm;
    private TextView tvCancel;

    private HDialog.OnHDialogClickListener confirmListener;
    private HDialog.OnHDialogClickListener cancelListener;
    @Override
    public void setting(HDialog dialog) {
        Window window=dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.round_radius_10));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm=dialog.getContext().getResources().getDisplayMetrics();
            // The width is the screen width minus the int-truncated result of Utils.float2Dip(80,
            // ...). For example, a 1080-pixel screen and a result of 160.0 give 920 pixels.
            mLayoutParams.width = dm.widthPixels-(int)Utils.float2Dip(80,dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog=dialog;
        view = View.inflate(hDialog.getContext(), R.layout.alert_confirm, null);
        noteText=view.findViewById(R.id.tvNote);
        tvConfirm=view.findViewById(R.id.tvConfirm);
        tvCancel=view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        return view;
    }

    @Override
    public void addAction(HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
    }

    public void setNoteText(String text){
        noteText.setText(text);
    }

    public void addConfirmListener(HDialog.OnHDialogClickListener listener){
        confirmListener=listener;
    }
    public void addCancelListener(HDialog.OnHDialogClickListener listener){
        cancelListener=listener;
    }
    /**
     * Unlike the one-argument form, this overload writes to tvConfirm, so getContentView must
     * already have run.
     */
    public void addConfirmListener(String text,HDialog.OnHDialogClickListener listener){
        confirmListener=listener;
        tvConfirm.setText(text);
    }
    public void addCancelListener(String text,HDialog.OnHDialogClickListener listener){
        cancelListener=listener;
        tvCancel.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Clicks after the dialog has closed are ignored, so a fast second tap cannot fire a
        // listener twice.
        if (hDialog!=null&&hDialog.isShowing()) {
            hDialog.dismiss();
            // Only tvConfirm and tvCancel carry this listener, so any other id here is the cancel
            // button. Both listeners are optional and receive null and 0.
            if (v.getId() == R.id.tvConfirm) {
                if (confirmListener!=null)
                confirmListener.onHDialogClick(null,0);
            } else {
                if (cancelListener!=null)
                cancelListener.onHDialogClick(null,0);
            }
        }
    }
}
