/*
 * Binds six views of a LogisticActivity's layout to the activity's fields: the goods picture, the
 * status and carrier texts, the logistic panel, the track list and the shadow line. reset clears
 * them again. inject runs each id through the finder's required lookup, which fails when the view
 * is absent, then casts the view to the field's type. The quoted field name appears in those
 * failure messages.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class LogisticActivity$$ViewInjector<T extends com.zenbeno.hengran.mvp.store.view.LogisticActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for every lookup, since each found view is cast and stored in its
        // field straight away.
        View view;
        view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        target.ivGoodsPicture = (ImageView) finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        view = finder.findRequiredView(source, R.id.tvLogisticStatus, "field 'tvLogisticStatus'");
        target.tvLogisticStatus = (TextView) finder.castView(view, R.id.tvLogisticStatus, "field 'tvLogisticStatus'");
        view = finder.findRequiredView(source, R.id.tvLogistic, "field 'tvLogistic'");
        target.tvLogistic = (TextView) finder.castView(view, R.id.tvLogistic, "field 'tvLogistic'");
        view = finder.findRequiredView(source, R.id.llLogisticPanel, "field 'llLogisticPanel'");
        target.llLogisticPanel = (LinearLayout) finder.castView(view, R.id.llLogisticPanel, "field 'llLogisticPanel'");
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.shadowLine, "field 'shadowLine'");
        target.shadowLine = (TextView) finder.castView(view, R.id.shadowLine, "field 'shadowLine'");
    }

    @Override
    public void reset(T target) {
        target.ivGoodsPicture = null;
        target.tvLogisticStatus = null;
        target.tvLogistic = null;
        target.llLogisticPanel = null;
        target.recyclerView = null;
        target.shadowLine = null;
    }
}
