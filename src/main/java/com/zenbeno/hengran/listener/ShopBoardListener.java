package com.zenbeno.hengran.listener;

public interface ShopBoardListener {
    /**
     * The selection comes back as a position plus an int array called type. onDismiss takes no
     * data.
     */
    void onConfirm(int position, int[] type);
    void onDismiss();
}
