/*
 * Collects a line of text in a dialog with confirm and cancel buttons and the soft keyboard shown.
 * getContentView inflates the layout, focuses the input and sends both button clicks to onClick.
 * The confirm listener and flag come from addConfirmListener or addAction. On confirm, non-blank
 * text goes to the listener with the flag before the dialog closes, while blank text raises a
 * toast and leaves the dialog open.
 */
package com.zenbeno.hengran.widgets.ui;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class EditStyle implements HDialogStyle, View.OnClickListener {
    private TextView tvTitle;
    private HDialog hDialog;
    private EditText etContent;
    private View view;
    private TextView tvConfirm;
    private TextView tvCancel;

    private HDialog.OnHDialogClickListener confirmListener;
    private HDialog.OnHDialogClickListener cancelListener;
    /**
     * Passed back with the confirmed text. Whichever of addAction and addConfirmListener runs last
     * sets it.
     */
    private int mFlag;

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.round_radius_10));
            // Asks for the keyboard to be shown whenever the window gets focus, so the user can
            // type at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(80, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_edit, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        etContent = view.findViewById(R.id.etContent);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Focus goes to the input so typed text lands there.
        etContent.requestFocus();
        etContent.setFocusableInTouchMode(true);
        etContent.setFocusable(true);
        return view;
    }

    @Override
    public void addAction(HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
        mFlag = flag;

    }

    public void setTitle(String text) {
        tvTitle.setText(text);
    }

    public void addConfirmListener(HDialog.OnHDialogClickListener listener, int flag) {
        confirmListener = listener;
        mFlag = flag;
    }

    public void addCancelListener(HDialog.OnHDialogClickListener listener) {
        cancelListener = listener;
    }


    @Override
    public void onClick(View v) {
        if (hDialog != null && hDialog.isShowing()) {
            if (v.getId() == R.id.tvConfirm) {
                // With no confirm listener set, the confirm button does nothing and the dialog
                // stays open.
                if (confirmListener != null) {
                    // The blank check uses trimmed text. For example, "  " is rejected with the
                    // toast "昵称不能为空", while " Ann " is passed on untrimmed.
                    if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                        RxToast.normal("昵称不能为空");
                    } else {
                        confirmListener.onHDialogClick(etContent.getText().toString(), mFlag);
                        hDialog.dismiss();
                    }
                }
            } else {
                // Cancel always closes the dialog, and its listener, if set, gets null and 0.
                if (cancelListener != null)
                    cancelListener.onHDialogClick(null, 0);
                hDialog.dismiss();
            }
        }
    }
}
