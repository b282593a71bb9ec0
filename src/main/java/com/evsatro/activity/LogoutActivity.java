/*
 * Screen where the signed-in user cancels their account. initView binds the views and sets the
 * title, initVariables builds the clickable agreement sentence and the masked phone line, and
 * onClick routes the two buttons. The cancel button only opens a confirmation dialog. Its confirm
 * action calls cancelAccount, which posts to the cancel endpoint with the shared headers. Errors
 * and rejections are shown in a dialog, and a 200 code shows a toast and calls CommonUtils.logout.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import okhttp3.Call;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvTel;
    private Button btnLogout;
    private TextView tvAgreement;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_logout);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);

        tvTitle = findViewById(R.id.tv_title);
        tvTel = findViewById(R.id.tv_tel);
        btnLogout = findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);
        tvAgreement = findViewById(R.id.tv_agreement);

        tvTitle.setText("注销账号");
    }

    @Override
    protected void initVariables() {
        // The span offsets below depend on this exact text. In this 24-character sentence the
        // opening bracket 《 is at index 16, so the range 16 to 24 (end exclusive) covers the
        // bracketed agreement name through the final 》. If the wording changes, both offsets must
        // be recounted.
        SpannableString spannableString = new SpannableString("点击【注销账号】即代表你已经同意《用户注销协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LogoutActivity.this, AgreementActivity.class);
                // Picks one of two titles for the agreement screen from the is_oem integer
                // resource, where 1 selects the shorter title. The type extra "10" is sent in both
                // cases.
                if (LogoutActivity.this.getResources().getInteger(R.integer.is_oem) == 1) {
                    intent.putExtra("title", "用户注销协议");
                } else {
                    intent.putExtra("title", "快跑者用户注销协议");
                }
                intent.putExtra("type", "10");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LogoutActivity.this, R.color.main)); // 设置高亮颜色
                ds.setUnderlineText(false);                 // 去掉下划线
                ds.clearShadowLayer();                       // 消除阴影
            }
        }, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 最后一位为span的标识
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());// 将TextView点击事件可用，不然没有点击效果
        tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));// 将点击颜色透明
        tvAgreement.setText(spannableString);

        // Masks the middle of the stored phone number: the first three characters, four asterisks,
        // then everything from index 7, so "13812345678" becomes "138****5678". The number needs
        // at least seven characters or substring throws.
        tvTel.setText(String.format("将%s所绑定的账户注销", String.format("%s****%s", GlobalVariables.INSTANCE.getUser().getTel().substring(0, 3), GlobalVariables.INSTANCE.getUser().getTel().substring(7))));

    }

    @Override
    protected void fetchData() {

    }

    private void cancelAccount() {
        showProgressDialog();
        // One builder is created before the request and filled in by whichever callback runs, so
        // the error and the rejection paths share the same dialog setup.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        OkHttpUtils.post().url(UrlConstants.CANCEL_ACCOUNT).headers(CommonUtils.getHeader()).tag(LogoutActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogoutActivity.this.dismissProgressDialog();
                alertDialogBuilder.setMessage("网络异常")
                        .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                        .show();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                LogoutActivity.this.dismissProgressDialog();
                // A null body is handled the same way as a network failure.
                if (response == null) {
                    alertDialogBuilder.setMessage("网络异常")
                            .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                            .show();
                    return;
                }

                // Any code other than 200 leaves the user signed in and shows the server's
                // message. Only 200 leads to logout.
                if (response.getIntValue("code") != 200) {
                    alertDialogBuilder.setTitle("注销失败！")
                            .setMessage(response.getString("message"))
                            .setPositiveButton("知道了", (dialog, which) -> dialog.dismiss())
                            .show();
                } else {
                    CommonUtils.toast("注销成功");
                    CommonUtils.logout();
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
            case R.id.btn_logout:
                // Account cancellation runs only from the confirm button of this dialog. Cancel
                // closes it without sending a request.
                new AlertDialog.Builder(this)
                        .setTitle("注销账号")
                        .setMessage("注销后无法恢复，请确认是否注销？")
                        .setPositiveButton("确认", (dialog, which) -> {
                            cancelAccount();
                            dialog.dismiss();
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .show();
                break;
        }
    }
}
