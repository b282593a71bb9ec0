/*
 * Collects up to three photo proofs for an order and submits them before reporting completion to a
 * listener. The arguments bundle supplies the order id, a button label and a rule number. The grid
 * shows uploaded images plus an add tile while fewer than three exist. Tapping the add tile
 * requests camera and storage permissions, takes a compressed photo, uploads it as base64 and
 * appends the returned URL to picUrls. The main button joins those URLs with commas and posts them
 * with the order id; with none, it either demands a photo (rule 1) or finishes directly.
 * IPicCertificate hears of completion and of leaving the page.
 */
package com.evsatro.normalMode.views;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PermissionDetailGuide;
import com.evsatro.util.PictureSelectUtils;
import com.evsatro.views.MyGridView;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

/**
 * 上传照片弹窗
 */

public class PicCertificateDialog extends BaseDialogFragment {

    private Button btnOverOrder;
    private MyGridView gvPic;
    /**
     * Read from the arguments and sent with the proof upload.
     */
    private String order_id;
    /**
     * URLs returned by the image upload, in the order the photos were taken. Both the grid cells
     * and the comma-joined list sent by uploadPic come from here, and the add tile is hidden once
     * it holds three.
     */
    private List<String> picUrls = new ArrayList<>();
    private PicAdapter adapter;
    private String tag;
    private IPicCertificate listener;
    /**
     * 1 requires at least one picture before finishing; any other value lets the dialog finish
     * without pictures.
     */
    private int rule;//上传图片凭证规则
    private boolean isClick = false;

    public static PicCertificateDialog newInstance(Bundle bundle) {
        PicCertificateDialog dialog = new PicCertificateDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The window is made transparent, padded 20dp on each side and stretched to full width
        // with content height, so the dialog spans the screen minus those margins.
        view = inflater.inflate(R.layout.dialog_pic_certificate, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(CommonUtils.dp2px(20), 0, CommonUtils.dp2px(20), 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);

        btnOverOrder = view.findViewById(R.id.btn_over_order);
        btnOverOrder.setOnClickListener(v -> {
            uploadPic();
        });
        gvPic = view.findViewById(R.id.gv_pic);
    }

    /**
     * Sets the button label and the grid adapter, so btnOverOrder and gvPic must already be bound
     * by initViews.
     */
    @Override
    protected void initVariables() {
        order_id = getArguments().getString("order_id");
        tag = getArguments().getString("tag");
        String buttonName = getArguments().getString("buttonName");
        rule = getArguments().getInt("rule");
        btnOverOrder.setText(buttonName);

        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);

    }

    @Override
    protected void fetchData() {

    }

