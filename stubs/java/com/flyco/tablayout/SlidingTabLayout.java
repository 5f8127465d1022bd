// Stand-in for the flyco TabLayout library: small working replacement written from this app's callers.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可横向滚动的标题栏：标题取自 ViewPager 适配器的 getPageTitle，点击标题切页，翻页时同步选中标题并画下划线。
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * These colours are fixed, and the attributes handed to the constructor are ignored, unlike
     * the library, which takes its text and indicator colours from XML attributes.
     */
    private static final int COLOR_SELECTED = 0xFF4AE089, COLOR_NORMAL = 0xFF666666;
    private final LinearLayout row;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private int current;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        paint.setColor(COLOR_SELECTED);
        row = new LinearLayout(context);
        addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp) {
        pager = vp;
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        row.removeAllViews();
        PagerAdapter adapter = vp.getAdapter();
        int pad = dp(12);
        // A ViewPager without an adapter quietly gives an empty title row here, whereas the
        // library's setViewPager throws IllegalStateException when the ViewPager or its adapter is
        // null.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int index = i;
            TextView tv = new TextView(getContext());
            tv.setText(adapter.getPageTitle(i));
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setPadding(pad, 0, pad, 0);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(index);
                }
            });
            row.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        select(vp.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        if (pager != null) pager.setCurrentItem(index);
    }

    private void select(int position) {
        current = position;
        for (int i = 0; i < row.getChildCount(); i++) {
            ((TextView) row.getChildAt(i)).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
        }
        final View tab = row.getChildAt(position);
        if (tab != null) post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = row.getChildAt(current);
        if (tab != null) {
            int h = getHeight();
            canvas.drawRect(tab.getLeft() + dp(10), h - dp(2), tab.getRight() - dp(10), h, paint);
        }
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
