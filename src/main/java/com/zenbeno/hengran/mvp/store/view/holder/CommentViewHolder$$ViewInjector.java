/*
 * Binds the avatar and three text views of a CommentViewHolder to its fields by id, and reset sets
 * those four fields back to null.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

public class CommentViewHolder$$ViewInjector<T extends CommentViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // A missing id makes findRequiredView fail with the quoted field description, so all four
        // views must exist in the layout that the source holds.
        View view = finder.findRequiredView(source, R.id.ivUserAvatar, "field 'ivUserAvatar'");
        // The avatar field is the app's SelectableRoundedImageView, so castView fails if the
        // layout declares a plain ImageView under this id.
        target.ivUserAvatar = (SelectableRoundedImageView) finder.castView(view, R.id.ivUserAvatar, "field 'ivUserAvatar'");
        view = finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = finder.findRequiredView(source, R.id.tvUserComment, "field 'tvUserComment'");
        target.tvUserComment = (TextView) finder.castView(view, R.id.tvUserComment, "field 'tvUserComment'");
        view = finder.findRequiredView(source, R.id.tvUserGoodsDesc, "field 'tvUserGoodsDesc'");
        target.tvUserGoodsDesc = (TextView) finder.castView(view, R.id.tvUserGoodsDesc, "field 'tvUserGoodsDesc'");
    }

    @Override
    public void reset(T target) {
        target.ivUserAvatar = null;
        target.tvUserName = null;
        target.tvUserComment = null;
        target.tvUserGoodsDesc = null;
    }
}
