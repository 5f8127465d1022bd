/*
 * Builds a dialog with two choices, tvDefault and tvNew, over a transparent window background.
 * getContentView must run first, because it stores the dialog and the views that addAction and the
 * two listener setters use. The setters dismiss the dialog before forwarding the click, while
 * addAction only forwards it.
 */
package com.zenbeno.hengran.widgets.ui;

import android.view.View;
import android.widget.TextView;

import com.zenbeno.hengran.R;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

public class ChooseAddressStyle  implements HDialogStyle {

    private View view;
    private  TextView tvDefault;
    private  TextView tvNew;
    private HDialog hDialog;

    @Override
    public void setting(HDialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.trans_bg));
        }
    }

    @Override
    public View getContentView(HDialog dialog) {
        // Kept so the click wrappers below can dismiss this dialog.
        hDialog=dialog;
        view = View.inflate(hDialog.getContext(), R.layout.widget_address, null);
        tvDefault=view.findViewById(R.id.tvDefault);
        tvNew=view.findViewById(R.id.tvNew);
        return view;
    }

    @Override
    public void addAction(HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
        view.findViewById(targetId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null as the dialog argument along with the caller's flag. The dialog
                // stays open.
                listener.onHDialogClick(null, flag);
            }
        });
    }

    public void setDefgaultLisener(final View.OnClickListener lisener){
        tvDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes before the caller's handler, so the handler runs while the dialog
                // is already closing.
                hDialog.dismiss();
                lisener.onClick(view);
            }
        });

    }

    public void setNewLisener(final View.OnClickListener lisener){
        tvNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hDialog.dismiss();
                lisener.onClick(view);

            }
        });

    }
}
