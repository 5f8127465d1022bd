/*
 * Dialog with the `h_dialog` theme whose content and buttons come from an HDialogStyle. `setStyle`
 * must be called before `addAction`, because `addAction` forwards to the stored style, which is
 * null until then.
 */
package com.zenbeno.libs.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenbeno.hengran.R;

public class HDialog extends Dialog {

    private HDialogStyle style;

    public HDialog(Context context) {
        super(context, R.style.h_dialog);
    }

    //立即生成内容，调用方随后即可配置 style
    public void setStyle(HDialogStyle style) {
        this.style = style;
        // The content view is set before `setting` runs, so the style can configure views that
        // already exist.
        setContentView(style.getContentView(this));
        style.setting(this);
    }

    public void addAction(int targetId, OnHDialogClickListener listener, int flag) {
        style.addAction(this, targetId, listener, flag);
    }

    public interface OnHDialogClickListener {
        void onHDialogClick(Object data, int flag);
    }
}
