/*
 * Fills one coupon row from a CouponListModel.DataBean. bindData picks a cash or discount
 * presentation by category, formats the expiry date, colors the row by its local check flag and
 * wires the click targets. Clicks go back through one CouponListener, split by which view was
 * tapped. The list type given at construction decides whether ivExpired is shown.
 */
package com.zenbeno.hengran.mvp.farmer.view.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.listener.CouponListener;
import com.zenbeno.hengran.mvp.farmer.view.CouponsActivity;
import com.zenbeno.hengran.mvp.store.model.CouponListModel;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.StringUtil;

/**
 * 优惠券
 */
public class CouponViewHolder extends HRViewHolder<CouponListModel.DataBean> implements View.OnClickListener {
    @InjectView(R.id.tvTagYuan)
    TextView tvTagYuan;
    @InjectView(R.id.tvCouponPrice)
    TextView tvCouponPrice;
    @InjectView(R.id.tvExpireTime)
    TextView tvExpireTime;
    @InjectView(R.id.tvFulfil)
    TextView tvFulfil;
    @InjectView(R.id.rlMain)
    RelativeLayout rlMain;
    @InjectView(R.id.tvRule)
    TextView tvRule;
    @InjectView(R.id.tvExpireCoupon)
    TextView tvExpireCoupon;
    /**
     * Held here because onClick needs the coupon-specific callbacks onItemCheck and onExpireClick.
     */
    private CouponListener listener;
    /**
     * Compared in bindData against the CouponsActivity TYPE_ACTIVITY constants.
     */
    private int type;
    /**
     * Used in bindData only to compare the adapter's last index with the bound position.
     */
    private RecyclerView recyclerView;
    @InjectView(R.id.ivExpired)
    ImageView ivExpired;

    public CouponViewHolder(Context context, ViewGroup root, CouponListener listener, int type, RecyclerView recyclerView) {
        super(context, root, R.layout.item_conpous, listener);
        this.listener = listener;
        this.type = type;
        this.recyclerView = recyclerView;
    }

    @Override
    public void bindData(CouponListModel.DataBean data, int position, int selectedP) {

        // Category 0 is a cash coupon. It shows the yuan tag, the amount and a minimum-spend line
        // saying it is usable once the total price is reached.
        if (data.getCategory() == 0) {
            tvTagYuan.setVisibility(View.VISIBLE);
            tvCouponPrice.setText(data.getPrice() + "");
            tvFulfil.setText("满" + data.getTotal_price() + "元可用");
        } else {
            tvTagYuan.setVisibility(View.GONE);
            // Other categories show the discount value divided by ten. The float cast keeps the
            // fraction, so a discount of 85 gives "8.5折" rather than 8.
            tvCouponPrice.setText((float)data.getDiscount() / 10 + "折");
            tvFulfil.setText("最高可折扣" + data.getHighest_price() + "元");
        }
        // Without a usable end time, the expiry text is cleared, so a recycled row shows no old date.
        if (StringUtil.isFine(data.getEnd_time())) {
            // show only the date part before the space
            int spaceIndex = data.getEnd_time().indexOf(" ");
            tvExpireTime.setText("有效期到：" + (spaceIndex >= 0 ? data.getEnd_time().substring(0, spaceIndex) : data.getEnd_time()));
        } else {
            tvExpireTime.setText("");
        }

        // Both branches set the background and all four text colors, so a recycled row never keeps
        // the look of the coupon it showed before.
        if (data.isLocalCheck()) {
            rlMain.setBackground(getContext().getResources().getDrawable(R.drawable.icon_conpous_bg_checked));
            tvTagYuan.setTextColor(getContext().getResources().getColor(R.color.white));
            tvFulfil.setTextColor(getContext().getResources().getColor(R.color.white));
            tvCouponPrice.setTextColor(getContext().getResources().getColor(R.color.white));
            tvExpireTime.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            rlMain.setBackground(getContext().getResources().getDrawable(R.drawable.icon_conpous_bg));
            tvTagYuan.setTextColor(getContext().getResources().getColor(R.color.textColorNormal515151));
            tvFulfil.setTextColor(getContext().getResources().getColor(R.color.textColorGray666666));
            tvCouponPrice.setTextColor(getContext().getResources().getColor(R.color.textColorNormal515151));
            tvExpireTime.setTextColor(getContext().getResources().getColor(R.color.textColorGray666666));
        }
        if (type == CouponsActivity.TYPE_ACTIVITY_NORMAL && (recyclerView.getAdapter().getItemCount() - 1) == position) {
            tvExpireCoupon.setVisibility(View.GONE);
        } else {
            tvExpireCoupon.setVisibility(View.GONE);
        }
        // Only lists of the expired type show ivExpired.
        if (type == CouponsActivity.TYPE_ACTIVITY_EXPIRED) {
            ivExpired.setVisibility(View.VISIBLE);
        }
        // Listeners are set on every bind; onClick tells the views apart by their ids.
        tvRule.setOnClickListener(this);
        rlMain.setOnClickListener(this);
        tvExpireCoupon.setOnClickListener(this);
    }

    @Override
    public void bindView(View rootView) {
        tvTagYuan = (TextView) rootView.findViewById(R.id.tvTagYuan);
        tvCouponPrice = (TextView) rootView.findViewById(R.id.tvCouponPrice);
        tvExpireTime = (TextView) rootView.findViewById(R.id.tvExpireTime);
        tvFulfil = (TextView) rootView.findViewById(R.id.tvFulfil);
        rlMain = (RelativeLayout) rootView.findViewById(R.id.rlMain);
        tvRule = (TextView) rootView.findViewById(R.id.tvRule);
        tvExpireCoupon = (TextView) rootView.findViewById(R.id.tvExpireCoupon);
        ivExpired = (ImageView) rootView.findViewById(R.id.ivExpired);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlMain) {
            // Tapping the coupon body reports a check for the current adapter position. tvRule
            // falls through to the last branch as a plain item click.
            listener.onItemCheck(getAdapterPosition(), true);
        } else if (view.getId() == R.id.tvExpireCoupon){
            listener.onExpireClick();
        } else {
            listener.onItemClick(getAdapterPosition());
        }
    }
}
