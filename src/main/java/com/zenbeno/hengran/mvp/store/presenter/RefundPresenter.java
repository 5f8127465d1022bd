/*
 * Runs a refund request for an order with optional photos, held across several asynchronous steps.
 * pickImage opens the image selector, first asking for storage permission if needed, and
 * setPicturePath stores the chosen local paths in mSelectPath. refund then either submits directly
 * or sends each selected file through uploadImg, which compresses it, and checkRefund, which
 * uploads it. Each returned server path is added to mUploadPath, and realRefund sends the request
 * once every selected image has a path. The order id and reason are kept in fields so the final
 * asynchronous step can read them.
 */
package com.zenbeno.hengran.mvp.store.presenter;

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
import com.zenbeno.hengran.mvp.store.model.RefundModel;
import com.zenbeno.hengran.mvp.store.view.IRefundView;
import com.zenbeno.hengran.utils.luban.Luban;
import com.zenbeno.hengran.utils.luban.OnCompressListener;
import com.zenbeno.libs.http.callback.HttpCallBackListener;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;

import me.nereo.multi_image_selector.MultiImageSelector;

public class RefundPresenter extends BasePresenter<IRefundView> {
    /**
     * 读取File SDK
     */
    public static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * 写入File SDK
     */
    public static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Local image paths from the last selection. This list is replaced whole by setPicturePath and
     * is also the target count that the upload step must reach.
     */
    private ArrayList<String> mSelectPath;
    /**
     * Server paths returned by uploads, added in the order their upload callbacks arrive, not in
     * selection order. The list is cleared at the start of each refund.
     */
    private ArrayList<String> mUploadPath = new ArrayList<>();
    /**
     * Stored by refund so that realRefund, which may run later from an upload callback, can read
     * it.
     */
    private int oId;
    private String content;
    private int uploadCount = 0;
    public static final int REQUEST_IMAGE = 2;

    public RefundPresenter(IRefundView view) {
        super(view);
    }

    public void refund(Context context, int oId, String content) {
        // Resetting first means a retry after a failed attempt does not count uploads left over
        // from the earlier run.
        uploadCount = 0;
        mUploadPath.clear();
        this.oId = oId;
        // The reason is checked after oId is stored, but nothing is sent and no image is uploaded
        // when it fails.
        if (!StringUtil.isFine(content)) {
            RxToast.normal("请输入申请原因");
            view.onError(null);
        } else {
            this.content = content;
            // Images are uploaded only if setPicturePath left a non-empty selection; otherwise the
            // request goes out with an empty image string.
            if (mSelectPath != null && mSelectPath.size() > 0) {
                uploadImg(context);
            } else {
                realRefund();
            }
        }
    }

    private void realRefund() {
        // Joins the uploaded paths with ';' and drops the trailing one. For example, ["a","b"]
        // becomes "a;b;" and then "a;b". An empty list sends "".
        String imgs = "";
        if (mUploadPath.size() != 0) {
            for (String path : mUploadPath) {
                imgs += path + ";";
            }
            imgs = imgs.substring(0, imgs.length() - 1);
        }
        API.refund(view, oId, content, imgs, new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String json = response.body();
                Debug.e("json = " + json);
                RefundModel model = GsonUtil.fromJson(json, RefundModel.class);
                // An unparseable body and a non-ok code both end in view.onError. Only the second
                // shows the server's message.
                if (model == null) {
                    view.onError(null);
                } else if (API.Code.ok(model.getCode())) {
                    view.onSuccess(null);
                } else {
                    RxToast.normal(StringUtil.getFineText(model.getMsg()));
                    view.onError(null);
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                view.onError(null);
            }
        });

    }

    private void checkRefund(File file) {
        // The file name sent is built from uploadCount. refund resets it to 0, which gives
        // "IMG01".
        API.uploadImg(view, file, "IMG" + uploadCount + "1", new HttpCallBackListener<String>() {
            @Override
            public void onSuccess(Response<String> response, int requestCode) {
                String path = response.body();
                // Blank response bodies are not stored; the view is told the upload failed.
                if (StringUtil.isFine(path)) {
                    mUploadPath.add(path);
                } else {
                    view.onError(null);
                }
                // Because this compares counts, the refund is submitted only from the callback
                // that stores the last missing path. A blank body or a failed upload leaves the
                // counts unequal, so no refund is sent in that run.
                if (mSelectPath.size() == mUploadPath.size()) {
                    realRefund();
                }
            }

            @Override
            public void onError(Response<String> response, int requestCode) {
                RxToast.normal("网络请求错误");
                view.onError(null);
            }
        });
    }

    /**
     * Public, but it reads mSelectPath, so setPicturePath must have stored a selection first.
     */
    public void uploadImg(Context context) {
        if (mSelectPath.size() <= 0) {
            view.onError(null);
        } else {
            // Each image starts its own compression, and each success leads to a separate upload.
            // Completions can therefore arrive in any order.
            for (int position = 0; position < mSelectPath.size(); position++) {
                Luban.with(context.getApplicationContext()).load(mSelectPath.get(position))
                        .ignoreBy(100)
                        .setTargetDir(MApplication.getAppExternalCacheDir())
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(File file) {
                                Debug.e("压缩完 = " + file.getAbsolutePath());
                                checkRefund(file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed compression reports an error but adds no path, so the
                                // counts never match and realRefund is not reached.
                                view.onError(null);
                            }
                        }).launch();
            }
        }

    }

    /**
     * Takes the selector's result. Storing it even when empty lets a later refund skip the upload
     * step.
     */
    public void setPicturePath(ArrayList<String> paths) {
        mSelectPath = paths;
        if (paths != null && paths.size() > 0) {
            view.onSelectedPicture(paths);
        } else {
            view.onSelectedPictureError();
        }
    }

    public void pickImage(Activity activity, int selectMax) {
        // On API 16 and above, a missing read permission leads to a permission request instead of
        // the selector. The activity receives the result with code 101 and must call pickImage
        // again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission
                (activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                    activity.getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            MultiImageSelector selector = MultiImageSelector.create(activity);
            selector.showCamera(true);
            selector.count(selectMax);
            selector.needCrop(false);
            selector.multi();
            // Passes the previous selection so it shows as already chosen. The result returns to
            // the activity with request code REQUEST_IMAGE.
            selector.origin(mSelectPath);
            selector.start(activity, REQUEST_IMAGE);
        }
    }


    private void requestPermission(final Activity activity, final String permission, String rationale,
                                   final int requestCode) {
        // When Android says a rationale should be shown, the request goes through a dialog. Cancel
        // closes the dialog without requesting anything.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            new AlertDialog.Builder(activity).setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface
                            .OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {

            ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        }
    }

}
