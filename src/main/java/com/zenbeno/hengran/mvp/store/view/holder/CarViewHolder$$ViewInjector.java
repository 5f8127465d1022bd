/*
 * Binds each view of a shopping cart row to its field on a CarViewHolder, and clears those fields
 * again. inject looks up eleven views by id in the source through the finder, casts each one to
 * its field's type and stores it on the target. reset sets the same eleven fields back to null,
 * undoing inject.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;

public class CarViewHolder$$ViewInjector<T extends CarViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error carrying the quoted field description when the id
        // is absent from the source, so a layout without llContainer stops the whole injection
        // here. The same holds for each later lookup.
        View view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
        target.llContainer = (LinearLayout) finder.castView(view, R.id.llContainer, "field 'llContainer'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
        target.checkbox = (CheckBox) finder.castView(view, R.id.checkbox, "field 'checkbox'");
        view = finder.findRequiredView(source, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        // The picture is cast to the app's SelectableRoundedImageView, so the layout must declare
        // that class for this id or castView fails.
        target.ivGoodsPicture = (SelectableRoundedImageView) finder.castView(view, R.id.ivGoodsPicture, "field 'ivGoodsPicture'");
        view = finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'");
        target.tvGoodsName = (TextView) finder.castView(view, R.id.tvGoodsName, "field 'tvGoodsName'");
        view = finder.findRequiredView(source, R.id.ivRemove, "field 'ivRemove'");
        target.ivRemove = (ImageView) finder.castView(view, R.id.ivRemove, "field 'ivRemove'");
        view = finder.findRequiredView(source, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
        target.tvGoodsDesc = (TextView) finder.castView(view, R.id.tvGoodsDesc, "field 'tvGoodsDesc'");
        view = finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
        view = finder.findRequiredView(source, R.id.tvSub, "field 'tvSub'");
        // tvSub and tvGoodsAdd are stored as ImageView despite their prefix, because the cast
        // follows the field type, not the name.
        target.tvSub = (ImageView) finder.castView(view, R.id.tvSub, "field 'tvSub'");
        view = finder.findRequiredView(source, R.id.tvGoodsCount, "field 'tvGoodsCount'");
        target.tvGoodsCount = (TextView) finder.castView(view, R.id.tvGoodsCount, "field 'tvGoodsCount'");
        view = finder.findRequiredView(source, R.id.tvGoodsAdd, "field 'tvGoodsAdd'");
        target.tvGoodsAdd = (ImageView) finder.castView(view, R.id.tvGoodsAdd, "field 'tvGoodsAdd'");
        view = finder.findRequiredView(source, R.id.imageCardView, "field 'imageCardView'");
        target.imageCardView = (FrameLayout) finder.castView(view, R.id.imageCardView, "field 'imageCardView'");
    }

    @Override
    public void reset(T target) {
        // Clearing the references keeps the target from holding the row's views after reset.
        target.llContainer = null;
        target.checkbox = null;
        target.ivGoodsPicture = null;
        target.tvGoodsName = null;
        target.ivRemove = null;
        target.tvGoodsDesc = null;
        target.tvGoodsPrice = null;
        target.tvSub = null;
        target.tvGoodsCount = null;
        target.tvGoodsAdd = null;
        target.imageCardView = null;
    }
}
