/*
 * Renders one order row of a list. It shows the first item's picture, every item's title and
 * count, and a price in points or currency. It also shows a status text with up to two action
 * buttons and two tags, chosen by pay status. The constructor passes the layout and listener to
 * HRViewHolder and keeps its own reference to the listener. bindView looks up the views and routes
 * taps on the container to onClick, which reports an item click. Each bindData call gives both
 * buttons handlers that send the row's position and pay status to that same listener.
 */
package com.zenbeno.hengran.mvp.store.view.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.listener.OrderListener;
import com.zenbeno.hengran.mvp.store.model.OrderedListModel;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.StringUtil;

/**
 * @说明：我的订单ViewHolder
 */

public class OrderedViewHolder extends HRViewHolder<OrderedListModel.PageBean.ListBean> implements View.OnClickListener {
    @InjectView(R.id.ivGoodsPicture)
    SelectableRoundedImageView ivGoodsPicture;
    @InjectView(R.id.tvGoodsNameAndCount)
    TextView tvGoodsNameAndCount;
    @InjectView(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;
    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @InjectView(R.id.tvButton1)
    TextView tvButton1;
    @InjectView(R.id.tvButton2)
    TextView tvButton2;
    @InjectView(R.id.llContainer)
    LinearLayout llContainer;
    @InjectView(R.id.tvTagServer)
    TextView tvTagServer;
    @InjectView(R.id.tvGoodsReceive)
    TextView tvGoodsReceive;
    /**
     * Read by both button handlers and by onClick; it is the same object handed to the superclass
     * in the constructor.
     */
    private OrderListener orderListener;

    public OrderedViewHolder(Context context, ViewGroup parent, OrderListener orderListener) {
        super(context, parent, R.layout.item_orderd, orderListener);
        this.orderListener = orderListener;
    }

    @Override
    public void bindData(final OrderedListModel.PageBean.ListBean data, final int position, int selectedP) {
        // An order with null or empty detail returns before any view is touched. A recycled row
        // then keeps the picture, texts, buttons and listeners from whatever it showed last.
        if (data.getDetail() == null || data.getDetail().size() == 0) {
            return;
        }
        // Only the first detail item's small icon is loaded, whatever the number of items.
        Glide.with(getContext()).load(data.getDetail().get(0).getSmall_icon()).apply(Utils.getGlideDefaultOptions()).into(this.ivGoodsPicture);
        // Each item appends "title ×count,". For details Tea ×2 and Cup ×1 this builds "Tea ×2,Cup
        // ×1," and the substring drops the last comma. The early return guarantees at least one
        // item, so there is always a trailing comma to cut.
        String title = "";
        for (int i = 0; i < data.getDetail().size(); i++) {
            title = title + data.getDetail().get(i).getTitle() + " ×" + data.getDetail().get(i).getCount() + ",";
        }
        title = title.substring(0, title.length() - 1);
        this.tvGoodsNameAndCount.setText(title);

        // Order type 1 shows pay_integral followed by 积分. Every other type shows price after the ¥
        // sign.
        if (data.getOrder_type()==1){
            this.tvGoodsPrice.setText(data.getPay_integral()+" 积分");
        }else {
            this.tvGoodsPrice.setText("¥ " + data.getPrice());
        }

        // Rows are recycled, so both buttons and the tags are hidden first and each status case
        // turns on only what it needs.
        this.tvButton1.setVisibility(View.GONE);
        this.tvButton2.setVisibility(View.GONE);
        this.tvTagServer.setVisibility(View.GONE);
        this.tvGoodsReceive.setVisibility(View.GONE);
        // Statuses 0–8 each set the status text. Any other value sets no text and leaves both
        // buttons and the tags hidden.
        switch (data.getPay_status()) {
            case 0:
                tvGoodsDesc.setText("待付款");
                this.tvButton1.setVisibility(View.VISIBLE);
                this.tvButton2.setVisibility(View.VISIBLE);
                this.tvButton1.setText("支付订单");
                this.tvButton2.setText("取消订单");
                break;
            case 1:
                tvGoodsDesc.setText("交易关闭");
                break;
            case 2:
                tvGoodsDesc.setText("待发货");
                break;
            case 3:
                tvGoodsReceive.setVisibility(View.VISIBLE);
                tvGoodsDesc.setText("待收货");
                this.tvButton2.setVisibility(View.VISIBLE);
                this.tvButton2.setText("确认收货");
                // Confirm receipt always shows in status 3. The after-sales button is added only
                // when StringUtil.isFine rejects goods_success_time.
                if (!StringUtil.isFine(data.getGoods_success_time())) {
                    this.tvButton1.setVisibility(View.VISIBLE);
                    this.tvButton1.setText("申请售后");
                }
                break;
            case 4:
                tvGoodsDesc.setText("交易完成");
                this.tvButton2.setVisibility(View.VISIBLE);
                this.tvButton2.setText("评价");
                break;
            case 5:
                tvGoodsDesc.setText("申请售后中");
                this.tvButton1.setVisibility(View.VISIBLE);
                this.tvButton1.setText("取消售后");
                this.tvTagServer.setVisibility(View.VISIBLE);
                this.tvTagServer.setText("客服介入");
                break;
            case 6:
                tvGoodsDesc.setText("售后审核失败");
                // Confirm receipt appears only when send_goods_time passes StringUtil.isFine and
                // get_goods_time does not. The service tag shows in either case.
                if (StringUtil.isFine(data.getSend_goods_time()) && !StringUtil.isFine(data.getGet_goods_time())) {
                    this.tvButton2.setVisibility(View.VISIBLE);
                    this.tvButton2.setText("确认收货");
                }
                this.tvTagServer.setVisibility(View.VISIBLE);
                this.tvTagServer.setText("客服介入");
                break;
            case 7:
                tvGoodsDesc.setText("售后审核成功");
                // Here confirm receipt sits on button 1, while statuses 3 and 6 put it on button
                // 2. The listener therefore receives onClickButton1 with status 7 for this action.
                this.tvButton1.setVisibility(View.VISIBLE);
                this.tvButton1.setText("确认收货");
                this.tvTagServer.setVisibility(View.VISIBLE);
                this.tvTagServer.setText("客服介入");
                break;
            case 8:
                tvGoodsDesc.setText("交易完成");
                break;
        }
        // New handlers are set on every bind, even while a button is hidden. They capture the
        // bind-time position and data, so the listener tells actions apart by button and status.
        // For example, button 2 with status 3 is confirm receipt, and button 2 with status 4 is
        // review.
        this.tvButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onClickButton1(position, data.getPay_status());
                }
            }
        });
        this.tvButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderListener != null) {
                    orderListener.onClickButton2(position, data.getPay_status());
                }
            }
        });
    }

    /**
     * The container handler is set once here rather than per bind. It is this holder's onClick,
     * which reads the position when the tap happens.
     */
    @Override
    public void bindView(View itemView) {
        this.ivGoodsPicture = (SelectableRoundedImageView) itemView.findViewById(R.id.ivGoodsPicture);
        this.tvGoodsNameAndCount = (TextView) itemView.findViewById(R.id.tvGoodsNameAndCount);
        this.tvGoodsDesc = (TextView) itemView.findViewById(R.id.tvGoodsDesc);
        this.tvGoodsPrice = (TextView) itemView.findViewById(R.id.tvGoodsPrice);
        this.tvButton1 = (TextView) itemView.findViewById(R.id.tvButton1);
        this.tvButton2 = (TextView) itemView.findViewById(R.id.tvButton2);
        this.llContainer = (LinearLayout) itemView.findViewById(R.id.llContainer);
        this.tvTagServer = (TextView) itemView.findViewById(R.id.tvTagServer);
        this.tvGoodsReceive = (TextView) itemView.findViewById(R.id.tvGoodsReceive);
        this.llContainer.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition gives the holder's position at click time, unlike the button
        // handlers, which use the position captured in bindData.
        orderListener.onItemClick(getAdapterPosition());
    }
}
