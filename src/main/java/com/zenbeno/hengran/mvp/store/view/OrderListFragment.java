/*
 * Shows a paged, pull-to-refresh list of orders filtered by the OrderType given to newInstance.
 * The two buttons on each row become actions chosen by the order's pay_status. Refresh and
 * load-more ask the presenter for page pageNumber; onSuccess replaces the rows on page 1 and
 * appends on later pages. Cancel, confirm-receipt and cancel-refund first ask for confirmation in
 * an HDialog, then call the presenter, whose answer returns through onChangeOrderTypeResult.
 * Refund, comment and detail screens open for a result, and a result of 1000 or PAY_SUCCESS
 * reloads from page 1.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpFragment;
import com.zenbeno.hengran.listener.OrderListener;
import com.zenbeno.hengran.mvp.store.model.CommentPostBean;
import com.zenbeno.hengran.mvp.store.model.OrderedListModel;
import com.zenbeno.hengran.mvp.store.presenter.OrderListPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.OrderedViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ui.ConfirmStyle;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseMvpFragment<OrderListPresenter> implements OrderListener, IOrderListView<OrderedListModel>, OnLoadmoreListener, OnRefreshListener {

    @Override
    protected OrderListPresenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected int getViewId() {
        return R.layout.base_list_refresh;
    }

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;

    private HRAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Used for every screen this fragment opens; onActivityResult tests only the result code, not
     * this request code.
     */
    private final int REQUEST_CODE = 1000;
    private OrderType mOrderType;
    /**
     * 1 means the next successful load replaces the list. onLoadmore raises it before requesting,
     * and onError lowers it back after a failed load-more.
     */
    private int pageNumber = 1;
    /**
     * Rows shown in the list; positions reported by OrderedViewHolder index straight into this
     * list.
     */
    private List<OrderedListModel.PageBean.ListBean> orderList = new ArrayList<>();

    /**
     * onCreate reads the type back from these arguments, so the fragment has to be built through
     * this method.
     */
    public static OrderListFragment newInstance(OrderType orderType) {
        OrderListFragment orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", orderType);
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrderType = (OrderType) getArguments().get("type");
        Debug.e("curType = " + mOrderType);
    }

    @Override
    protected void init() {
        // Both listeners are set before autoRefresh below, so the automatic refresh reaches
        // onRefresh and loads page 1.
        smartRefreshLayout.setOnLoadmoreListener(this);
        smartRefreshLayout.setOnRefreshListener(this);
        shadowLine.setVisibility(View.GONE);
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup viewGroup) {
                // Each holder gets this fragment as its OrderListener, so row taps come back to
                // onClickButton1, onClickButton2 and onItemClick with the row's position.
                return new OrderedViewHolder(getActivity(), viewGroup, OrderListFragment.this);
            }
        };
        manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClickButton1(int position, int pay_status) {
        // For the first button, pay_status 0 pays now, 3, 4 and 6 open the refund screen, 5 asks
        // to cancel the refund, and 7 asks to confirm receipt. Any other status does nothing.
        switch (pay_status) {
            case 0:
                presenter.payNow(this, orderList.get(position).getOut_trade_no(), orderList.get(position).getOrder_type());
                break;
            case 3:
                openToRefundActivity(position);
                break;
            case 4:
                openToRefundActivity(position);
                break;

            case 5:
                showCancelRefundDialog(position);
                break;
            case 6:
                openToRefundActivity(position);
                break;
            case 7:
                showConfirmOrderDialog(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickButton2(int position, int pay_status) {
        // For the second button, pay_status 0 asks to cancel, 3 and 6 ask to confirm receipt, and
        // 4 opens the comment screen. Status 5, 7 and all others do nothing.
        switch (pay_status) {
            case 0:
                showCancelOrderDialog(position);
                break;
            case 3:
                showConfirmOrderDialog(position);
                break;
            case 4:
                openCommentActivity(position);
                break;
            case 6:
                showConfirmOrderDialog(position);
                break;
            default:
                break;
        }
    }

    private void openCommentActivity(int position) {
        OrderedListModel.PageBean.ListBean listBean = orderList.get(position);
        // Only an order with at least one detail item opens the comment screen; otherwise the tap
        // does nothing.
        if (listBean.getDetail() != null && listBean.getDetail().size() != 0) {
            List<CommentPostBean> commentPostBeanList = new ArrayList<>();
            // Builds one CommentPostBean per detail item, copying its ids, detail, title and icon.
            // For example, an order with 3 items becomes 3 rows in OrderCommentActivity.
            for (int i = 0; i < orderList.get(position).getDetail().size(); i++) {
                CommentPostBean commentPostBean = new CommentPostBean();
                commentPostBean.setD_id(listBean.getDetail().get(i).getId());
                commentPostBean.setG_id(listBean.getDetail().get(i).getG_id());
                commentPostBean.setO_id(listBean.getDetail().get(i).getOid());
                commentPostBean.setDetail(listBean.getDetail().get(i).getDetail());
                commentPostBean.setTitle(listBean.getDetail().get(i).getTitle());
                commentPostBean.setSmall_icon(listBean.getDetail().get(i).getSmall_icon());
                commentPostBeanList.add(commentPostBean);
            }
            Bundle bundle = new Bundle();
            // The key and the "bundle" extra name have to match what
            // OrderCommentActivity.initialize reads, or that screen closes at once.
            bundle.putSerializable("commentPostBeanList", (Serializable) commentPostBeanList);
            ActivitySwitchUtil.openNewActivityForResultByFragment(this, OrderCommentActivity.class, "bundle", bundle, REQUEST_CODE, false);
        }
    }

    private void openToRefundActivity(int position) {
        OrderedListModel.PageBean.ListBean listBean = orderList.get(position);
        if (listBean != null) {
            Bundle bundle = new Bundle();
            // The refund screen receives only the order's id under "oId".
            bundle.putInt("oId", listBean.getId());
            ActivitySwitchUtil.openNewActivityForResultByFragment(this, RefundActivity.class, "bundle", bundle, REQUEST_CODE, false);
        }
    }

    private void showCancelOrderDialog(int position) {
        final OrderedListModel.PageBean.ListBean listBean = orderList.get(position);
        if (listBean != null) {
            HDialog hDialog = new HDialog(getActivity());
            ConfirmStyle confirmStyle = new ConfirmStyle();
            hDialog.setStyle(confirmStyle);
            confirmStyle.setNoteText("确定取消订单？");
            confirmStyle.addConfirmListener(new HDialog.OnHDialogClickListener() {
                @Override
                public void onHDialogClick(Object o, int i) {
                    showLoadingDialog();
                    // The loading dialog shown here is dismissed in onChangeOrderTypeResult.
                    presenter.cancel(listBean.getId());
                }
            });
            hDialog.show();
        }
    }

    private void showConfirmOrderDialog(int position) {
        // A position at or past the end of orderList reloads page 1 instead of opening the dialog.
        // For example, position 5 with 5 loaded orders refreshes the list.
        if (orderList.size() <= position) {
            onRefresh(smartRefreshLayout);
        } else {
            final OrderedListModel.PageBean.ListBean listBean = orderList.get(position);
            if (listBean != null) {
                HDialog hDialog = new HDialog(getActivity());
                ConfirmStyle confirmStyle = new ConfirmStyle();
                hDialog.setStyle(confirmStyle);
                confirmStyle.setNoteText("确认收货？");
                confirmStyle.addConfirmListener(new HDialog.OnHDialogClickListener() {
                    @Override
                    public void onHDialogClick(Object o, int i) {
                        showLoadingDialog();
                        presenter.confirm(listBean.getId());
                    }
                });
                hDialog.show();
            }
        }
    }

    private void showCancelRefundDialog(int position) {
        final OrderedListModel.PageBean.ListBean listBean = orderList.get(position);
        if (listBean != null) {
            HDialog hDialog = new HDialog(getActivity());
            ConfirmStyle confirmStyle = new ConfirmStyle();
            hDialog.setStyle(confirmStyle);
            confirmStyle.setNoteText("确认取消售后？");
            confirmStyle.addConfirmListener(new HDialog.OnHDialogClickListener() {
                @Override
                public void onHDialogClick(Object o, int i) {
                    showLoadingDialog();
                    presenter.cancelRefund(listBean.getId());
                }
            });
            hDialog.show();
        }
    }

    @Override
    public void onItemClick(int position) {
        // The same bounds check guards the detail screen, and any exception while opening it is
        // caught and ignored.
        if (orderList.size() > position) {
            try {
                Bundle bundle = new Bundle();
                bundle.putInt("oId", orderList.get(position).getId());
                ActivitySwitchUtil.openNewActivityForResultByFragment(this, OrderDetailActivity.class, "bundle", bundle, REQUEST_CODE, false);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Requests the page after the last one loaded (a failed load-more steps pageNumber back).
        pageNumber++;
        presenter.getOrderList(pageNumber, mOrderType.type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // A refresh always restarts from page 1, so onSuccess clears the old rows.
        pageNumber = 1;
        presenter.getOrderList(pageNumber, mOrderType.type);
    }

    @Override
    public void onSuccess(OrderedListModel model) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // On page 1 the old rows are dropped first, so a refresh replaces the list rather than
        // appending to it.
        if (pageNumber == 1) {
            orderList.clear();
            adapter.notifyDataSetChanged();
        }
        // A missing or empty page adds nothing and leaves load-more enabled or disabled as before.
        if (model.getPage() != null && model.getPage().getList() != null && model.getPage().getList().size() != 0) {
            // Load-more is switched off on the last page, so no request is made past it, and
            // switched back on after a refresh returns a shorter history.
            if (model.getPage().isLastPage()) {
                smartRefreshLayout.setEnableLoadmore(false);
            } else {
                smartRefreshLayout.setEnableLoadmore(true);
            }
            orderList.addAll(model.getPage().getList());
            // Passes the whole accumulated orderList to the adapter, not only the page just
            // received.
            adapter.addMore(orderList);
        }
    }

    @Override
    public void onError(String message) {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
        // A failed load-more is asked for again next time.
        if (pageNumber > 1) pageNumber--;
        RxToast.normal(message);
    }

    @Override
    public void onChangeOrderTypeResult(String message, boolean toRefresh) {
        dismissLoadingDialog();
        RxToast.normal(message);
        // After a change that needs a reload, the page is reset and autoRefresh runs the normal
        // onRefresh path.
        if (toRefresh) {
            pageNumber = 1;
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderCommentActivity sets 1000 on success, PayActivity PAY_SUCCESS; both reload the list.
        if (resultCode == 1000 || resultCode == PayActivity.PAY_SUCCESS) {
            onRefresh(smartRefreshLayout);
        }
    }

    /**
     * Each constant carries the type code sent to presenter.getOrderList for this list's filter;
     * ALL uses -1.
     */
    public enum OrderType {
        ALL(-1),
        WAITING_PAY(0),
        CANCEL_ORDER(1),
        WAITING_SEND(2),
        WAITING_RECEIVE(3),
        WAITING_COMMENT(4),
        AFTER_SERVICE(5),
        FINISH(8);
        int type;

        OrderType(int i) {
            type = i;
        }

        public int getType() {
            return type;
        }
    }
}
