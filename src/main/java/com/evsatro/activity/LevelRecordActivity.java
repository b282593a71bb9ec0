/*
 * Shows the courier's past cycle statistics as a paged list with a load-more footer. fetchData
 * resets the page counter and requests page 1. Scrolling to the end calls onLoadMore, which asks
 * for the next page unless a request is running or an empty page has already arrived. Each
 * non-empty page is appended to levelRecords and advances mPage. LoadMoreWrapper shows the footer
 * state: loading, complete or end. The scroll listener and the request callbacks share the flags
 * isLoading and isNoMore.
 */
package com.evsatro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.LevelRecord;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

// 往期记录
public class LevelRecordActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle, tvNoRecord;
    private RecyclerView mRecyclerView;
    /**
     * The next page to request. It goes up only after a non-empty page succeeds, so a failed or
     * rejected request is retried with the same page number.
     */
    private int mPage = 1;
    private LoadMoreWrapper adapter;
    private List<LevelRecord> levelRecords = new ArrayList<>();
    /**
     * Set once onLoadMore starts a request and cleared in both callbacks. While it is set, further
     * scroll events send no duplicate request.
     */
    private boolean isLoading = false;
    /**
     * Set when a page after page 1 comes back empty. From then on onLoadMore sends no more
     * requests.
     */
    private boolean isNoMore = false;

    /**
     * Indexed by level_num - 1, so level_num must be 1 to 5. For example, level_num 3 gives index
     * 2, which is level3.
     */
    private int[] levelIcons = {R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5};

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_level_record);
        this.btnBack = (ImageButton) this.findViewById(R.id.btn_back);
        this.tvTitle = (TextView) this.findViewById(R.id.tv_title);
        this.tvNoRecord = (TextView) this.findViewById(R.id.tv_no_record);
        this.tvTitle.setText("往期记录");

        this.btnBack.setOnClickListener(view -> finish());
        this.mRecyclerView = (RecyclerView) this.findViewById(R.id.recycler_view);
        this.mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(LevelRecordActivity.this));
    }

    @Override
    protected void initVariables() {
        RecordAdapter recordAdapter = new RecordAdapter();
        // RecordAdapter is wrapped so the footer row can be added. Notifications and load states
        // therefore go through the wrapper.
        this.adapter = new LoadMoreWrapper(recordAdapter);
        this.mRecyclerView.setAdapter(adapter);
        this.mRecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                if (!isNoMore && !isLoading) {
                    // 加载中
                    adapter.setLoadState(adapter.LOADING);
                    getLevelRecord();
                    isLoading = true;
                }
            }
        });
    }

    @Override
    protected void fetchData() {
        // Only the page counter is reset here. levelRecords and isNoMore keep their values.
        this.mPage = 1;
        // The dialog covers only this first load. Later pages show progress in the footer instead.
        this.showProgressDialog();
        this.getLevelRecord();
    }

    // 获取往期记录
    private void getLevelRecord() {
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_CYCLE_STAT_DATA)
                .headers(CommonUtils.getHeader())
                .addParams("page", String.valueOf(mPage))
                .tag(LevelRecordActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                        isLoading = false;
                        // Putting the footer back to complete and clearing isLoading lets the next
                        // scroll retry the same page.
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        isLoading = false;
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        } else {
                            // The records come from the "list" array inside the "data" object.
                            List<LevelRecord> result = JSON.parseArray(response.getJSONObject("data").getString("list"), LevelRecord.class);
                            // An empty first page shows the empty-state text. In that case neither
                            // mPage nor isNoMore changes.
                            if (mPage == 1 && result.size() == 0) {
                                // 无数据
                                tvNoRecord.setVisibility(View.VISIBLE);
                                return;
                            }
                            // An empty later page marks the end. The footer switches to the end
                            // state, and isNoMore stops further loads.
                            if (result.size() == 0) {
                                // 没有更多
                                adapter.setLoadState(adapter.LOADING_END);
                                isNoMore = true;
                                return;
                            }
                            levelRecords.addAll(result);
                            adapter.notifyDataSetChanged();
                            // 加载完成
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                            // For example, after page 1 arrives mPage becomes 2, so the next
                            // scroll to the end requests page=2.
                            mPage++;
                            isNoMore = false;
                        }
                    }
                });
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(LevelRecordActivity.this).inflate(R.layout.item_level_record, parent, false));
        }

        @Override
        public int getItemCount() {
            return levelRecords.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The first row hides its separator line and every other row shows it. The visibility
            // is set both ways because rows are recycled.
            if (position == 0) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }
            LevelRecord item = levelRecords.get(position);

            holder.ivLevelNum.setImageResource(levelIcons[item.getLevel_num() - 1]);
            // The period is shown as start time and end time joined by a hyphen.
            holder.tvTime.setText(item.getStart_time() + "-" + item.getEnd_time());
            holder.tvLevelName.setText(item.getLevel_name());
            holder.tvOrderCount.setText(item.getOrder_count());
            holder.tvOntimeScale.setText(item.getOntime_scale() + "%");
            holder.tvCommentScore.setText(item.getComment_score());
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            View viewLine;
            ImageView ivLevelNum;
            TextView tvTime;
            TextView tvLevelName;
            TextView tvOrderCount;
            TextView tvOntimeScale;
            TextView tvCommentScore;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                this.viewLine = itemView.findViewById(R.id.view_line);
                this.ivLevelNum = (ImageView) itemView.findViewById(R.id.iv_level_num);
                this.tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                this.tvLevelName = (TextView) itemView.findViewById(R.id.tv_level_name);
                this.tvOrderCount = (TextView) itemView.findViewById(R.id.tv_order_count);
                this.tvOntimeScale = (TextView) itemView.findViewById(R.id.tv_ontime_scale);
                this.tvCommentScore = (TextView) itemView.findViewById(R.id.tv_comment_score);
            }
        }
    }
}
