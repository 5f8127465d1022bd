/*
 * Shows the tracking state of one shipment: a goods picture, a status label, the carrier name with
 * the tracking number, and a list of track entries. initialize reads the "logistic" and "image"
 * values from the "bundle" extra, loads the image with Glide, shows the loading dialog and asks
 * the presenter for data. onSuccess and onError both dismiss the dialog. onSuccess fills the
 * labels and the adapter from the nested result, and onError shows the message as a toast.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.store.model.LogisticModel;
import com.zenbeno.hengran.mvp.store.presenter.LogisticPresenter;
import com.zenbeno.hengran.mvp.store.view.holder.LogisticVH;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;

/**
 * 物流信息
 */
public class LogisticActivity extends BaseMvpActivity<LogisticPresenter> implements ILogisticView<LogisticModel> {

    @InjectView(R.id.ivGoodsPicture)
    ImageView ivGoodsPicture;
    @InjectView(R.id.tvLogisticStatus)
    TextView tvLogisticStatus;
    @InjectView(R.id.tvLogistic)
    TextView tvLogistic;
    @InjectView(R.id.llLogisticPanel)
    LinearLayout llLogisticPanel;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;

    private HRAdapter adapter;
    private LinearLayoutManager manager;

    @Override
    protected LogisticPresenter initPresenter() {
        return new LogisticPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_logistics;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.logisticInfo);
    }

    @Override
    public void initialize() {
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // Track entry holders get a null listener.
                return new LogisticVH(LogisticActivity.this, parent, null);
            }
        };
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // The activity must be started with a Bundle under "bundle" that holds String values for
        // "logistic" and "image". A missing bundle or a non-String value fails here.
        String logistic = (String) getIntent().getBundleExtra("bundle").get("logistic");

        String image = (String) getIntent().getBundleExtra("bundle").get("image");

        Glide.with(this).load(image).apply(Utils.getGlideDefaultOptions()).into(ivGoodsPicture);

        Debug.e("logistic = " + logistic);

        // Shown before the request; onSuccess and onError each dismiss it.
        showLoadingDialog();

        presenter.getLogistic(logistic);
    }

    @Override
    public void onSuccess(LogisticModel model) {
        dismissLoadingDialog();
        // Without both the express part and the result part nothing on screen changes, though the
        // dialog is already gone.
        if (model.getExpress() != null && model.getResult() != null) {
            // Only a status of "0" fills the screen; any other status gets the no-info label.
            if ("0".equals(model.getResult().getStatus())) {
                // Delivery status codes "1" to "4" pick one of four labels. Any other code leaves
                // the label as it was.
                switch (model.getResult().getResult().getDeliverystatus()) {
                    case "1":
                        tvLogisticStatus.setText("运输中");
                        break;
                    case "2":
                        tvLogisticStatus.setText("正在派件");
                        break;
                    case "3":
                        tvLogisticStatus.setText("已签收");
                        break;
                    case "4":
                        tvLogisticStatus.setText("派送失败");
                        break;
                }
                tvLogistic.setText(model.getExpress().getName() + " - " + model.getResult().getResult().getNumber());

                // This runs after the switch, so an empty track list replaces that label with the
                // waiting-for-pickup text and adds nothing to the adapter.
                if (model.getResult().getResult().getList().size() == 0) {
                    tvLogisticStatus.setText("等待揽件");
                } else {
                    adapter.addMore(model.getResult().getResult().getList());
                }
            } else {
                tvLogisticStatus.setText("暂无物流信息");
            }
        }
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
        RxToast.normal(message);
    }
}
