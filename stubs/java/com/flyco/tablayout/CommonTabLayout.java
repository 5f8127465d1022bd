// Stand-in for the flyco TabLayout library: small working replacement written from this app's callers.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * 底部标签栏：每个标签为图标+标题；setTabData 时把全部 Fragment 加进容器，选中时只显示对应的一个，其余隐藏。
 */
public class CommonTabLayout extends LinearLayout {
    /**
     * These colours are fixed and the XML attributes are ignored, unlike the library, which reads
     * its selected and unselected text colours from attributes.
     */
    private static final int COLOR_SELECTED = 0xFF4AE089, COLOR_NORMAL = 0xFF999999;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private ArrayList<Fragment> fragments;
    private FragmentManager fm;
    private int current = -1;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty tab list is accepted here and just leaves no tab selected, whereas the library's
     * setTabData throws IllegalStateException for null or empty tab data.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntitys, FragmentActivity fa, int containerViewId, ArrayList<Fragment> fragments) {
        this.tabs = tabEntitys;
        this.fm = fa.getSupportFragmentManager();
        this.fragments = fragments;
        removeAllViews();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (!fragments.get(i).isAdded()) ft.add(containerViewId, fragments.get(i), "tab" + i).hide(fragments.get(i));
        }
        ft.commitAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22, getResources().getDisplayMetrics());
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        current = -1;
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= tabs.size()) return;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            boolean sel = i == index;
            ((ImageView) tab.getChildAt(0)).setImageResource(sel ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(sel ? COLOR_SELECTED : COLOR_NORMAL);
        }
        if (fm != null && index != current && index < fragments.size()) {
            FragmentTransaction ft = fm.beginTransaction();
            for (Fragment f : fragments) {
                if (f != fragments.get(index)) ft.hide(f);
            }
            ft.show(fragments.get(index));
            ft.commitAllowingStateLoss();
        }
        current = index;
    }
}
