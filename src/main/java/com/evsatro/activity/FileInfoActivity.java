/*
 * Shows and edits the courier's profile record. getFiles loads the record, and createViews
 * rebuilds the container from its list: entries of type "1" become InputView rows, entries of type
 * "2" become UploadPicView rows, and a save button goes last. save walks the container's children
 * in order, requires every row's field_value to be non-empty, and posts all rows as one JSON
 * array. On success it reloads through getFiles. The attestation status read in createViews is
 * handed to every row, and save checks it before doing anything else.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.InputView;
import com.evsatro.views.UploadPicView;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

/**
 * 档案信息
 */
public class FileInfoActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private LinearLayout llContent;
    //档案状态，2 为已认证（不可修改）
    private String attestation = "";

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_file_info);

        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("档案信息");
        llContent=(LinearLayout) findViewById(R.id.ll_content);
    }

    @Override
    protected void fetchData() {
        getFiles();
    }

    /**
     * 获取档案信息
     */
    private void getFiles() {
        showProgressDialog();
        // Sends only the common header, with no query parameters. The class tag groups this
        // request with the save request under one name.
        OkHttpUtils.get()
                .url(UrlConstants.GET_COURIER_FILE)
                .headers(CommonUtils.getHeader())
                .tag(FileInfoActivity.class)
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

                        if(response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        if(response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // The raw data string is passed on unparsed; createViews parses it and
                            // reads both attestation and list.
                            createViews(response.getString("data"));
                        }
                    }
                });
    }

    /**
     * init views
     * @param jsonString file data returned by the server
     */
    private void createViews(String jsonString) {
        // Clearing first means a reload after a save replaces the rows rather than adding a second
        // copy below the old ones.
        llContent.removeAllViews();
        JSONObject jsonObject= JSON.parseObject(jsonString);
        // Overwritten on every load, so save always checks the status from the most recent reply.
        attestation=jsonObject.getString("attestation");

        JSONArray jsonArray= jsonObject.getJSONArray("list");

        // Each entry supplies id, field_id, field_name and field_value. An entry whose type is
        // neither "1" nor "2" produces no row and is therefore never sent back by save.
        for (int i = 0; i <jsonArray.size() ; i++) {
            // Reusing the variable is harmless here, because attestation and list have already
            // been read from the outer object.
            jsonObject=jsonArray.getJSONObject(i);
            if(jsonObject.getString("type").equals("1")){
                InputView inputView=new InputView(this);
                inputView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                inputView.setData(attestation,jsonObject.getString("id"),jsonObject.getString("field_id")
                        ,jsonObject.getString("field_name"),jsonObject.getString("field_value"));
                llContent.addView(inputView);
            }
            if(jsonObject.getString("type").equals("2")){
                UploadPicView uploadPicView=new UploadPicView(this);
                uploadPicView.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                uploadPicView.setData(attestation,jsonObject.getString("id"),jsonObject.getString("field_id")
                        ,jsonObject.getString("field_name"),jsonObject.getString("field_value"));
                llContent.addView(uploadPicView);
            }
        }

        // The button is added after all rows, so it is the last child. save's instanceof checks
        // skip it because it is neither row type.
        Button button= (Button) LayoutInflater.from(this).inflate(R.layout.button_save,null);
        button.setOnClickListener(v->save());
        llContent.addView(button);
    }

    /**
     * save info
     */
    private void save() {
        // Status "2" stops the save before any validation or request, so a certified record is
        // never posted.
        if (attestation.equals("2")){
            CommonUtils.toast("已认证，无法修改");
            return;
        }

        JSONArray jsonArray=new JSONArray();
        JSONObject data;

        // Children are read in display order, so the posted array keeps the order the server
        // listed the fields in.
        for (int i = 0 ; i< llContent.getChildCount() ; i ++) {
            data = new JSONObject();
            if (llContent.getChildAt(i) instanceof InputView) {
                data = ((InputView) llContent.getChildAt(i)).getData();

                // The first empty field aborts the whole save and shows a dialog. For example,
                // with three rows and the second one blank, only the first is added, then the
                // method returns and the partial array is dropped without sending.
                if(TextUtils.isEmpty(data.getString("field_value"))){
                    new AlertDialog.Builder(this)
                            .setMessage("请先将信息填写完整才能保存")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                    return;
                }

                jsonArray.add(data);
            }
            // Picture rows go through the same emptiness check on whatever field_value their
            // getData reports.
            if (llContent.getChildAt(i) instanceof UploadPicView) {
                data = ((UploadPicView) llContent.getChildAt(i)).getData();

                if(TextUtils.isEmpty(data.getString("field_value"))){
                    new AlertDialog.Builder(this)
                            .setMessage("请先将信息填写完整才能保存")
                            .setPositiveButton("确定", (dialog, which) -> {
                                dialog.dismiss();
                            })
                            .show();
                    return;
                }

                jsonArray.add(data);
            }
        }

        showProgressDialog();
        // The whole array is serialised into a single form parameter named content, not one
        // parameter per field.
        OkHttpUtils.post()
                .url(UrlConstants.INSERT_COURIER_FILE)
                .addParams("content",jsonArray.toJSONString())
                .headers(CommonUtils.getHeader())
                .tag(FileInfoActivity.class)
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
                        if(response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if(response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            CommonUtils.toast("保存成功");
                            // Reloads so that the rows and the attestation status reflect the
                            // saved state; createViews clears the old rows first.
                            getFiles();
                        }
                    }
                });
    }


}
