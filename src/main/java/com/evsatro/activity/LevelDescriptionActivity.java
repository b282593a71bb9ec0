/*
 * Shows the courier level rules as two lists, a targets list and a rewards list, and both read the
 * same levelDescs list. initVariables binds the adapters to the list views that initView looks up,
 * so initView has to run first. fetchData sends one GET request. On success it appends the parsed
 * LevelDesc entries to levelDescs and notifies both adapters, so the two lists always show the
 * same levels in the same order. The "look" link on a reward row opens LevelCalcDialog with that
 * level's calculation descriptions.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.LevelDesc;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.LevelCalcDialog;
import com.evsatro.views.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LevelDescriptionActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;

    private MyListView lvLevelStandard, lvLevelReward;
    private StandardAdapter standardAdapter;
    private AwardAdapter awardAdapter;
    /**
     * This is the single data source for both adapters. Its only write is the addAll in
     * onResponse, and nothing clears it, so each successful fetch appends to what is already here.
     */
    private List<LevelDesc> levelDescs = new ArrayList<>();

    /**
     * Rows pick their icon by row position, not by a field of LevelDesc. With five entries, the
     * adapters expect at most five levels, listed lowest first: position 0 gets level1 and
     * position 4 gets level5.
     */
    private int[] levelIcons = {R.drawable.level1, R.drawable.level2, R.drawable.level3, R.drawable.level4, R.drawable.level5};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_level_description);
        this.btnBack = (ImageButton) this.findViewById(R.id.btn_back);
        this.tvTitle = (TextView) this.findViewById(R.id.tv_title);
        this.lvLevelStandard = (MyListView) this.findViewById(R.id.lv_level_standard);
        this.lvLevelReward = (MyListView) this.findViewById(R.id.lv_level_reward);

        this.tvTitle.setText("等级说明");

        this.btnBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void initVariables() {
        // Both adapters are inner classes that read levelDescs through the activity. One
        // notifyDataSetChanged per adapter is enough to refresh both lists.
        this.standardAdapter = new StandardAdapter();
        this.lvLevelStandard.setAdapter(this.standardAdapter);
        this.awardAdapter = new AwardAdapter();
        this.lvLevelReward.setAdapter(this.awardAdapter);
    }

    @Override
    protected void fetchData() {
        this.getLevelDesc();
    }

    // 获取等级说明
    private void getLevelDesc(){
        // The dialog is dismissed in both callbacks, so it closes whether the request fails or
        // succeeds.
        this.showProgressDialog();
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_LEVEL_DESC)
                .headers(CommonUtils.getHeader())
                .tag(LevelDescriptionActivity.class)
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
                        // A null body is reported the same way as a transport error.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only code 200 counts as success. For any other code the server's
                        // "message" text is shown, and the lists stay as they were.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                        } else {
                            // "data" holds a JSON array of LevelDesc objects. Both adapters are
                            // notified because they share this list.
                            levelDescs.addAll(JSON.parseArray(response.getString("data"), LevelDesc.class));
                            standardAdapter.notifyDataSetChanged();
                            awardAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Passes the merchant and courier calculation texts of the tapped level under the keys
     * "merchantCalcDesc" and "runCalcDesc". LevelCalcDialog reads its content from this Bundle.
     */
    private void lookCalcDesc(int position) {
        Bundle b = new Bundle();
        b.putSerializable("merchantCalcDesc", this.levelDescs.get(position).getMerchant_calc_desc());
        b.putSerializable("runCalcDesc", this.levelDescs.get(position).getRun_calc_desc());
        LevelCalcDialog.newsInstance(b).show(this.getSupportFragmentManager(), "LevelCalcDialog");
    }

    /**
     * Lists one row per level with its targets: order count, on-time rate and user grade.
     */
    private class StandardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return levelDescs.size();
        }

        @Override
        public Object getItem(int position) {
            return levelDescs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // The first time, the row layout is inflated and its child views are cached in a
            // ViewHolder stored as the view's tag. Recycled rows take the holder from the tag and
            // skip findViewById.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(LevelDescriptionActivity.this).inflate(R.layout.item_level_standard, null);
                vh.ivLevel = (ImageView) convertView.findViewById(R.id.iv_level);
                vh.tvLevelName = (TextView) convertView.findViewById(R.id.tv_level_name);
                vh.tvTargetOrderCount = (TextView) convertView.findViewById(R.id.tv_target_order_count);
                vh.tvTargetOntimeScale = (TextView) convertView.findViewById(R.id.tv_target_ontime_scale);
                vh.tvTargetUserGrade = (TextView) convertView.findViewById(R.id.tv_target_user_grade);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            LevelDesc item = levelDescs.get(position);
            vh.ivLevel.setImageResource(levelIcons[position]);
            vh.tvLevelName.setText(item.getLevel_name());
            vh.tvTargetOrderCount.setText(item.getTarget_order_count());
            // The on-time target gets a percent sign, so a value of 95 is shown as "95%".
            vh.tvTargetOntimeScale.setText(item.getTarget_ontime_scale() + "%");
            vh.tvTargetUserGrade.setText(item.getTarget_user_grade());
            return convertView;
        }

        class ViewHolder {
            ImageView ivLevel;
            TextView tvLevelName;
            TextView tvTargetOrderCount;
            TextView tvTargetOntimeScale;
            TextView tvTargetUserGrade;
        }
    }

    /**
     * Lists one row per level with its rewards: hand order count, award money, and a link to the
     * calculation details.
     */
    private class AwardAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return levelDescs.size();
        }

        @Override
        public Object getItem(int position) {
            return levelDescs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(LevelDescriptionActivity.this).inflate(R.layout.item_level_award, null);
                vh.ivLevel = (ImageView) convertView.findViewById(R.id.iv_level);
                vh.tvLevelName = (TextView) convertView.findViewById(R.id.tv_level_name);
                vh.tvHandOrderCount = (TextView) convertView.findViewById(R.id.tv_hand_order_count);
                vh.tvAwardMoney = (TextView) convertView.findViewById(R.id.tv_award_money);
                vh.tvLook = (TextView) convertView.findViewById(R.id.tv_look);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            LevelDesc item = levelDescs.get(position);
            vh.ivLevel.setImageResource(levelIcons[position]);
            vh.tvLevelName.setText(item.getLevel_name());
            vh.tvHandOrderCount.setText(item.getHand_order_count());
            vh.tvAwardMoney.setText(item.getAward_money());
            // The listener is set again on every bind. A recycled row therefore opens the dialog
            // for the position it now shows, not the one it was first created for.
            vh.tvLook.setOnClickListener(view -> lookCalcDesc(position));

            return convertView;
        }

        class ViewHolder {
            ImageView ivLevel;
            TextView tvLevelName;
            TextView tvHandOrderCount;
            TextView tvAwardMoney;
            TextView tvLook;
        }
    }
}
