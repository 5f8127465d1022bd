/*
 * Binds ProfileActivity's five view fields to views in a source and sends clicks on the avatar,
 * nickname, phone and gender views to target.onViewClicked. inject handles the views one at a
 * time: look up the id, cast into the field, then for the four clickable ones attach a debouncing
 * listener. reset nulls all five fields.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

public class ProfileActivity$$ViewInjector<T extends ProfileActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the profile layout lacks this id,
        // so all five ids must exist.
        view = finder.findRequiredView(source, R.id.rciAvatar, "field 'rciAvatar' and method 'onViewClicked'");
        target.rciAvatar = finder.castView(view, R.id.rciAvatar, "field 'rciAvatar'");
        // Each listener calls the single onViewClicked, which tells views apart by id; the
        // debouncing base ignores rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onViewClicked'");
        target.tvNickName = finder.castView(view, R.id.tvNickName, "field 'tvNickName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvPhone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = finder.castView(view, R.id.tvPhone, "field 'tvPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        view = finder.findRequiredView(source, R.id.tvGender, "field 'tvGender' and method 'onViewClicked'");
        target.tvGender = finder.castView(view, R.id.tvGender, "field 'tvGender'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }

        });
        // The member id view is display-only and gets no listener.
        view = finder.findRequiredView(source, R.id.tvMemberId, "field 'tvMemberId'");
        target.tvMemberId = finder.castView(view, R.id.tvMemberId, "field 'tvMemberId'");
    }

    @Override
    public void reset(T target) {
        // Clears the references assigned in inject.
        target.rciAvatar = null;
        target.tvNickName = null;
        target.tvPhone = null;
        target.tvGender = null;
        target.tvMemberId = null;
    }

}
