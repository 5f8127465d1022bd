/*
 * Shows a one-button confirmation dialog with the given text on the activity. Tapping confirm can
 * also close that activity.
 */
package com.zenbeno.hengran.utils;

import android.app.Activity;

import com.zenbeno.hengran.widgets.ui.OneConfirmStyle;
import com.zenbeno.libs.widget.dialog.HDialog;

public class DialogHelper {

    public void show(final Activity activity, String content, final boolean finish) {
        HDialog dialog = new HDialog(activity);
        OneConfirmStyle confirmDialogView = new OneConfirmStyle();
        dialog.setStyle(confirmDialogView);
        confirmDialogView.setNoteText(content);
        confirmDialogView.addConfirmListener(new HDialog.OnHDialogClickListener() {
            @Override
            public void onHDialogClick(Object data, int flag) {
                // The activity is closed only when the caller passed finish as true. Otherwise
                // confirming leaves the activity open.
                if (activity != null && finish) {
                    activity.finish();
                }
            }
        });
        dialog.show();
    }
}
