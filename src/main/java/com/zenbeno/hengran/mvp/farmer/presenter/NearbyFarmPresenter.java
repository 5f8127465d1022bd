/*
 * Backs the nearby-farm map screen: it fetches the farm list and a farm's goods, loads a marker
 * image for each farm, builds a clickable navigation prompt, and opens a dialog for choosing a map
 * app. Network results reach the view through onSuccess and onGoodsComplete. Image and text
 * results come back through onDrawableComplete and onMultiTextComplete. Image loads are
 * asynchronous, so each one carries the farm's list index, which lets the view match a drawable to
 * its marker. getFarmList and getFarmGoods call shouldShowLoading and then shouldDismissLoading in
 * both reply callbacks.
 */
package com.zenbeno.hengran.mvp.farmer.presenter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenbeno.hengran.MApplication;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.farmer.model.FarmGoodsItemModel;
import com.zenbeno.hengran.mvp.farmer.model.FarmListModel;
import com.zenbeno.hengran.mvp.farmer.view.ISearchBranchShopView;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.ui.NavStyle;
import com.zenbeno.libs.http.HttpHelper;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.JsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NearbyFarmPresenter extends BasePresenter<ISearchBranchShopView<FarmListModel>> {

    public NearbyFarmPresenter(ISearchBranchShopView<FarmListModel> view) {
        super(view);
    }

    /**
     * Starts one image load per farm and returns at once; results arrive later through
     * onDrawableComplete, in whatever order the loads finish, each carrying its index i.
     */
    public void getMarkerBitmap(List<FarmListModel.FarmsBean> datas) {
        for (int i = 0; i < datas.size(); i++) {
            FarmListModel.FarmsBean item = datas.get(i);
            getBitmapByGlide(item, i);
        }
    }

    public void setTextMultiClick(final String text, final double lat, final double lng) {
        String clickSt = "<立即前往>";
        // The prompt is appended after text, so the span runs from text.length() to the end: for a
        // 3-character text the builder holds 9 characters and the span covers positions 3 to 9.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text + clickSt);
        // A click passes the captured lat and lng to onNavigationClick. SPAN_EXCLUSIVE_EXCLUSIVE
        // keeps characters inserted later at either edge outside the clickable range.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                view.onNavigationClick(lat, lng);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link style first; the colour and underline set after
                // it override that style.
                super.updateDrawState(ds);
                ds.setColor(MApplication.getAppContext().getResources().getColor(R.color.colorPrimaryDark));
                ds.setUnderlineText(false);
            }
        }, text.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.view.onMultiTextComplete(ssb);
    }

    public void getFarmList() {
        view.shouldShowLoading();
        API.getFarmList(this.view, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
                String json = response.body();
                Debug.e("json = " + json);
                FarmListModel model = GsonUtil.fromJson(json, FarmListModel.class);
                // A parse failure or a rejected code ends without a view callback beyond the
                // loading dismissal.
                if (model != null && API.Code.ok(model.getCode())) {
                    view.onSuccess(model);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.shouldDismissLoading();

            }
        });
    }

    public void getFarmGoods(int sid) {
        view.shouldShowLoading();
        API.getFarmGoodsList(this.view, sid, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {

                view.shouldDismissLoading();
                String json = response.body();
                Debug.e("json = ", json);
                try {
                    // The body is walked with org.json rather than mapped to one Gson model, and
                    // each array element is turned back into a string for Gson to fill a
                    // FarmGoodsItemModel.
                    JSONObject result = new JSONObject(json);
                    String code = JsonUtil.GetStringDefault(result, "", "code");
                    // Reads the nested array at goodsList.list, with an empty array as the default
                    // when it is absent.
                    JSONArray list = JsonUtil.GetJSONArrayDefault(result, new JSONArray(), "goodsList", "list");
                    // A rejected code sends nothing to the view; an accepted code with no
                    // goodsList.list gives onGoodsComplete an empty list.
                    if (API.Code.ok(code)) {
                        List<FarmGoodsItemModel> itemModels = new ArrayList<>();
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject goods = list.getJSONObject(i);
                            FarmGoodsItemModel model = GsonUtil.fromJson(goods.toString(), FarmGoodsItemModel.class);
                            itemModels.add(model);
                        }
                        view.onGoodsComplete(itemModels);
                    }
                } catch (JSONException e) {
                    // A malformed body or an array element that is not an object ends up here, so
                    // the view receives no goods list at all.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.shouldDismissLoading();
            }
        });
    }

    /**
     * index is the farm's position in the list given to getMarkerBitmap.
     */
    private void getBitmapByGlide(FarmListModel.FarmsBean datum, final int index) {
        if (!StringUtil.isFine(datum.getImgs()))
            Glide.with(MApplication.getAppContext())
                    .load(R.drawable.test_food4)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                            // The null check skips the callback when the presenter no longer holds
                            // a view.
                            if (view != null)
                                view.onDrawableComplete(resource, index);
                        }
                    });

        Glide.with(MApplication.getAppContext())
                .load(datum.getImgs())
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        if (view != null)
                            view.onDrawableComplete(resource, index);
                    }
                });
    }

    public void openNav(final Activity activity, double clat, double clng, final double dLat, final double dLng) {
        HDialog hDialog = new HDialog(activity);
        NavStyle navStyle = new NavStyle();
        hDialog.setStyle(navStyle);
        navStyle.addAction(hDialog, R.id.tvBaidu, new HDialog.OnHDialogClickListener() {
            @Override
            public void onHDialogClick(Object entity, int viewId) {
                // Each button checks that its map app is installed before opening it at dLat/dLng
                // as the destination; otherwise a toast reports that the app is missing.
                if (Utils.isInstallBaidu())
                    Utils.openBaiduMap(activity, "终点", dLat, dLng);
                else
                    RxToast.normal("未安装百度地图");
            }
        }, 0);
        navStyle.addAction(hDialog, R.id.tvGaode, new HDialog.OnHDialogClickListener() {
            @Override
            public void onHDialogClick(Object entity, int viewId) {
                if (Utils.isInstallGaode())
                    Utils.openGaoDeMap(activity, "终点", dLat, dLng);
                else
                    RxToast.normal("未安装高德地图");
            }
        }, 0);
        hDialog.show();
    }

    public void cancelRequest() {
        HttpHelper.getInstance().cancel(this);
    }

    public void prepareCustomMap() {

    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
