/*
 * Shows and edits the user's profile: avatar, nickname, phone, gender and an ID line.
 * presenter.preFillView runs each time the screen resumes, and each edit sends a request through
 * ProfilePresenter whose result comes back through onSuccess or onError; success refills the views
 * and broadcasts UPDATE_PROFILE, while failure asks the presenter to refill from saved data.
 * Dialog choices arrive through onHDialogClick, picked images through onSelectedPicture, and
 * permission and activity results through the Android callbacks.
 */
package com.zenbeno.hengran.mvp.account.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.account.presenter.ProfilePresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.hengran.widgets.ui.EditStyle;
import com.zenbeno.hengran.widgets.ui.GenderStyle;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.widget.dialog.HDialog;

import java.io.File;
import java.util.ArrayList;

public class ProfileActivity extends BaseMvpActivity<ProfilePresenter> implements IProfileView<ProfileModel>, HDialog.OnHDialogClickListener {
    /**
     * Request codes for activities started for a result; only ACTIVITY_CODE_AVATAR is handled in
     * onActivityResult. They share values with the dialog codes, but the two sets are never
     * compared with each other.
     */
    public static final int ACTIVITY_CODE_PHONE     = 1;
    public static final int ACTIVITY_CODE_AVATAR    = 2;

    //Dialog编号
    public static final int DIALOG_CODE_NICKNAME      = 1;
    /**
     * Gender dialog codes; onHDialogClick treats any flag other than DIALOG_CODE_NICKNAME as a
     * gender choice.
     */
    public static final int DIALOG_CODE_GENDER_MALE   = 2;
    public static final int DIALOG_CODE_GENDER_FEMALE = 3;

    @InjectView(R.id.rciAvatar)
    SelectableRoundedImageView rciAvatar;
    @InjectView(R.id.tvNickName)
    TextView                   tvNickName;
    @InjectView(R.id.tvPhone)
    TextView                   tvPhone;
    @InjectView(R.id.tvGender)
    TextView                   tvGender;
    @InjectView(R.id.tvMemberId)
    TextView                   tvMemberId;

    @Override
    protected ProfilePresenter initPresenter() {
        return new ProfilePresenter( this );
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_profile;
    }

    @Override
    public String setMainTitle() {
        return getString( R.string.profile );
    }

