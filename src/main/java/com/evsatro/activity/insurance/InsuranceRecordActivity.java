/*
 * Shows the current user's insurance record, either as first loaded with an empty date or for a
 * day picked from a date dialog. initView binds the views and hooks the back and calendar buttons.
 * fetchData and selectDate both go through getInsureLog, which sends a GET with the common headers
 * and passes a successful "data" object to loadLog. loadLog switches between the record panel and
 * the no-record panel. It also sets the action link by record type: type "1" opens an instruction
 * dialog, and any other type copies the policy number to the clipboard.
 */
package com.evsatro.activity.insurance;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.SimpleDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import java.util.Calendar;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 投保记录
 */

public class InsuranceRecordActivity extends BaseActivity {

    private ImageButton btnBack,btnCalendar;
    private TextView tvTitle,tvCreateTime,tvExpireTime,tvMoney,tvType,tvTypeDesc,tvInsureNo,tvInsuranceApplicant
            ,tvPerson,tvAction;
    /**
     * loadLog shows exactly one of these two panels at a time, hiding the other.
     */
    private LinearLayout llContent,llNoRecord;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_insurance_record);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> finish());
        tvTitle = findViewById(R.id.tv_title);
        btnCalendar = findViewById(R.id.btn_calendar);
        btnCalendar.setOnClickListener(v -> selectDate());
        llContent = findViewById(R.id.ll_content);
        llNoRecord = findViewById(R.id.ll_no_record);
        tvCreateTime = findViewById(R.id.tv_create_time);
        tvExpireTime = findViewById(R.id.tv_expire_time);
        tvMoney = findViewById(R.id.tv_money);
        tvType = findViewById(R.id.tv_type);
        tvTypeDesc = findViewById(R.id.tv_type_desc);
        tvInsureNo = findViewById(R.id.tv_insure_no);
        tvAction = findViewById(R.id.tv_action);
        tvInsuranceApplicant = findViewById(R.id.tv_insurance_applicant);
        tvPerson = findViewById(R.id.tv_person);

        tvTitle.setText("投保记录");
    }

    @Override
    protected void fetchData() {
        // On the first load the "date" parameter is sent as an empty string; selectDate later
        // sends a concrete day.
        getInsureLog("");

    }

    private void getInsureLog(String date){
        // The request is tagged with this activity's class, so every insurance-log request from
        // this screen shares one tag.
        GetBuilder getBuilder = OkHttpUtils.get().url(UrlConstants.GET_INSURE_LOG);
        Map<String,String> headers= CommonUtils.getHeader();
        getBuilder.headers(headers)
                .addParams("date",date)
                .tag(InsuranceRecordActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // The progress dialog opened here is closed in onAfter once the request
                        // has finished.
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // A null body is reported the same way as a transport error.
                        if(response==null){
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only code 200 counts as success; for any other code the server's message
                        // is shown and the views keep their previous content.
                        int code=response.getIntValue("code");
                        if(code!=200){
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        JSONObject data=response.getJSONObject("data");
                        loadLog(data);
                    }
                });
    }

    private void loadLog(JSONObject data){
        // An empty or missing create_time is read as having no record, so only the no-record panel
        // is shown.
        if(TextUtils.isEmpty(data.getString("create_time"))){
            llContent.setVisibility(View.GONE);
            llNoRecord.setVisibility(View.VISIBLE);
            return;
        }
        llNoRecord.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        tvCreateTime.setText(data.getString("create_time"));
        tvExpireTime.setText(data.getString("expire_time"));
        // The amount gets the yuan unit appended, so "50" is shown as "50元".
        tvMoney.setText(data.getString("money")+"元");
        tvTypeDesc.setText(data.getString("type_desc"));
        tvInsureNo.setText(data.getString("insure_no"));
        tvInsuranceApplicant.setText(data.getString("company_name"));
        tvPerson.setText(data.getString("real_name"));

        // The type is compared as the string "1"; every other value takes the second branch.
        if(data.getString("type").equals("1")){
            tvType.setText("保险公司");
            tvAction.setText("查看");
            // The click listener is replaced on every load, so the action always follows the most
            // recently loaded record.
            tvAction.setOnClickListener(view -> showChinaLifeDialog());
        }else{
            tvType.setText("保险经纪公司");
            tvAction.setText("复制");
            tvAction.setOnClickListener(view -> {
                ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // The policy number is read from the data object captured by this load, not from
                // the text view.
                ClipData clip = ClipData.newPlainText("Label",data.getString("insure_no"));
                // getSystemService can return null, and in that case a failure toast is shown
                // instead of copying.
                if(clipboard != null){
                    clipboard.setPrimaryClip(clip);
                    CommonUtils.toast("复制成功");
                }else{
                    CommonUtils.toast("复制失败");
                }
            });
        }

    }

    private void selectDate(){
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog=new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1, and nothing is zero-padded, so
                // month index 2 and day 5 give "...-3-5".
                getInsureLog(year+"-"+(month+1)+"-"+dayOfMonth);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE));
        // Capping the picker at the current time keeps future days from being selected.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        dialog.show();
    }

    private void showChinaLifeDialog(){
        SpannableString msp = new SpannableString("1、拨打中国人寿股份四川省分公司电话028-95519" + "\n" +
                        "2、转寿险人工查询团体保单");
        // Offsets 18 to 27 (end exclusive) cover exactly the nine characters of the phone number
        // in the first line; if the text changes, these offsets must be updated too.
        msp.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The number is dialed without the hyphen that appears in the displayed text.
                CommonUtils.call(InsuranceRecordActivity.this, "02895519");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds){
                ds.setColor(Color.parseColor("#0F8FFF"));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        },18,27,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SimpleDialog dialog=new SimpleDialog.Builder()
                .setTitle("查看保险单号")
                .setMessage(msp)
                .setPositiveButton("我知道了", dialog1 -> dialog1.dismiss())
                .build();

        dialog.show(getSupportFragmentManager(),null);
    }

}
