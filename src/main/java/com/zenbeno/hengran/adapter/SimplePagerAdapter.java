/*
 * PagerAdapter over a caller-supplied list of views. Each page is added to the ViewPager when
 * instantiated and removed when destroyed, and the view itself is the page key.
 */
package com.zenbeno.hengran.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 把一组现成的 View 作为 ViewPager 的页
 */
public class SimplePagerAdapter extends PagerAdapter {

    /**
     * Held by reference, and the page count follows this list's size.
     */
    private List<View> views;

    public SimplePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check works because instantiateItem returns the view itself as the page
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view can have only one parent, so destroyItem must remove a page before it can be
        // added here again.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
