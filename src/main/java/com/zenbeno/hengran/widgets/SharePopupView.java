/*
 * Shows a full-width panel that slides up from the bottom, inflated from the share layout. It dims
 * the host activity window while it exists. The window dims at construction time, not when the
 * popup is shown, and onDismiss restores full opacity.
 */
package com.zenbeno.hengran.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.zenbeno.hengran.R;

public class SharePopupView extends Fix7BasePop implements PopupWindow.OnDismissListener {

    private Context mContext;
    private View rootView;


    public SharePopupView(Context context) {
        super(context);
        mContext = context;
        rootView = View.inflate(mContext, R.layout.pop_share, null);


        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.BottomSelectAnimationShow);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // Dimming here takes effect as soon as the object is built, even if the popup is never
        // shown.
        backgroundAlpha(0.7f); //0.0-1.0
        setBackgroundDrawable(new BitmapDrawable());
        setContentView(rootView);

        findComponent();
        setOnDismissListener(this);
    }


    private void findComponent() {


    }


    @Override
    public void onDismiss() {

        backgroundAlpha(1.0f);

    }


    private void backgroundAlpha(float bgAlpha) {
        // mContext must be an Activity, otherwise this cast throws.
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    public interface PopSelectListener {

        void onSelected(int position);
    }
}
