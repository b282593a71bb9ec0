/*
 * Lets the user apply to delay an order. They type a reason, pick a scene (arrival or delivery)
 * and a number of minutes, and attach photos, then the request is posted to the delay-apply
 * endpoint. The reason, scene, delay_time and picUrls fields are shared state: listeners, the
 * picker callback and the upload callbacks fill them, and submit reads them. The picker is built
 * only after the GET_INFO request returns code 200 with the user's delay limits. Until then,
 * tapping the time row does nothing, scene stays empty and submit refuses to send. initView must
 * run before initVariables, because initVariables uses gvPic and etReason.
 */
package com.evsatro.normalMode.activities;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.runfastpeisong.R;
import com.google.common.base.Joiner;
import com.google.common.collect.Lists;
import com.evsatro.activity.OrderDetailNewActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.event.RefreshActivityEvent;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.GlideImageEngine;
import com.evsatro.image.ImageLoader;
import com.evsatro.image.imageUploader.IImageUploader;
import com.evsatro.image.imageUploader.ImageUploader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.Order;
import com.evsatro.model.User;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.MyGridView;
import com.maning.imagebrowserlibrary.MNImageBrowser;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请延时页面
 */
public class ApplyDelayActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton btnBack;
    private TextView tvTitle;
    private EditText etReason;
    private TextView tvWordCount;
    private MyGridView gvPic;
    private Button btnSubmit;

    private PicAdapter adapter;
    /**
     * An empty string means "not yet entered or chosen". submit checks reason and scene against
     * this before sending anything.
     */
    private String reason = "";
    private String scene = "";
    private String delay_time = "";
    /**
     * Holds the URLs of uploaded photos in upload order. The grid's add tile disappears once three
     * are held, so no more uploads can be started from it.
     */
    private List<String> picUrls = new ArrayList<>();
    private Order order;


    private TextView tvSceneTime;//场景时间
    private LinearLayout llTime;//时间LinearLayout
    private OptionsPickerView pickerViewDelayTime;//延时申请弹框


    private ImageUploader imageUploader;
    /**
     * Shared by every upload. onStart shows the progress dialog and onFinish dismisses it. A
     * success appends the returned URL and redraws the grid, and a failure toasts the error text.
     */
    private final IImageUploader iImageUploader = new IImageUploader() {
        @Override
        public void onStart() {
            showProgressDialog();
        }

        @Override
        public void onSuccess(String imageUrl) {
            picUrls.add(imageUrl);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFail(String error) {
            CommonUtils.toast(error);
        }

        @Override
        public void onFinish() {
            dismissProgressDialog();
        }
    };

    @Override
    protected void initView() {
        // The layout must be set before any findViewById call below, or every lookup would return
        // null.
        setContentView(R.layout.activity_apply_delay);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        etReason = findViewById(R.id.et_reason);
        tvWordCount = findViewById(R.id.tv_word_count);
        gvPic = findViewById(R.id.gv_pic);

        tvSceneTime= findViewById(R.id.tv_scene_time);
        llTime   = (LinearLayout) findViewById(R.id.ll_time);
        llTime.setOnClickListener(this);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        tvTitle.setText("申请延时");
    }

    @Override
    protected void initVariables() {
        // The order arrives as the serializable "order" extra. submit reads its order_id.
        order = (Order) getIntent().getSerializableExtra("order");
        imageUploader = new ImageUploader();

        // The adapter is an inner class and reads picUrls directly, so every change to the list
        // must be followed by notifyDataSetChanged.
        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);

        etReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over 50, for example 12 characters shows
                // "12/50". It only displays the count and does not cut the text.
                tvWordCount.setText(String.format("%d/50", s.length()));
                reason = s.toString();
            }
        });

        // Starts the configuration request. The picker is created in its response callback, not
        // here.
        getDelayTime();

    }


    //延时弹框选择器
    private void createPickerView(User user) {

        // These are the maximum delay minutes for each scene. A null limit leaves that scene's
        // minute list empty.
        Integer arrive_delay_time    = user.getArrive_delay_time();
        Integer over_delay_time      = user.getOver_delay_time();

        List<String> arrive_delay_time_list               = new ArrayList<>();
        List<String> over_delay_time_list                 = new ArrayList<>();
        //到店延时
        if(arrive_delay_time!=null){
            // The list holds labels starting at one minute. For example, a limit of 3 gives "1分钟",
            // "2分钟", "3分钟", and a limit of zero gives an empty list.
            for(int i = 0 ; i<arrive_delay_time ; i++){
                arrive_delay_time_list.add((i+1)+"分钟");
            }
        }
        //送达延时
        if(over_delay_time!=null){
            for(int i = 0 ; i<over_delay_time ; i++){
                over_delay_time_list.add((i+1)+"分钟");
            }
        }
        // The second-level lists are indexed like title_time: index 0 is the arrival delay and
        // index 1 is the delivery delay.
        List<List<String>> options2Items_time             = new ArrayList<>();
        options2Items_time.add(arrive_delay_time_list);
        options2Items_time.add(over_delay_time_list);
        List<String> title_time = Lists.newArrayList("到店延时","送达延时");

        // options1 is the scene index and options2 is the minute index. Entry i holds i+1 minutes,
        // so options2+1 is the minute count. For example, choosing 送达延时 and its third entry gives
        // options1=1 and options2=2, so scene becomes "2", delay_time becomes "3" and the label
        // reads "送达延时 3分钟". If the lookup throws, both fields are reset to empty so submit rejects
        // the form, and finally always closes the picker.
        pickerViewDelayTime = new OptionsPickerBuilder(ApplyDelayActivity.this, (options1, options2, option3, v) -> {
            try {//返回的分别是三个级别的选中位置
                scene      = String.valueOf(options1+1);
                delay_time = String.valueOf(options2+1);
                tvSceneTime.setText(title_time.get(options1)+" "+(options1 == 0 ? arrive_delay_time_list.get(options2) : over_delay_time_list.get(options2)));
            } catch (Exception e) {
                scene      = "";
                delay_time = "";
                e.printStackTrace();
            }finally {
                pickerViewDelayTime.dismiss();
            }
        }).setLayoutRes(R.layout.delay_picker_view, v -> {
            TextView    tvCancel = v.findViewById(R.id.tv_cancel);
            TextView    tvConfirm = v.findViewById(R.id.tv_confirm);
            tvCancel.setOnClickListener(v3 -> pickerViewDelayTime.dismiss());
            tvConfirm.setOnClickListener(v3 -> pickerViewDelayTime.returnData());
        }).build();

        pickerViewDelayTime.setPicker(title_time,options2Items_time);



    }


    /**
     * The checks run in a fixed order: reason first, then scene, then photos. Only the first
     * failing check is toasted.
     */
    private void submit() {
        if (TextUtils.isEmpty(reason)) {
            CommonUtils.toast("请输入延时原因");
            return;
        }
        //延时申请场景选择
        if (TextUtils.isEmpty(scene)) {
            CommonUtils.toast("请选择延时时间");
            return;
        }
        // A photo is required only when the global user's delay_apply_picture_proof setting is
        // "1".
        if(GlobalVariables.INSTANCE.getUser().getDelay_apply_picture_proof().equals("1")){
            if (picUrls.size() == 0) {
                CommonUtils.toast("请上传图片凭证");
                return;
            }
        }


        Map<String, String> params = new HashMap<>();
        params.put("order_id", order.getOrder_id());
        params.put("reason", reason);
        params.put("scene", scene);
        params.put("delay_time", delay_time);
        // The photo URLs are sent as one comma-joined string. Two URLs become "a,b" and no photos
        // give an empty string.
        params.put("apply_photo", Joiner.on(",").join(picUrls));

        showProgressDialog();
        // The class tag lets onDestroy cancel this request. The id 1234 is handed back to both
        // callbacks as their id argument.
        OkHttpUtils
                .post()
                .url(UrlConstants.ORDER_DELAY_APPLY)
                .headers(CommonUtils.getHeader())
                .params(params)
                .tag(ApplyDelayActivity.class)
                .id(1234)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        Log.i("1234 ORDER_DELAY", String.valueOf(id));
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // On code 200 the method shows a toast, posts the string-keyed greenrobot
                        // event that asks for an order-detail refresh, and posts a refresh event
                        // for OrderDetailNewActivity on the app's own bus. It then finishes. Any
                        // other code shows the server's message and keeps the screen open.
                        if (response.getIntValue("code") == 200) {
                            if (id == 1234){
                                CommonUtils.toast("申请已提交，请继续完成配送");

                                EventBus.getDefault().post(new MessageEvent("OrderInfoNorFragment.refreshOrderDetail"));
                            }

                            com.evsatro.util.EventBus.Companion.getInstance().post(new RefreshActivityEvent(OrderDetailNewActivity.class));
                            finish();
                        } else {
                            CommonUtils.toast(response.getString("message"));
                        }
                    }
                });
    }

    /**
     * Tapping the add tile always goes to the camera upload.
     */
    private void selectPics() {

        uploadImageFromCamera();
    }



    private void uploadImageFromCamera() {
        imageUploader.uploadImageFromCamera(this, iImageUploader);
    }

    private void uploadImageFromAlbum() {
        // The remaining capacity is three minus the photos already held. For example, one photo
        // leaves 2 selectable.
        int selectableCount = 3 - picUrls.size();
        imageUploader.uploadImageFromAlbum(this, selectableCount, iImageUploader);
    }

    /**
     * Removing a photo shifts later photos down one index. The redraw rebinds every cell, so the
     * positions captured by the click lambdas match the list again.
     */
    private void deletePic(int position) {
        picUrls.remove(position);
        adapter.notifyDataSetChanged();
    }

    /**
     * The browser opens at the tapped photo, and tapping inside it closes it.
     */
    private void openImageBrowser(int position) {
        MNImageBrowser.with(this).setCurrentPosition(position)
                .setImageEngine(new GlideImageEngine())
                .setImageList((ArrayList<String>) (picUrls != null ? picUrls : new ArrayList<String>()))
                .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                .setOnClickListener((activity, view, position1, itemViewUrl) -> MNImageBrowser.finishImageBrowser())
                .show(gvPic);
    }

    /**
     * Nothing is loaded here; the configuration request is started from initVariables.
     */
    @Override
    protected void fetchData() {

    }

    /**
     * ---------------------------------------------------------------------------------------------
     *                    获取配置
     * ---------------------------------------------------------------------------------------------
     */

    private void getDelayTime() {

        // Unlike submit, this request shows no progress dialog.
        OkHttpUtils
                .post()
                .url(UrlConstants.GET_INFO)
                .headers(CommonUtils.getHeader())
                .tag(ApplyDelayActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {

                        // A null response is reported as a network error, and nothing on this
                        // path dismisses a dialog or reports a failed code.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") == 200) {
                            // The data object is parsed as a User only to read its delay limits.
                            User user = JSON.parseObject(response.getString( "data"), User.class);
                            createPickerView(user);
                        }
                    }
                });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ll_time:
                // The picker is null until the configuration response arrives, so a tap before
                // then is ignored.
                if (pickerViewDelayTime != null){
                    pickerViewDelayTime.show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the uploader and cancels any requests still in flight under this class's tag
        // before the activity is torn down.
        if (imageUploader != null) {
            imageUploader.destroy();
        }
        OkHttpUtils.getInstance().cancelTag(ApplyDelayActivity.class);
        super.onDestroy();
    }

    /**
     * The grid shows the uploaded photos followed by an add tile, up to three photos in total.
     */
    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // There is one extra cell for the add tile until the list is full. For example, 0
            // photos give 1 cell, 2 photos give 3 cells, and 3 photos give 3 cells.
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
            ViewHolder holder;
            // Recycled cells keep their ViewHolder in the view tag, which avoids repeated
            // findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_pic, null);
                holder.ivPic = (ImageView) convertView.findViewById(R.id.iv_pic);
                holder.btnDelete = (ImageButton) convertView.findViewById(R.id.btn_delete);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // A cell shows a photo when the list is full or it is not the last position. With 2
            // photos, positions 0 and 1 show photos and position 2 is the add tile.
            if (picUrls.size() == 3 || position != picUrls.size()) {
                ImageLoader.loadImageFromHttp(ApplyDelayActivity.this, picUrls.get(position), R.drawable.ic_loading, holder.ivPic);
                holder.btnDelete.setVisibility(View.VISIBLE);
                // Listeners are reassigned on every bind because a recycled view may have served a
                // different position or the add tile before.
                holder.btnDelete.setOnClickListener(v -> deletePic(position));
                holder.ivPic.setOnClickListener(v -> openImageBrowser(position));
            } else {
                ImageLoader.loadImageFromRes(ApplyDelayActivity.this, R.drawable.upload_pic, R.drawable.ic_loading, holder.ivPic);
                // The add tile hides the delete button that a recycled photo cell may have left
                // visible.
                holder.btnDelete.setVisibility(View.GONE);
                holder.ivPic.setOnClickListener(v -> selectPics());
            }

            return convertView;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }
}
