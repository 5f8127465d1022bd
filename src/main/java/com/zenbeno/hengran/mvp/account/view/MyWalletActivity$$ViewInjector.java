/*
 * Binds MyWalletActivity's five view fields to views in a source and sends clicks on the avatar,
 * tvCharge and tvEditPassword to target.onViewClicked. inject finds, casts and assigns each view
 * in turn, adding a debouncing click listener right after each of those three lookups; reset nulls
 * the same five fields.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

public class MyWalletActivity$$ViewInjector<T extends MyWalletActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted description, so the wallet
        // layout must contain all five ids.
        view = finder.findRequiredView(source, R.id.civUserAvatar, "field 'civUserAvatar' and method 'onViewClicked'");
        target.civUserAvatar = finder.castView(view, R.id.civUserAvatar, "field 'civUserAvatar'");
        // The avatar gets a listener, though onViewClicked takes no action for its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        // tvUserName and tvBalance are display-only and get no listener.
        view = finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'");
        target.tvBalance = finder.castView(view, R.id.tvBalance, "field 'tvBalance'");
        view = finder.findRequiredView(source, R.id.tvCharge, "field 'tvCharge' and method 'onViewClicked'");
        target.tvCharge = finder.castView(view, R.id.tvCharge, "field 'tvCharge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvEditPassword, "field 'tvEditPassword' and method 'onViewClicked'");
        target.tvEditPassword = finder.castView(view, R.id.tvEditPassword, "field 'tvEditPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
    }

    @Override
    public void reset(T target) {
        // Leaves no view references in the activity after unbinding.
        target.civUserAvatar = null;
        target.tvUserName = null;
        target.tvBalance = null;
        target.tvCharge = null;
        target.tvEditPassword = null;
    }

}
