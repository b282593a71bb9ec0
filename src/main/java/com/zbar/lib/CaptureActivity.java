/* The ZBar scanner screen (com.zbar.lib, the app's own scanner module): it shows its scan hint, and the code
   the decoder reads reaches handleDecode(text), which collects the order the code names, as the scan-collect
   screen does, and closes. */
package com.zbar.lib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class CaptureActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is built in code rather than from a layout: a black FrameLayout with the hint
        // centred in white text. The hint asks the user to place the QR code or barcode inside the
        // frame so it is scanned automatically.
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        TextView hint = new TextView(this);
        hint.setText("将二维码/条码放入框内，即可自动扫描");
        hint.setTextColor(Color.WHITE);
        root.addView(hint, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
    }

    /** The decoder found a code: collect the order it names and close the scanner. */
    public void handleDecode(String result) {
        // Sends the decoded text as qrcode, together with the courier's current position as
        // longitude then latitude joined by a comma, for example 104.06,30.67. The tag lets
        // OkHttpUtils cancel pending calls by CaptureActivity.class.
        OkHttpUtils.post()
                .url(UrlConstants.SCAN_COLLECT_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(CaptureActivity.class)
                .addParams("courier_tag", GlobalVariables.INSTANCE.getLongitude() + "," + GlobalVariables.INSTANCE.getLatitude())
                .addParams("qrcode", result)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or parse failure also closes the scanner, so one decode leads
                        // to exactly one collect attempt.
                        CommonUtils.toast("服务器异常");
                        finish();
                    }

                    @Override
                    public void onResponse(JSONObject json, int id) {
                        // There are three outcomes, each with a toast. No body gives the
                        // server-error text, a code other than 200 shows the server's own message,
                        // and 200 shows that the order was collected. The screen closes in all
                        // three.
                        if (json == null) {
                            CommonUtils.toast("服务器异常");
                        } else if (json.getIntValue("code") != 200) {
                            CommonUtils.toast(json.getString("message"));
                        } else {
                            CommonUtils.toast("收单成功");
                        }
                        finish();
                    }
                });
    }
}