    @Override
    public void initialize() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume, rather than in initialize, refreshes the views when returning
        // from BangPhoneActivity or any other screen.
        presenter.preFillView();
    }

    @Override
    public void onSuccess( ProfileModel model ) {
        dismissLoadingDialog();
        fillView( model ); // 更新信息

        // LocalBroadcastManager only reaches receivers in this app's process that listen for
        // UPDATE_PROFILE.
        LocalBroadcastManager.getInstance( this ).sendBroadcast( new Intent( "UPDATE_PROFILE" ) ); // 通知刷新个人信息
    }

    @Override
    public void onError( String message ) {
        dismissLoadingDialog();
        RxToast.normal( message );
        presenter.preFillView(); // 恢复为上次保存的资料
    }

    @OnClick({R.id.rciAvatar, R.id.tvNickName, R.id.tvPhone, R.id.tvGender})
    public void onViewClicked( View view ) {
        switch ( view.getId() ) {
            //修改头像
            case R.id.rciAvatar:
                presenter.pickImage( this );
                break;
            //修改昵称
            case R.id.tvNickName:
                final HDialog hDialog = new HDialog( this );
                EditStyle style = new EditStyle();
                hDialog.setStyle( style );
                style.setTitle( "修改昵称" );
                style.addConfirmListener( this, DIALOG_CODE_NICKNAME );
                hDialog.show();
                break;
            //修改手机
            case R.id.tvPhone:
                // No result for ACTIVITY_CODE_PHONE is read in onActivityResult; the new number
                // can only appear through preFillView in onResume.
                ActivitySwitchUtil.openNewActivityForResult( this, BangPhoneActivity.class, ACTIVITY_CODE_PHONE );
                break;
            //修改性别
            case R.id.tvGender:
                final HDialog hDialog2 = new HDialog( this );
                GenderStyle genderStyle = new GenderStyle();
                hDialog2.setStyle( genderStyle );
                // Each gender action reports back to onHDialogClick with its own flag, 2 or 3.
                hDialog2.addAction( R.id.tvMale, this, DIALOG_CODE_GENDER_MALE );
                hDialog2.addAction( R.id.tvFemale, this, DIALOG_CODE_GENDER_FEMALE );
                hDialog2.show();
                break;
        }
    }

    //选取头像图片回调
    @Override
    public void onSelectedPicture( ArrayList<String> photos ) {
        // The loading dialog stays until the upload answers through onSuccess or onError, both of
        // which dismiss it.
        showLoadingDialog();
        // Shows the chosen file from its local path at once, before the upload finishes.
        // photos must hold at least one entry, and only the first is used.
        rciAvatar.setImageURI( Uri.fromFile( new File( photos.get( 0 ) ) ) );
        presenter.uploadAvatar( getApplicationContext() );
    }

    @Override
    public void onSelectedPictureError() {
        RxToast.normal( "选取图片出错" );
    }

    //填充界面
    private void fillView( ProfileModel model ) {
        Glide.with( getApplicationContext() )
                .load( model.getHead_url() )
                .apply( Utils.getGlideAvatarOptions() )
                .into( rciAvatar );
        // The ID line shows the phone number, not a separate member id.
        tvMemberId.setText( String.valueOf( "ID:" + model.getPhone() ) );
        tvNickName.setText( String.valueOf( "昵称：" + (model.getNick_name() == null ? model.getPhone() : model.getNick_name()) ) );
        tvPhone.setText( String.valueOf( "手机：" + model.getPhone() ) );
        // Sex 1 labels the gender as male and 2 as female; any other value, such as 0, leaves the
        // label empty after the prefix.
        if ( model.getSex() == 1 ) {
            tvGender.setText( "性别：男" );
        } else if ( model.getSex() == 2 ) {
            tvGender.setText( "性别：女" );
        } else {
            tvGender.setText( "性别：" );
        }
    }

    //Dialog监听事件
    @Override
    public void onHDialogClick( Object obj, int flag ) {
        //修改昵称
        if ( flag == DIALOG_CODE_NICKNAME ) {
            // The label is updated before the request returns. onSuccess later refills every field
            // from the returned model, and onError from the cached one.
            tvNickName.setText( String.valueOf( "昵称：" + obj ) );
            showLoadingDialog();
            // The cast needs obj to be a String; the name is passed alone, with the other two
            // arguments null.
            presenter.updateProfile( (String) obj, null, null ); //修改name
        }
        //修改性别
        else {
            tvGender.setText( String.valueOf( "性别：" + obj ) );
            showLoadingDialog();
            // The sex value follows the text obj, not the flag: obj equal to 男 sends "1", and
            // anything else, including null, sends "2", matching fillView's 1 and 2.
            if ( "男".equals( obj ) ) {
                presenter.updateProfile( null, "1", null );  //修改sex
            } else {
                presenter.updateProfile( null, "2", null );
            }
        }
    }

    //权限申请回调
    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults ) {
        switch ( requestCode ) {
            // The storage permission asked for by pickImage. When it is granted, image picking is
            // retried. A denial does nothing.
            case ProfilePresenter.REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if ( grantResults.length > 0 && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED ) {
                    presenter.pickImage( this );
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult( requestCode, permissions, grantResults );
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        super.onActivityResult( requestCode, resultCode, data );
        if ( requestCode == ACTIVITY_CODE_AVATAR ) {
            if ( resultCode == Activity.RESULT_OK ) {
                // Requires data to be non-null with a non-empty select_result list, since the
                // first entry is read for logging.
                ArrayList<String> list = data.getStringArrayListExtra( "select_result" );
                Debug.e( "callback" + list.get( 0 ) );
                presenter.setPicturePath( list );
            }
        }
    }
}
