/*
 * Shows nearby farms on an AMap map. onCreate sets up the map, applies a custom style file copied
 * from assets once, and starts a single location request; each successful fix moves the user
 * marker and camera, stores curLat/curLng and asks the presenter for the farm list. onSuccess
 * rebuilds farmsBeanList and latLngList, redraws the user marker and asks the presenter for marker
 * images, which come back one by one in onDrawableComplete with an index into latLngList. Tapping
 * a marker finds its farm by exact coordinates, opens an HDialog holding a MapStyle for that farm
 * and requests its goods, which onGoodsComplete hands to the open dialog.
 */
package com.zenbeno.hengran.mvp.farmer.view;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.farmer.model.FarmGoodsItemModel;
import com.zenbeno.hengran.mvp.farmer.model.FarmListModel;
import com.zenbeno.hengran.mvp.farmer.presenter.NearbyFarmPresenter;
import com.zenbeno.hengran.mvp.store.view.GoodsDetailActivity;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.widgets.ui.MapStyle;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxFileTool;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 *  附近农场 - 高德地图
 */
public class NearbyFarmActivity extends BaseMvpActivity<NearbyFarmPresenter>
        implements ISearchBranchShopView<FarmListModel>, AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMapLocationListener {

    @InjectView(R.id.ivGetLocation)
    ImageView ivGetLocation;
    @InjectView(R.id.map)
    MapView mMapView;
    @InjectView(R.id.tvTopInfo)
    TextView tvTopInfo;
    private String curCity = "终点";
    /**
     * curLat/curLng hold the last successful location fix and are the route start in
     * onNavigationClick; both are 0 until the first fix. dLat/dLng hold the last tapped marker's
     * position.
     */
    private double curLat,curLng,dLat,dLng;
    /**
     * latLngList runs parallel to farmsBeanList: entry i is farm i's position, and
     * onDrawableComplete uses that index to place farm i's icon.
     */
    private List<LatLng> latLngList = new ArrayList<>();
    public AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * The single marker for the user's position; onSuccess re-adds it after aMap.clear, so
     * onLocationChanged moves it instead of adding another.
     */
    private Marker userLocationMarker = null;
    private List<FarmListModel.FarmsBean> farmsBeanList = new ArrayList<>();

    @Override
    protected NearbyFarmPresenter initPresenter() {
        return new NearbyFarmPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_gaode_map;
    }

    @Override
    public String setMainTitle() {
        return getString(R.string.nearbyFarm);
    }

    @Override
    public void initialize() {
        // Starting values for dLat/dLng; onMarkerClick overwrites both before comparing them with
        // each farm.
        dLat = 23.1056284163;
        dLng = 113.3284378052;

    }

    /**
     * aMap comes from mMapView in onCreate and every map callback uses it, so those callbacks rely
     * on onCreate having run; oldMarker is the last tapped marker.
     */
    private AMap aMap;
    private Marker oldMarker;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The top banner stays hidden until a farm recommendation is found in onSuccess or styled
        // text arrives in onMultiTextComplete.
        tvTopInfo.setVisibility(View.GONE);
        // The MapView gets onCreate with the saved state before getMap, and the lifecycle methods
        // below forward onResume, onPause, onSaveInstanceState and onDestroy to it.
        mMapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mMapView.getMap();
        }

        // Results of the location request arrive in onLocationChanged; the application context is
        // passed rather than the activity.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位监听
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);

        // Both listeners are this activity: taps on empty map go to onMapClick and taps on a
        // marker go to onMarkerClick.
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);

        // The style file is copied from assets into the app files directory only when it is not
        // there yet; later starts reuse the copy. If opening or copying throws IOException, both
        // style calls are skipped and the map keeps its default look.
        try {
            String renderFileName = "style1.data";
            boolean isExist = RxFileTool.fileExists(getFilesDir().getAbsolutePath() + File.separator + renderFileName);

            if (!isExist){
                RxFileTool.copyFile(getAssets().open("map/" + renderFileName),new File(getFilesDir(),renderFileName));
            }
            aMap.setCustomMapStylePath(getFilesDir().getAbsolutePath() + File.separator + renderFileName);
            aMap.setMapCustomEnable(true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        //隐藏地图自己的定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //设置默认缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(7f));

        //获取当前位置只需要获取一次就可以了
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();

        MobclickAgent.onEvent(this, "nearby_farm");  // 用于记录事件的发生；
    }

    @Override
    public void onMapClick(LatLng latLng) {
        Debug.e("==================== onMapClick");
        // Tapping empty map closes the info window of the last tapped marker, if any.
        if (oldMarker != null) {
            oldMarker.hideInfoWindow();  // 地图区域点击
        }
    }

    //开启路线规划
    @Override
    public void onNavigationClick(double lat,double lng) {
        MobclickAgent.onEvent(this, "navigation");  // 用于记录事件的发生；
        // The route runs from the last fix (curLat, curLng) to the given point; before any fix the
        // start is 0,0.
        presenter.openNav(this, curLat, curLng, lat, lng);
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
    public void onGoodsComplete(List<FarmGoodsItemModel> models) {  // 弹出气泡展示数据
        // Goods are passed on only while a farm dialog is open; after dismissal hDialog and
        // mapStyle are null and the result is dropped.
        if (hDialog != null && hDialog.isShowing()){
            if (mapStyle != null)
                mapStyle.addGoodsData(models);
        }
    }

    @Override
    protected boolean useColorBgTitleBar() {
        return true;
    }

    /**
     * hDialog and mapStyle exist only while a farm dialog is open; its dismiss listener sets both
     * back to null.
     */
    private HDialog hDialog = null;
    private MapStyle mapStyle = null;
    @Override
    public boolean onMarkerClick(Marker marker) {  // 展示数据判断；
        MobclickAgent.onEvent(this, "open_farm");  // 用于记录事件的发生；
        oldMarker = marker;
        // The farm is found with == on doubles, so a match needs the marker to report exactly the
        // lat/lng placed from latLngList; a marker at no farm's point, such as the user's, opens
        // nothing.
        dLat = marker.getPosition().latitude;
        dLng = marker.getPosition().longitude;
        FarmListModel.FarmsBean farmsBean;
        // break stops at the first match, so when two farms share a point only the first is shown.
        for (int i=0,len=farmsBeanList.size();i<len;i++){
            farmsBean = farmsBeanList.get(i);
            if (farmsBean.getLat() == dLat && farmsBean.getLng() == dLng){
                // A new dialog and MapStyle are made for each tap; the callbacks below read the
                // hDialog field when they run, so they dismiss the dialog that is current at that
                // moment.
                hDialog = new HDialog(this);
                mapStyle = new MapStyle(farmsBean, new MapStyle.OnFarmMapListener() {
                    @Override
                    public void onNavGo(double lat, double lng) {  // 导航按钮点击
                        onNavigationClick(lat, lng);
                        hDialog.dismiss();
                    }

                    @Override
                    public void onClickGoods(int gId) {
                        Bundle bundle = new Bundle();
                        // GoodsDetailActivity gets the goods id under key "gId", inside a Bundle
                        // passed under the key "bundle".
                        bundle.putInt("gId", gId);
                        ActivitySwitchUtil.openNewActivity(NearbyFarmActivity.this, GoodsDetailActivity.class, "bundle", bundle, false);
                        hDialog.dismiss();
                    }
                });

                //添加蒙板及弹窗
                hDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Dismissal clears both references and cancels the pending goods request,
                        // so onGoodsComplete has no dialog to fill.
                        hDialog = null;
                        mapStyle = null;
                        presenter.cancelRequest();
                    }
                });
                // The style is set before show so the dialog opens with the farm's content; the
                // goods request that follows is answered through onGoodsComplete.
                hDialog.setStyle(mapStyle);
                hDialog.show();

                //查询农场商品
                presenter.getFarmGoods(farmsBean.getId());
                break;
            }
        }

        // Returning false leaves the map's own marker-tap handling in place after this method
        // runs.
        return false;
    }

    /**
     * Farm marker icons arrive through onDrawableComplete instead; this callback has an empty
     * body.
     */
    @Override
    public void onBitmapComplete(Bitmap bitmap, int index) {
    }

    /**
     * Builds the icon for farm index and adds it as a marker at latLngList[index]; index must lie
     * inside latLngList, which onSuccess filled from the same farm list it gave the presenter.
     */
    @Override
    public void onDrawableComplete(Drawable drawable, int index) {
        MarkerOptions markerOption = new MarkerOptions();

        ImageView imageView = new ImageView(this);
        // 60 dp is converted to pixels with the screen density, for example 60 × 3.0 = 180 px on a
        // density-3 screen, giving a square icon.
        int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60,this.getResources().getDisplayMetrics());
        int h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,60,this.getResources().getDisplayMetrics());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(w,h);
        imageView.setLayoutParams(params);
        imageView.setBackground(getResources().getDrawable(R.drawable.sel_float_button));
        imageView.setAdjustViewBounds(true);
        imageView.setImageDrawable(drawable);

        markerOption.position(latLngList.get(index));
        markerOption.icon(BitmapDescriptorFactory.fromView(imageView));

        // Farm markers are not kept in a field; only aMap.clear in onSuccess removes them.
        aMap.addMarker(markerOption);
    }

    /**
     * 渲染商品栏信息
     * @param spb
     */
    @Override
    public void onMultiTextComplete(SpannableStringBuilder spb) {
        tvTopInfo.setVisibility(View.VISIBLE);
        tvTopInfo.setText(spb);
        // LinkMovementMethod lets clickable spans in the text react to taps; without it they show
        // but do nothing when touched.
        tvTopInfo.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onSuccess(FarmListModel reModel) {
        // The farm list is replaced only by a non-empty one. On null or an empty list, the map
        // markers and the farms behind them are left as they were.
        if (reModel.getFarms() != null && reModel.getFarms().size()>0){
            // farmsBeanList and latLngList are rebuilt together so index i points to the same farm
            // in both.
            farmsBeanList = reModel.getFarms();

            latLngList.clear();
            for (FarmListModel.FarmsBean farmsBean : farmsBeanList){
                latLngList.add(new LatLng(farmsBean.getLat(), farmsBean.getLng()));
            }

            // clear removes every marker, including the user-position icon, so that icon is added
            // again at curLat/curLng and kept as userLocationMarker for the next fix.
            aMap.clear();  // 清除旧有的

            // 定义 Marker 点，并加载icon
            LatLng latLng = new LatLng(curLat,curLng);
            userLocationMarker = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gd_loc_center)));
            // Icons for the farms come back one at a time through onDrawableComplete, each with
            // its index in this list.
            presenter.getMarkerBitmap(reModel.getFarms());

            // The banner is shown only when the response carries a farm whose recommendation
            // passes StringUtil.isFine; the presenter receives that text together with the farm's
            // lat/lng.
            if (reModel.getFarm() != null){
                if (StringUtil.isFine(reModel.getFarm().getRecommendation())){
                    tvTopInfo.setVisibility(View.VISIBLE);
                    presenter.setTextMultiClick(reModel.getFarm().getRecommendation(),reModel.getFarm().getLat(),reModel.getFarm().getLng());
                }
            }

        }

    }

    /**
     * Errors leave the map, markers and lists as they were.
     */
    @Override
    public void onError(String error) {

    }


    @OnClick({R.id.ivGetLocation})
    public void onViewClicked() {
        // Each tap starts another single-shot request, answered in onLocationChanged.
        if (mLocationClient != null)
            mLocationClient.startLocation();
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a non-null result with errorCode 0 counts as a fix; anything else changes nothing.
        if (amapLocation != null) {
            Debug.e("amp " + amapLocation.toString());
            Debug.e("amp " + amapLocation.getLatitude());
            Debug.e("amp " + amapLocation.getLongitude());
            if (amapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude());
                // The first fix adds the user marker; later fixes, including those after onSuccess
                // has re-added it, move the existing one.
                if (userLocationMarker == null)
                    userLocationMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gd_loc_center)));
                else
                    userLocationMarker.setPosition(latLng);

                // Zoom level 17 centred on the user replaces the starting zoom of 7.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
                // These coordinates are the start point that onNavigationClick passes to
                // presenter.openNav; they are drawn at the user's position after onSuccess clears
                // the map.
                curLat = amapLocation.getLatitude();
                curLng = amapLocation.getLongitude();

                // 获取周边地点
                presenter.getFarmList();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 销毁地图并停止定位
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mMapView.onSaveInstanceState(outState);
    }
}
