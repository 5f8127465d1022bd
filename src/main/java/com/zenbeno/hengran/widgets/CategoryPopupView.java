/*
 * Drops a full-width, three-column category grid from the top of the screen and reports which cell
 * the user taps. Callers supply titles and image URLs as two parallel lists through the setters,
 * then call show. show dims the host activity's window and loads the titles into the adapter. Each
 * cell looks up its text and image by the same position in both lists. Dismissing by the close
 * icon, a cell tap or an outside touch restores full window opacity.
 */
package com.zenbeno.hengran.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-width category grid that drops from the top of the screen. The host window is dimmed while
 * the popup shows.
 */
public class CategoryPopupView extends Fix7BasePop implements PopupWindow.OnDismissListener {

    /**
     * This must be an Activity, because backgroundAlpha casts it to reach the window.
     */
    private Context mContext;
    private View rootView;
    private PopSelectListener mPopSelectListener;


    private RecyclerView recyclerView;
    /**
     * imageList and titleList are read by the same index, so entry i in each describes the same
     * category.
     */
    private List<String> imageList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private HRAdapter adapter;


    public CategoryPopupView(Context context, PopSelectListener popSelectListener) {
        super(context);
        mPopSelectListener = popSelectListener;
        mContext = context;
        rootView = View.inflate(mContext, R.layout.pop_store_category, null);


        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.TopSelectAnimationShow);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the outside touch dismiss the popup on older platform
        // versions.
        setBackgroundDrawable(new BitmapDrawable());
        // Turning off clipping lets the popup reach into the status bar area. fake_status_bar then
        // fills that space.
        setClippingEnabled(false);
        setContentView(rootView);

        findComponent();
        initComponent();

        setOnDismissListener(this);
    }

    /**
     * Changes the alpha of the whole host window, not just the popup. For example, 0.7 dims the
     * activity behind it and 1.0 restores it.
     */
    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void findComponent() {

        recyclerView = rootView.findViewById(R.id.recyclerView);

        rootView.setBackgroundColor(0xFFFFFFFF);

        View fake_status_bar = rootView.findViewById(R.id.fake_status_bar);
        TextView title_center = rootView.findViewById(R.id.title_center);
        View ivBack = rootView.findViewById(R.id.ivBack);
        ImageView ivAction = rootView.findViewById(R.id.ivAction);


        ViewGroup.LayoutParams lp = fake_status_bar.getLayoutParams();
        // The spacer is exactly the status bar's height, so the title row starts just below the
        // system bar.
        lp.height = Utils.getStatusHeight(mContext);
        fake_status_bar.setLayoutParams(lp);
        fake_status_bar.setBackgroundColor(0xFFFFFFFF);
        ivBack.setVisibility(View.GONE);
        title_center.setText(R.string.store);
        ivAction.setImageResource(R.drawable.icon_close_black);


        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initComponent() {

        // Scrolling is disabled in both directions, so the grid lays out in three columns and
        // cannot be scrolled.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };


        // The adapter holds the title strings. ItemViewHolder reads images from imageList by
        // position.
        adapter = new HRAdapter<String>() {
            @Override
            public HRViewHolder<String> getHolder(ViewGroup parent) {
                return new ItemViewHolder(mContext, parent);
            }
        };


        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);


    }


    /**
     * These setters replace the list references outright and must be called before show, which
     * checks both lists.
     */
    public void setImageList(List imageList) {
        this.imageList = imageList;
    }

    public void setTitleList(List titleList) {
        this.titleList = titleList;
    }

    public void show(View view) {
        // Nothing is shown, and nothing dimmed, unless both lists have entries. The host window is
        // dimmed when the popup shows; onDismiss restores full opacity.
        if (titleList.size() > 0 && imageList.size() > 0) {
            backgroundAlpha(0.7f); //0.0-1.0
            // The titles go into the adapter on every call, and the grid then shows one cell per
            // title.
            adapter.addMore(titleList);
            this.showAtLocation(view, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void onDismiss() {
        backgroundAlpha(1.0f);
    }


    class ItemViewHolder extends HRViewHolder<String> {


        private TextView textView;

        private ImageView imageView;
        private LinearLayout llContainer;

        public ItemViewHolder(Context context, ViewGroup root) {
            super(context, root, R.layout.item_store_category, null);
        }


        @Override
        public void bindData(String item, final int position, int viewType) {

            // position indexes both lists, so imageList needs at least as many entries as
            // titleList or this lookup throws.
            textView.setText(titleList.get(position) + "");
            Glide.with(mContext).load(imageList.get(position)).apply(Utils.getGlideDefaultOptions()).into(imageView);

            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, a tap does nothing and the popup stays open.
                    if (mPopSelectListener != null) {
                        mPopSelectListener.onSelected(position);
                        dismiss();
                    }
                }
            });
        }

        @Override
        public void bindView(View rootView) {
            // Views are looked up here once per holder. bindData relies on these fields already
            // being set.
            textView = rootView.findViewById(R.id.textView);
            imageView = rootView.findViewById(R.id.imageView);
            llContainer = rootView.findViewById(R.id.llContainer);
        }


    }

    public interface PopSelectListener {

        void onSelected(int position);
    }
}
