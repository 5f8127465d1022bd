/*
 * Shows the note-writing screen with only its layout and title; initPresenter returns null, so
 * there is no presenter, and initialize sets nothing up.
 */
package com.zenbeno.hengran.mvp.home.view;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;

/**
 * 写笔记
 */

public class WriteNoteActivity extends BaseMvpActivity{
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_note_detail;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.writeNoe);
    }

    @Override
    public void initialize() {

    }
}
