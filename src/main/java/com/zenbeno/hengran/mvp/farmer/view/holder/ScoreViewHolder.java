/*
 * Renders one ScoreListModel.ListBeanX.ListBean entry in an item_score row as a detail line, a
 * shortened timestamp and a signed amount. bindView finds the three text views, and bindData fills
 * them from the item. This holder keeps no listener of its own.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.farmer.model.ScoreListModel;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class ScoreViewHolder extends HRViewHolder<ScoreListModel.ListBeanX.ListBean> {

    @InjectView(R.id.tvDailySign)
    TextView tvDailySign;
    @InjectView(R.id.tvSignedTime)
    TextView tvSignedTime;
    @InjectView(R.id.tvScore)
    TextView tvScore;

    public ScoreViewHolder(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_score, listener);
    }

    /**
     * The item must be non-null. Its created time must be non-null and at least ten characters
     * long, or the substring call throws.
     */
    @Override
    public void bindData(ScoreListModel.ListBeanX.ListBean data, int position, int selectedP) {
        tvDailySign.setText(data.getDetail());
        // Keeps only the first ten characters. A 19-character timestamp is cut to its leading 10,
        // and a shorter string throws StringIndexOutOfBoundsException.
        tvSignedTime.setText(data.getCreated_time().substring(0, 10));

        // The number is written after the sign. Type 0 with number 5 shows "+5", and every other
        // type, not just 1, shows "-5".
        if (data.getType() == 0) {//积分  0:+ 1:-
            tvScore.setText("+" + data.getNumber());
        } else {
            tvScore.setText("-" + data.getNumber());
        }
    }

    @Override
    public void bindView(View rootView) {
        tvDailySign = (TextView) rootView.findViewById(R.id.tvDailySign);
        tvSignedTime = (TextView) rootView.findViewById(R.id.tvSignedTime);
        tvScore = (TextView) rootView.findViewById(R.id.tvScore);

    }

}
