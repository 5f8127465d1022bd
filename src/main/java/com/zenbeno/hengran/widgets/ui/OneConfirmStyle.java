/*
 * Styles an HDialog as a rounded notice with one button, built from widget_one_confirm: a note
 * text and a single confirm view. getContentView inflates the layout, keeps the dialog and
 * registers this object as the confirm view's click listener. setNoteText writes into the inflated
 * note view, so it works only after getContentView. The confirm listener is set on its own through
 * addConfirmListener and may stay null.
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

public class OneConfirmStyle implements HDialogStyle, View.OnClickListener {

    private HDialog hDialog;
    private View view;
    private TextView noteText;
    private TextView tvConfirm;

    private HDialog.OnHDialogClickListener confirmListener;

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(
                    dialog.getContext().getResources().getDrawable(R.drawable.round_radius_10));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            // Uses the same sizing rule: the screen width minus the truncated Utils.float2Dip(80,
            // ...) value, with the height wrapping the content.
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(80, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_one_confirm, null);
        noteText = view.findViewById(R.id.tvNote);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(this);
        return view;
    }

    /**
     * Left empty because the only action is the confirm view, whose listener comes from
     * addConfirmListener.
     */
    @Override
    public void addAction(HDialog dialog, int targetId, HDialog.OnHDialogClickListener listener, int flag) {

    }

    public void setNoteText(String text) {
        noteText.setText(text);
    }

    public void addConfirmListener(HDialog.OnHDialogClickListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public void onClick(View view) {
        // A click while the dialog is not showing does nothing. Otherwise the dialog is dismissed
        // first, then the listener, if one is set, gets a null dialog and flag 0.
        if (hDialog != null && hDialog.isShowing()) {
            hDialog.dismiss();
            if (confirmListener != null)
               confirmListener.onHDialogClick(null,0);
        }
    }
}
