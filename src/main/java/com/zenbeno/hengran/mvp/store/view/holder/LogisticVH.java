/*
 * Shows one entry of a shipment's tracking list with the status text, an icon, and the date and
 * time of the event. bindData styles row 0 as the current step, with the sending icon and dark
 * text, and styles every other row with the normal icon and gray text. It then splits the time
 * string between the date and time views. bindView looks up the four views by ID.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.store.model.LogisticModel;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;

public class LogisticVH extends HRViewHolder<LogisticModel.ResultBeanX.ResultBean.ListBean> {

    @InjectView(R.id.tvDate)
    TextView tvDate;

    @InjectView(R.id.tvTime)
    TextView tvTime;

    @InjectView(R.id.ivLogisticStatus)
    ImageView ivLogisticStatus;

    @InjectView(R.id.tvLogistic)
    TextView tvLogistic;

    /**
     * The listener goes only to the base holder; this class attaches no click handler of its own.
     */
    public LogisticVH(Context context, ViewGroup root, HRListener listener) {
        super(context, root, R.layout.item_logistic, listener);
    }

    @Override
    public void bindData(LogisticModel.ResultBeanX.ResultBean.ListBean data, int position, int selectedPosition) {

        tvLogistic.setText(data.getStatus());

        // Each branch sets the icon and all three text colours, so a recycled view that moves to
        // another position never keeps the previous row's styling.
        if (position == 0) {
            ivLogisticStatus.setImageResource(R.drawable.icon_logistic_sending);
            tvLogistic.setTextColor(getContext().getResources().getColor(R.color.textColorNormal515151));
            tvDate.setTextColor(getContext().getResources().getColor(R.color.textColorNormal515151));
            tvTime.setTextColor(getContext().getResources().getColor(R.color.textColorNormal515151));
        }else {
            ivLogisticStatus.setImageResource(R.drawable.icon_logistic_normal);
            tvLogistic.setTextColor(getContext().getResources().getColor(R.color.textColorGray666Less));
            tvDate.setTextColor(getContext().getResources().getColor(R.color.textColorGray666Less));
            tvTime.setTextColor(getContext().getResources().getColor(R.color.textColorGray666Less));
        }

        // The part before the first space goes to tvDate and the next part to tvTime (empty when
        // the space ends the string); any further parts are ignored. Without a space, neither view
        // is updated and a recycled row keeps the old text.
        if (data.getTime().contains(" ")) {
            String dateTime[] = data.getTime().split(" ", -1);
            tvDate.setText(dateTime[0]);
            // Index 1 always exists here, because the string contains a space and split with limit
            // -1 keeps trailing empty parts, so the result has at least two entries.
            tvTime.setText(dateTime[1]);
        }

    }

    @Override
    public void bindView(View target) {
        tvDate = (TextView) target.findViewById(R.id.tvDate);
        tvTime = (TextView) target.findViewById(R.id.tvTime);
        ivLogisticStatus = (ImageView) target.findViewById(R.id.ivLogisticStatus);
        tvLogistic = (TextView) target.findViewById(R.id.tvLogistic);
    }

}
