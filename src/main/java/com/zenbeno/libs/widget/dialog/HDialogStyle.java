/*
 * HDialog calls `getContentView`, then `setting`, and forwards each of its `addAction` calls here.
 */
package com.zenbeno.libs.widget.dialog;

import android.view.View;

/**
 * 对话框的外观与按钮绑定
 */
public interface HDialogStyle {

    void setting(HDialog dialog);

    View getContentView(HDialog dialog);

    void addAction(HDialog dialog, int targetId, HDialog.OnHDialogClickListener listener, int flag);
}
