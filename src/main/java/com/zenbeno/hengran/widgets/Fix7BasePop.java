/*
 * A PopupWindow subclass whose only constructor hands the context to PopupWindow.
 */
package com.zenbeno.hengran.widgets;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 弹窗基类
 */
public class Fix7BasePop extends PopupWindow {

    public Fix7BasePop(Context context) {
        super(context);
    }
}
