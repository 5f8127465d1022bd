/*
 * Supplies the look and buttons of an update dialog shown through HDialog. `setting` sizes and
 * rounds the dialog window, and `getContentView` inflates the layout, keeps the dialog and binds
 * both buttons to this object. The text setters and the listener setters are for the caller's own
 * use; they need `getContentView` to have run first, because the text views are null until then.
 * `onClick` closes the dialog and then calls the stored confirm or cancel listener.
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

public class UpdateStyle implements HDialogStyle, View.OnClickListener {

    private View view;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancel;
    /**
     * Set in getContentView; while it is null, onClick ignores every click.
     */
    private HDialog hDialog;

    /**
     * Both listeners may stay null, in which case a click only closes the dialog.
     */
    private HDialog.OnHDialogClickListener confirmListener;
    private HDialog.OnHDialogClickListener cancelListener;

    @Override
    public void setting(HDialog dialog) {
        //加载style地方(可忽略)
        Window window = dialog.getWindow();
        if (window != null) {
            // Gives the window a rounded background drawable in place of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.round_radius_10));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            // The width is the screen width minus 80 converted by Utils.float2Dip for this
            // context; for example, a 1080 px screen and a converted value of 240 gives 840 px.
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(80, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        //引入需要用到的布局设置
        hDialog = dialog;
        // Inflated with a null parent, so the window size comes only from setting and not from the
        // layout's root.
        view = View.inflate(hDialog.getContext(), R.layout.widget_update, null);

        tvTitle = view.findViewById(R.id.tvTitle);
        tvContent = view.findViewById(R.id.tvContent);

        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvCancel = view.findViewById(R.id.tvCancel);
        // Both buttons share this one handler, and onClick tells them apart by view id.
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        return view;
    }

    /**
     * Left empty, so any listener passed to this method is dropped; button actions come only from
     * addConfirmListener and addCancelListener.
     */
    @Override
    public void addAction(HDialog dialog, int whichButton, HDialog.OnHDialogClickListener listener, int mode) {
        //上面虽然无可设置的地方，但是你可以把接口事件传递到，传递的地方在自己的实现类里
    }


    /**
     * 下面方法是自己定义的，自己通过管理地方进行操作
     */
    public void setTitleText(String title) {
        // Needs getContentView to have run, since tvTitle is only assigned there.
        tvTitle.setText(title);
    }

    public void setContentText(String content) {
        tvContent.setText(content);
    }

    public void addConfirmListener(HDialog.OnHDialogClickListener listener) {
        confirmListener = listener;
    }

    public void addCancelListener(HDialog.OnHDialogClickListener listener) {
        cancelListener = listener;
    }

    /**
     * Besides storing the listener, this replaces the label the layout gave the confirm button.
     */
    public void addConfirmListener(String confirm, HDialog.OnHDialogClickListener listener) {
        confirmListener = listener;
        tvConfirm.setText(confirm);
    }

    public void addCancelListener(String cancel, HDialog.OnHDialogClickListener listener) {
        cancelListener = listener;
        tvCancel.setText(cancel);
    }

    @Override
    public void onClick(View v) {
        // A click that arrives after the dialog has closed, or before getContentView bound it,
        // does nothing.
        if (hDialog != null && hDialog.isShowing()) {
            // The dialog is dismissed before the listener runs, and the listener gets null and 0
            // rather than the dialog and a button index.
            hDialog.dismiss();
            if (v.getId() == R.id.tvConfirm) {
                if (confirmListener != null) {
                    confirmListener.onHDialogClick(null, 0);
                }
            } else {
                if (cancelListener != null) {
                    cancelListener.onHDialogClick(null, 0);
                }
            }
        }
    }
}
