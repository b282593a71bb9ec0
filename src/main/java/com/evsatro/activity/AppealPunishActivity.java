/*
 * Lets the user write an appeal against a punishment record, attach up to six pictures and submit
 * it. The record comes from the "log" intent extra. Pictures come from the camera or the album
 * after runtime permission is granted. Each one is base64-encoded and uploaded, and on code 200
 * the returned "data" URL is appended to picUrls. That list backs the grid adapter, which also
 * shows an add tile while fewer than six URLs exist. submit() joins the URLs with commas and posts
 * them with log_id and the reason; on success it posts an "AppealSubmit" MessageEvent and closes.
 * initVariables uses views found in initView, and fetchData uses the record read in initVariables,
 * so the three must run in that order.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.RewardPunishLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PictureSelectUtils;
import com.evsatro.views.MyGridView;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class AppealPunishActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvMyAppeal;
    private TextView tvDesc, tvComment;//惩罚原因，差评理由
    private EditText etReason;
    private TextView tvWordCount;
    private MyGridView gvPic;
    private Button btnSubmit;

    /**
     * Read from the "log" extra in initVariables; fetchData and submit call its getters directly,
     * so the extra must be a RewardPunishLog.
     */
    private RewardPunishLog rewardPunishLog;//奖惩记录

    /**
     * Uploaded picture URLs in the order their uploads succeeded. The upload callbacks, the
     * adapter, the delete buttons and submit all share this list. selectPics keeps it at six or
     * fewer.
     */
    private List<String> picUrls = new ArrayList<>();
    private PicAdapter adapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_appeal_punish);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvDesc = findViewById(R.id.tv_desc);
        tvComment = findViewById(R.id.tv_comment);
        tvMyAppeal = findViewById(R.id.tv_my_appeal);
        etReason = findViewById(R.id.et_reason);
        tvWordCount = findViewById(R.id.tv_word_count);
        gvPic = findViewById(R.id.gv_pic);
        btnSubmit = findViewById(R.id.btn_submit);

        tvTitle.setText("申述编辑");
    }

    @Override
    protected void initVariables() {
        rewardPunishLog = (RewardPunishLog) getIntent().getSerializableExtra("log");
        // Needs etReason, tvWordCount and btnSubmit, which initView assigns.
        initListener();
        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        tvDesc.setText("惩罚原因：" + rewardPunishLog.getDesc());
        // tvComment is only made visible when there is a comment; otherwise it keeps whatever
        // visibility the layout gives it.
        if (!TextUtils.isEmpty(rewardPunishLog.getComment())) {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText("差评理由：" + rewardPunishLog.getComment());
        }
    }

    private void initListener() {
        etReason.addTextChangedListener(new TextWatcher() {
            // Holds the CharSequence passed to beforeTextChanged, and onTextChanged reads its
            // length for the counter.
            CharSequence input;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                input = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                tvWordCount.setText(String.format("%d/150", input.length()));
                // Fires on every change while the length is 150 or more. For example, 150
                // characters shows "150/150" and the toast, because 150 > 149.
                if (input.length() > 149) {
                    CommonUtils.toast("您的输入已超出150字，请修改后提交。");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit click listener is attached only once the reason is non-empty, so
                // submit() cannot run with an empty reason. Emptying the field again turns
                // clicking back off.
                if (TextUtils.isEmpty(editable.toString())) {
                    btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_grey);
                    btnSubmit.setTextColor(getResources().getColor(R.color.text_grey2));
                    btnSubmit.setClickable(false);
                } else {
                    btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_blue);
                    btnSubmit.setTextColor(getResources().getColor(R.color.white));
                    btnSubmit.setClickable(true);
                    btnSubmit.setOnClickListener((View view) -> {
                        submit();
                    });
                }
            }

        });

    }

    private void selectPics() {
        // Free slots. With 2 pictures, remain is 4, and that number caps the album selection.
        int remain = 6 - picUrls.size();
        if (remain == 0) {
            CommonUtils.toast("已经选满六张图片");
            return;
        }
        String[] items = {"拍照", "从相册选择", "取消"};
        new AlertDialog.Builder(AppealPunishActivity.this)
                .setItems(items, (DialogInterface dialogInterface, int i) -> {
                    // The index follows the items array: 0 is camera, 1 is album, 2 is cancel.
                    switch (i) {
                        case 0:
                            // takePhoto runs only from onGranted; if permission is denied, nothing
                            // further happens here.
                            AndPermission.with(this)
                                    .runtime()
                                    .permission("android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                                    .onGranted(permissions -> {
                                        takePhoto();
                                    })
                                    .start();
                            break;
                        case 1:
                            AndPermission.with(this)
                                    .runtime()
                                    .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                                    .onGranted(permissions -> {
                                        selectFromAlbum(remain);
                                    })
                                    .start();
                            break;
                        case 2:
                            dialogInterface.dismiss();
                            break;
                    }
                })
                .show();
    }

    private void takePhoto() {
        try {
            // The callback receives a file path, and an empty path is treated as a failed capture.
            PictureSelectUtils.INSTANCE.openCameraCompress(this, true, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String path) {
                    if (path.equals("")) {
                        CommonUtils.toast("上传失败，请稍后重试…");
                        return null;
                    }
                    showProgressDialog();
                    String base64 = Base64BitmapUtil.imageToBase64(path);
                    HashMap<String, String> param = new HashMap<>();
                    // The image is sent as a jpg data URI in the form field "stream".
                    param.put("stream", "data:image/jpg;base64," + base64);
                    PostFormBuilder request = OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG);
                    request.headers(CommonUtils.getHeader())
                            .params(param)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    // A network failure hides the progress dialog and shows a
                                    // message; no URL is added.
                                    dismissProgressDialog();
                                    CommonUtils.toast("图片上传失败===>" + e.getMessage());
                                }

                                @Override
                                public void onResponse(String response, int i) {
                                    JSONObject res = JSON.parseObject(response);
                                    // Only code 200 adds a URL. Any other code still hides the
                                    // dialog but leaves the list unchanged, without a message.
                                    if (res.getIntValue("code") == 200) {
                                        picUrls.add(res.getString("data"));
                                    }
                                    dismissProgressDialog();
                                    // Refreshes the grid so the new picture appears and the add
                                    // tile disappears at six.
                                    adapter.notifyDataSetChanged();
                                }
                            });
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtils.toast("上传失败，请稍后重试…");
        }
    }

    private void selectFromAlbum(int count) {
        try {
            // count caps how many pictures the album picker returns, so the total stays within
            // six.
            PictureSelectUtils.INSTANCE.selectFromAlbum(this, count, true, new Function1<List<String>, Unit>() {
                @Override
                public Unit invoke(List<String> pathList) {
                    showProgressDialog();
                    // One-element arrays let the anonymous callbacks update shared counters. Each
                    // response or error adds one to completeNum, and the dialog is only hidden
                    // once it reaches total. For 3 paths, that happens after the third callback,
                    // whichever it is.
                    final int[] total = {pathList.size()};
                    final int[] completeNum = {0};
                    // All uploads start at once, so URLs enter picUrls in the order responses
                    // arrive, which may differ from the order of selection.
                    for (String path : pathList) {
                        String base64 = Base64BitmapUtil.imageToBase64(path);
                        HashMap<String, String> param = new HashMap<>();
                        param.put("stream", "data:image/jpg;base64," + base64);
                        PostFormBuilder request = OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG);
                        request.headers(CommonUtils.getHeader())
                                .params(param)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int i) {
                                        completeNum[0]++;
                                        CommonUtils.toast("图片上传失败===>" + e.getMessage());
                                        if (completeNum[0] == total[0]) {
                                            dismissProgressDialog();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }

                                    @Override
                                    public void onResponse(String response, int i) {
                                        completeNum[0]++;
                                        JSONObject res = JSON.parseObject(response);
                                        // A non-200 response still counts as completed but adds no
                                        // URL.
                                        if (res.getIntValue("code") == 200) {
                                            picUrls.add(res.getString("data"));
                                        }
                                        if (completeNum[0] == total[0]) {
                                            dismissProgressDialog();
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                    }
                    return null;
                }
            });
        } catch (Exception e) {
            CommonUtils.toast("上传失败，请稍后重试…");
            e.printStackTrace();
        }
    }

    /**
     * Called from the submit button listener set in initListener; it reads the current reason text
     * and picUrls.
     */
    public void submit() {
        String reason = etReason.getText().toString();
        String log_id = rewardPunishLog.getLog_id();
        String appeal_img = "";
        // Each URL is prefixed with a comma and the first comma is then removed. For example, [a,
        // b] becomes ",a,b" and then "a,b". With no pictures, appeal_img is sent as an empty
        // string.
        if (picUrls.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String url : picUrls) {
                builder.append(",");
                builder.append(url);
            }
            builder.deleteCharAt(0);
            appeal_img = builder.toString();
        }
        showProgressDialog();
        PostFormBuilder request = OkHttpUtils.post().url(UrlConstants.APPEAL_PUNISH);
        request.headers(CommonUtils.getHeader())
                .tag(AppealPunishActivity.class)
                .addParams("log_id", log_id)
                .addParams("reason", reason)
                .addParams("appeal_img", appeal_img)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常，申述失败");
                    }

                    @Override
                    public void onResponse(JSONObject res, int id) {
                        dismissProgressDialog();
                        // A null parsed result is reported the same way as a network error.
                        if (res == null) {
                            CommonUtils.toast("网络异常，申述失败");
                            return;
                        }
                        if (res.getIntValue("code") != 200) {
                            CommonUtils.toast(res.getString("message"));
                        } else {
                            CommonUtils.toast("申述成功");
                            // Lets EventBus subscribers elsewhere react to the appeal before this
                            // screen closes.
                            EventBus.getDefault().post(new MessageEvent("AppealSubmit"));
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        }
    }

    /**
     * Grid adapter over picUrls. Its positions are the picture URLs followed, while there is room,
     * by one add tile.
     */
    private class PicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // With 2 URLs there are 3 cells, the last being the add tile. With 6 URLs there are
            // exactly 6 and no add tile.
            return picUrls.size() == 6 ? picUrls.size() : picUrls.size() + 1;
        }

        @Override
        public Object getItem(int i) {
            return picUrls.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (view == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_upload_pic, null);
                holder.ivPic = view.findViewById(R.id.iv_pic);
                holder.btnDelete = view.findViewById(R.id.btn_delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The add tile is the position just past the last URL, and it only exists while there
            // are fewer than six.
            if (picUrls.size() != 6 && i == picUrls.size()) {
                Glide.with(AppealPunishActivity.this)
                        .load(R.drawable.upload_pic)
                        .placeholder(R.drawable.ic_loading)
                        .into(holder.ivPic);
                holder.btnDelete.setVisibility(View.GONE);
                // Listeners are reset on every bind because recycled views may previously have
                // shown the other kind of cell.
                holder.ivPic.setOnClickListener(v -> {
                    selectPics();
                });
            } else {
                ImageLoader.loadImageFromHttp(AppealPunishActivity.this, picUrls.get(i), R.drawable.ic_loading, holder.ivPic);
                holder.btnDelete.setVisibility(View.VISIBLE);
                // Removing by position shifts later URLs down one place. The refresh redraws the
                // grid and brings back the add tile if needed.
                holder.btnDelete.setOnClickListener(v -> {
                    picUrls.remove(i);
                    notifyDataSetChanged();
                });
                // Replaces any add-tile listener left on a recycled view, so tapping a picture
                // does nothing.
                holder.ivPic.setOnClickListener(v -> {
                });
            }

            return view;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
        }
    }
}
