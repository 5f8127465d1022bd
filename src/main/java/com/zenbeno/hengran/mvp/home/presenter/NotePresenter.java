package com.zenbeno.hengran.mvp.home.presenter;

import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.home.view.INoteView;

/**
 * Holds only its view; adds nothing beyond what BasePresenter provides.
 */
public class NotePresenter extends BasePresenter<INoteView> {
    public NotePresenter(INoteView view) {
        super(view);
    }
}
