/*
 * Keeps every DefaultItemAnimator behaviour and only sets the remove animation to 300
 * milliseconds.
 */
package com.zenbeno.hengran.widgets;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表删除动画：默认动画，删除稍慢
 */
public class ItemDeleteAnimation extends DefaultItemAnimator {

    public ItemDeleteAnimation() {
        setRemoveDuration(300);
    }
}
