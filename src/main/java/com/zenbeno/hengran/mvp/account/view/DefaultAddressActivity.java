/*
 * Lists the user's addresses in one of two modes taken from the intent. In ADDRESS_SET mode a tap
 * marks a row as default and the confirm button sends its id to the presenter. In ADDRESS_GET
 * mode, the default, a tap returns that address to the caller, and the add button opens
 * EditAddressActivity. The list is fetched on every onResume and on pull-to-refresh: onRefresh
 * asks the presenter, and onSuccess rebuilds addressEntityList and hands it to the adapter.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.hengran.mvp.account.model.AddressModel;
import com.zenbeno.hengran.mvp.account.presenter.DefaultAddressPresenter;
import com.zenbeno.hengran.mvp.account.view.holder.DefaultAddressViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DefaultAddressActivity extends BaseMvpActivity<DefaultAddressPresenter> implements IDefaultAddressView<AddressModel>, View.OnClickListener, OnRefreshListener {
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.shadowLine)
    TextView shadowLine;

    /**
     * Callers put a bundle under BUNDLE_NAME holding ADDRESS_SET or ADDRESS_GET as an int under
     * BUNDLE_PARAM.
     */
    public static final String BUNDLE_NAME = "BUNDLE_NAME";
    public static final String BUNDLE_PARAM = "BUNDLE_PARAM";
    public static final int ADDRESS_SET = 1001;
    public static final int ADDRESS_GET = 1002;

    private HRAdapter adapter;


    private LinearLayoutManager manager;
    private List<AddressEntity> addressEntityList = new ArrayList<>();
    /**
     * Stays ADDRESS_GET when the caller passes no bundle.
     */
    private int flag = ADDRESS_GET;
    /**
     * -1 means no row has been tapped in ADDRESS_SET mode, so confirm just closes the screen.
     */
    private int selectP = -1;

    @Override
    protected DefaultAddressPresenter initPresenter() {
        return new DefaultAddressPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_list_refresh;
    }

    @Override
    public String setMainTitle() {
        // The mode is read here, so the title, the right-button icon and later click handling all
        // follow the same flag.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_NAME);
        if(bundle != null){
            flag = bundle.getInt(BUNDLE_PARAM);
        }
        String title;
        if(flag == ADDRESS_SET){
            title = getString(R.string.defaultAddress);
            hTitleBar.showRightView();
            hTitleBar.setRightViewImage(R.drawable.icon_confirm);
            hTitleBar.setRightViewClickListener(this);
        }else {
            title = getString(R.string.chooseReceiveAddress);
            hTitleBar.showRightView();
            hTitleBar.setRightViewImage(R.drawable.icon_add_address);
            hTitleBar.setRightViewClickListener(this);
        }
        return title;
    }

    @Override
    public void initialize() {
        // listener is a field initialized at construction, so it is already set when holders are
        // created.
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                return new DefaultAddressViewHolder(DefaultAddressActivity.this, parent, listener);
            }
        };
        manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Only pull-to-refresh is enabled; the whole list comes from one request.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume also reloads the list after returning from
        // EditAddressActivity.
        onRefresh(smartRefreshLayout);
    }

    private HRListener listener = new HRListener() {
        @Override
        public void onItemClick(int position) {
            // Every row currently marked default is cleared and redrawn before the tapped row is
            // marked. Example: default at row 0, tap row 2, so rows 0 and 2 are redrawn. The
            // presenter is not called until confirm.
            if (flag == ADDRESS_SET) {
                selectP = position;
                for (int i = 0; i < addressEntityList.size(); i++) {
                    if (addressEntityList.get(i).isDefault()) {
                        addressEntityList.get(i).setDefault(false);
                        adapter.notifyItemChanged(i);
                    }
                }
                addressEntityList.get(position).setDefault(true);
                adapter.notifyItemChanged(position);
            } else {
                // Returns the tapped address with result code 1, as a bundle under
                // BUNDLE_NAME_ADDRESS with key BUNDLE_PARAM_ADDRESS.
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_PARAM_ADDRESS", addressEntityList.get(position));
                intent.putExtra("BUNDLE_NAME_ADDRESS", bundle);
                DefaultAddressActivity.this.setResult(1, intent);
                finish();
            }
        }
    };

    @Override
    public void onSuccess(AddressModel addressModels) {
        smartRefreshLayout.finishRefresh();
        // A null model ends the refresh and leaves the current list unchanged.
        if (addressModels == null) return;
        // Clearing first keeps repeated refreshes from duplicating rows.
        addressEntityList.clear();
        for (int i = 0; i < addressModels.getAddresses().size(); i++) {
            AddressEntity addressEntity = new AddressEntity();
            addressEntity.setAddressId(addressModels.getAddresses().get(i).getId());
            // A server state of 1 marks the default address; any other value is treated as not
            // default.
            addressEntity.setDefault(addressModels.getAddresses().get(i).getState()==1);
            addressEntity.setReceiver(addressModels.getAddresses().get(i).getName());
            addressEntity.setReceiverPhone(addressModels.getAddresses().get(i).getPhone());
            addressEntity.setReceiverProvince(addressModels.getAddresses().get(i).getLocated());
            addressEntity.setReceiverDetail(addressModels.getAddresses().get(i).getAddress());
            addressEntityList.add(addressEntity);
        }
        adapter.addMore(addressEntityList);
    }

    @Override
    public void onError(String message) {
        // Only stops the refresh spinner; the list shown stays as it was.
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getAddressList();
    }

    @Override
    public void onClick(View v) {
        // In ADDRESS_SET mode, confirm sends the id of the last tapped row. In ADDRESS_GET mode,
        // the button opens EditAddressActivity in add mode with request code 0.
        if (flag == ADDRESS_SET) {
            if (selectP == -1) {
                finish();
            } else {
                presenter.setDefaultAddress(addressEntityList.get(selectP).getAddressId());
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("BUNDLE_ACTIVITY_TYPE", "ACTIVITY_TYPE_ADD");
            ActivitySwitchUtil.openNewActivityForResult(DefaultAddressActivity.this, EditAddressActivity.class
                    , "BUNDLE_ACTIVITY_TYPE", bundle, 0, false);
        }
    }

    /**
     * The presenter drives the loading dialog through these two callbacks.
     */
    @Override
    public void shouldShowLoading() {
        showLoadingDialog();
    }

    @Override
    public void shouldDismissLoading() {
        dismissLoadingDialog();
    }
}
