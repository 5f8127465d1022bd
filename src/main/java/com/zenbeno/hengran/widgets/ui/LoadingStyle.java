/*
 * Shows an animated loading image in a dialog whose window does not visibly darken the screen
 * behind it.
 */
package com.zenbeno.hengran.widgets.ui;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class LoadingStyle implements HDialogStyle {
    private View view;
    @Override
    public void setting(HDialog loadingDialog) {
        Window window=loadingDialog.getWindow();
        if (null!=window){
            WindowManager.LayoutParams lp = window.getAttributes();
            // A zero dim amount with FLAG_DIM_BEHIND set keeps the content behind fully visible.
            lp.dimAmount=0f;
            window.setAttributes(lp);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    @Override
    public View getContentView(HDialog loadingDialog) {
        view = View.inflate(loadingDialog.getContext(), R.layout.widget_loading, null);
        ImageView loadImage = view.findViewById(R.id.imageView);
        // Glide plays the GIF resource in the image view, with the request tied to the dialog's
        // context.
        Glide.with(loadingDialog.getContext())
                .load(R.drawable.gif_loading_new)
                .into(loadImage);
        return view;
    }

    @Override
    public void addAction(HDialog loadingDialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
    }
}
