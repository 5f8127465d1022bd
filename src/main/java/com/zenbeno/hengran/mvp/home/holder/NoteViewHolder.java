/*
 * Inflates item_note rows whose container, when tapped, opens WriteNoteActivity. The launch goes
 * through ActivitySwitchUtil using the Activity that created the holder. bindView finds the three
 * views. bindData ignores the item and position and only attaches that click handler.
 */
package com.zenbeno.hengran.mvp.home.holder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.home.view.WriteNoteActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class NoteViewHolder extends HRViewHolder {

    @InjectView(R.id.tvNoteTime)
    TextView tvNoteTime;
    @InjectView(R.id.tvNoteName)
    TextView tvNoteName;
    @InjectView(R.id.llContainer)
    LinearLayout llContainer;
    /**
     * The same context passed to the super constructor is stored here, cast to Activity for
     * launching screens.
     */
    private Activity context;


    /**
     * The context must be an Activity, or the cast below throws ClassCastException.
     */
    public NoteViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_note, listener);
        this.context = (Activity) context;
    }

    /**
     * A new click handler replaces the old one on every bind. Neither data nor position is used,
     * so every row opens the same screen.
     */
    @Override
    public void bindData(Object data, int position, int selectedP) {

        llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySwitchUtil.openNewActivity(context, WriteNoteActivity.class);
            }
        });
    }

    /**
     * Looks up the note time, note name and container views. The two text views are not filled by
     * bindData.
     */
    @Override
    public void bindView(View rootView) {
        tvNoteTime = (TextView) rootView.findViewById(R.id.tvNoteTime);
        tvNoteName = (TextView) rootView.findViewById(R.id.tvNoteName);
        llContainer = (LinearLayout) rootView.findViewById(R.id.llContainer);
    }

}
