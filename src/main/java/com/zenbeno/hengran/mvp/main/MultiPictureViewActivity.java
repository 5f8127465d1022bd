/*
 * A full-screen viewer that pages through a list of images, starting at a given index. The caller
 * puts the picture list and the start position into a bundle sent as the BUNDLE_EXTRA intent
 * extra. initialize reads both and installs a pager adapter that loads each item with Glide into a
 * zoomable PhotoView. It also keeps an "n/total" label in step with the selected page. A missing
 * or empty list closes the screen at once, and so does a tap on any picture.
 */
package com.zenbeno.hengran.mvp.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;

import java.util.ArrayList;

/**
 * 查看多张图片的Activity
 */
public class MultiPictureViewActivity extends BaseMvpActivity {
    /**
     * The key of the list inside the BUNDLE_EXTRA bundle, not in the intent's top-level extras.
     */
    public static final String BUNDLE_PARAM_PICTURES = "BUNDLE_PARAM_PICTURES";
    public static final String BUNDLE_PARAM_POSITION = "BUNDLE_PARAM_POSITION";
    public static final String BUNDLE_EXTRA = "BUNDLE_EXTRA";
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.tvNumTag)
    TextView tvNumTag;

    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_multi_picture_view;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    @Override
    public void initialize() {
        final ArrayList<Object> pictures = (ArrayList<Object>) getIntent().getBundleExtra(BUNDLE_EXTRA).get(BUNDLE_PARAM_PICTURES);
        // The position is unboxed with no default, so the caller must always supply it. The list
        // may be absent, because null is handled below.
        int currentPosition = (Integer) getIntent().getBundleExtra(BUNDLE_EXTRA).get(BUNDLE_PARAM_POSITION);
        if (pictures != null && pictures.size() != 0) {
            MyPagerAdapter adapter = new MyPagerAdapter(this, pictures);
            viewPager.setAdapter(adapter);
            viewPager.setCurrentItem(currentPosition); //默认当前选中条目
            // The label is 1-based: start position 2 with 5 pictures shows "3/5".
            tvNumTag.setText(String.valueOf((currentPosition + 1) + "/" + pictures.size()));

            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Recomputes the label from the newly selected index after each swipe.
                    tvNumTag.setText(String.valueOf((position + 1) + "/" + pictures.size()));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else {
            // With nothing to show, the screen closes instead of leaving an empty pager.
            finish();
        }
    }

    /**
     * A non-static inner class, so the click listener in instantiateItem can call the activity's
     * finish.
     */
    class MyPagerAdapter extends PagerAdapter {
        private ArrayList<Object> paths;
        private Context mContext;

        private MyPagerAdapter(Context context, ArrayList<Object> paths) {
            this.paths = paths;
            mContext = context;
        }

        @Override
        public int getCount() {
            return paths.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the page key, so identity comparison
            // matches a key to its view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast holds because instantiateItem always returns a PhotoView.
            container.removeView((PhotoView) object);
        }

        @Override
        public PhotoView instantiateItem(ViewGroup container, int position) {
            // Inflated with attachToRoot false and added by hand below, so the view itself can be
            // returned as the key. The widget_image root must be a PhotoView for this cast.
            PhotoView imageView = (PhotoView) LayoutInflater.from(mContext).inflate(R.layout.widget_image, container, false);
            // Turns on the PhotoView's zoom handling.
            imageView.enable();
            // Each element can be any source Glide's load accepts, which is why the list is typed
            // Object.
            Glide.with(mContext).load(paths.get(position)).into(imageView);
            container.addView(imageView);
            // A tap on the picture closes the whole viewer, not just the page.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            return imageView;
        }
    }

}
