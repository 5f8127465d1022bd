/*
 * Binds the picture and comment input of a CommentPostVH to its fields by id, and reset clears
 * both again.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;

public class CommentPostVH$$ViewInjector<T extends CommentPostVH> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the id is missing from the
        // source, and castView fails if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        target.ivGoodsPicture = (ImageView) finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        view = finder.findRequiredView(source, R.id.etComment, "field 'etComment'");
        target.etComment = (EditText) finder.castView(view, R.id.etComment, "field 'etComment'");
    }

    @Override
    public void reset(T target) {
        target.ivGoodsPicture = null;
        target.etComment = null;
    }
}
