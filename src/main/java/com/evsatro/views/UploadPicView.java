/*
 * Shows one image field of a form: a label, plus either an add-picture placeholder or the current
 * image. setData fills the field and decides whether taps are allowed. A tap offers the album or
 * the camera, asks for the needed permissions, then base64-encodes the chosen image and posts it
 * to the upload address. A successful response replaces field_value with the returned string and
 * shows it as the image. getData reports id, field_id and field_value for the caller to submit.
 */
package com.evsatro.views;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PictureSelectUtils;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

/**
 * description: 上传图片的VIew
 */

public class UploadPicView extends LinearLayout {

    private TextView tvName;
    private LinearLayout llAddPic;
    private ImageView ivPic;

    private Context mContext;


    /**
     * Created on first use and reused for later uploads for the life of this view.
     */
    protected ProgressDialog loadingDialog;

    protected void showProgressDialog() {
        // Any failure while showing is only printed, so a failed show does not reach the caller.
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(mContext, R.style.loading_dialog);
                loadingDialog.setCanceledOnTouchOutside(false);
            }
            loadingDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void dismissProgressDialog() {
        // Does nothing if no dialog was ever made; exceptions are printed and dropped.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String id;
    private String field_id;
    private String field_name;
    private String field_value;
    private String attestation;

    public UploadPicView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_upload_pic, this);
        mContext = context;
        tvName = view.findViewById(R.id.tv_name);
        llAddPic = view.findViewById(R.id.ll_add_pic);
        llAddPic.setOnClickListener(view1 -> addPic());
        ivPic = view.findViewById(R.id.iv_pic);
        ivPic.setOnClickListener(view1 -> addPic());
    }

    /**
     * field_value is the image location; an empty value shows the placeholder, and any other value
     * is loaded into ivPic with a loading drawable.
     */
    public void setData(String attestation, String id, String field_id, String field_name, String field_value) {
        this.attestation = attestation;
        this.id = id;
        this.field_id = field_id;
        this.field_name = field_name;
        this.field_value = field_value;

        tvName.setText(field_name);
        if (TextUtils.isEmpty(field_value)) {
            ivPic.setVisibility(GONE);
            llAddPic.setVisibility(VISIBLE);
        } else {
            llAddPic.setVisibility(GONE);
            ivPic.setVisibility(VISIBLE);
            ImageLoader.loadImageFromHttp(mContext, field_value, R.drawable.ic_loading, ivPic);
        }

        // "1" enables taps and "2" disables them. Any other value leaves clickability as it was,
        // which for a new view is on, because the constructor's click listeners make both views
        // clickable.
        if ("1".equals(attestation)) {
            llAddPic.setClickable(true);
            ivPic.setClickable(true);
        } else if ("2".equals(attestation)) {
            llAddPic.setClickable(false);
            ivPic.setClickable(false);
        }
    }

    /**
     * field_name is not included; field_value is the string returned by the latest upload, or the
     * value from setData if nothing was uploaded.
     */
    public JSONObject getData() {
        JSONObject object = new JSONObject();
        object.put("id", id);
        object.put("field_id", field_id);
        object.put("field_value", field_value);
        return object;
    }

    /**
     * Index 0 of the chooser is the album and needs storage access; index 1 is the camera and also
     * needs camera access.
     */
    private void addPic() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        String[] list = {"相册", "拍照"};
        builder.setTitle("选择图片")
                .setItems(list, (dialog, which) -> {
                    if (which == 0) {
                        // The permission notice is shown before the request and dismissed on both
                        // grant and denial, so it never stays up.
                        PermissionNotifyPop.INSTANCE.show(mContext, PermissionNotifyType.STORAGE);
                        AndPermission.with(mContext)
                                .runtime()
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(permissions -> {
                                    PermissionNotifyPop.INSTANCE.dismiss();
                                    chooseImg();
                                })
                                .onDenied(permissions -> {
                                    PermissionNotifyPop.INSTANCE.dismiss();
                                })
                                .start();

                    }
                    if (which == 1) {
                        PermissionNotifyPop.INSTANCE.show(mContext, PermissionNotifyType.CAMERA);
                        AndPermission.with(mContext)
                                .runtime()
                                .permission(Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(permissions -> {
                                    PermissionNotifyPop.INSTANCE.dismiss();
                                    takePhone();
                                })
                                .onDenied(permissions -> {
                                    PermissionNotifyPop.INSTANCE.dismiss();
                                })
                                .start();
                    }

                })
                .show();
    }

    /**
     * 拍照
     */
    private void takePhone() {
        try {
            // The callback gets the path of the compressed photo; an empty string means no photo
            // and ends in a failure toast.
            PictureSelectUtils.INSTANCE.openCameraCompress(mContext, true, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    if (!s.equals("")) {
                        // The image is sent inline as a base64 data URI in the "stream" form
                        // field, together with the common request headers.
                        String imgStr = Base64BitmapUtil.imageToBase64(s);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("stream", "data:image/jpg;base64," + imgStr);
                        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                                .url(UrlConstants.UPLOAD_IMG);
                        postFormBuilder
                                .headers(CommonUtils.getHeader())
                                .params(params)
                                .build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dismissProgressDialog();
                                        CommonUtils.toast("上传失败");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        dismissProgressDialog();
                                        JSONObject resultEntity = JSON.parseObject(response);
                                        // getIntValue reads a missing code as 0, so only an
                                        // explicit 200 counts as success; any other code shows the
                                        // server's message.
                                        if (resultEntity.getIntValue("code") == 200) {
                                            // The returned data string becomes field_value and is
                                            // loaded as an image address, so getData then reports
                                            // the upload and not the old value.
                                            field_value = resultEntity.getString("data");
                                            llAddPic.setVisibility(GONE);
                                            ivPic.setVisibility(VISIBLE);
                                            ImageLoader.loadImageFromHttp(mContext, field_value, R.drawable.ic_loading, ivPic);
                                        } else {
                                            CommonUtils.toast(resultEntity.getString("message"));
                                        }
                                    }
                                });
                    } else {
                        CommonUtils.toast("失败");
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while starting the camera flow are caught here and end in a
            // failure toast.
            e.printStackTrace();
            CommonUtils.toast("失败");
        }

    }

    /**
     * 相册
     */
    private void chooseImg() {
        try {
            // Requests one image; only the first path of the list is uploaded, and an empty list
            // shows a failure toast.
            PictureSelectUtils.INSTANCE.selectFromAlbum(mContext, 1, true, new Function1<List<String>, Unit>() {
                @Override
                public Unit invoke(List<String> strings) {
                    if (strings.size() != 0) {
                        String imgStr = Base64BitmapUtil.imageToBase64(strings.get(0));
                        HashMap<String, String> params = new HashMap<>();
                        params.put("stream", "data:image/jpg;base64," + imgStr);
                        PostFormBuilder postFormBuilder = OkHttpUtils.post()
                                .url(UrlConstants.UPLOAD_IMG);
                        postFormBuilder
                                .headers(CommonUtils.getHeader())
                                .params(params)
                                .build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dismissProgressDialog();
                                        CommonUtils.toast("上传失败");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        dismissProgressDialog();
                                        JSONObject resultEntity = JSON.parseObject(response);
                                        // Same success handling as the camera path: code 200
                                        // stores the returned string and shows it as the image.
                                        if (resultEntity.getIntValue("code") == 200) {
                                            field_value = resultEntity.getString("data");
                                            llAddPic.setVisibility(GONE);
                                            ivPic.setVisibility(VISIBLE);
                                            ImageLoader.loadImageFromHttp(mContext, field_value, R.drawable.ic_loading, ivPic);
                                        } else {
                                            CommonUtils.toast(resultEntity.getString("message"));
                                        }
                                    }
                                });
                    } else {
                        CommonUtils.toast("选择图片失败");
                    }
                    return null;
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while opening the album are caught here and end in a failure
            // toast.
            e.printStackTrace();
            CommonUtils.toast("选择图片失败");
        }
    }
}
