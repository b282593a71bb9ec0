/*
 * Builds an accident report from four inputs: an address picked on a map screen, a detail address,
 * a time from a picker, and up to nine scene photos. Three TextWatchers copy the address, detail
 * and time text into fields and call checkButton. checkButton enables submit only when all three
 * strings are non-empty and at least one photo URL is held. Photos take the path selectPics, then
 * a permission request, then camera or album, then uploadPics, which fills picUrls for the
 * PicAdapter grid. submit posts all of this as a multipart form through the shared OkHttpClient
 * and finishes the activity on success.
 */
package com.evsatro.activity.insurance;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.runfastpeisong.R;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.NoFastClickUtils;
import com.evsatro.util.PictureSelectUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.views.MyGridView;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.jaaksi.pickerview.picker.TimePicker;

/**
 * 我要报案
 */

public class InsuranceReportActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle,tvName,tvCardId,tvTel,tvAddressName,tvTime,tvRecord;
    private EditText etAddressDetail;
    private MyGridView gvPic;
    private Button btnSubmit;

    /**
     * Request code for the map screen, matched in onActivityResult.
     */
    private final int SELECT_ADDRESS=1001;

    private String accident_address;  //事故地址
    private String detail_address;  //详细地址
    private String apply_time;  //时间
    /**
     * Holds the addresses returned by the upload endpoint, not local file paths; selectPics and
     * getCount keep it at no more than nine entries.
     */
    private List<String> picUrls = new ArrayList<>();

    private PicAdapter adapter;

    @Override
    protected void initVariables() {
        // These calls use gvPic, tvAddressName, etAddressDetail and tvTime, so those views must
        // already be bound by initView.
        adapter=new PicAdapter();
        gvPic.setAdapter(adapter);

        // tvAddressName is only filled from the map result, and this watcher mirrors it into
        // accident_address.
        tvAddressName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                accident_address=editable.toString();
                checkButton();
            }
        });

        // The detail address is prefilled from the map result and can then be edited; each change
        // updates detail_address.
        etAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                detail_address=editable.toString();
                checkButton();
            }
        });

        // tvTime is written only by pickTime, so this watcher is the single path into apply_time.
        tvTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                apply_time=editable.toString();
                checkButton();
            }
        });

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_report);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvName = findViewById(R.id.tv_name);
        tvCardId = findViewById(R.id.tv_card_id);
        tvTel = findViewById(R.id.tv_tel);
        tvAddressName = findViewById(R.id.tv_address_name);
        tvAddressName.setOnClickListener(this);
        etAddressDetail = findViewById(R.id.et_address_detail);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(this);
        gvPic = findViewById(R.id.gv_pic);
        tvRecord = findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(this);
        btnSubmit = findViewById(R.id.btn_submit);

        tvTitle.setText("我要报案");
    }

    @Override
    protected void fetchData() {
        // Name, ID card and phone number are shown from the global user object and are not part of
        // the submitted form.
        tvName.setText(GlobalVariables.INSTANCE.getUser().getReal_name_auth().getReal_name());
        tvCardId.setText(GlobalVariables.INSTANCE.getUser().getReal_name_auth().getId_card());
        tvTel.setText(GlobalVariables.INSTANCE.getUser().getTel());

        // With all fields still empty, this first call puts the button in its disabled look.
        checkButton();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_address_name:
                Intent intent=new Intent(this,InsuranceMapActivity.class);
                // When the city name is one of the two generic labels "市辖区" or "县", the province
                // name is passed instead; for example, city "市辖区" sends the province name to the
                // map screen.
                intent.putExtra("city",(GlobalVariables.INSTANCE.getUser().getCity_name().equals("市辖区")
                || GlobalVariables.INSTANCE.getUser().getCity_name().equals("县"))? GlobalVariables.INSTANCE.getUser().getProvince_name():GlobalVariables.INSTANCE.getUser().getCity_name());

                startActivityForResult(intent,SELECT_ADDRESS);
                break;
            case R.id.tv_time:
                pickTime();
                break;
            case R.id.tv_record:
                startActivity(new Intent(this,InsuranceReportRecordActivity.class));
                break;

        }
    }

    private void checkButton(){
        if(TextUtils.isEmpty(accident_address)
                || TextUtils.isEmpty(detail_address)
                || TextUtils.isEmpty(apply_time)
                || picUrls.size()==0){
            // Disabled state: grey background, grey text, and not clickable.
            btnSubmit.setBackgroundResource(R.drawable.bg_corner_4dp_grey);
            btnSubmit.setTextColor(getResources().getColor(R.color.text_grey2));
            btnSubmit.setClickable(false);
        }else{
            btnSubmit.setBackgroundResource(R.drawable.bg_corner_4dp_blue);
            btnSubmit.setTextColor(getResources().getColor(R.color.white));
            // The listener is set again on each enabling call; NoFastClickUtils checks the view id
            // so that rapid repeat taps do not submit twice.
            btnSubmit.setOnClickListener(view -> {
                if(!NoFastClickUtils.isFastClick(view.getId())){
                    submit();
                }
            });
        }
    }

    private void submit(){
        showProgressDialog();
        // The three text fields are sent as form fields under the server's snake_case names.
        MultipartBody.Builder builder=new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("accident_address",accident_address)
                .addFormDataPart("detail_address",detail_address)
                .addFormDataPart("apply_time",apply_time);

        // Each photo URL becomes its own part under the same repeated name, so two photos produce
        // two "scene_photos[]" parts.
        for(String url:picUrls){
            builder.addFormDataPart("scene_photos[]",url);
        }

        RequestBody requestBody=builder.build();
        // Headers are built here by hand; the stored token is sent with a "Bearer " prefix.
        Request request=new Request.Builder()
                .url(UrlConstants.DECLARE_INSURE)
                .post(requestBody)
                .addHeader("Authorization", "Bearer "+SharedPreferenceUtil.getString("token"))
                .addHeader("Device", "Android")
                .addHeader("OEM",RunFastApplication.getAppInstance().getResources().getString(R.string.oem))
                .addHeader("Version",CommonUtils.getVerName())
                .addHeader("PackageName", CommonUtils.getPackageName())
                .build();
        // OkHttp delivers these callbacks off the main thread, which is why UI work below is
        // wrapped in runOnUiThread.
        OkHttpClient okHttpClient=OkHttpUtils.getInstance().getOkHttpClient();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    dismissProgressDialog();
                    CommonUtils.toast("网络异常");
                });

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The dialog is dismissed before parsing, whatever the outcome turns out to be.
                runOnUiThread(() -> dismissProgressDialog());
                // The response body can be read only once, so it is kept as a string before
                // parsing.
                String responseResult=response.body().string();
                try{
                    com.alibaba.fastjson.JSONObject result= JSON.parseObject(responseResult);
                    int code=result.getIntValue("code");
                    if(code!=200){
                        CommonUtils.toast(result.getString("message"));
                    }else{
                        // On success the activity closes after the toast.
                        runOnUiThread(() -> {
                            CommonUtils.toast("提交成功");
                            finish();
                        });
                    }
                }catch(Exception e){
                    // A body that cannot be parsed as JSON is reported to the user as a network
                    // error.
                    e.printStackTrace();
                    runOnUiThread(() -> CommonUtils.toast("网络异常"));
                }

            }
        });
    }

    /**
     * The grid shows one cell per uploaded URL, plus a trailing "add" cell while fewer than nine
     * photos are held.
     */
    private class PicAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // With three photos the count is four, the last cell being "add"; with nine photos it
            // is nine and no "add" cell appears.
            if (picUrls.size() == 9) {
                return picUrls.size();
            } else {
                return picUrls.size() + 1;
            }
        }

        @Override
        public Object getItem(int i) {
            return picUrls.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Recycled cells reuse their ViewHolder, so every branch below resets visibility and
            // listeners.
            if (view == null) {
                viewHolder = new ViewHolder();
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upload_pic, null);
                viewHolder.ivPic = view.findViewById(R.id.iv_pic);
                viewHolder.btnDelete=view.findViewById(R.id.btn_delete);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            // The "add" cell is the position just past the last photo, and it exists only while
            // fewer than nine are held.
            if (picUrls.size() != 9 && i == picUrls.size()) {
                Glide.with(InsuranceReportActivity.this)
                        .load(R.drawable.upload_pic)
                        .placeholder(R.drawable.ic_loading)
                        .into(viewHolder.ivPic);
                viewHolder.btnDelete.setVisibility(View.GONE);
                viewHolder.ivPic.setOnClickListener(v -> selectPics());
            } else {
                // Removing index i re-runs checkButton, so deleting the last photo disables submit
                // again.
                ImageLoader.loadImageFromHttp(InsuranceReportActivity.this, picUrls.get(i),R.drawable.ic_loading,viewHolder.ivPic);
                viewHolder.btnDelete.setVisibility(View.VISIBLE);
                viewHolder.btnDelete.setOnClickListener(view1 -> {
                    picUrls.remove(i);
                    checkButton();
                    notifyDataSetChanged();
                });
                // An empty listener replaces any selectPics listener left from a recycled "add"
                // cell, so tapping a photo does nothing.
                viewHolder.ivPic.setOnClickListener(view12 -> {

                });
            }
            return view;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }

    private void pickTime(){
        // The chosen moment is formatted as "yyyy-MM-dd HH:mm" into tvTime, which feeds apply_time
        // through its watcher. The range runs from 100 days before now (86400000 ms per day × 100)
        // up to the present.
        TimePicker picker = new TimePicker.Builder(this, 31, (p, date) -> {
            SimpleDateFormat format =  new SimpleDateFormat("yyyy-MM-dd HH:mm");
            tvTime.setText(format.format(date));
        })
                .setRangDate(System.currentTimeMillis()-86400000L*100, System.currentTimeMillis())
                .setSelectedDate(System.currentTimeMillis())
                .create();
        picker.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the map request is applied; setting both views fires their
        // watchers, which update the fields and the button.
        if(requestCode==SELECT_ADDRESS && resultCode==RESULT_OK){
            tvAddressName.setText(data.getStringExtra("name"));
            etAddressDetail.setText(data.getStringExtra("address"));
        }
    }

    private void selectPics(){
        // The remaining slots limit the selection; for example, seven photos leave 2, which is
        // passed to the album picker.
        int remain = 9 - picUrls.size();
        if(remain == 0){
            CommonUtils.toast("已经选满六张图片");
            return;
        }
        String[] choose = {"拍照","从相册选择","取消"};
        AlertDialog dialog = new AlertDialog.Builder(InsuranceReportActivity.this)
                .setItems(choose, (dialognterface, which) -> {
                    switch (which){
                        case 0:
                            // An explanation popup is shown while the permission request runs and
                            // is dismissed whether access is granted or denied.
                            PermissionNotifyPop.INSTANCE.show(InsuranceReportActivity.this,PermissionNotifyType.CAMERA);
                            AndPermission
                                    .with(InsuranceReportActivity.this)
                                    .runtime()
                                    .permission(android.Manifest.permission.CAMERA,android.Manifest.permission.READ_EXTERNAL_STORAGE,android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .onGranted(permissions -> {
                                        PermissionNotifyPop.INSTANCE.dismiss();
                                        takePhoto();
                                    })
                                    .onDenied(permissions -> {
                                        PermissionNotifyPop.INSTANCE.dismiss();
                                    })
                                    .start();
                            break;
                        case 1:
                            PermissionNotifyPop.INSTANCE.show(InsuranceReportActivity.this,PermissionNotifyType.STORAGE);
                            AndPermission
                                    .with(this)
                                    .runtime()
                                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .onGranted(permissions -> {
                                        PermissionNotifyPop.INSTANCE.dismiss();
                                        // remain was computed when the dialog opened, before any
                                        // later uploads.
                                        selectFromAlbum(remain);
                                    })
                                    .onDenied(permissions -> {
                                        PermissionNotifyPop.INSTANCE.dismiss();
                                    })
                                    .start();
                            break;
                        case 2:
                            dialognterface.dismiss();
                            break;
                    }
                }).show();
    }

    private void selectFromAlbum(int remain){
        // The Kotlin callback must return Unit, so the lambda returns Unit.INSTANCE.
        PictureSelectUtils.INSTANCE.selectFromAlbum(this, remain, true, paths -> {
            uploadPics(paths);
            return Unit.INSTANCE;
        });
    }

    private void takePhoto(){
        PictureSelectUtils.INSTANCE.openCameraCompress(this, true, path -> {
            // An empty path is how the camera helper reports a failure.
            if (path.equals("")) {
                CommonUtils.toast("上传失败，请稍后重试…");
            } else {
                // The single path is wrapped in a list so it goes through the same upload flow as
                // album picks.
                uploadPics(Collections.singletonList(path));
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Uploads the pictures one by one as data URIs; each address the server answers joins picUrls,
     * and the grid and the submit button are refreshed once every upload has answered.
     */
    private void uploadPics(List<String> paths){
        // An empty selection returns before the progress dialog is shown, so there is nothing left
        // to dismiss.
        if (paths.isEmpty()) {
            return;
        }
        showProgressDialog();
        // A one-element array serves as a counter the anonymous callbacks can increment.
        int[] completeNum = {0};
        for (String path : paths) {
            HashMap<String, String> param = new HashMap<>();
            // Every image is labelled as jpg in the data URI, whatever its actual format.
            param.put("stream", "data:image/jpg;base64," + Base64BitmapUtil.imageToBase64(path));
            OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG)
                    .headers(CommonUtils.getHeader())
                    .params(param)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Failed uploads still count toward completion, so the dialog closes
                            // even when some uploads fail.
                            uploaded();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            com.alibaba.fastjson.JSONObject res = JSON.parseObject(response);
                            if (res.getIntValue("code") == 200) {
                                // URLs are appended in the order the answers arrive, which may
                                // differ from the order of the paths.
                                picUrls.add(res.getString("data"));
                            }
                            uploaded();
                        }

                        private void uploaded() {
                            // With three paths, the refresh runs only on the third callback,
                            // whichever request that belongs to.
                            if (++completeNum[0] == paths.size()) {
                                dismissProgressDialog();
                                adapter.notifyDataSetChanged();
                                checkButton();
                            }
                        }
                    });
        }
    }

}
