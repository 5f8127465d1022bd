/*
 * Supplies an HDialog with a rounded background and a layout holding one text view, whose text and
 * click handler the caller sets after the content view is built. addAction does nothing, so taps
 * are handled only through addListener.
 */
package com.zenbeno.hengran.widgets.ui;

import android.view.View;
import android.widget.TextView;

import com.zenbeno.hengran.R;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class AlertStyle implements HDialogStyle {
    /**
     * Set by getContentView. setAlertText and addListener both use it, so they must run after the
     * layout is inflated.
     */
    TextView tvAlertText;

    @Override
    public void setting(HDialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.round_radius_10));
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        View view = View.inflate(dialog.getContext(), R.layout.alert_style, null);
        tvAlertText = view.findViewById(R.id.tvAlertText);
        return view;
    }

    @Override
    public void addAction(final HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
    }

    public void setAlertText(String alertText){
        tvAlertText.setText(alertText);
    }

    public void addListener(View.OnClickListener listener){
        tvAlertText.setOnClickListener(listener);
    }
}
