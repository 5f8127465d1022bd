/*
 * Binds the title text and the tag flow layout of a GoodsTagViewHolder to its fields by id, and
 * reset clears them.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsTagViewHolder$$ViewInjector<T extends GoodsTagViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // If either id is absent, findRequiredView fails with the quoted field description and no
        // field after it is set.
        View view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.tagColor, "field 'tagColor'");
        target.tagColor = (TagFlowLayout) finder.castView(view, R.id.tagColor, "field 'tagColor'");
    }

    @Override
    public void reset(T target) {
        target.title = null;
        target.tagColor = null;
    }
}
