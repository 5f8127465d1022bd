/*
 * Row that holds one farm goods image. It inflates item_image, loads the item's small icon with
 * Glide using the app's default options, and reports taps on the image to a map listener with the
 * item id.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.farmer.model.FarmGoodsItemModel;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.ui.MapStyle;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class ImageVH extends HRViewHolder<FarmGoodsItemModel> {

    @InjectView(R.id.imageView)
    ImageView imageView;
    private MapStyle.OnFarmMapListener mapListener;

    public ImageVH(Context context, ViewGroup root, MapStyle.OnFarmMapListener farmMapListener) {
        // No list listener goes to super; clicks go only to the map listener held here, which may
        // be null.
        super(context, root, R.layout.item_image, null);
        mapListener = farmMapListener;
    }

    @Override
    public void bindData(final FarmGoodsItemModel data, int position, int selectedP) {
        Glide.with(getContext()).load(data.getSmall_icon()).apply(Utils.getGlideDefaultOptions()).into(imageView);
        // A new click listener is set on every bind, so it captures this row's current data and
        // not the item a recycled row showed earlier.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mapListener != null) {
                    mapListener.onClickGoods(data.getId());
                }
            }
        });
    }

    @Override
    public void bindView(View rootView) {
        imageView = (ImageView) rootView.findViewById(R.id.imageView);
    }
}
