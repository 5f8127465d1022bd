/*
 * Shows one row of selectable goods options: a title and a flow of tags, one per string in the
 * row's tag array. Each bind builds a new TagAdapter for the row. Its select and unselect
 * callbacks pass the row index and the tag index to a GoodsTagListener.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.model.GoodsTagBean;
import com.zenbeno.hengran.widgets.ui.ShopBoardStyle;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsTagViewHolder extends HRViewHolder<GoodsTagBean> {
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tagColor)
    TagFlowLayout tagColor;

    /**
     * May be null, since the constructor stores whatever listener it gets; both callbacks check
     * for null before calling it.
     */
    private ShopBoardStyle.GoodsTagListener goodsTagListener;


    public GoodsTagViewHolder(Context context, ViewGroup root, ShopBoardStyle.GoodsTagListener listener) {
        super(context, root, R.layout.item_goods_select, listener);
        goodsTagListener = listener;
    }

    @Override public void bindData(final GoodsTagBean data, final int row, int selectedP) {
        String[] tags = data.getTags();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // A fresh adapter is built on each bind, so a recycled holder shows only the new row's
        // tags and its callbacks carry the new row index.
        tagColor.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with tagColor as parent but attachToRoot false, so the layout params
                // come from the flow layout while the view is returned rather than attached here.
                TextView tv = (TextView) inflater.inflate(R.layout.widget_tv, tagColor, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                if (goodsTagListener != null) {
                    // row is the row index and position is the tag index, so tag 2 of row 0 reports
                    // (0, 2).
                    goodsTagListener.onItemCheck(row, position);
                }
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                if (goodsTagListener != null) {
                    goodsTagListener.onItemUnCheck(row, position);
                }
            }
        });

        title.setText(data.getTitle());
    }


    @Override public void bindView(View rootView) {
        title = (TextView) rootView.findViewById(R.id.title);
        tagColor = (TagFlowLayout) rootView.findViewById(R.id.tagColor);
    }
}
