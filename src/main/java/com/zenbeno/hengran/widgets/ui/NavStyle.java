/*
 * Styles an HDialog as a rounded panel whose content is inflated from widget_nav, and sends clicks
 * on views in that content to dialog click listeners. The dialog calls setting to size the window,
 * getContentView to inflate the layout and keep the dialog, and addAction once per clickable view.
 * addAction reads the stored view, so getContentView must run before it.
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

public class NavStyle implements HDialogStyle {

    private HDialog hDialog;
    private View view;

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(
                    dialog.getContext().getResources().getDrawable(R.drawable.round_radius_10));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            // Width is the screen width in pixels minus the int-truncated Utils.float2Dip(80, ...)
            // value, and the height wraps the content.
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(80, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_nav, null);

        return view;
    }

    @Override
    public void addAction(HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
        view.findViewById(targetId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click does something only while the stored dialog is showing. The dialog is
                // dismissed first, then the listener is called with a null dialog and the flag
                // given to addAction.
                if (hDialog != null && hDialog.isShowing()) {
                    hDialog.dismiss();
                    listener.onHDialogClick(null, flag);
                }
            }
        });
    }
}
