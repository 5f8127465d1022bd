/*
 * Shows the user's saved addresses in a pull-to-refresh list. It can also act as a picker that
 * returns the tapped address to the caller. Each onResume triggers a refresh, which asks the
 * presenter for the list. The presenter answers through onSuccess or onError, and onSuccess
 * rebuilds addressEntityList for the adapter. Row actions reach the activity through hrListener,
 * which each AddressItemViewHolder receives. They share addressEntityList, so a row position is
 * also an index into that list.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.hengran.mvp.account.model.AddressModel;
import com.zenbeno.hengran.mvp.account.presenter.AddressManagerPresenter;
import com.zenbeno.hengran.mvp.account.view.holder.AddressItemViewHolder;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ui.ChooseAddressStyle;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRListener;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AddressManagerActivity extends BaseMvpActivity<AddressManagerPresenter>implements IAddressManagerView<AddressModel>,View.OnClickListener,OnRefreshListener {
    /**
     * Backing list for the rows; listener callbacks and onDeleteAddressSuccess index into it by
     * adapter position.
     */
    private List<AddressEntity> addressEntityList=new ArrayList<>();

    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private HRAdapter adapter;
    private LinearLayoutManager manager;
    public static final String BUNDLE_NAME="BUNDLE_NAME";
    public static final String BUNDLE_PARAM="BUNDLE_PARAM";
    private int flag=-1;//大于等于0时，点击条目返回所选地址

    @Override
    protected AddressManagerPresenter initPresenter() {
        return new AddressManagerPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.base_list_refresh;
    }

    @Override
    public String setMainTitle() {
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_add_address);
        hTitleBar.setRightViewClickListener(this);
        return getString(R.string.addressManager);
    }

    @Override
    public void initialize() {
        // Only pull-to-refresh is used; paging is off because one request returns every address.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(this);

        // Without a bundle, flag stays -1 and tapping a row does nothing; any value of 0 or more
        // switches on picker mode.
        Bundle bundle=getIntent().getBundleExtra(BUNDLE_NAME);
        if(bundle!=null){
            flag=bundle.getInt(BUNDLE_PARAM);
        }

        adapter=new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                return new AddressItemViewHolder(AddressManagerActivity.this,parent,hrListener);
            }
        };

        manager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Title bar add button: opens a dialog offering either the default-address screen or a blank
     * edit screen. Both are started for a result with request code 0, and onResume reloads the
     * list when they close.
     */
    @Override
    public void onClick(View view) {
        HDialog hDialog=new HDialog(this);
        ChooseAddressStyle style=new ChooseAddressStyle();
        hDialog.setStyle(style);
        style.setDefgaultLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putInt(BUNDLE_PARAM,DefaultAddressActivity.ADDRESS_SET);
                ActivitySwitchUtil.openNewActivityForResult(AddressManagerActivity.this,DefaultAddressActivity.class,BUNDLE_NAME,bundle,0,false);
            }
        });
        style.setNewLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("BUNDLE_ACTIVITY_TYPE","ACTIVITY_TYPE_ADD");
                // The literal "BUNDLE_ACTIVITY_TYPE" serves as both the extra name of the bundle
                // and the key inside it, so EditAddressActivity must read it the same way.
                ActivitySwitchUtil.openNewActivityForResult(AddressManagerActivity.this,EditAddressActivity.class,"BUNDLE_ACTIVITY_TYPE",bundle,0,false);
            }
        });
        hDialog.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        presenter.getAddressList();
    }

    @Override
    public void onSuccess(AddressModel models) {
        smartRefreshLayout.finishRefresh();
        if (models == null) return;
        // Clearing first keeps earlier entries out of the rebuilt list when a refresh repeats.
        addressEntityList.clear();
        for(int i=0;i<models.getAddresses().size();i++){
            AddressEntity addressEntity=new AddressEntity();
            addressEntity.setDefault(models.getAddresses().get(i).getState()==1?true:false);
            addressEntity.setAddressId(models.getAddresses().get(i).getId());
            addressEntity.setReceiver(models.getAddresses().get(i).getName());
            addressEntity.setReceiverPhone(models.getAddresses().get(i).getPhone());
            addressEntity.setReceiverProvince(models.getAddresses().get(i).getLocated());
            addressEntity.setReceiverDetail(models.getAddresses().get(i).getAddress());
            addressEntityList.add(addressEntity);
        }
        adapter.addMore(addressEntityList);
    }

    @Override
    public void onError(String message) {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void shouldShowLoading() {
        showLoadingDialog();
    }

    @Override
    public void shouldDismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onDeleteAddressSuccess(int position) {
        addressEntityList.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    protected void onResume() {
        // Refreshing here reloads the list on first show and after returning from the add, default
        // or edit screens.
        super.onResume();
        onRefresh(smartRefreshLayout);
    }

    /**
     * Row callbacks shared by every view holder; positions are the holder's adapter positions.
     */
    private AddressListener hrListener=new AddressListener() {
        @Override
        public void onMore(int position) {
            // Toggles the row's needMore flag and redraws only that row, so the extra actions open
            // or close.
            if(addressEntityList.get(position).isNeedMore()){
                addressEntityList.get(position).setNeedMore(false);
            }else{
                addressEntityList.get(position).setNeedMore(true);
            }
            adapter.notifyItemChanged(position);
        }

        @Override
        public void onDelete(int position) {
            // Skips stale positions beyond the list, for example position 3 when only 3 entries
            // remain.
            if(addressEntityList.size()>position)
            presenter.deleteAddress(addressEntityList.get(position).getAddressId(),position);
        }

        @Override
        public void onEdit(int position) {
            Bundle bundle=new Bundle();
            bundle.putString("BUNDLE_ACTIVITY_TYPE","ACTIVITY_TYPE_EDIT");
            bundle.putSerializable("BUNDLE_PARAMS",addressEntityList.get(position));
            ActivitySwitchUtil.openNewActivityForResult(AddressManagerActivity.this,EditAddressActivity.class,"BUNDLE_ACTIVITY_TYPE",bundle,0,false);
        }

        @Override
        public void onItemClick(int position) {
            // In picker mode, returns the tapped address with result code 1 and closes the screen.
            if(flag>=0){
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                bundle.putSerializable("BUNDLE_PARAM_ADDRESS",addressEntityList.get(position));
                intent.putExtra("BUNDLE_NAME_ADDRESS",bundle);
                AddressManagerActivity.this.setResult(1,intent);
                finish();
            }
        }
    };

    /**
     * Extends the generic list listener with the per-row more, delete and edit actions.
     */
    public interface AddressListener extends HRListener{
        void onMore(int position);
        void onDelete(int position);
        void onEdit(int position);
    }
}
