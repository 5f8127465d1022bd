/*
 * Shows the user's cart with pull-to-refresh, per-item controls and a running total, and passes
 * the checked goods on to order confirmation. initialize wires the listeners and adapter, then
 * calls autoRefresh; onRefresh asks the presenter for the cart, and onSuccess converts each
 * CartListBean into a GoodsItemEntity in goodsEntityList, which also feeds the adapter. Row
 * callbacks arrive through hrListener with a position that indexes goodsEntityList, so that list
 * and the adapter rows must stay in the same order. setAllPrice recomputes the total and the empty
 * view after every change, and returning from the order screen reloads the cart.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.GoodsEntityList;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.mvp.store.model.CartListModel;
import com.zenbeno.hengran.mvp.store.presenter.ShoppingCartPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.CarViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ItemDeleteAnimation;
import com.zenbeno.hengran.widgets.ui.ConfirmStyle;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;

public class ShoppingCartActivity extends BaseMvpActivity<ShoppingCartPresenter> implements IShoppingCartView<CartListModel>, CompoundButton.OnCheckedChangeListener, OnRefreshListener {

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.cbAll)
    CheckBox cbAll;
    @InjectView(R.id.tvGoodsDesc)
    TextView tvGoodsDesc;
    @InjectView(R.id.tvGoodsAllPrice)
    TextView tvGoodsAllPrice;
    @InjectView(R.id.tvBuyNow)
    TextView tvBuyNow;

    /**
     * Builds each row with CarViewHolder, which reports row actions to hrListener.
     */
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * Matched in onActivityResult to reload the cart after the order screen returns.
     */
    private static final int ACTIVITY_REQUEST_CODE = 0x01;
    /**
     * Single source of cart entities: cleared and refilled in onSuccess, shrunk in
     * onDelCartSuccess, and read by position in every row callback.
     */
    private GoodsEntityList goodsEntityList = new GoodsEntityList();
    @InjectView(R.id.ivEmptyView)
    TextView ivEmptyView;


    @Override
    protected ShoppingCartPresenter initPresenter() {
        return new ShoppingCartPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_buy_car;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.buyCar);
    }


    /**
     * Listeners and the adapter are set before autoRefresh, because the refresh and its result use
     * cbAll and adapter.
     */
    @Override
    public void initialize() {

        // Calls to cbAll.setChecked in onRefresh and onSuccess reach onCheckedChanged through this
        // listener.
        cbAll.setOnCheckedChangeListener(this);

        // Only pull-down refresh is offered; the whole cart comes from one getCartList call.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                return new CarViewHolder(ShoppingCartActivity.this, parent, hrListener);
            }
        };
        // An IndexOutOfBoundsException during layout is logged and swallowed, so a layout pass
        // while rows and data disagree does not crash the screen.
        manager = new LinearLayoutManager(this) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                    Debug.e(e.toString());
                }
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new ItemDeleteAnimation());
        // Shows the refresh header and fires onRefresh, which loads the cart.
        smartRefreshLayout.autoRefresh();

    }

    /**
     * Sums price times count over entities that are checked and have goodsType 0, and counts them;
     * checked items of any other type are left out of both. For example, checked type-0 items at
     * 12.5 x 2 and 3.0 x 1 give 28.0, shown as "¥ 28.00", with a count of 2.
     */
    private void setAllPrice() {
        DecimalFormat df = new DecimalFormat("######0.00");
        double allPrice = 0;
        int count = 0;
        // An exception stops the scan, and the totals reached so far are still shown.
        try {
            for (int i = 0; i < goodsEntityList.getGoodsItemEntityList().size(); i++) {
                if (goodsEntityList.getGoodsItemEntityList().get(i).isCheck() && goodsEntityList.getGoodsItemEntityList().get(i).getGoodsType() == 0) {
                    count++;
                    allPrice += goodsEntityList.getGoodsItemEntityList().get(i).getPrice() * goodsEntityList.getGoodsItemEntityList().get(i).getCount();
                }
            }
        } catch (Exception e) {

        }
        // A zero total gets fixed text instead of the two-decimal format.
        if (allPrice == 0.0) {
            tvGoodsAllPrice.setText("¥0.0");
        } else {
            tvGoodsAllPrice.setText("¥ " + df.format(allPrice));
        }

        tvGoodsDesc.setText(String.valueOf("合计（" + count + "个物品）"));
        // The empty-view choice uses the adapter's item count, not goodsEntityList.
        if (adapter.getItemCount() == 0) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    /**
     * Rebuilds the cart from the server model. onRefresh has unchecked cbAll beforehand, so
     * setChecked(true) here is a real change: it fires onCheckedChanged, which marks every entity
     * checked and recomputes the totals.
     */
    @Override
    public void onSuccess(CartListModel model) {

        smartRefreshLayout.finishRefresh();
        goodsEntityList.clear();
        if (model.getCartList().size() == 0) {
            showEmptyView();
        }
        for (int i = 0; i < model.getCartList().size(); i++) {
            GoodsItemEntity entity = new GoodsItemEntity();
            CartListModel.CartListBean bean = model.getCartList().get(i);
            entity.setCount(bean.getCount());
            entity.setGoodsTitle(bean.getName());
            entity.setPrice(bean.getPrice());
            entity.setGoodsDesc(bean.getSpec());
            entity.setGoodsId(bean.getGid());
            entity.setGoodsType(bean.getGoods_type());
            entity.setGoodsPicture(bean.getItem_url());
            entity.setId(bean.getId());
            entity.setItemId(bean.getItem_id());
            entity.setuId(bean.getU_id());
            goodsEntityList.add(entity);
        }
        // An empty cart skips this rebuild and the selection; the empty view was already requested
        // above.
        adapter.addMore(goodsEntityList.getGoodsItemEntityList());
        if (goodsEntityList.getGoodsItemEntityList().size() > 0) {
            cbAll.setChecked(true);
        }

    }

    /**
     * Only the refresh indicator stops; rows from the last load stay, while the totals keep the
     * zeros set in onRefresh.
     */
    @Override
    public void onError(String message) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onDelCartSuccess(int pos) {
        // pos is checked against the list size before removal, so a position beyond the current
        // list only triggers the recalculation.
        if (goodsEntityList.getGoodsItemEntityList().size() > pos) {
            goodsEntityList.remove(pos);
            // notifyItemRemoved lets ItemDeleteAnimation animate just that row.
            adapter.notifyItemRemoved(pos);
        }
        setAllPrice();
    }

    @Override
    public void onDelCartError(String msg) {
        RxToast.normal(msg);
    }

    /**
     * Row actions from CarViewHolder; every pos is an index into goodsEntityList.
     */
    public interface CarListener extends HRListener {
        void onRemove(int pos);

        void onSub(int pos);

        void onAdd(int pos);

        void onCheckChange(int pos, boolean isCheck);
    }

    /**
     * Posted by showEmptyView to hide the list one second later; the null check covers onDestroy
     * having cleared recyclerView.
     */
    Runnable showEmptyTask = new Runnable() {
        @Override
        public void run() {
            try {
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Debug.e("#购物车动画结束捕获异常 " + e.toString());
            }
        }
    };

    private CarListener hrListener = new CarListener() {
        @Override
        public void onRemove(final int pos) {
            // Delete taps are ignored while the list is animating, for example during an earlier
            // removal.
            if (!recyclerView.isAnimating()) {
                HDialog dialog = new HDialog(ShoppingCartActivity.this);
                ConfirmStyle style = new ConfirmStyle();
                dialog.setStyle(style);
                style.setNoteText("删除该商品？");
                style.addConfirmListener(new HDialog.OnHDialogClickListener() {
                    @Override
                    public void onHDialogClick(Object o, int which) {
                        //remove
                        presenter.delCart(goodsEntityList.getGoodsItemEntityList().get(pos).getItemId(),pos);

                    }
                });
                dialog.show();
            }
        }

        @Override
        public void onSub(int pos) {
            //sub
            int count = goodsEntityList.getGoodsItemEntityList().get(pos).getCount();
            // Sends the entity's current count for its item id to the presenter, then recomputes
            // totals from the local entities.
            int itemId = goodsEntityList.getGoodsItemEntityList().get(pos).getItemId();
            presenter.addCart(itemId, count);
            setAllPrice();

        }

        @Override
        public void onAdd(int pos) {
            //add
            int count = goodsEntityList.getGoodsItemEntityList().get(pos).getCount();
            // Same request as onSub: the entity's current count and item id, then a local total
            // refresh.
            int itemId = goodsEntityList.getGoodsItemEntityList().get(pos).getItemId();
            presenter.addCart(itemId, count);
            setAllPrice();

        }

        // The totals are re-read from each entity's check flag; pos and isCheck are not used here.
        @Override
        public void onCheckChange(int pos, boolean isCheck) {
            //checkbox
            setAllPrice();
        }

        @Override
        public void onItemClick(int pos) {
            // Opens the goods detail screen with the goods id under "gId" inside the extra named
            // "bundle".
            Bundle bundle = new Bundle();
            bundle.putInt("gId", goodsEntityList.getGoodsItemEntityList().get(pos).getGoodsId());
            ActivitySwitchUtil.openNewActivity(ShoppingCartActivity.this, GoodsDetailActivity.class, "bundle", bundle, false);

        }
    };


    /**
     * Copies every checked entity, of any goodsType unlike the total, into a new serializable list
     * and opens ConfirmOrderActivity for a result. Nothing happens when the cart is empty or
     * nothing is checked.
     */
    @OnClick(R.id.tvBuyNow)
    public void onViewClicked() {
        if (goodsEntityList.getGoodsItemEntityList().size() > 0) {
            GoodsEntityList checkedList = new GoodsEntityList();
            for (int i = 0; i < goodsEntityList.getGoodsItemEntityList().size(); i++) {
                if (goodsEntityList.getGoodsItemEntityList().get(i).isCheck()) {
                    checkedList.add(goodsEntityList.getGoodsItemEntityList().get(i));
                }
            }
            if (checkedList.getGoodsItemEntityList().size() > 0) {
                Bundle goodsBundle = new Bundle();
                goodsBundle.putSerializable("BUNDLE_PARAM_GOODS", checkedList);
                ActivitySwitchUtil.openNewActivityForResult(this, ConfirmOrderActivity.class, "BUNDLE_NAME_GOODS", goodsBundle, ACTIVITY_REQUEST_CODE, false);
            }
        }

    }

    /**
     * Applies the "all" box state to every item in the list, then recomputes the totals.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < goodsEntityList.getGoodsItemEntityList().size(); i++) {
            goodsEntityList.getGoodsItemEntityList().get(i).setCheck(isChecked);
            // The adapter receives the whole entity list on each pass of the loop.
            adapter.addMore(goodsEntityList.getGoodsItemEntityList());

        }
        setAllPrice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the order screen, whatever its resultCode, triggers a fresh load.
        if (requestCode == ACTIVITY_REQUEST_CODE) {
            smartRefreshLayout.autoRefresh();
        }
    }

    /**
     * The placeholder appears at once, and the list is hidden 1000 ms later by showEmptyTask.
     */
    private void showEmptyView() {
        ivEmptyView.setVisibility(View.VISIBLE);
        ivEmptyView.postDelayed(showEmptyTask, 1000);
    }

    /**
     * Shows the list and hides the placeholder immediately.
     */
    private void hideEmptyView() {
        ivEmptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs only while the presenter still has its view. Unchecking cbAll clears every entity's
     * check flag through onCheckedChanged before the placeholder totals are written.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (presenter.view != null) {
            presenter.getCartList();
            cbAll.setChecked(false);
            tvGoodsAllPrice.setText("¥0.0  ");
            tvGoodsDesc.setText("合计（0个物品）");

        }

    }

    @Override
    protected void onDestroy() {
        // recyclerView is nulled before the pending task is removed; showEmptyTask checks for that
        // null.
        recyclerView = null;
        if (ivEmptyView != null) {
            ivEmptyView.removeCallbacks(showEmptyTask);
        }
        super.onDestroy();
    }
}