    /**
     * Each URL is appended after a leading comma and the first character is then dropped, e.g.
     * ["a","b"] gives ",a,b" and then "a,b". With no URLs, ids stays empty.
     */
    private void uploadPic() {
        StringBuilder builder = new StringBuilder();
        String ids = "";
        if (picUrls.size() > 0) {
            for (String id : picUrls) {
                builder.append(",");
                builder.append(id);
            }
            builder.deleteCharAt(0);
            ids = builder.toString();
        }

        //没有上传凭证且规则为1，弹窗
        if (TextUtils.isEmpty(ids) && rule == 1) {
            CommonUtils.toast("请上传图片凭证");
            return;
        }
        // With no pictures, rule 2 and a listener, it completes here. Every other no-picture case
        // reaches the block below, which toasts for rule 1 and otherwise notifies any listener and
        // dismisses.
        if (TextUtils.isEmpty(ids) && rule == 2 && listener != null) {
            listener.onUploadOver();
            dismiss();
            return;
        }
        if (TextUtils.isEmpty(ids)) {
            if (rule == 1){
                CommonUtils.toast("请上传图片凭证");
            }else {
                if (listener != null) {
                    listener.onUploadOver();
                }
                dismiss();
            }
        } else {
            // A progress dialog covers the post, and both callbacks close it before acting on the
            // result.
            showProgressDialog();
            OkHttpUtils.post()
                    .url(UrlConstants.UPLOAD_PICTURE_PROOF)
                    .headers(CommonUtils.getHeader())
                    .tag(PicCertificateDialog.class)
                    .addParams("order_id", order_id)
                    .addParams("picture_urls", ids)
                    .build().execute(new JSONCallBack() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissProgressDialog();
                    CommonUtils.toast("网络异常");
                }

                @Override
                public void onResponse(JSONObject response, int id) {
                    dismissProgressDialog();
                    if (response == null) {
                        CommonUtils.toast("网络异常");
                        return;
                    }
                    // Only code 200 counts as success; on any other code the server's message is
                    // shown and the dialog stays open for another try.
                    int code = response.getIntValue("code");
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"));
                    } else {
                        if (listener != null) {
                            listener.onUploadOver();
                        }
                        dismiss();
                    }
                }
            });
        }

    }

    /**
     * One grid cell per uploaded URL, plus a trailing add tile while there are fewer than three.
     */
    private class PicAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // E.g. 0 URLs give 1 cell (just the add tile), 2 URLs give 3 cells, and 3 URLs give 3
            // cells with no tile.
            return picUrls.size() == 3 ? picUrls.size() : picUrls.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return picUrls.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            View view = convertView;
            // Cells are recycled: a new view stores its widgets in a ViewHolder tag, and a reused
            // view reads them back.
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_certificate, null);
                holder.btnDelete = view.findViewById(R.id.btn_delete);
                holder.ivPic = view.findViewById(R.id.iv_pic);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The add tile is the cell one past the last URL, so it exists only while there are
            // fewer than three.
            if (picUrls.size() != 3 && position == picUrls.size()) {
                Glide.with((Activity) mActivity).load(R.drawable.upload_pic).placeholder(R.drawable.ic_loading).into(holder.ivPic);
                holder.btnDelete.setVisibility(View.GONE);
                holder.ivPic.setOnClickListener(v -> {
                        // A notice explaining the camera request is shown first. Both outcomes
                        // close it; a grant opens the camera, and a denial shows the settings
                        // guide for taking photos.
                        PermissionNotifyPop.INSTANCE.show(requireContext(),PermissionNotifyType.CAMERA);
                        AndPermission.with(mActivity)
                                .runtime()
                                .permission(
                                        "android.permission.CAMERA",
                                        "android.permission.WRITE_EXTERNAL_STORAGE",
                                        "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                .onGranted(data -> {
                                    PermissionNotifyPop.INSTANCE.dismiss();
                                    takePhoto();
                                }).onDenied(data -> {
                                    PermissionNotifyPop.INSTANCE.dismiss();
                                    PermissionDetailGuide.showGuide("拍照", requireActivity());
                        }).start();

                });
            } else {
                ImageLoader.loadImageFromHttp(mActivity, picUrls.get(position), R.drawable.ic_loading, holder.ivPic);
                holder.btnDelete.setVisibility(View.VISIBLE);
                // The handler captures the index the cell was bound with. Removing a URL shifts
                // the later ones down, and notifyDataSetChanged rebinds the cells so each delete
                // button gets its new index.
                holder.btnDelete.setOnClickListener(v -> {
                    picUrls.remove(position);
                    notifyDataSetChanged();
                });

                holder.ivPic.setOnClickListener(v -> {

                });
            }
            return view;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
        }

    }

    /**
     * Tells the listener the user is leaving for the camera, then opens it with compression. The
     * callback receives the saved path, or an empty string when capture fails.
     */
    private void takePhoto() {
        if (isClick) {
            return;
        }
        if (listener != null) {
            listener.goToOtherPage();
        }
        try {
            PictureSelectUtils.INSTANCE.openCameraCompress(requireContext(), true, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String s) {
                    if (s.equals("")) {
                        CommonUtils.toast("上传失败，请稍后重试…");
                        dismissProgressDialog();
                    } else {
                        // The image file is read as base64 and sent under "stream" as a data URI;
                        // a successful response carries the stored URL in its data field.
                        String base64Str = Base64BitmapUtil.imageToBase64(s);
                        Map<String, String> paramsMap = new HashMap<>();
                        paramsMap.put("stream", "data:image/jpg;base64," + base64Str);

                        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG)
                                .headers(CommonUtils.getHeader())
                                .params(paramsMap)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dismissProgressDialog();
                                        CommonUtils.toast("上传失败");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {

                                        JSONObject jsonObject = JSON.parseObject(response);
                                        int code = jsonObject.getIntValue("code");
                                        if (code == 200) {
                                            // The refresh adds a cell for the new URL and moves
                                            // the add tile one place on, or removes it once there
                                            // are three.
                                            picUrls.add(jsonObject.getString("data"));
                                        } else {
                                            CommonUtils.toast("上传失败");
                                        }
                                        dismissProgressDialog();
                                        adapter.notifyDataSetChanged();
                                    }
                                });
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dismissProgressDialog();
            CommonUtils.toast("上传失败");
        }


    }

    public void setIPicCertificate(IPicCertificate listener) {
        this.listener = listener;
    }

    /**
     * onCancel fires on back press or an outside tap, but not when the code calls dismiss(), so
     * goToOtherPage is sent here only when the user cancels.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.goToOtherPage();
        }

    }

    /**
     * Callbacks for the host: onUploadOver after a successful finish, goToOtherPage before the
     * camera opens or when the dialog is cancelled.
     */
    public interface IPicCertificate {
        void onUploadOver();

        void goToOtherPage();

    }
}
