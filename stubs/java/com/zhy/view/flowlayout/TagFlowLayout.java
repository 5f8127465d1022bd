// Stand-in for the zhy FlowLayout library: small working replacement written from this app's callers.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 标签流：由 TagAdapter 生成标签，点击切换选中。本应用每行只选一个规格，所以最多选 1 个：
 * 选新标签时先取消旧的（回调 unSelected），再选中新的（回调 onSelected）；再点已选中的则取消。
 */
public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private int selected = -1;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected = -1;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View v = adapter.getView(this, i, adapter.getItem(i));
            TagView tag = new TagView(getContext());
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            // A tag whose view has no margin params gets zero margins in this stub, unlike
            // TagFlowLayout, which gives it a 5dp margin on each side.
            tag.setLayoutParams(lp instanceof MarginLayoutParams ? lp : generateDefaultLayoutParams());
            v.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            v.setDuplicateParentStateEnabled(true);
            tag.addView(v);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    toggle(position);
                }
            });
            addView(tag);
        }
    }

    private void toggle(int position) {
        int old = selected;
        if (old >= 0) {
            TagView t = (TagView) getChildAt(old);
            t.setChecked(false);
            selected = -1;
            adapter.unSelected(old, t.getChildAt(0));
        }
        if (old != position) {
            TagView t = (TagView) getChildAt(position);
            t.setChecked(true);
            selected = position;
            adapter.onSelected(position, t.getChildAt(0));
        }
    }
}
