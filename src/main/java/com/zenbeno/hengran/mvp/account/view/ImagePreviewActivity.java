/*
 * Full-screen preview of the user's avatar, shown without a title bar or presenter. initialize
 * reads the cached PROFILE JSON. If StringUtil.isFine rejects that text, the default round logo is
 * shown. Otherwise the parsed head URL is loaded into the PhotoView, falling back to the logo when
 * the URL is null.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.view.View;

import butterknife.InjectView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;

public class ImagePreviewActivity extends BaseMvpActivity {

    @InjectView(R.id.image)
    PhotoView image;

    /**
     * No presenter is created, since this screen only displays a cached image.
     */
    @Override
    protected BasePresenter initPresenter() {
        return null;
    }

    @Override
    public int setLayoutResource() {
        return R.layout.widget_image;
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
        String info = CacheUtils.getString("PROFILE", "");
        if (!StringUtil.isFine(info)) {
            Glide.with(ImagePreviewActivity.this).load(R.drawable.icon_round_logo).into(image);
        } else {
            ProfileModel profileModel = GsonUtil.fromJson(info, ProfileModel.class);
            // Gesture handling and the tap-to-close listener are set only in this branch, so the
            // logo-only view does not close on a tap.
            image.enable();
            Glide.with(ImagePreviewActivity.this).load(profileModel.getHead_url() != null ? profileModel.getHead_url() : R.drawable.icon_round_logo).into(image);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
}
