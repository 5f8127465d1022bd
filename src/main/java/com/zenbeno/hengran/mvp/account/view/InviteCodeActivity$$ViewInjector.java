/*
 * Binds InviteCodeActivity's five view fields to views in a source and sends clicks on three of
 * them to one handler. inject looks up each id, casts the view into the matching field and, for
 * tvCopy, tvShare and tvConvert, adds a debouncing listener that passes the clicked view to
 * target.onViewClicked; reset clears the fields again.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;

public class InviteCodeActivity$$ViewInjector<T extends InviteCodeActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that error, so a layout missing any of these ids stops injection.
        view = finder.findRequiredView(source, R.id.ivQCode, "field 'ivQCode'");
        target.ivQCode = finder.castView(view, R.id.ivQCode, "field 'ivQCode'");
        view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.tvCopy, "field 'tvCopy' and method 'onViewClicked'");
        target.tvCopy = finder.castView(view, R.id.tvCopy, "field 'tvCopy'");
        // The listener goes on the view just found, so it must follow that lookup; the debouncing
        // base drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvConvert, "field 'tvConvert' and method 'onViewClicked'");
        target.tvConvert = finder.castView(view, R.id.tvConvert, "field 'tvConvert'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void reset(T target) {
        // Nulls each field set by inject so the target no longer holds these views.
        target.ivQCode = null;
        target.etCode = null;
        target.tvCopy = null;
        target.tvShare = null;
        target.tvConvert = null;
    }

}
