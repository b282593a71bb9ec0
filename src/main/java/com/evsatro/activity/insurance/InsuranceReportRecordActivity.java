/*
 * Shows a paged list of insurance report records fetched from the server, and lets the user
 * download each record's scene photos to local storage. fetchData resets the page counter to 1 and
 * requests the first page. The scroll listener set up in initVariables requests later pages, with
 * isLoading and isNoMore gating those requests. getRecords appends each non-empty page to the
 * shared records list and advances mPage; the inner Adapter reads that same list for both its
 * count and its binding. savePics starts one download per photo URL and counts finished downloads
 * to decide when to start a media scan and report the outcome.
 */
package com.evsatro.activity.insurance;

import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.InsuranceReportRecord;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.litepal.R;

/**
 * 报案记录界面
 */
public class InsuranceReportRecordActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private RecyclerView recyclerView;
    private LinearLayout llNoRecord;

    /**
     * Wraps the inner Adapter and is the adapter set on the RecyclerView, so data-change notices
     * and load-state updates go through this object.
     */
    private LoadMoreWrapper adapter;
    /**
     * Next page number to request. fetchData resets it to 1, and it is incremented only after a
     * page that returned at least one record, so a failed or empty response leaves it on the same
     * page.
     */
    private int mPage = 1;
    /**
     * True while a load-more request is in flight; both callbacks in getRecords clear it so the
     * scroll listener can request again.
     */
    private boolean isLoading = false;
    /**
     * Set once a later page comes back empty; nothing in this class clears it, so onLoadMore stops
     * requesting once it is set.
     */
    private boolean isNoMore = false;
    private List<InsuranceReportRecord> records = new ArrayList<>();// 报案记录数据源
    /**
     * Directory for saved photos: the external storage root plus the app_name string, ending in a
     * slash so file names can be appended directly.
     */
    private final String ALBUM_PATH = Environment.getExternalStorageDirectory() + "/"
            + RunFastApplication.getAppInstance().getString(R.string.app_name) + "/";

    @Override
    protected void initView() {
        setContentView(com.example.runfastpeisong.R.layout.activity_insurance_report_record);
        btnBack = findViewById(com.example.runfastpeisong.R.id.btn_back);
        tvTitle = findViewById(com.example.runfastpeisong.R.id.tv_title);
        recyclerView = findViewById(com.example.runfastpeisong.R.id.recycler_view);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        llNoRecord = findViewById(com.example.runfastpeisong.R.id.ll_no_record);

        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText("报案记录");
    }

    @Override
    protected void initVariables() {
        // The inner adapter reads the activity's records list directly, so appending to records
        // and notifying the wrapper is enough to show new rows.
        Adapter adapter1 = new Adapter();
        adapter = new LoadMoreWrapper(adapter1);
        recyclerView.setAdapter(adapter);

        // 加载更多
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // Skips the request when the end has been reached or a request is still pending,
                // so repeated scroll events near the bottom do not fire duplicate page requests.
                if (!isNoMore && !isLoading) {
                    // 设置加载状态
                    adapter.setLoadState(adapter.LOADING);

                    getRecords();
                    // The flag is set right after the request is issued; the callbacks clear it
                    // when the response or error arrives.
                    isLoading = true;
                }
            }
        });
    }

    /**
     * 获取报案记录
     */
    private void getRecords() {
        OkHttpUtils.get().url(UrlConstants.GET_DECLARE_LIST).headers(CommonUtils.getHeader())
                .tag(InsuranceRecordActivity.class)
                .addParams("page", String.valueOf(mPage))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // mPage is left unchanged here, so the next scroll asks for the same page
                        // again.
                        dismissProgressDialog();
                        isLoading = false;
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        isLoading = false;

                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the list, mPage and isNoMore untouched.
                        int code = response.getIntValue("code");
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            List<InsuranceReportRecord> records1 = JSON.parseArray(
                                    response.getString("data"),
                                    InsuranceReportRecord.class);
                            // An empty first page swaps in the no-record placeholder. An empty
                            // later page only marks the end of the list with LOADING_END.
                            if (mPage == 1 && records1.size() == 0) {
                                recyclerView.setVisibility(View.GONE);
                                llNoRecord.setVisibility(View.VISIBLE);
                            } else {
                                recyclerView.setVisibility(View.VISIBLE);
                                llNoRecord.setVisibility(View.GONE);
                                if (records1.size() == 0) {
                                    // 没有更多数据
                                    adapter.setLoadState(adapter.LOADING_END);
                                    isNoMore = true;
                                } else {
                                    records.addAll(records1);
                                    adapter.notifyDataSetChanged();
                                    // Example: page 1 returns 10 records, which are appended, and
                                    // mPage becomes 2. If page 2 then returns 0 records, the
                                    // footer switches to LOADING_END.
                                    mPage++;
                                }
                            }
                        }
                    }
                });
    }

    @Override
    protected void fetchData() {
        // Starts paging from the first page behind a progress dialog; getRecords dismisses the
        // dialog in both of its callbacks.
        mPage = 1;
        showProgressDialog();
        getRecords();
    }

    /**
     * 保存图片
     */
    private void savePics(InsuranceReportRecord record) {
        // Used as the file name prefix, so photo i is saved as applyTime followed by i+1 and
        // .jpeg. For example, three photos become applyTime1.jpeg, applyTime2.jpeg and
        // applyTime3.jpeg.
        String applyTime = record.getApply_time();
        // A record with no scene photos reports failure at once, before any dialog is shown.
        if (record.getScene_photos().size() == 0) {
            CommonUtils.toast("图片保存失败");
            return;
        }
        showProgressDialog();
        // The counters live in one-element arrays because the anonymous callbacks can only capture
        // effectively final locals, yet must update shared counts.
        int[] total = {
                record.getScene_photos().size()
        };
        int[] failNum = {0};
        int[] sucNum = {0};

        showProgressDialog();
        // Downloads run independently. Whichever callback brings failNum plus sucNum up to total
        // is the one that finishes the operation.
        for (int i = 0; i < total[0]; i++) {
            OkHttpUtils.get()
                    .url(record.getScene_photos().get(i))
                    .build()
                    .execute(new FileCallBack(ALBUM_PATH, applyTime + (i + 1) + ".jpeg") {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            failNum[0]++;
                            if (failNum[0] + sucNum[0] == total[0]) {
                                // Partial success counts as success. With 3 photos, 2 saved and 1
                                // failed, the third callback sees 1+2 == 3 and sucNum 2, then
                                // scans the folder and shows the saved message.
                                if (sucNum[0] != 0) {
                                    // 刷新图册
                                    MediaScannerConnection.scanFile(InsuranceReportRecordActivity.this,
                                            new String[]{ALBUM_PATH},
                                            new String[]{"image/jpeg"},
                                            (path, uri) -> runOnUiThread(() -> {
                                                // The toast and the dialog dismissal run from the
                                                // media scan completion callback, so they are posted
                                                // with runOnUiThread.
                                                CommonUtils.toast("已存入文件管理-" +
                                                        RunFastApplication.getAppInstance().getString(
                                                                R.string.app_name)
                                                        + "图片文件夹！");
                                                dismissProgressDialog();
                                            }));
                                } else {
                                    // Every download failed, so nothing is scanned.
                                    CommonUtils.toast("图片保存失败");
                                    dismissProgressDialog();
                                }
                            }
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            sucNum[0]++;
                            // When the last finished download is a success, at least one file
                            // exists, so no sucNum check is needed before scanning.
                            if (failNum[0] + sucNum[0] == total[0]) {
                                // 刷新图册
                                MediaScannerConnection.scanFile(InsuranceReportRecordActivity.this,
                                        new String[]{ALBUM_PATH},
                                        new String[]{"image/jpeg"},
                                        (path, uri) -> runOnUiThread(() -> {
                                    CommonUtils.toast("已存入文件管理-" +
                                            RunFastApplication.getAppInstance().getString(
                                                    R.string.app_name)
                                            + "图片文件夹！");
                                    dismissProgressDialog();
                                }));

                            }
                        }
                    });
        }
    }

    /**
     * Binds rows straight from the activity's records list; it is used only wrapped in
     * LoadMoreWrapper.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(com.example.runfastpeisong.R.layout.
                    item_insurance_report_record,
                    parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            InsuranceReportRecord record = records.get(position);
            holder.tvApplyTime.setText(record.getApply_time());
            holder.tvCreateTime.setText(record.getCreate_time());
            holder.tvDetailAddress.setText(record.getDetail_address());

            // Each bind sets a new listener that captures this row's record, so a recycled holder
            // saves the photos of the record it currently shows.
            holder.tvSavePics.setOnClickListener(v -> savePics(record));

            // The divider under the last row is hidden. The other branch must set it visible again
            // because holders are reused across positions.
            if (position == getItemCount()-1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvApplyTime;
            private TextView tvCreateTime;
            private TextView tvDetailAddress;
            private TextView tvSavePics;
            private View viewLine;

            public ViewHolder(View itemView) {
                super(itemView);
                tvApplyTime = itemView.findViewById(com.example.runfastpeisong.R.id.tv_apply_time);
                tvCreateTime = itemView.findViewById(com.example.runfastpeisong.R.id.tv_create_time);
                tvDetailAddress = itemView.findViewById(com.example.runfastpeisong.R.id.tv_detail_address);
                tvSavePics = itemView.findViewById(com.example.runfastpeisong.R.id.tv_save_pics);
                viewLine = itemView.findViewById(com.example.runfastpeisong.R.id.view_line);
            }
        }
    }
}
