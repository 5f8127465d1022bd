/*
 * Manages the profile screen: it picks an avatar, compresses and uploads it, edits the profile,
 * and fills the screen from a cached profile. Control flows pickImage, then the activity's result
 * hands the picked paths to setPicturePath, then uploadAvatar compresses the first path with
 * Luban, then realUpload, then updateProfile. mSelectPath is the state these steps share. A
 * successful updateProfile caches the reply under "PROFILE", and preFillView reads that cache back
 * on a later visit.
 */
package com.zenbeno.hengran.mvp.account.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.zenbeno.hengran.MApplication;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.base.BasePresenter;
import com.zenbeno.hengran.constant.API;
import com.zenbeno.hengran.mvp.account.model.ProfileModel;
import com.zenbeno.hengran.mvp.account.view.IProfileView;
import com.zenbeno.hengran.utils.CacheUtils;
import com.zenbeno.hengran.utils.luban.Luban;
import com.zenbeno.hengran.utils.luban.OnCompressListener;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

public class ProfilePresenter extends BasePresenter<IProfileView<ProfileModel>> {
    /**
     * The caller's permission-result handler must match 101. pickImage uses this code even though
     * it requests the write permission. Code 102 is not used in this class.
     */
    public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;          //读写权限请求码
    public static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * The caller's activity-result handler must match this code to receive the picked image and
     * pass it to setPicturePath.
     */
    public static final int REQUEST_IMAGE = 2;
    /**
     * Holds the last picked image paths. It is null until setPicturePath runs, and uploadAvatar
     * reads its size, so a selection must be stored before any upload.
     */
    private ArrayList<String> mSelectPath;

    public ProfilePresenter(IProfileView<ProfileModel> view) {
        super(view);
    }

    /**
     * The list is stored even when it is null or empty, so an empty result replaces the earlier
     * selection before the view is told about the error.
     */
    public void setPicturePath(ArrayList<String> path) {
        mSelectPath = path;
        if (path != null && path.size() > 0) {
            view.onSelectedPicture(mSelectPath);
        } else {
            view.onSelectedPictureError();
        }
    }

    /**
     * On JELLY_BEAN and later without the storage write permission, it only asks for the
     * permission and opens nothing. The user has to call it again after granting. Otherwise it
     * opens a single-image picker with camera and crop enabled, preselecting the previous choice.
     */
    public void pickImage(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, activity.getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // 打开相册选择图片
            MultiImageSelector selector = MultiImageSelector.create(activity);
            selector.showCamera(true);
            selector.count(1);
            selector.needCrop(true);
            selector.single();
            selector.origin(mSelectPath);
            selector.start(activity, REQUEST_IMAGE);
        }
    }

    /**
     * Uses the JSON that updateProfile caches after a successful edit. An empty cache leaves the
     * view untouched, as does a cached reply whose code is not ok.
     */
    public void preFillView() {
        String json = CacheUtils.getString("PROFILE", "");
        if (StringUtil.isFine(json)) {
            ProfileModel model = GsonUtil.fromJson(json, ProfileModel.class);
            if (API.Code.ok(model.getCode())) {
                view.onSuccess(model);
            }
        }
    }

    /**
     * 调用鲁班压缩图片后上传
     *
     * @param context
     */
    public void uploadAvatar(final Context context) {
        // Only the first selected path is compressed and uploaded, which matches the picker's
        // limit of one image.
        if (mSelectPath.size() > 0) {
            Luban.with(context.getApplicationContext())
                    .load(mSelectPath.get(0))                                  // 传入要压缩的图片
                    .ignoreBy(100)                                  // 忽略不压缩图片的大小
                    .setTargetDir(MApplication.getAppExternalCacheDir())                        // 设置压缩后文件存储位置
                    .setCompressListener(new OnCompressListener() {
                        public void onStart() {
                        }

                        public void onSuccess(File file) {
                            Debug.e("压缩完 = " + file.getAbsolutePath());
                            // The compressed file, not the original pick, is what gets uploaded.
                            realUpload(file);
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.onError("图片压缩失败");
                        }
                    }).launch();                                    //启动压缩
        }
    }

    /**
     * 实际上传
     * @param file
     */
    private void realUpload(File file) {
        // Sends the file under the "avatar" label. Any non-empty reply body is passed whole as
        // head_url to updateProfile, with the nickname and sex left null. An empty body ends the
        // chain without telling the view.
        API.uploadImg(view, file, "avatar", new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int callbackCode) {
                String json = response.body();
                Debug.e("img json = " + json);
                if (StringUtil.isFine(json)) {
                    updateProfile(null, null, json);
                }
            }

            @Override
            public void onError(Response<String> response, int callbackCode) {
                Debug.e("img json ");
                view.onError("网络请求失败");
            }
        });
    }

    /**
     * Any of the three values may be null, as the avatar path shows. The reply is cached only when
     * its code is ok, so a rejected edit never overwrites the profile that preFillView restores.
     */
    public void updateProfile(final String nick_name, final String sex_value, final String head_url) {
        API.editInfo(view, nick_name, sex_value, head_url, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int callbackCode) {
                String json = response.body();
                Debug.e("json = " + json);
                ProfileModel profileModel = GsonUtil.fromJson(json, ProfileModel.class);
                if (profileModel == null) {
                    view.onError("修改失败");
                } else if (API.Code.ok(profileModel.getCode())) {
                    view.onSuccess(profileModel);
                    CacheUtils.setString("PROFILE", json);
                } else {
                    view.onError("修改失败，" + profileModel.getMsg());
                }
            }

            @Override
            public void onError(Response<String> response,int callbackCode) {
                view.onError("网络请求失败");
            }
        });
    }

    /**
     * When Android says a rationale should be shown, a dialog explains why, and the permission is
     * requested only if the user presses the positive button. Cancel just closes the dialog.
     * Otherwise the system request is made at once.
     */
    private void requestPermission(final Activity activity, final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create()
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

}
