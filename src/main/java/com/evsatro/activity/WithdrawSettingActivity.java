/*
 * Lets a courier view and save the account that withdrawals are paid to, for the single payment
 * type passed in the launching intent as "1" (WeChat) or "2" (Alipay). fetchData requests any
 * saved config for that type, and onHttpRequest fills the name, account and QR photo fields from
 * it, keeping account_id. The QR photo is picked through ChoosePic, whose results arrive in
 * onActivityResult. An EventBus event supplies the photo value and bitmap that set account_photo.
 * Both requests report to onHttpRequest and are told apart by their flag; a successful save closes
 * the screen.
 */
package com.evsatro.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.pic.ChoosePic;
import com.evsatro.util.CommonUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
    配送员提现信息设置
 */

public class WithdrawSettingActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;

    private TextView tvType; //当前选择的收款方式
    private EditText etName; //收款人
    private EditText etAccount; //收款账户(支付宝账号/微信号)
    private TextView tvUpdateQrcode; //点击上传二维码
    private ImageView ivQrcode; //二维码照片
    private Button btnSubmit; //提交

    private TextView tvWxQrcode; //保存微信收款码
    private TextView tvAliayQrcode; //保存支付宝收款码

    private String courier_withdraw_type = ""; //选择的收款方式 1.微信，2.支付宝
    /**
     * Request flags passed to doHttp and compared in onHttpRequest to tell the config lookup from
     * the save.
     */
    private final int GET_ACCOUNT_CONFIG = 1;
    private final int SET_CONFIG = 2;

    /**
     * Stays empty until a saved config is loaded; setConfig sends it only when set, so a
     * first-time save omits it.
     */
    private String account_id = ""; //账户id
    private String account = ""; //支付宝账号/微信号
    private String account_name = ""; //账户名字
    /**
     * Must be non-empty before setConfig will submit; it is filled either from the loaded config
     * or from the updateQRCode event.
     */
    private String account_photo = ""; //照片地址
    private String account_type = ""; //1.微信，2.支付宝


    private ChoosePic mChoosePic;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_withdraw_setting);
        // Registration is undone in onDestroy; without it updateQRCode would never receive the
        // picked photo.
        EventBus.getDefault().register(this);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvType = findViewById(R.id.tv_type);
        etName = findViewById(R.id.et_name);
        etAccount = findViewById(R.id.et_account);
        tvUpdateQrcode = findViewById(R.id.tv_update_qrcode);
        tvUpdateQrcode.setOnClickListener(this);
        ivQrcode = findViewById(R.id.iv_qrcode);
        ivQrcode.setOnClickListener(this);
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);

        tvWxQrcode = findViewById(R.id.tv_save_wx_qrcode);
        tvWxQrcode.setOnClickListener(this); //保存微信收款码
        tvAliayQrcode = findViewById(R.id.tv_save_alipay_qrcode);
        tvAliayQrcode.setOnClickListener(this); //保存支付宝收款码

        tvTitle.setText("收款设置");
    }

    @Override
    protected void initVariables() {
        // This extra decides which account type the screen edits; fetchData and setConfig both
        // send it as account_type.
        courier_withdraw_type = getIntent().getStringExtra("courier_withdraw_type");
        mChoosePic = new ChoosePic(this, UrlConstants.UPLOAD_IMG, "user", 2);
    }

    @Override
    protected void fetchData() {
        // An empty type means self-service withdrawal is off for the team: the upload prompt is
        // made unclickable, the type label hidden, and no request is sent.
        if (courier_withdraw_type.equals("")){
            CommonUtils.toast("团队未开启配送员自主提现");
            tvUpdateQrcode.setClickable(false);
            tvType.setVisibility(View.GONE);
            return;
        }
        tvType.setVisibility(View.VISIBLE);

        // Values other than "1" or "2" leave the label text unchanged but still trigger the
        // lookup.
        if (courier_withdraw_type.equals("1")) {
            tvType.setText("微信");
        }
        if (courier_withdraw_type.equals("2")) {
            tvType.setText("支付宝");
        }

        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("account_type", courier_withdraw_type);
        doHttp(GET_ACCOUNT_CONFIG, HttpMethod.GET, UrlConstants.GET_ACCOUNT_CONFIG, map, WithdrawSettingActivity.class);
    }

    @Override
    protected void onHttpRequest(int flag, JSONObject res) {
        // A progress dialog is shown before either request, so it is dismissed first for every
        // outcome, including failure.
        dismissProgressDialog();
        if (res == null) {
            CommonUtils.toast("网络异常");
            return;
        }

        // Any non-200 code shows the server message and stops, so neither the form fill nor the
        // finish after saving happens.
        if (res.getInteger("code") != 200) {
            CommonUtils.toast(res.getString("message"));
            return;
        }

        if (flag == GET_ACCOUNT_CONFIG){
            // Empty data means no account was saved for this type; the fields keep their empty
            // defaults and account_id stays empty.
            if (res.getString("data") == null
                    || res.getString("data").isEmpty()
                    || res.getString("data").equals("")){ //data为空，说明没设置过账户
                return;
            }

            JSONObject jsonData = JSON.parseObject(res.getString("data"));
            account_id = jsonData.getString("account_id");
            account = jsonData.getString("account");
            etAccount.setText(account);
            account_name = jsonData.getString("account_name");
            etName.setText(account_name);
            account_photo = jsonData.getString("account_photo");
            // With a saved photo the image replaces the upload prompt, and tapping the image still
            // reopens the picker.
            if (!account_photo.isEmpty()){
                tvUpdateQrcode.setVisibility(View.GONE);
                ivQrcode.setVisibility(View.VISIBLE);
                ImageLoader.loadImageFromHttp(this, account_photo, R.drawable.ic_loading, ivQrcode);
            }
            account_type = jsonData.getString("account_type");
        }else if (flag == SET_CONFIG){
            CommonUtils.toast("设置成功");
            // The screen closes only after the server accepts the save.
            finish();
        }

    }

    //设置
    private void setConfig(){
        HashMap<String, String> map = new HashMap<>();
        // Name and account are checked after trimming, so whitespace-only input is rejected; the
        // trimmed values are what get sent.
        if (etName.getText().toString().trim().isEmpty()
                || etAccount.getText().toString().trim().isEmpty()
                || account_photo.isEmpty()){
            CommonUtils.toast("请将信息填写完整");
            return;
        }
        map.put("account_type", courier_withdraw_type);
        map.put("account_photo", account_photo);
        map.put("account_name", etName.getText().toString().trim());
        map.put("account", etAccount.getText().toString().trim());
        if (!account_id.isEmpty()) map.put("account_id", account_id);
        showProgressDialog();
        doHttp(SET_CONFIG, HttpMethod.POST, UrlConstants.SET_CONFIG, map,  WithdrawSettingActivity.class);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateQRCode(MessageEvent event) {
        // Any MessageEvent posted on the bus reaches this method, so events with other action
        // strings are ignored.
        if (event.action.equals("WithdrawSettingActivity.updateQRCode")) {
            // s1 becomes the account_photo sent on submit, while the bitmap is only displayed.
            account_photo = event.s1;
            tvUpdateQrcode.setVisibility(View.GONE);
            ivQrcode.setVisibility(View.VISIBLE);
            ivQrcode.setImageBitmap(event.bitmap);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are not forwarded, so the picker sees only completed results.
        if (resultCode != Activity.RESULT_CANCELED) { //RESULT_CANCELED 取消状态
            mChoosePic.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==R.id.btn_back){
            finish();
        }else if (id == R.id.btn_submit){ //点击提交
            setConfig();
        }else if (id == R.id.tv_update_qrcode || id == R.id.iv_qrcode) { //上传照片
            // Both the upload prompt and the shown image open the same album picker, letting a set
            // photo be replaced.
            mChoosePic.selectFromAlbumDialog(null);
        }else if (id == R.id.tv_save_wx_qrcode){ //保存微信收款码
            // SaveQRCodeActivity receives type "1" here and "2" for the Alipay option below.
            Intent intent = new Intent(this, SaveQRCodeActivity.class);
            intent.putExtra("type", "1");
            startActivity(intent);
        }else if (id == R.id.tv_save_alipay_qrcode){ //保存支付宝收款码
            Intent intent = new Intent(this, SaveQRCodeActivity.class);
            intent.putExtra("type", "2");
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
