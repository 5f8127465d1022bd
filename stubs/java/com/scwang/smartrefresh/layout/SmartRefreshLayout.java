// Stand-in for the SmartRefreshLayout 1.0.x library: small working replacement written from this app's callers.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 包住一个内容子 View 的容器：内容到顶时下拉超过阈值触发 onRefresh，到底时上拉超过阈值触发 onLoadmore；
 * finishRefresh/finishLoadmore 把内容移回原位。
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true, enableLoadmore = true;
    private boolean refreshing, loading;
    private final int touchSlop, threshold;
    private float downY;
    private int dragDir;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    /** 稍后（主线程空闲时）开始一次刷新，回调 onRefresh。 */
    public boolean autoRefresh() {
        if (refreshing || refreshListener == null) return false;
        // onRefresh is called without pulling the content down in this stub, unlike
        // SmartRefreshLayout, which animates its refresh header open first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        settle();
    }

    @Override
    public void finishLoadmore() {
        loading = false;
        settle();
    }

    private void startRefresh() {
        refreshing = true;
        refreshListener.onRefresh(this);
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private void settle() {
        View c = content();
        // Only the content view moves here, with no refresh header or footer drawn in the gap,
        // unlike SmartRefreshLayout, which lays out a header and footer around the content.
        if (c != null) c.animate().translationY(0).setDuration(200).start();
    }

    private void track(MotionEvent ev, View c) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDir = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragDir == 0) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && enableRefresh && refreshListener != null && !c.canScrollVertically(-1)) dragDir = 1;
            else if (dy < -touchSlop && enableLoadmore && loadmoreListener != null && !c.canScrollVertically(1)) dragDir = -1;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null || refreshing || loading) return false;
        track(ev, c);
        return dragDir != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View c = content();
        if (c == null || refreshing || loading) return false;
        track(ev, c);
        if (dragDir == 0) return true;
        float dy = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                c.setTranslationY(dragDir > 0 ? Math.max(0, Math.min(dy, threshold * 2)) : Math.min(0, Math.max(dy, -threshold * 2)));
                break;
            case MotionEvent.ACTION_UP:
                int dir = dragDir;
                dragDir = 0;
                if (Math.abs(c.getTranslationY()) >= threshold) {
                    c.animate().translationY(dir * threshold / 2f).setDuration(150).start();
                    if (dir > 0) startRefresh();
                    else {
                        loading = true;
                        loadmoreListener.onLoadmore(this);
                    }
                } else settle();
                break;
            case MotionEvent.ACTION_CANCEL:
                dragDir = 0;
                settle();
                break;
        }
        return true;
    }
}
