/*
 * Subclasses supply onSpanClick, which onClick forwards to. The four colors are fixed at
 * construction, and the pressed flag picks which pair updateDrawState applies.
 */
package com.zenbeno.hengran.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 可点击文字，按下与常态各有文字色和背景色
 */
public abstract class QMUITouchableSpan extends ClickableSpan {

    private final int normalTextColor, pressedTextColor, normalBgColor, pressedBgColor;
    private boolean pressed;

    public QMUITouchableSpan(int normalTextColor, int pressedTextColor, int normalBgColor, int pressedBgColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
        this.normalBgColor = normalBgColor;
        this.pressedBgColor = pressedBgColor;
    }

    public abstract void onSpanClick(View widget);

    /**
     * Changes only the flag; the new colors appear when the text is next drawn, so the caller has
     * to trigger a redraw.
     */
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    @Override
    public void onClick(View widget) {
        onSpanClick(widget);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(pressed ? pressedTextColor : normalTextColor);
        ds.bgColor = pressed ? pressedBgColor : normalBgColor;
        ds.setUnderlineText(false);
    }
}
