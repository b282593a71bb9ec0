/*
 * Lets the courier switch between six ranking measures and two periods, and reloads the ranking
 * from GET_RANK_LIST on every switch. The measure is kept as a zero-based index into TYPE_NAMES
 * and TYPE_UNITS, and the period as "now" or "pre". Each tap changes that state, restyles the tabs
 * through showTabs and calls getRank. A successful response fills the courier's own row through
 * showOwn and replaces the list the adapter reads. Every value is printed with the unit of the
 * measure selected at the moment it is drawn.
 */
package com.evsatro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.ActivityRankingBinding;
import com.example.runfastpeisong.databinding.ItemRankingBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.LevelRank;
import com.evsatro.util.CommonUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 排行榜：the team's courier ranking (opened when the team has open_rank_func 1), by one of six
 * measures for the current or the previous period, with the courier's own place on top.
 */
public class RankingActivity extends BaseViewBindActivity<ActivityRankingBinding> {

    /** The six measures, sent as type "1".."6", and the unit of their values. */
    private static final String[] TYPE_NAMES = {"单量榜", "准时榜", "评分榜", "里程榜", "时长榜", "收入榜"};
    /**
     * Units are indexed like TYPE_NAMES: index 3 is sent as type "4" and a value "12.5" shows as
     * "12.5公里".
     */
    private static final String[] TYPE_UNITS = {"单", "%", "分", "公里", "小时", "元"};
    private static final String PERIOD_NOW = "now";
    private static final String PERIOD_PRE = "pre";

    /**
     * The order of these views must match TYPE_NAMES, because a view's position is the index
     * stored in type.
     */
    private TextView[] typeViews;
    /**
     * Zero-based, 0..5. It is used directly as an array index and sent as type + 1.
     */
    private int type = 0;
    private String period = PERIOD_NOW;
    private final List<LevelRank> ranks = new ArrayList<>();
    private RankAdapter adapter;

    @Override
    protected ActivityRankingBinding getViewBinding(LayoutInflater inflater) {
        return ActivityRankingBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        ActivityRankingBinding b = getBinding();
        b.tvTitle.setText("排行榜");
        b.btnBack.setOnClickListener(v -> finish());
        typeViews = new TextView[]{b.tvType1, b.tvType2, b.tvType3, b.tvType4, b.tvType5, b.tvType6};
        for (int i = 0; i < typeViews.length; i++) {
            final int index = i;
            typeViews[i].setText(TYPE_NAMES[i]);
            // Every tap, even on the tab that is already selected, updates the state, restyles the
            // tabs and loads the ranking again.
            typeViews[i].setOnClickListener(v -> {
                type = index;
                showTabs();
                getRank();
            });
        }
        b.tvNow.setText("本期");
        b.tvPre.setText("上期");
        b.tvNow.setOnClickListener(v -> {
            period = PERIOD_NOW;
            showTabs();
            getRank();
        });
        b.tvPre.setOnClickListener(v -> {
            period = PERIOD_PRE;
            showTabs();
            getRank();
        });
        // The own-rank image is always hidden; only the text fields of the own row are used.
        b.ivOwnRank.setVisibility(View.GONE);
        b.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankAdapter();
        b.recyclerView.setAdapter(adapter);
        showTabs();
        getRank();
    }

    private void showTabs() {
        // Selection is shown both by the selected state and by colour: blue for the chosen measure
        // and period, grey for the rest.
        int selected = getResources().getColor(R.color.text_blue);
        int normal = getResources().getColor(R.color.text_grey);
        for (int i = 0; i < typeViews.length; i++) {
            typeViews[i].setSelected(i == type);
            typeViews[i].setTextColor(i == type ? selected : normal);
        }
        boolean now = PERIOD_NOW.equals(period);
        getBinding().tvNow.setSelected(now);
        getBinding().tvNow.setTextColor(now ? selected : normal);
        getBinding().tvPre.setSelected(!now);
        getBinding().tvPre.setTextColor(now ? normal : selected);
    }

    private void getRank() {
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_RANK_LIST)
                .headers(CommonUtils.getHeader())
                .tag(RankingActivity.class)
                .addParams("type", String.valueOf(type + 1))
                .addParams("period", period)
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
                        // A null response is treated like a network error, and the list and own
                        // row keep what they showed before.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 shows the server's message and also leaves the
                        // earlier list in place.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        JSONObject data = response.getJSONObject("data");
                        // Without data the own row falls back to "未上榜" and the list is emptied.
                        showOwn(data == null ? null : data.getJSONObject("own"));
                        ranks.clear();
                        // The list comes from data's "list" field. If it is missing or parses to
                        // null, the ranking stays empty.
                        List<LevelRank> list = data == null ? null : JSON.parseArray(data.getString("list"), LevelRank.class);
                        if (list != null) ranks.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /** The courier's own row; rank "0" or none means not on the list. */
    private void showOwn(JSONObject own) {
        ActivityRankingBinding b = getBinding();
        if (own == null) {
            b.tvOwnName.setText("");
            b.tvOwnRank.setText("未上榜");
            b.tvOwnValue.setText("");
            return;
        }
        b.tvOwnName.setText(own.getString("user_name"));
        String rank = own.getString("rank");
        // A rank of "3" shows "第3名". A missing rank or "0" shows "未上榜".
        b.tvOwnRank.setText(rank == null || "0".equals(rank) ? "未上榜" : "第" + rank + "名");
        b.tvOwnValue.setText(valueText(own.getString("value")));
        ImageLoader.loadImageFromHttp(this, CommonUtils.getImageUrl(own.getString("photo")), R.drawable.avatar_default, b.ivOwnPhoto);
    }

    private String valueText(String value) {
        // A missing value shows as "0" plus the unit, e.g. "0单" for the first measure.
        return (value == null ? "0" : value) + TYPE_UNITS[type];
    }

    class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemRankingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            LevelRank rank = ranks.get(position);
            // The rank image is always hidden; the place is shown as text only.
            holder.binding.ivRank.setVisibility(View.GONE);
            // The place is the row position plus one, in the order the server sent the list, not a
            // field of the entry.
            holder.binding.tvRank.setText(String.valueOf(position + 1));
            holder.binding.tvName.setText(rank.getUser_name());
            holder.binding.tvValue.setText(valueText(rank.getValue()));
            ImageLoader.loadImageFromHttp(RankingActivity.this, CommonUtils.getImageUrl(rank.getPhoto()),
                    R.drawable.avatar_default, holder.binding.ivPhoto);
        }

        @Override
        public int getItemCount() {
            return ranks.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemRankingBinding binding;

            ViewHolder(ItemRankingBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
