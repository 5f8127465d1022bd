/*
 * 退货申请页面：collects an after-sale request for one order. The order id comes in through the "bundle"
 * extra. The reason text, together with that id, is sent to RefundPresenter when the title-bar
 * confirm icon is tapped. A NineGridView lets the user attach up to MAX_COUNT pictures. Picking
 * goes through the presenter, which may first need the storage-read permission, and the chosen
 * paths come back in onActivityResult. Success returns result code 1000 to the caller and closes
 * the screen.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.store.presenter.RefundPresenter;
import com.zenbeno.hengran.widgets.NineGridView;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;

import java.util.ArrayList;

/**
 * 退货申请
 */

public class RefundActivity extends BaseMvpActivity<RefundPresenter> implements IRefundView, View.OnClickListener, NineGridView.NineGridViewListener {

    @InjectView(R.id.raUnReceiveGoods)
    RadioButton raUnReceiveGoods;
    @InjectView(R.id.raRefundAndGoods)
    RadioButton raRefundAndGoods;
    @InjectView(R.id.nineGridView)
    NineGridView nineGridView;
    @InjectView(R.id.etRefundReason)
    EditText etRefundReason;
    @InjectView(R.id.llRefundPanel)
    LinearLayout llRefundPanel;

    /**
     * The picture grid lays out 4 per row and accepts at most 5 pictures.
     */
    private static final int MAX_COLUMN = 4;

    private static final int MAX_COUNT = 5;
    private int oId;
    /**
     * Mirrors the paths shown in the grid. It stays null until onSelectedPicture first runs.
     */
    private ArrayList<Object> mSelectPath;

    @Override
    protected RefundPresenter initPresenter() {
        return new RefundPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_refund;
    }

    @Override
    public String setMainTitle() {
        // Besides supplying the title, this adds the confirm icon and wires it to this activity's
        // onClick, which is what submits the request.
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm);
        hTitleBar.setRightViewClickListener(this);
        return "申请售后";
    }

    @Override
    public void initialize() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Read from the nested Bundle stored under the "bundle" extra. The cast unboxes the stored
        // Integer to int.
        oId = (int) bundle.get("oId");
        // Column count, add button, picture limit and listener must be set before build, which
        // creates the grid with those settings.
        nineGridView.setColumn(MAX_COLUMN)
                .setWithAdd(true)
                .setMax(MAX_COUNT)
                .setNineGridListener(this)
                .build(this);
    }

    @Override
    public void onSuccess(Object model) {
        dismissLoadingDialog();
        RxToast.normal("提交售后成功");
        // The caller sees 1000 as the sign that a request was filed.
        setResult(1000);
        finish();
    }

    @Override
    public void onError(String message) {
        dismissLoadingDialog();
    }

    @Override
    public void onClick(View v) {
        // The title-bar icon is the only view given this listener, so any call here submits. The
        // loading dialog stays up until onSuccess or onError.
        showLoadingDialog();
        presenter.refund(this, oId, etRefundReason.getText().toString());
    }

    @Override
    public void onSelectedPicture(ArrayList selectPath) {
        this.mSelectPath = selectPath;
        nineGridView.setImagePath(selectPath);
    }

    @Override
    public void onSelectedPictureError() {
    }

    @Override
    public void onItemClick(int position, int max) {

    }

    @Override
    public void onItemDelete(int position, int max) {
        nineGridView.removeImagePath(position);
        // The same index is removed from the grid and from the local list so both stay in step.
        // For example, deleting position 1 of three paths leaves two in each.
        mSelectPath.remove(position);
    }

    @Override
    public void onOpenMore(int max) {
        // Asks for up to MAX_COUNT pictures. The presenter may request storage permission first,
        // and onRequestPermissionsResult retries the pick once it is granted.
        presenter.pickImage(this, MAX_COUNT);
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == RefundPresenter.REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            // Only the first grant result is checked, and a denial just leaves the picker closed.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                presenter.pickImage(this, MAX_COUNT);
            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The selected paths are read from "select_result" only for a successful picker result,
        // then handed to the presenter.
        if (requestCode == RefundPresenter.REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectPaths = data.getStringArrayListExtra("select_result");
            Debug.e("callback" + selectPaths.size());
            for (int i = 0; i < selectPaths.size(); i++) {
                Debug.e(" ---- " + selectPaths.get(i));
            }
            presenter.setPicturePath(selectPaths);
        }
    }
}
