/*
 * Lets the courier view and change the Alipay payee name and account, and saving needs an SMS
 * code. initView starts two independent GET requests: one fills the form and remembers the saved
 * account's id, the other shows an image captcha and keeps its vid. sendMessage posts the typed
 * captcha with that vid so an SMS goes to the logged-in number, then locks its button for a
 * minute; a rejected request loads a new captcha. setConfig posts name, account and SMS code, adds
 * account_id only when an account was loaded, and closes the screen on success.
 */
package com.evsatro.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.databinding.ActivityAlipaySettingBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;

/**
 * 支付宝收款账户：when the team pays withdrawals by Alipay (withdraw_type "3") the courier binds the
 * payee's real name and Alipay account here. Saving needs an SMS code sent to the courier's own
 * number, which needs the image captcha first.
 */
public class AlipaySettingActivity extends BaseViewBindActivity<ActivityAlipaySettingBinding> {

    /** account_type of an Alipay payee account (WithdrawSettingActivity: "1" WeChat, "2" Alipay). */
    private static final String ACCOUNT_TYPE_ALIPAY = "2";

    /**
     * Id of the captcha image now shown. Every successful getImageVerify replaces it, so the
     * image_code sent by sendMessage is always checked against the latest picture.
     */
    private String vid = "";
    /** Id of the saved account; empty until one is loaded, so a first save creates it. */
    private String accountId = "";
    /**
     * Stays null until the first SMS is sent; onDestroy cancels it so no tick writes to the button
     * after the screen is gone.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected ActivityAlipaySettingBinding getViewBinding(LayoutInflater inflater) {
        return ActivityAlipaySettingBinding.inflate(inflater);
    }

    /**
     * The saved account and the captcha are requested at the same time; neither waits for the
     * other.
     */
    @Override
    protected void initView() {
        getBinding().hand.tvTitle.setText("收款账户设置");
        getBinding().hand.btnBack.setOnClickListener(v -> finish());
        getBinding().tvType.setText("支付宝");
        getBinding().etName.setHint("请输入支付宝实名认证的姓名");
        getBinding().etAccount.setHint("请输入支付宝账号");
        getBinding().etCode.setHint("请输入图形验证码");
        getBinding().etMesCode.setHint("请输入短信验证码");
        getBinding().btnGetCode.setText("获取验证码");
        getBinding().btnSubmit.setText("保存");
        getBinding().ivQrcode.setOnClickListener(v -> getImageVerify());
        getBinding().btnGetCode.setOnClickListener(v -> sendMessage());
        getBinding().btnSubmit.setOnClickListener(v -> setConfig());
        getAccountConfig();
        getImageVerify();
    }

