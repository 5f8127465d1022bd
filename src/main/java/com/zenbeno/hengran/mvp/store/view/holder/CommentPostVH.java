/*
 * Shows one item of a comment form: the goods picture and a text input whose content survives
 * holder reuse. Text typed at a position is kept in a map shared with the creator and keyed by
 * that position. bindData reloads that text when the position is shown again.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.model.CommentPostBean;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

import java.util.Map;

public class CommentPostVH extends HRViewHolder<CommentPostBean> {
    @InjectView(R.id.ivGoodsPicture)
    ImageView ivGoodsPicture;
    @InjectView(R.id.etComment)
    EditText etComment;

    /**
     * Maps a position to its typed text. It is held by reference, so entries written here are
     * visible through the caller's map. A position not yet typed into has no entry, and get
     * returns null for it.
     */
    private Map<Integer,String> contentMap;
    /** The watcher of the position bound now; a recycled holder drops it before binding again. */
    private TextWatcher watcher;

    public CommentPostVH(Context context, ViewGroup root,Map<Integer,String> contentMap) {
        // No listener is passed to the base class; input leaves this holder only through
        // contentMap.
        super(context, root, R.layout.item_post_comment, null);
        this.contentMap=contentMap;
    }

    @Override
    public void bindData(CommentPostBean data, final int position, int selectedP) {
        Glide.with(getContext()).load(data.getSmall_icon()).apply(Utils.getGlideDefaultOptions()).into(ivGoodsPicture);
        // The old watcher goes first, so showing this position's saved text writes nothing.
        etComment.removeTextChangedListener(watcher);
        etComment.setText(contentMap.get(position));
        watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // position is the final parameter of this bind, so each watcher writes only to its
                // own row: typing "good" at position 2 leaves {2="good"} in the map.
                contentMap.put(position,editable.toString());
            }
        };
        etComment.addTextChangedListener(watcher);
    }

    @Override
    public void bindView(View rootView) {
        etComment = (EditText) rootView.findViewById(R.id.etComment);
        ivGoodsPicture = (ImageView) rootView.findViewById(R.id.ivGoodsPicture);
    }
}
