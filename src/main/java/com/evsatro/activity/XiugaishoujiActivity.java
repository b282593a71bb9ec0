/*
 * Lets the logged-in user replace the account's phone number, gated by an image captcha and an SMS
 * code. The current number is shown read-only. A captcha is loaded one second after start, and its
 * vid is kept in a field for the later requests. Every network step is started through a
 * main-looper Handler keyed by message codes: 101 loads the captcha, 102 sends the SMS, 104
 * submits the change and 520 re-enables the submit button. A successful change ends in logout, and
 * requests are tagged with this class so onDestroy can cancel them.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.runfastpeisong.R;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ToastUtils;
import com.evsatro.views.TimeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class XiugaishoujiActivity extends AppCompatActivity implements View.OnClickListener {

    private Button backButton;
    private EditText phonenuber;
    private EditText yanzhengEditText;

    private EditText duanxin;
    private EditText mima;
    private EditText chongfumima;
    private TimeView sendduanxin;
    private ImageView codeButton;
    private Button zhaohui;

    private String getcode;
    private String phoneNumber;

    private String passWord;
    private String getCode = null;
    /**
     * Captcha id from the latest getImageVerify response, sent with both the SMS and update
     * requests alongside the typed image_code; each captcha reload resets it.
     */
    private String vid = "";
    private String jiaoYanMa;
    private String shortMessage;
    /**
     * These codes must match the literals 101, 102 and 104 that onClick posts, since onClick does
     * not use the constants.
     */
    private final int GET_JIAOYAN = 101;
    private final int GET_MESSAGE = 102;
    private final int GET_ZHUCHE = 104;
    /**
     * Created in inithandler, which onCreate calls before the first message is posted; onClick
     * also relies on it.
     */
    private Handler mHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features can only be requested before content is set, so the title removal above
        // must stay ahead of setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiugaishouji);
        init();
        inithandler();
        // The first captcha is loaded through the handler one second after creation, not called
        // directly.
        mHandler.sendEmptyMessageDelayed(GET_JIAOYAN, 1000);
    }

    // 初始化控件
    private void init() {
        backButton = (Button) findViewById(R.id.xiugaishouji_back);
        codeButton = (ImageView) findViewById(R.id.xiugaishouji_code);
        backButton.setOnClickListener(this);
        codeButton.setOnClickListener(this);
        phonenuber = (EditText) findViewById(R.id.xiugaishouji_yuan);
        yanzhengEditText = (EditText) findViewById(R.id.xiugaishouji_jiaoyan);
        zhaohui = (Button) findViewById(R.id.xiugaishouji);
        zhaohui.setOnClickListener(this);

        duanxin = (EditText) findViewById(R.id.xiugaishouji_duanxin);
        mima = (EditText) findViewById(R.id.xiugaishouji_mima);
        chongfumima = (EditText) findViewById(R.id.xiugaishouji_chongfu);
        sendduanxin = (TimeView) findViewById(R.id.xiugaishouji_sendmessage);
        sendduanxin.setOnClickListener(this);
        // The current number comes from the global user and is later sent as tel; turning off
        // focus in touch mode stops it being edited by tapping.
        phonenuber.setText(GlobalVariables.INSTANCE.getUser().getTel());
        phonenuber.setFocusableInTouchMode(false);

        findViewById(R.id.tvNotCode).setOnClickListener(this);
    }

    private void inithandler() {
        // Bound to the main looper, so every case runs on the UI thread and can touch views
        // directly.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case GET_JIAOYAN:
                        sendJiaoYanMa();
                        break;
                    case GET_MESSAGE:
                        sendShortMessage();
                        break;
                    // 520 restores the submit button's text and clickability. Every path out of
                    // xiugaishoujiPwd sends it.
                    case 520:
                        zhaohui.setText("修改手机号");
                        zhaohui.setClickable(true);
                        break;
                    case GET_ZHUCHE:
                        xiugaishoujiPwd();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.xiugaishouji_back:
                finish();
                break;
            case R.id.xiugaishouji_code:
                // Tapping the captcha image reloads it, which also replaces vid.
                mHandler.sendEmptyMessage(101);
                break;
            case R.id.xiugaishouji_sendmessage:
                mHandler.sendEmptyMessage(102);
                break;
            case R.id.xiugaishouji:
                // The button is disabled before the submit is posted, so repeated taps do not
                // queue duplicate 104 messages until 520 re-enables it.
                zhaohui.setText("正在修改手机号...");
                zhaohui.setClickable(false);
                mHandler.sendEmptyMessage(104);
                break;
            case R.id.tvNotCode:
                startActivity(new Intent(this, ChangePhoneNumberActivity.class));
                break;

        }
    }

    private void sendJiaoYanMa() {
        if (HttpGetUtils.isOpenNetwork(this)) {
            GetBuilder getBuilder = OkHttpUtils.get().url(UrlConstants.BASE_URL + "/Api/Verify/getImageVerify");

            getBuilder.headers(CommonUtils.getHeader()).tag(XiugaishoujiActivity.class).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    CommonUtils.toast("沒有获取数据，请重新获取！");
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        // A missing "data" object makes getJSONObject throw JSONException, which
                        // lands in the catch below rather than the null check.
                        JSONObject jsonObject = new JSONObject(response).getJSONObject("data");
                        if (jsonObject != null) {
                            String image = jsonObject.getString("image");
                            // Only a string longer than the fixed prefix carries image data.
                            if (image.length() > 22) {
                                // Drops a fixed 22-character prefix in front of the base64
                                // payload.
                                String imageData = image.substring(22);
                                getPic(imageData);
                            }
                            // vid is cleared first, so if the "vid" key is missing, getString
                            // throws and vid stays empty rather than keeping the previous
                            // captcha's id.
                            vid = "";
                            vid = jsonObject.getString("vid");

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        } else {

            CommonUtils.toast("无网络连接，请连接网络后重试！");
        }

    }

    private void getPic(String imageData) {
        Bitmap bitmap;
        // The remaining text is decoded as base64; if the bytes are not an image, decodeByteArray
        // returns null and the ImageView is cleared.
        byte[] decode = Base64.decode(imageData, Base64.DEFAULT);
        bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        codeButton.setImageBitmap(bitmap);
    }

    // 发送短信获取还验证码
    private void sendShortMessage() {
        if (HttpGetUtils.isOpenNetwork(this)) {
            String phone = phonenuber.getText().toString().trim();

            String imageCode = yanzhengEditText.getText().toString().trim();

            // An empty captcha field only shows a toast. No request is sent until a captcha
            // response has replaced the "" that vid starts with.
            if (imageCode.equals("")) {
                ToastUtils.INSTANCE.toast("请填写图形校验码！");
            } else if (vid != "") {
                String URL = UrlConstants.BASE_URL + "/Api/Verify/sendMessage";
                PostFormBuilder postFormBuilder = OkHttpUtils.post().url(URL);


                // Sends the current number with the captcha pair; mess_type, login_terminal and
                // length are fixed values.
                postFormBuilder.headers(CommonUtils.getHeader()).tag(XiugaishoujiActivity.class).addParams("tel", phone).addParams("vid", vid).addParams("image_code", imageCode).addParams("mess_type", "2").addParams("login_terminal", "1").addParams("length", "6").build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject object = new JSONObject(response);
                            if (object.getInt("code") == 200) {
                                CommonUtils.toast("短信发送成功");
                                // Only a 200 reply starts the TimeView countdown.
                                sendduanxin.daoJiShi();
                            } else {
                                CommonUtils.toast(object.getString("message"));
                                // Any non-200 reply shows the server message and reloads the
                                // captcha, so the next try uses a fresh vid and image.
                                sendJiaoYanMa();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }
                });
            }
        } else {
            CommonUtils.toast("没有网络连接，请连接网络");
        }
    }

    private void xiugaishoujiPwd() {
        if (HttpGetUtils.isOpenNetwork(this)) {
            String imageCode = yanzhengEditText.getText().toString().trim();

            // 验证码
            String code = duanxin.getText().toString().trim();
            // 修改后手机号
            String newTel = mima.getText().toString().trim();
            // 重复修改后手机号
            String confirmTel = chongfumima.getText().toString().trim();
            // All four fields must be non-empty after trimming. Otherwise the button is restored
            // and nothing is sent.
            if (!imageCode.equals("") && !code.equals("") && !newTel.equals("") && !confirmTel.equals("")) {
                // mima and chongfumima hold the new number and its repeat. For example,
                // "13800000000" and "1380000000" differ and take this branch.
                if (!newTel.equals(confirmTel)) {
                    mHandler.sendEmptyMessage(520);
                    ToastUtils.INSTANCE.toast("两次手机号不匹配，请重新输入！");
                    // Local validation failures also reload the captcha, like server rejections.
                    sendJiaoYanMa();
                } else if (newTel.length() != 11) {
                    mHandler.sendEmptyMessage(520);
                    ToastUtils.INSTANCE.toast("手机号码长度需为11位！");
                    sendJiaoYanMa();
                } else {
                    String URL_2 = UrlConstants.BASE_URL + "/Api/Auth/updateAccount";
                    PostFormBuilder postFormBuilder_2 = OkHttpUtils.post().url(URL_2);

                    // tel is re-read from the read-only field holding the current number, and
                    // new_tel is the confirmed entry; login_terminal and login_lock are fixed
                    // values.
                    postFormBuilder_2.headers(CommonUtils.getHeader()).tag(XiugaishoujiActivity.class).addParams("tel", phonenuber.getText().toString()).addParams("new_tel", newTel).addParams("code", code).addParams("login_terminal", "1")
                            .addParams("vid", vid)
                            .addParams("image_code", imageCode).addParams("login_lock", "1").build().execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            mHandler.sendEmptyMessage(520);
                            CommonUtils.toast("沒有获取数据，请重新获取！");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {

                                JSONObject object = new JSONObject(response);
                                if (object.getInt("code") == 200) {
                                    mHandler.sendEmptyMessage(520);
                                    CommonUtils.toast("手机号码修改成功！");
                                    // After a 200 reply the session is ended through
                                    // CommonUtils.logout.
                                    quitLogin();
                                } else {
                                    mHandler.sendEmptyMessage(520);
                                    CommonUtils.toast(object.getString("message"));
                                    sendJiaoYanMa();
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }

            } else {
                mHandler.sendEmptyMessage(520);
                ToastUtils.INSTANCE.toast("请把信息填写完整");
            }

        } else {
            mHandler.sendEmptyMessage(520);
            CommonUtils.toast("没有网络连接，请连接网络");
        }

    }

    private void quitLogin() {
        CommonUtils.logout();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Cancels any request still tagged with this class, so its callbacks do not run against
        // the destroyed screen.
        OkHttpUtils.getInstance().cancelTag(XiugaishoujiActivity.class);
    }
}
