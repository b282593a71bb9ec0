/*
 * Changes the courier's phone number when the old one cannot receive an SMS code. The login
 * password, an image captcha and the new number, typed twice, are checked on the device. Then one
 * POST sends them with the old number and the vid of the shown captcha. A server refusal loads a
 * fresh captcha; success ends the session through CommonUtils.logout.
 */
package com.evsatro.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.databinding.ActivityChangePhoneNumberBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 修改手机号（收不到验证码时）：the courier who cannot receive the SMS code on the old number proves
 * the account with the login password and an image captcha instead, then gives the new number
 * twice. On success the session ends and the courier signs in with the new number.
 */
public class ChangePhoneNumberActivity extends BaseViewBindActivity<ActivityChangePhoneNumberBinding> {

    /** Id of the image captcha now shown; the server checks image_code against it. */
    private String vid = "";

    @Override
    protected ActivityChangePhoneNumberBinding getViewBinding(LayoutInflater inflater) {
        return ActivityChangePhoneNumberBinding.inflate(inflater);
    }

    /**
     * The captcha is loaded at once and again on every tap on the picture. The submit button does
     * nothing until all fields are filled.
     */
    @Override
    protected void initView() {
        getBinding().hand.tvTitle.setText("修改手机号");
        getBinding().hand.btnBack.setOnClickListener(v -> finish());
        // The old number is the logged-in one and cannot be edited.
        getBinding().editTextPhone.setText(GlobalVariables.INSTANCE.getUser().getTel());
        getBinding().editTextPhone.setFocusableInTouchMode(false);
        getBinding().etPasswd.setHint("请输入登录密码");
        getBinding().etCode.setHint("请输入图形验证码");
        getBinding().etNewPhone.setHint("请输入新手机号");
        getBinding().etNewPhone2.setHint("请再次输入新手机号");
        getBinding().ivCode.setOnClickListener(v -> getImageVerify());
        getBinding().btOk.setOnClickListener(v -> submit());
        getImageVerify();
    }

    private void getImageVerify() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_IMAGE_VERIFY)
                .headers(CommonUtils.getHeader())
                .tag(ChangePhoneNumberActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        JSONObject data = response.getJSONObject("data");
                        // Replaced by every successful load, so submit always pairs the typed code
                        // with the captcha currently shown.
                        vid = data.getString("vid");
                        // The image is a data URI: the 22-character "data:image/png;base64," prefix
                        // goes before the Base64 text.
                        String image = data.getString("image");
                        if (image != null && image.length() > 22) {
                            getBinding().ivCode.setImageBitmap(Base64BitmapUtil.base64ToBitmap(image.substring(22)));
                        }
                    }
                });
    }

    /**
     * The checks run in order: empty fields, then mismatch, then length. For example "1380013800"
     * typed twice gets past the first two and is refused because it has 10 digits, not 11. Only
     * the length is checked, not which characters were typed.
     */
    private void submit() {
        String password = getBinding().etPasswd.getText().toString().trim();
        String imageCode = getBinding().etCode.getText().toString().trim();
        String newTel = getBinding().etNewPhone.getText().toString().trim();
        String confirmTel = getBinding().etNewPhone2.getText().toString().trim();
        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(imageCode)
                || TextUtils.isEmpty(newTel) || TextUtils.isEmpty(confirmTel)) {
            CommonUtils.toast("请把信息填写完整");
            return;
        }
        if (!newTel.equals(confirmTel)) {
            CommonUtils.toast("两次手机号不匹配，请重新输入！");
            return;
        }
        if (newTel.length() != 11) {
            CommonUtils.toast("手机号码长度需为11位！");
            return;
        }
        // The button stays disabled while the request runs so the form cannot be sent twice.
        getBinding().btOk.setEnabled(false);
        showProgressDialog();
        // The old number is read from the locked field, which initView filled with the logged-in
        // number.
        OkHttpUtils.post()
                .url(UrlConstants.UPDATE_ACCOUNT_BY_PASSWORD)
                .headers(CommonUtils.getHeader())
                .tag(ChangePhoneNumberActivity.class)
                .addParams("tel", getBinding().editTextPhone.getText().toString())
                .addParams("password", password)
                .addParams("new_tel", newTel)
                .addParams("vid", vid)
                .addParams("image_code", imageCode)
                .addParams("login_lock", "1")
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        getBinding().btOk.setEnabled(true);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        // The button is enabled again on every answer, also on success, before
                        // logout runs.
                        getBinding().btOk.setEnabled(true);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            // A used captcha is spent, so a new one is shown for the next try.
                            getImageVerify();
                            return;
                        }
                        CommonUtils.toast("手机号码修改成功！");
                        CommonUtils.logout();
                    }
                });
    }
}
