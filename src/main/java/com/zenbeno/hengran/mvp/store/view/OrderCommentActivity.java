/*
 * Shows a list of items to comment on and submits them through the presenter when the confirm icon
 * in the title bar is tapped. The list comes from the "bundle" extra under "commentPostBeanList".
 * Each row is a CommentPostVH sharing the same contentMap. When the list is missing, the screen
 * closes at once. The presenter's answer arrives in onSuccess, which returns result 1000 and
 * closes, or in onError, which shows the message and keeps the screen open for another try.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.store.model.CommentPostBean;
import com.zenbeno.hengran.mvp.store.presenter.OrderCommentPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.CommentPostVH;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.utils.RxToast;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderCommentActivity extends BaseMvpActivity<OrderCommentPresenter> implements
        IOrderCommentView {

    @Override
    protected OrderCommentPresenter initPresenter() {
        return new OrderCommentPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_list;
    }

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    private HRAdapter adapter;
    private LinearLayoutManager manager;
    /**
     * This one map is handed to every CommentPostVH and later to presenter.comment, so whatever
     * the rows put in it is submitted together with commentPostBeanList.
     */
    private Map<Integer, String> contentMap = new HashMap<>();

    private List<CommentPostBean> commentPostBeanList;

    @Override
    public String setMainTitle() {
        return getString(R.string.orderComment);
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    @Override
    protected void initSuperTitleBar() {
        super.initSuperTitleBar();
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm_white);
        hTitleBar.setRightViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog opened here is dismissed by onSuccess or onError, whichever
                // the presenter calls.
                showLoadingDialog();
                presenter.comment(commentPostBeanList, contentMap);
            }
        });
    }

    @Override
    public void initialize() {
        // The cast is unchecked, and a missing "bundle" extra throws here. The throwable is
        // reported and swallowed, leaving the list null so the check below closes the screen.
        try {
            commentPostBeanList = (List<CommentPostBean>) getIntent().getBundleExtra("bundle")
                    .getSerializable("commentPostBeanList");
        } catch (Throwable throwable) {
            CrashReport.postCatchedException(throwable);
        }
        if (commentPostBeanList == null) {
            finish();
        } else {
            adapter = new HRAdapter() {
                @Override
                public HRViewHolder getHolder(ViewGroup viewGroup) {
                    return new CommentPostVH(OrderCommentActivity.this, viewGroup, contentMap);
                }
            };
            manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            adapter.addMore(commentPostBeanList);
        }
    }

    @Override
    public void onSuccess(Object model) {
        dismissLoadingDialog();
        RxToast.normal("评价成功");
        // 1000 is the result code OrderListFragment.onActivityResult tests for before reloading
        // its orders.
        setResult(1000);
        finish();
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }
}
