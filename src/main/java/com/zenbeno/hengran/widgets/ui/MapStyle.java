/*
 * Shows a farm's information window in a dialog with its name, introduction, a horizontal row of
 * goods and a navigation button. The constructor takes the farm bean and a listener.
 * getContentView inflates the layout, and generateView fills the texts, builds the adapter and
 * wires navigation. Goods arrive later through addGoodsData, which relies on the adapter made in
 * getContentView. The listener receives navigation coordinates here and is also handed to every
 * ImageVH the adapter creates.
 */
package com.zenbeno.hengran.widgets.ui;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.mvp.farmer.model.FarmGoodsItemModel;
import com.zenbeno.hengran.mvp.farmer.model.FarmListModel;
import com.zenbeno.hengran.mvp.farmer.view.holder.ImageVH;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.libs.base.view.recyclerview.HRAdapter;
import com.zenbeno.libs.base.view.recyclerview.HRViewHolder;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.zenbeno.libs.widget.dialog.HDialogStyle;

import java.util.List;

public class MapStyle implements HDialogStyle {


    private HDialog hDialog;
    private HRAdapter adapter;

    private FarmListModel.FarmsBean farmsBean;
    /**
     * Navigation clicks are ignored when this is null. It is also passed to every ImageVH.
     */
    private OnFarmMapListener farmMapListener;

    public MapStyle(FarmListModel.FarmsBean bean, OnFarmMapListener onFarmMapListener) {
        farmsBean = bean;
        farmMapListener = onFarmMapListener;
    }

    @Override
    public void setting(HDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            dialog.getWindow().setBackgroundDrawable(dialog.getContext().getResources().getDrawable(R.drawable.shape_radius_whit));
            WindowManager.LayoutParams mLayoutParams = window.getAttributes();
            mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            DisplayMetrics dm = dialog.getContext().getResources().getDisplayMetrics();
            mLayoutParams.width = dm.widthPixels - (int) Utils.float2Dip(50, dialog.getContext());
            window.setAttributes(mLayoutParams);
        }
    }

    @InjectView(R.id.tvTitle)
    TextView tvTitle;

    @InjectView(R.id.tvContent)
    TextView tvContent;
    @InjectView(R.id.tvNav)
    TextView tvNav;
    @InjectView(R.id.tvHot)
    TextView tvHot;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    private View view;

    @Override
    public View getContentView(HDialog dialog) {
        hDialog = dialog;
        view = View.inflate(hDialog.getContext(), R.layout.wiget_map_info_window, null);
        // The fields are filled by findViewById here, before generateView reads them.
        tvContent = view.findViewById(R.id.tvContent);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvHot = view.findViewById(R.id.tvHot);
        recyclerView = view.findViewById(R.id.recyclerView);
        tvNav = view.findViewById(R.id.tvNav);
        generateView();
        return view;
    }

    private void generateView() {
        // Vertical scrolling is turned off, so with the HORIZONTAL orientation set below, the
        // goods row scrolls sideways only.
        LinearLayoutManager manager = new LinearLayoutManager(hDialog.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        adapter = new HRAdapter() {
            @Override
            public HRViewHolder getHolder(ViewGroup parent) {
                // Every row gets an ImageVH that shares the dialog context and the farm map
                // listener.
                return new ImageVH(hDialog.getContext(), parent, farmMapListener);
            }
        };
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);


        // The texts come from the bean given to the constructor, so the bean must be non-null
        // before the view is built.
        tvContent.setText(farmsBean.getShop_introduce());
        tvTitle.setText(farmsBean.getShop_name());
        tvNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the farm's latitude and then its longitude from the bean.
                if (farmMapListener != null)
                    farmMapListener.onNavGo(farmsBean.getLat(), farmsBean.getLng());
            }
        });
    }

    public void addGoodsData(List<FarmGoodsItemModel> modelList) {
        // A null or empty list hides the tvHot heading, and the list is passed to adapter.addMore
        // either way. Call this only after getContentView, which creates the adapter.
        if (modelList == null || modelList.size() == 0)
            tvHot.setVisibility(View.GONE);
        adapter.addMore(modelList);
    }


    public interface OnFarmMapListener {
        /**
         * Not called in this class. onNavGo is the method invoked from tvNav clicks.
         */
        void onClickGoods(int gId);

        void onNavGo(double lat, double lng);
    }

    @Override
    public void addAction(HDialog dialog, int targetId, final HDialog.OnHDialogClickListener listener, final int flag) {
    }
}
