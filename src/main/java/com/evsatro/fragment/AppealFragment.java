/*
 * Pages through the user's appeal records for one status, given by the "state" argument, and shows
 * them in a list with colored status labels. The first page loads when the fragment first becomes
 * visible. Later pages load from the endless-scroll listener, guarded by isLoading and isNoMore.
 * getLogs sends state and mPage; its callback clears and refills the list on page 1, otherwise
 * appends, and advances mPage only when rows arrive. The inner adapter is wrapped in a
 * LoadMoreWrapper whose load state the callback updates, and tapping a row opens a detail screen
 * for that record's id.
 */
package com.evsatro.fragment;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.activity.AppealDetailActivity;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.AppealLog;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.LoadMoreWrapper;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AppealFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LinearLayout llNoAppeal;

    /**
     * Status filter read from the arguments, default 0; it is sent as a request parameter and also
     * chooses the label in onBindViewHolder, so all rows share one status.
     */
    private int state = 0;
    private LoadMoreWrapper adapter;
    /**
     * Next page to request, starting at 1; it advances only after a page that returned rows.
     */
    private int mPage = 1;
    /**
     * isLoading stops scroll loads from overlapping, and isNoMore stops further loads once the
     * list is known to be complete.
     */
    private boolean isLoading = false, isNoMore = false;
    private List<AppealLog> appealLogs = new ArrayList<>();

    /**
     * Set on any server response, even a null or error one, but not in onError, so after a network
     * failure the next visibility change tries again.
     */
    private boolean isLoaded = false;

    @Override
    protected void initViews(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_appeal, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        llNoAppeal = (LinearLayout) view.findViewById(R.id.ll_no_appeal);

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        Bundle bundle = getArguments();
        state = bundle.getInt("state", 0);

        Adapter innerAdapter = new Adapter();
        adapter = new LoadMoreWrapper(innerAdapter);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // A load starts only when neither flag is set. isLoading is set after the call is
                // enqueued, which works because the request runs asynchronously and its callback
                // comes later.
                if (!isNoMore && !isLoading) {
                    adapter.setLoadState(adapter.LOADING);
                    getLogs();
                    isLoading = true;
                }
            }
        });
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeInResumeOrPause) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause);
        if (isVisibleToUser && !isLoaded) {
            // Resetting to page 1 makes the callback clear any earlier rows before adding new
            // ones.
            mPage = 1;
            showProgressDialog();
            getLogs();
        }
    }

    private void getLogs() {
        OkHttpUtils.get()
                .url(UrlConstants.LIST_APPEAL)
                .headers(CommonUtils.getHeader())
                .tag(AppealFragment.class)
                .addParams("state", String.valueOf(state))
                .addParams("page", String.valueOf(mPage))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                        // On a network error, mPage and isLoaded stay unchanged, so the next
                        // attempt requests the same page.
                        isLoading = false;
                        adapter.setLoadState(adapter.LOADING_COMPLETE);
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        isLoaded = true;
                        dismissProgressDialog();
                        isLoading = false;
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            adapter.setLoadState(adapter.LOADING_COMPLETE);
                        } else {
                            // 网络请求成功
                            if (mPage == 1) {
                                // Page 1 replaces the list rather than appending to it.
                                appealLogs.clear();
                            }
                            List<AppealLog> logs = JSON.parseArray(response.getJSONObject("data").getString("list"), AppealLog.class);
                            // An empty first page shows the no-appeal placeholder and hides the
                            // list; mPage stays at 1 and isNoMore is left as it was.
                            if (mPage == 1 && logs.size() == 0) {
                                llNoAppeal.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                llNoAppeal.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);

                                // An empty later page marks the end; mPage is not advanced.
                                if (logs.size() == 0) {
                                    adapter.setLoadState(adapter.LOADING_END);
                                    isNoMore = true;
                                } else {
                                    appealLogs.addAll(logs);
                                    adapter.notifyDataSetChanged();
                                    // The check uses the accumulated total, not this page's count.
                                    // If page 1 returns 10 rows, 10 < 15 and loading stops. If
                                    // page 1 returns 15 and page 2 returns 4, the total is 19, so
                                    // loading stays open and page 3 is requested, which ends on an
                                    // empty result.
                                    if (appealLogs.size() < 15) {
                                        adapter.setLoadState(adapter.LOADING_END);
                                        isNoMore = true;
                                    } else {
                                        isNoMore = false;
                                    }
                                    mPage++;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Shared by all rows: once any highlight animation finishes, rows bound afterwards with
     * is_read "1" take the plain animation instead.
     */
    private boolean isShowAnim = false;

    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvCategoryDesc, tvMoney, tvStatus, tvStatusDesc, tvAppealTime;
            View viewLine;
            LinearLayout llContent;

            ViewHolder(View itemView) {
                super(itemView);
                tvCategoryDesc = itemView.findViewById(R.id.tv_category_desc);
                tvMoney = itemView.findViewById(R.id.tv_money);
                tvStatus = itemView.findViewById(R.id.tv_status);
                tvStatusDesc = itemView.findViewById(R.id.tv_status_desc);
                tvAppealTime = itemView.findViewById(R.id.tv_appeal_time);
                viewLine = itemView.findViewById(R.id.view_line);
                llContent = itemView.findViewById(R.id.ll_content);
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appeal, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            AppealLog log = appealLogs.get(position);
            holder.tvCategoryDesc.setText(log.getCategory_desc());
            holder.tvMoney.setText("-" + log.getMoney());

            // Only states 1, 2 and 3 set the label, color, time and description; for any other
            // state these views keep whatever a recycled holder showed before.
            switch (state) {
                case 1:
                    holder.tvStatus.setText("已通过");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_green));
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_green);
                    holder.tvAppealTime.setText("处理时间：" + log.getAudit_time());
                    holder.tvStatusDesc.setText("您的申诉已通过，罚款已返还至账户");
                    break;
                case 2:
                    holder.tvStatus.setText("待处理");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_orange));
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_yellow);
                    holder.tvAppealTime.setText("申诉时间：" + log.getAppeal_time());
                    holder.tvStatusDesc.setText("您的申诉已提交，待管理员审核");
                    break;
                case 3:
                    holder.tvStatus.setText("已拒绝");
                    holder.tvStatus.setTextColor(getResources().getColor(R.color.text_red));
                    holder.tvStatus.setBackgroundResource(R.drawable.bg_corner_2dp_light_red);
                    holder.tvAppealTime.setText("处理时间：" + log.getAudit_time());
                    holder.tvStatusDesc.setText("您的申诉已被拒绝，点击查看详情>>");
                    break;
            }

            // The position is captured when the row is bound and later used in onItemClick to look
            // up the record id.
            holder.itemView.setOnClickListener(v -> {
                onItemClick(position);
            });

            // The divider is hidden only on the last row; getItemCount here is the record count.
            if (position == getItemCount() - 1) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }

            // 显示动画
            if (log.getIs_read().equals("1") && !isShowAnim) {
                // ObjectAnimator drives the "BackgroundColor" property through setBackgroundColor,
                // and ArgbEvaluator blends each color channel between the three given values.
                ObjectAnimator valueAnimator = ObjectAnimator.ofInt(holder.llContent, "BackgroundColor",
                        0xffffffff, 0x0fff9f20, 0x00ffffff); // 切换3次颜色
                valueAnimator.setDuration(2000); // 2秒内完成
                valueAnimator.setEvaluator(new ArgbEvaluator());
                valueAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Sets the shared flag; rows bound while this animation runs still get the
                        // highlight, but rows bound afterwards do not.
                        isShowAnim = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                valueAnimator.start();
            } else {
                // Rows that are not highlighted still get a background animation through a
                // different set of three colors.
                ObjectAnimator valueAnimator = ObjectAnimator.ofInt(holder.llContent, "BackgroundColor",
                        0x00ffffff, 0xffffffff, 0x00ffffff); // 切换3次颜色
                valueAnimator.setDuration(2000); // 2秒内完成
                valueAnimator.setEvaluator(new ArgbEvaluator());
                valueAnimator.start();
            }
        }

        @Override
        public int getItemCount() {
            return appealLogs.size();
        }
    }

    /**
     * Opens AppealDetailActivity with the record's log_id passed as the "log_id" extra.
     */
    public void onItemClick(int position) {
        Intent intent = new Intent(mActivity, AppealDetailActivity.class);
        intent.putExtra("log_id", appealLogs.get(position).getLog_id());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


}
