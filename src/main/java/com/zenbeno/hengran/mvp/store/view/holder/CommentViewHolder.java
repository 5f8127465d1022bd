/*
 * Shows one user comment from a comment list: avatar, nickname, comment text and spec text.
 * bindView looks the four views up by id, and bindData fills them from the bound list entry.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.model.CommentListModel;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.StringUtil;

public class CommentViewHolder extends HRViewHolder<CommentListModel.PageBean.ListBean> {

    @InjectView(R.id.ivUserAvatar)
    SelectableRoundedImageView ivUserAvatar;
    @InjectView(R.id.tvUserName)
    TextView tvUserName;
    @InjectView(R.id.tvUserComment)
    TextView tvUserComment;
    @InjectView(R.id.tvUserGoodsDesc)
    TextView tvUserGoodsDesc;

    public CommentViewHolder(Context context, ViewGroup root, HRListener listener) {
        // The listener only goes to the base class; this holder sets no click handlers of its own.
        super(context, root, R.layout.item_comment, listener);
    }

    @Override
    public void bindData(CommentListModel.PageBean.ListBean data, int position, int selectedP) {
        // The avatar uses the app's avatar Glide options, not the default options used for goods
        // pictures in the other holders.
        Glide.with(getContext()).load(data.getHead_url()).apply(Utils.getGlideAvatarOptions()).into(ivUserAvatar);
        tvUserName.setText(StringUtil.getFineText(data.getNick_name()));
        tvUserComment.setText(StringUtil.getFineText(data.getContent()));
        tvUserGoodsDesc.setText(StringUtil.getFineText(data.getSpec()));
    }

    @Override
    public void bindView(View rootView) {
        ivUserAvatar = (SelectableRoundedImageView) rootView.findViewById(R.id.ivUserAvatar);
        tvUserName = (TextView) rootView.findViewById(R.id.tvUserName);
        tvUserComment = (TextView) rootView.findViewById(R.id.tvUserComment);
        tvUserGoodsDesc = (TextView) rootView.findViewById(R.id.tvUserGoodsDesc);
    }
}
