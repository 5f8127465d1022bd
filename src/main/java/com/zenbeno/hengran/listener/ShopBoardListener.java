package com.zenbeno.hengran.listener;

public interface ShopBoardListener {
    /**
     * The selection comes back as the chosen count plus one tag slot per row (checked position
     * plus one). onDismiss takes no data.
     */
    void onConfirm(int count, int[] tagIndexes);
    void onDismiss();
}
