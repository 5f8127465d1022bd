/*
 * Screen for adding a new delivery address or editing an existing one, then submitting it through
 * EditAddressPresenter. setMainTitle reads the mode from the launching intent and picks the title,
 * and initialize fills the form in edit mode. onClick either opens a province/city/district picker
 * or, for the title bar's confirm icon, builds an AddressEntity and hands it to the presenter.
 * initialize depends on activityType having already been read by setMainTitle; otherwise the
 * default add mode applies. A successful presenter result closes the screen through onSuccess.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.InjectView;

import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.AddressEntity;
import com.zenbeno.hengran.mvp.account.presenter.EditAddressPresenter;
import com.zenbeno.hengran.utils.Utils;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;

/***
 * <p>
 * 选择地址的页面
 *
 */
public class EditAddressActivity extends BaseMvpActivity<EditAddressPresenter> implements IEditAddressView,
        View.OnClickListener {

    @InjectView(R.id.edReceiver)
    EditText edReceiver;
    @InjectView(R.id.etContactPhone)
    EditText etContactPhone;
    @InjectView(R.id.etLocation)
    EditText etLocation;
    @InjectView(R.id.ivSelectAddress)
    ImageView ivSelectAddress;
    @InjectView(R.id.etDetailAddress)
    EditText etDetailAddress;
    /**
     * Used twice: as the intent extra key for the Bundle, and as the key of the mode string inside
     * that Bundle.
     */
    public static final String BUNDLE_ACTIVITY_TYPE = "BUNDLE_ACTIVITY_TYPE";
    /**
     * Key inside the same Bundle for the AddressEntity to edit; it is read only in edit mode.
     */
    public static final String BUNDLE_PARAMS = "BUNDLE_PARAMS";
    public static final String ACTIVITY_TYPE_ADD = "ACTIVITY_TYPE_ADD";
    public static final String ACTIVITY_TYPE_EDIT = "ACTIVITY_TYPE_EDIT";
    private String activityType = ACTIVITY_TYPE_ADD;
    /**
     * Created along with the activity, but it is used only after init(this) in initialize.
     */
    private CityPickerView mPicker = new CityPickerView();
    @InjectView(R.id.bgView)
    View bgView;
    /**
     * Set only in edit mode; it supplies the addressId sent with an alteration.
     */
    private AddressEntity defaultAddressEntity = null;

    @Override
    protected EditAddressPresenter initPresenter() {
        return new EditAddressPresenter(this);
    }

    @Override
    public void onSuccess(Object model) {
        finish();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_edit_address;
    }

    @Override
    public String setMainTitle() {
        // The confirm icon routes its clicks to onClick, where any view other than ivSelectAddress
        // counts as a submit.
        hTitleBar.showRightView();
        hTitleBar.setRightViewImage(R.drawable.icon_confirm);
        hTitleBar.setRightViewClickListener(this);
        Bundle bundle = getIntent().getBundleExtra(BUNDLE_ACTIVITY_TYPE);
        activityType = bundle.getString(BUNDLE_ACTIVITY_TYPE);
        // Any mode other than ACTIVITY_TYPE_ADD gets the edit title.
        if (ACTIVITY_TYPE_ADD.equals(activityType)) return getString(R.string.addReceiveAddress);
        return getString(R.string.editReceiveAddress);
    }

    @Override
    public void initialize() {
        mPicker.init(this);
        // Placeholder region text. Edit mode replaces it with the saved region, and a picker
        // selection replaces it as well.
        etLocation.setText("请选择地区");
        if (activityType.equals(ACTIVITY_TYPE_EDIT)) {
            defaultAddressEntity = (AddressEntity) getIntent().getBundleExtra(BUNDLE_ACTIVITY_TYPE).get(BUNDLE_PARAMS);
            if (defaultAddressEntity != null) {
                edReceiver.setText(defaultAddressEntity.getReceiver());
                etDetailAddress.setText(defaultAddressEntity.getReceiverDetail());
                etContactPhone.setText(defaultAddressEntity.getReceiverPhone());
                // The whole region text goes back into one field, matching how onClick saves it as
                // receiverProvince with the city and area left empty.
                etLocation.setText(defaultAddressEntity.getReceiverProvince());
            }
        }
        ivSelectAddress.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Utils.hideSoftInput(EditAddressActivity.this);
        if (v.getId() == R.id.ivSelectAddress) {
            // bgView stays visible while the picker is open and is hidden again on either
            // selection or cancel.
            bgView.setVisibility(View.VISIBLE);
            // Three-level wheel, with no level scrolling cyclically, that opens preselected on 广东省
            // / 广州市 / 海珠区.
            CityConfig cityConfig = new CityConfig.Builder().title("请选择收货地址")
                    .titleTextSize(18)
                    .titleTextColor("#2D2D2D")
                    .titleBackgroundColor("#FFFFFF")
                    .confirTextColor("#4AE089")
                    .confirmText("确定")
                    .confirmTextSize(18)
                    .cancelTextColor("#BCBCBC")
                    .cancelText("取消")
                    .cancelTextSize(18)
                    .setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
                    .province("广东省")
                    .city("广州市")
                    .district("海珠区")
                    .provinceCyclic(false)
                    .cityCyclic(false)
                    .districtCyclic(false)
                    .setLineColor("#3D3D3D")
                    .setShowGAT(true)
                    .build();
            mPicker.setConfig(cityConfig);
            mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
                @Override
                public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                    bgView.setVisibility(View.GONE);
                    // Names are joined with no separator and null levels are skipped; for example
                    // 广东省, 广州市 and 海珠区 give 广东省广州市海珠区.
                    String address = "";
                    if (province != null) address += province.getName();
                    if (city != null) address += city.getName();
                    if (district != null) address += district.getName();
                    etLocation.setText(address);
                }

                @Override
                public void onCancel() {
                    bgView.setVisibility(View.GONE);
                }
            });
            mPicker.showCityPicker();
        } else {
            // Submit path: the combined region text is stored whole as receiverProvince, and the
            // other region fields are sent as empty strings.
            AddressEntity addressEntity = new AddressEntity();
            addressEntity.setReceiver(edReceiver.getText().toString());
            addressEntity.setReceiverPhone(etContactPhone.getText().toString());
            addressEntity.setReceiverProvince(etLocation.getText().toString());
            addressEntity.setReceiverCity("");
            addressEntity.setReceiverArea("");
            addressEntity.setReceiverCounty("");
            addressEntity.setReceiverTown("");
            addressEntity.setReceiverDetail(etDetailAddress.getText().toString());
            // Add mode sends a fresh entity to addAddress. Edit mode first copies the existing
            // addressId and then calls alterAddress.
            if (activityType.equals(ACTIVITY_TYPE_ADD)) presenter.addAddress(addressEntity);
            else {
                addressEntity.setAddressId(defaultAddressEntity.getAddressId());
                presenter.alterAddress(addressEntity);
            }
        }
    }

    @Override
    public void shouldShowLoading() {
        showLoadingDialog();
    }

    @Override
    public void shouldDismissLoading() {
        dismissLoadingDialog();
    }
}
