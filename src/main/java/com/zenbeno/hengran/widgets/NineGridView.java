/*
 * Builds the grid from scratch each time: the vertical root holds one horizontal row per `column`
 * cells, and each cell has equal weight and a fixed 80-based height. The chained setters only
 * store settings. `build`, `setImagePath` and `removeImagePath` each redraw every child through
 * `refresh`. Image cells report taps and delete taps with their position. The trailing add cell
 * reports how many slots are left. All cells call the one shared listener directly, so set it
 * before the grid can be tapped.
 */
package com.zenbeno.hengran.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片九宫格：每格可删除，未满 max 时末尾带一个 "+" 格。
 * 保存自己的路径副本；删除只回调 onItemDelete，由调用方再调 removeImagePath。
 */
public class NineGridView extends LinearLayout {

    /**
     * This is the number of cells per row, and `refresh` also rounds up to it. It must be
     * positive, because zero makes the division in `refresh` throw ArithmeticException.
     */
    private int column = 3;
    /**
     * This only decides whether the add cell appears and what the listener receives.
     * `setImagePath` does not cut a longer list down to max.
     */
    private int max = 9;
    private boolean withAdd;
    private NineGridViewListener listener;
    private final List<String> paths = new ArrayList<>();

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public NineGridView setColumn(int column) {
        this.column = column;
        return this;
    }

    public NineGridView setWithAdd(boolean withAdd) {
        this.withAdd = withAdd;
        return this;
    }

    public NineGridView setMax(int max) {
        this.max = max;
        return this;
    }

    public NineGridView setNineGridListener(NineGridViewListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The `context` argument is not used. Call this after the setters, because they do not redraw
     * by themselves.
     */
    public NineGridView build(Context context) {
        refresh();
        return this;
    }

    public void setImagePath(List<String> list) {
        paths.clear();
        // A null list clears the grid. What is left is only the add cell, when `withAdd` is on.
        if (list != null) paths.addAll(list);
        refresh();
    }

    public void removeImagePath(int position) {
        // An out-of-range position removes nothing, but the grid is still rebuilt.
        if (position >= 0 && position < paths.size()) paths.remove(position);
        refresh();
    }

    private void refresh() {
        removeAllViews();
        // Example: 4 paths, `withAdd` on and max 9 give count 5. With 9 paths the add cell is
        // dropped and count stays 9.
        int count = paths.size() + (withAdd && paths.size() < max ? 1 : 0);
        // This rounds up to whole rows. With count 5 and column 3, (5+2)/3*3 = 6. A count of 0
        // gives 0 cells, so no rows are added.
        int cells = (count + column - 1) / column * column;
        int size = (int) Utils.float2Dip(80, getContext());
        int margin = (int) Utils.float2Dip(4, getContext());
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            // Every `column` cells a new row starts. Because i = 0 always starts one, `row` is
            // never null when it is used.
            if (i % column == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            // Width 0 with weight 1 splits each row evenly among its cells.
            LayoutParams lp = new LayoutParams(0, size, 1);
            lp.setMargins(margin, margin, margin, margin);
            // Indexes below `paths.size()` become images. The next index becomes the add cell only
            // when count is larger than the path count. Any remaining index gets an empty View,
            // which keeps the cells in the last row the same width as in the other rows.
            row.addView(i < paths.size() ? imageCell(i) : i < count ? addCell() : new View(getContext()), lp);
        }
    }

    /**
     * `position` is fixed when the cell is built. It stays correct because every change to `paths`
     * rebuilds all cells.
     */
    private View imageCell(final int position) {
        FrameLayout cell = new FrameLayout(getContext());
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(getContext()).load(paths.get(position)).into(image);
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, max);
            }
        });
        cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setTextColor(0xFFFFFFFF);
        delete.setBackgroundColor(0x88000000);
        delete.setGravity(Gravity.CENTER);
        int deleteSize = (int) Utils.float2Dip(20, getContext());
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemDelete(position, max);
            }
        });
        // The delete badge sits on top of the image in the top-end corner.
        cell.addView(delete, new FrameLayout.LayoutParams(deleteSize, deleteSize, Gravity.TOP | Gravity.END));
        return cell;
    }

    private View addCell() {
        TextView add = new TextView(getContext());
        add.setText("+");
        add.setTextSize(32);
        add.setTextColor(0xFF999999);
        add.setBackgroundColor(0xFFF2F2F2);
        add.setGravity(Gravity.CENTER);
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // This passes the free slots, for example max 9 with 4 paths gives 5.
                listener.onOpenMore(max - paths.size());
            }
        });
        return add;
    }

    /**
     * `onItemClick` and `onItemDelete` receive the cell position and the current max. `onOpenMore`
     * receives max minus the current path count.
     */
    public interface NineGridViewListener {
        void onItemClick(int position, int max);

        void onItemDelete(int position, int max);

        void onOpenMore(int count);
    }
}