    /**
     * Only a code of 200 with a data object changes anything: it fills name and account and sets
     * accountId, which makes the next save update that account.
     */
    private void getAccountConfig() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_ACCOUNT_CONFIG)
                .headers(CommonUtils.getHeader())
                .tag(AlipaySettingActivity.class)
                .addParams("account_type", ACCOUNT_TYPE_ALIPAY)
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
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // Empty data means no account has been set yet.
                        JSONObject data = response.getJSONObject("data");
                        if (data == null) return;
                        // A missing account_id is stored as "", so setConfig's isEmpty test needs
                        // no null check.
                        accountId = data.getString("account_id") == null ? "" : data.getString("account_id");
                        getBinding().etName.setText(data.getString("account_name"));
                        getBinding().etAccount.setText(data.getString("account"));
                    }
                });
    }

    /**
     * Also runs when the picture is tapped and after a failed SMS request, and each time it
     * replaces both the picture and vid.
     */
    private void getImageVerify() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_IMAGE_VERIFY)
                .headers(CommonUtils.getHeader())
                .tag(AlipaySettingActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        if (response == null || response.getIntValue("code") != 200) {
                            CommonUtils.toast(response == null ? "网络异常" : response.getString("message"));
                            return;
                        }
                        JSONObject data = response.getJSONObject("data");
                        vid = data.getString("vid");
                        // A data URI: the Base64 text follows the 22-character prefix.
                        String image = data.getString("image");
                        // An image of 22 characters or fewer changes nothing, so the old picture
                        // stays, while vid has already been replaced.
                        if (image != null && image.length() > 22) {
                            getBinding().ivQrcode.setImageBitmap(Base64BitmapUtil.base64ToBitmap(image.substring(22)));
                        }
                    }
                });
    }

    /**
     * The number comes from the logged-in user, not from the form. Only the image captcha is
     * checked here; the SMS code itself is checked by the server when setConfig runs.
     */
    private void sendMessage() {
        String imageCode = getBinding().etCode.getText().toString().trim();
        if (TextUtils.isEmpty(imageCode)) {
            CommonUtils.toast("请填写图形校验码！");
            return;
        }
        // Disabled before the request so that a second tap cannot send a second SMS while the
        // first request is still running.
        getBinding().btnGetCode.setEnabled(false);
        OkHttpUtils.post()
                .url(UrlConstants.SEND_MESSAGE)
                .headers(CommonUtils.getHeader())
                .tag(AlipaySettingActivity.class)
                .addParams("tel", GlobalVariables.INSTANCE.getUser().getTel())
                .addParams("vid", vid)
                .addParams("image_code", imageCode)
                .addParams("mess_type", "2")
                .addParams("login_terminal", "1")
                .addParams("length", "6")
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getBinding().btnGetCode.setEnabled(true);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // On success the button stays disabled; only the countdown's onFinish
                        // enables it again.
                        if (response != null && response.getIntValue("code") == 200) {
                            CommonUtils.toast("短信发送成功");
                            startCountDown();
                        } else {
                            // Every failure re-enables the button so the courier can try again
                            // with the new captcha.
                            getBinding().btnGetCode.setEnabled(true);
                            CommonUtils.toast(response == null ? "网络异常" : response.getString("message"));
                            // A rejected captcha is spent; a new one must be typed.
                            getImageVerify();
                        }
                    }
                });
    }

    /** The SMS button stays disabled for 60 s after a code was sent. */
    private void startCountDown() {
        // Ticks once a second for 60 s. The label shows whole seconds, cut down rather than
        // rounded: with 45,800 ms left it reads "45秒后重新获取".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                getBinding().btnGetCode.setText((millisUntilFinished / 1000) + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                getBinding().btnGetCode.setText("获取验证码");
                getBinding().btnGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * The image captcha is not needed here, only the name, the account and the SMS code, and all
     * three are trimmed before the check.
     */
    private void setConfig() {
        String name = getBinding().etName.getText().toString().trim();
        String account = getBinding().etAccount.getText().toString().trim();
        String code = getBinding().etMesCode.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(account) || TextUtils.isEmpty(code)) {
            CommonUtils.toast("请将信息填写完整");
            return;
        }
        showProgressDialog();
        PostFormBuilder builder = OkHttpUtils.post()
                .url(UrlConstants.SET_CONFIG)
                .headers(CommonUtils.getHeader())
                .tag(AlipaySettingActivity.class)
                .addParams("account_type", ACCOUNT_TYPE_ALIPAY)
                .addParams("account_name", name)
                .addParams("account", account)
                .addParams("code", code);
        // Without a loaded account the request has no account_id, so the server gets a new account
        // rather than a change.
        if (!accountId.isEmpty()) builder.addParams("account_id", accountId);
        builder.build().execute(new JSONCallBack() {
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
                if (response.getIntValue("code") != 200) {
                    CommonUtils.toast(response.getString("message"));
                    return;
                }
                // The screen closes only on code 200; any failure keeps the typed data so the
                // courier can try again.
                CommonUtils.toast("设置成功");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that onTick and onFinish cannot reach the binding of
        // a destroyed screen.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
}
