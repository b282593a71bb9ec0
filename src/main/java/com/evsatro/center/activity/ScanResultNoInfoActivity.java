/*
 * Shows a scanned order taken from the "data" intent extra and lets the courier either collect it
 * (create an order from the scanned code) or confirm delivery to the customer, editing the phone
 * number and tags along the way. initView binds the views. initVariables reads the scanned code
 * and wires a press-and-hold voice button to an iFlytek recognizer, and because it touches
 * btnVoice it needs initView to have run first. fetchData parses the extra into type, orderData,
 * order_id and tags, which drive both the layout and the button's action. The state shared across
 * methods is type, orderData, order_id and the parallel tags/tagIds lists. Phone and tag edits are
 * sent to the server when order_id is set, and otherwise are kept on this screen until createOrder
 * sends them.
 */
package com.evsatro.center.activity;

import android.app.AlertDialog;
import android.app.Service;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.common.base.Joiner;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.dialog.ChangeTagDialog;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.JsonParser;
import com.evsatro.views.TagView.TagContainerLayout;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * A single onClick handles back, saving the phone, editing the phone, the main action button and
 * tag editing, switched on view id.
 */
public class ScanResultNoInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;

    private TextView tvTitle;

    private TextView tvMerchantName;

    private TextView tvSuquence;

    private EditText etShowTel;

    private ImageButton btnEditTel;

    private TextView tvSaveTel;

    private LinearLayout llTel;

    private TextView tvStatus;

    private LinearLayout llVoice;

    private TextView tvTime;

    private LinearLayout llTime;

    private LinearLayout llContent;

    private EditText etInputTel;

    private TextView tvVoiceOn;

    private ImageView btnVoice;

    private TextView tvVoiceTip;

    private Button button;

    private TagContainerLayout tagLayout;

    private ImageButton btnEditTag;


    //语音听写对象
    private SpeechRecognizer mIat;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Passed as engine_type in setParam.
     */
    private String mEngineType = "cloud";

    /**
     * Replaced in initVariables by the "code" extra and sent only by createOrder. The onResponse
     * callbacks declare a local int with the same name that shadows this field.
     */
    private String code = "";

    /**
     * Read from the data extra. The values 1 and 3 select the collect flow and every other value
     * the delivery flow. The default 0, which getIntValue also returns when the key is missing,
     * therefore means delivery.
     */
    private int type = 0;

    /**
     * The nested "data" object. changeTag tests its "id" directly rather than order_id, but both
     * come from the same value.
     */
    private JSONObject orderData;

    private String order_id = "";

    /**
     * The current tag selection. It is replaced by the parsed list in loadCheckedData and refilled
     * in place by findChangedTags.
     */
    private List<Tag> tags = new ArrayList<>();

    /**
     * Kept parallel to tags and rebuilt by loadTags. createOrder joins it into tag_ids.
     */
    private List<String> tagIds = new ArrayList<>();

    @Override
    protected void initView() {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        setContentView(R.layout.activity_center_scan_result_no_info);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);

        tvMerchantName = findViewById(R.id.tv_merchant_name);

        tvSuquence = findViewById(R.id.tv_suquence);

        etShowTel = findViewById(R.id.et_show_tel);

        btnEditTel = findViewById(R.id.btn_edit_tel);
        btnEditTel.setOnClickListener(this);

        tvSaveTel = findViewById(R.id.tv_save_tel);
        tvSaveTel.setOnClickListener(this);

        llTel = findViewById(R.id.ll_tel);

        tvStatus = findViewById(R.id.tv_status);

        llVoice = findViewById(R.id.ll_voice);

        tvTime = findViewById(R.id.tv_time);

        llTime = findViewById(R.id.ll_time);

        llContent = findViewById(R.id.ll_content);

        etInputTel = findViewById(R.id.et_input_tel);

        tvVoiceOn = findViewById(R.id.tv_voice_on);

        btnVoice = findViewById(R.id.btn_voice);

        tvVoiceTip = findViewById(R.id.tv_voice_tip);

        button = findViewById(R.id.button);
        button.setOnClickListener(this);

        tagLayout = findViewById(R.id.tag_layout);

        btnEditTag = findViewById(R.id.btn_edit_tag);
        btnEditTag.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        code = getIntent().getStringExtra("code");

        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

        // setParam calls mIat.setParameter, so it must come after createRecognizer has assigned
        // mIat.
        setParam();

        // Press-and-hold to talk: ACTION_DOWN starts listening and ACTION_UP stops it. Returning
        // true on down is what makes the view receive the later up event. Other actions, such as
        // ACTION_MOVE, return false.
        btnVoice.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A non-zero return is an error code. The vibration and "on" icon below still
                    // happen even when starting fails.
                    if (mIat.startListening(mRecognizerListener) != 0) {
                        CommonUtils.toast("听写失败");
                    }
                    vibrate();
                    btnVoice.setImageResource(R.drawable.voice_on);
                    return true;
                case MotionEvent.ACTION_UP:
                    mIat.stopListening();
                    btnVoice.setImageResource(R.drawable.voice_off);
                    // The listening hint is hidden on release as well as by onEndOfSpeech and
                    // onError, so it clears whichever comes first.
                    tvVoiceOn.setVisibility(View.INVISIBLE);
                    return true;
            }
            return false;
        });

        // Asks for the microphone permission group at runtime. No grant or deny callbacks are
        // registered, so the result is not checked here.
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.MICROPHONE)
                .start();
    }

    @Override
    protected void fetchData() {
        loadCheckedData();
    }

    private void loadCheckedData() {
        // Expects an object shaped like {"type":..., "data":{...}}. All later fields are read from
        // the nested data object.
        JSONObject result = JSON.parseObject(getIntent().getStringExtra("data"));

        type = result.getIntValue("type");
        orderData = result.getJSONObject("data");

        tvMerchantName.setText(orderData.getString("merchant_name"));

        tvSuquence.setText(orderData.getString("suquence"));

        // With no phone on record, the read-only phone row is hidden and the free input box plus
        // the voice controls are shown. Otherwise the stored phone is shown locked, with only the
        // edit button visible.
        if (TextUtils.isEmpty(orderData.getString("tel"))) {
            llTel.setVisibility(View.GONE);
            etInputTel.setVisibility(View.VISIBLE);
            llVoice.setVisibility(View.VISIBLE);
        } else {
            llTel.setVisibility(View.VISIBLE);
            etInputTel.setVisibility(View.GONE);
            llVoice.setVisibility(View.GONE);
            etShowTel.setText(orderData.getString("tel"));
            changeEditTextState(false);
        }

        // The time row appears only when update_time is non-empty.
        if (TextUtils.isEmpty(orderData.getString("update_time"))) {
            llTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
            tvTime.setText(orderData.getString("update_time"));
        }

        // Types 1 and 3 are the collect flow, which creates an order from the scanned code. Any
        // other type is the delivery flow. Both flows fill order_id here, left empty when the order
        // has no id, and the delivery, phone-save and remote tag calls depend on it.
        order_id = TextUtils.isEmpty(orderData.getString("id")) ? "" : orderData.getString("id");
        if (type == 1 || type == 3) {
            button.setText("立即收单");
            tvTitle.setText("校园配送收单");
        } else {
            button.setText("确认送达顾客");
            tvTitle.setText("确认送达顾客");
        }

        // "tags" holds a JSON array string of Tag objects. When it is empty, tags keeps its
        // previous contents, which is an empty list on first load.
        if (!TextUtils.isEmpty(orderData.getString("tags"))) {
            tags = JSON.parseArray(orderData.getString("tags"), Tag.class);
        }
        // loadTags must run even when tags is empty, so the tag view and tagIds reflect the
        // current list.
        loadTags();
    }

    private void loadTags() {
        // tagIds is cleared before rebuilding so repeated calls do not duplicate ids. Its order
        // follows tags, index for index with the names shown.
        tagIds.clear();
        List<String> list = new ArrayList<>();
        for (Tag tag : tags) {
            list.add(tag.getTag_name());
            tagIds.add(tag.getTag_id());
        }

        tagLayout.setTags(list);
    }

    private void createOrder() {

        // The phone sent is taken from the display field first and falls back to the input box.
        // For example, display "123" and input "456" gives "123", an empty display gives "456",
        // and both empty gives "".
        String inputTel = "";
        if (!TextUtils.isEmpty(etInputTel.getText().toString())) {
            inputTel = etInputTel.getText().toString();
        }

        String tel = "";
        if (!TextUtils.isEmpty(etShowTel.getText().toString())) {
            tel = etShowTel.getText().toString();
        } else {
            tel = inputTel;
        }

        // The progress dialog is dismissed in both callbacks, so every outcome clears it.
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.CREATE_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultNoInfoActivity.class)
                .addParams("code", code)
                .addParams("tel", tel)
                .addParams("tag_ids", Joiner.on(",").join(tagIds))
                .build()
                .execute(new JSONCallBack() {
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
                        int code = response.getIntValue("code");
                        // Any server code other than 200 shows the server's message and leaves the
                        // screen open so the user can retry.
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("收单成功");
                        // Other screens subscribed to "refreshCenterOrder" reload before this one
                        // closes.
                        EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        finish();
                    }
                });
    }

    /**
     * Confirms delivery of the existing order by order_id. It picks the phone the same way as
     * createOrder and does not send the scanned code.
     */
    private void sendOrder() {

        String inputTel = "";
        if (!TextUtils.isEmpty(etInputTel.getText().toString())) {
            inputTel = etInputTel.getText().toString();
        }

        String tel = "";
        if (!TextUtils.isEmpty(etShowTel.getText().toString())) {
            tel = etShowTel.getText().toString();
        } else {
            tel = inputTel;
        }

        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.FINISH_CENTER_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultNoInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("tel", tel)
                .build()
                .execute(new JSONCallBack() {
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
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("送达成功");
                        // Posts "insure" and then "refreshCenterOrder" before closing.
                        EventBus.getDefault().post(new MessageEvent("insure"));
                        EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                        finish();
                    }
                });
    }

    /**
     * Saves the phone typed into the display field. On failure the field stays editable, so the
     * user can correct it and tap save again.
     */
    private void setOrderTel() {
        // An order with no id exists only on this screen, so the phone is kept locally and sent
        // later as tel by createOrder.
        if (TextUtils.isEmpty(order_id)) {
            changeEditTextState(false);
            return;
        }
        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.SET_CENTER_ORDER_TEL)
                .headers(CommonUtils.getHeader())
                .tag(ScanResultNoInfoActivity.class)
                .addParams("order_id", order_id)
                .addParams("tel", etShowTel.getText().toString())
                .build()
                .execute(new JSONCallBack() {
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
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("修改成功");
                        // The field is locked again only after a 200 response.
                        changeEditTextState(false);
                    }
                });
    }

    private void changeTag() {
        Bundle bundle = new Bundle();
        // The bundle needs an ArrayList. Passing a new list means the dialog does not hold the
        // tags field itself.
        bundle.putParcelableArrayList("selectTags", new ArrayList<>(tags));
        ChangeTagDialog dialog = ChangeTagDialog.newInstance(bundle);
        // The dialog returns the selected tag ids, which are compared to tag_id in findChangedTags
        // and joined as tag_ids.
        dialog.setIChangeTag(list -> {

            if (TextUtils.isEmpty(orderData.getString("id"))) {
                changeTagLocal(list);
            } else {
                changeTag(list);
            }

            // The dialog closes immediately, before any server call in changeTag(list) has
            // answered.
            dialog.dismiss();
        });
        dialog.show(getSupportFragmentManager(), "ChangeTagDialog");
    }

    /**
     * Used for orders without an id. The new selection is kept only in tags/tagIds and reaches the
     * server later through createOrder.
     */
    private void changeTagLocal(List<String> list) {
        findChangedTags(list);
        loadTags();
    }

    /**
     * Sends the new selection for an existing order. The local tags are replaced only after a 200
     * response, so a failed call leaves the old tags displayed. Unlike the other requests, this
     * one sets no request tag.
     */
    private void changeTag(List<String> list) {

        showProgressDialog();
        OkHttpUtils
                .post()
                .url(UrlConstants.CHANGE_TAG)
                .headers(CommonUtils.getHeader())
                .addParams("order_id", order_id)
                .addParams("tag_ids", Joiner.on(",").join(list))
                .build()
                .execute(new JSONCallBack() {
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
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("修改成功");
                        findChangedTags(list);

                        loadTags();
                        EventBus.getDefault().post(new MessageEvent("refreshCenterOrder"));
                    }
                });
    }

    /**
     * Rebuilds tags from the global tag catalogue, keeping catalogue order rather than selection
     * order. Ids missing from the catalogue are dropped. For example, catalogue [A(1), B(2), C(3)]
     * with list ["3","1"] gives [A, C].
     */
    private void findChangedTags(List<String> list) {
        tags.clear();
        List<Tag> gTags = GlobalVariables.INSTANCE.getTags();
        for (Tag tag : gTags) {
            if (list.contains(tag.getTag_id())) {
                tags.add(tag);
            }
        }
    }

    /**
     * true puts the display field in edit mode and shows the save button; false locks it and shows
     * the edit button. Exactly one of the two buttons is visible.
     */
    private void changeEditTextState(boolean b) {
        etShowTel.setEnabled(b);
        etShowTel.setFocusable(b);
        etShowTel.setFocusableInTouchMode(b);
        btnEditTel.setVisibility(b ? View.GONE : View.VISIBLE);
        tvSaveTel.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 200 ms as press feedback on the voice button.
        vibrator.vibrate(200);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_save_tel:
                setOrderTel();
                break;
            case R.id.btn_edit_tel:
                // The field is cleared on entering edit mode, and the keyboard is requested after
                // focus so it attaches to this field.
                etShowTel.setText("");
                changeEditTextState(true);
                etShowTel.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etShowTel, 0);
                break;
            case R.id.button:
                // Collecting runs at once, while delivery first asks for confirmation in a dialog.
                if (type == 1 || type == 3) {
                    createOrder();
                } else {
                    new AlertDialog.Builder(ScanResultNoInfoActivity.this)
                            .setMessage("确认送达的顾客？")
                            .setPositiveButton("确认", (dialog, which) -> {
                                sendOrder();
                                dialog.dismiss();
                            }).setNegativeButton("取消", (dialog, which) -> {
                        dialog.dismiss();
                    }).show();
                }
                break;
            case R.id.btn_edit_tag:
                changeTag();
                break;
        }
    }

    /**
     * 初始化监听器。
     */
    private InitListener mInitListener = code -> {
        // A non-zero init code is shown to the user; a later startListening would then also report
        // failure.
        if (code != 0) {
            CommonUtils.toast("初始化失败，错误码：" + code);
        }
    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            tvVoiceOn.setVisibility(View.VISIBLE);
        }

        @Override
        public void onError(SpeechError error) {
            // Shows the recognizer's plain error text and clears the listening hint.
            CommonUtils.toast(error.getPlainDescription(false));
            tvVoiceOn.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onEndOfSpeech() {
            tvVoiceOn.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Each result replaces the input box rather than appending to it, and isLast is
            // ignored, so the latest chunk wins. Every "转" becomes a comma, e.g. "123转45" becomes
            // "123,45".
            etInputTel.setText(results.getResultString().replace("转", ","));
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter("params", null);
        // 设置听写引擎
        mIat.setParameter("engine_type", mEngineType);
        // 设置返回结果格式
        mIat.setParameter("result_type", "plain");

        // 设置语言
        mIat.setParameter("language", "zh_cn");
        // 设置语言区域
        mIat.setParameter("accent", "mandarin");

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter("vad_bos", "5000");

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter("vad_eos", "2000");

        // 设置标点符号,设置为"0"返回结果无标点
        mIat.setParameter("asr_ptt", "0");

        // 设置音频保存格式和路径
        mIat.setParameter("audio_format", "wav");

        // The recorded audio is written as WAV under msc on external storage.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * Parses a JSON result into text and stores it under its sn field. The LinkedHashMap keeps
     * insertion order, and a repeated sn overwrites the earlier text in its original position.
     */
    private void printResult(RecognizerResult results) {
        String text = JsonParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            org.json.JSONObject resultJson = new org.json.JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        // Appends the stored texts in sn insertion order into resultBuffer.
        StringBuilder resultBuffer = new StringBuilder();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
    }
}
