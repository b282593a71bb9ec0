/*
 * Shows a ranking leaderboard: it requests a ranked list for the ranking kind passed in the "type"
 * argument, puts the first three entries on a fixed podium of avatar, name, value and unit views,
 * and lists the rest in a RecyclerView. On a successful response, listRank replaces levelRanks and
 * calls loadData. loadData removes the podium entries from the front of that shared list, so the
 * adapter sees only fourth place onward. Values are shown as an order count for type "1", as a
 * floored percentage for type "2", and raw with no unit for any other type.
 */
package com.evsatro.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.LevelRank;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import static java.lang.Math.floor;

public class LevelLeaderboardFragment extends BaseFragment {

    private CircleImageView ivTop3;
    private TextView tvTop3Value;
    private TextView tvTop3Unit;
    private CircleImageView ivTop1;
    private TextView tvTop1Value;
    private TextView tvTop1Unit;
    private CircleImageView ivTop2;
    private TextView tvTop2Value;
    private TextView tvTop2Unit;
    private TextView tvTop1Name;
    private TextView tvTop2Name;
    private TextView tvTop3Name;

    private RecyclerView mRecyclerView;

    private Adapter adapter;

    /**
     * Shared by loadData and the adapter. Each successful response replaces it, and loadData then
     * shrinks it by three, so it ends up holding only the non-podium rows that the adapter binds.
     */
    private List<LevelRank> levelRanks = new ArrayList<>();

    private String type; //1订单量2中单率

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_rank_leaderboard, container, false);

        ivTop3 =  view.findViewById(R.id.iv_top3);
        tvTop3Value =  view.findViewById(R.id.tv_top3_value);
        tvTop3Unit =  view.findViewById(R.id.tv_top3_unit);

        ivTop1 =  view.findViewById(R.id.iv_top1);
        tvTop1Value =  view.findViewById(R.id.tv_top1_value);
        tvTop1Unit =  view.findViewById(R.id.tv_top1_unit);

        ivTop2 =  view.findViewById(R.id.iv_top2);
        tvTop2Value =  view.findViewById(R.id.tv_top2_value);
        tvTop2Unit =  view.findViewById(R.id.tv_top2_unit);

        tvTop1Name = view.findViewById(R.id.tv_top1_name);
        tvTop2Name = view.findViewById(R.id.tv_top2_name);
        tvTop3Name = view.findViewById(R.id.tv_top3_name);

        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
    }

    @Override
    protected void initVariables() {
        // Switching on a null String throws NullPointerException, so type must be set before
        // loadData or any row binding runs.
        type = getArguments().getString("type");

        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        // The dialog opened here is closed in both callbacks of listRank, whether the request
        // fails or answers.
        showProgressDialog();
        listRank();
    }



    private void listRank() {
        // A GET request with the session headers and type as a query parameter, tagged with this
        // class.
        OkHttpUtils
                .get()
                .url(UrlConstants.LIST_RANK)
                .headers(CommonUtils.getHeader())
                .tag(LevelLeaderboardFragment.class)
                .addParams("type", type)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject object, int id) {
                        dismissProgressDialog();
                        // A null body is treated the same as a network failure.
                        if(object == null){
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Only code 200 counts as success. Any other code shows the server's
                        // message and leaves the current list and views unchanged.
                        if(object.getIntValue("code") == 200){
                            levelRanks = JSON.parseArray(object.getString("data"), LevelRank.class);
                            // parseArray may give null when "data" is absent, so an empty list
                            // keeps the adapter's size call working.
                            if (levelRanks == null) levelRanks = new ArrayList<>();
                            loadData();
                        }else {
                            CommonUtils.toast(object.getString("message"));
                        }
                    }
                });
    }


    private void loadData(){
        // Any exception in this block ends the method silently. Examples are remove(0) on a list
        // with fewer than three entries, or a non-numeric value for type "2". Podium slots already
        // filled stay filled, and notifyDataSetChanged is skipped.
        try {
            //第一名
            LevelRank levelRank = levelRanks.remove(0);
            switch (type){
                case "1":
                    //订单量
                    tvTop1Unit.setText( "单");
                    tvTop1Value.setText( levelRank.getValue());
                    break;
                case "2":
                    //中单率
                    tvTop1Unit.setText( "%");
                    // Double.valueOf throws on non-numeric text, which the outer catch absorbs.
                    // For example, "87.6" floors to 87 and shows as "87" beside "%", while "-2.5"
                    // floors to -3.
                    double percent = Double.valueOf(levelRank.getValue());
                    tvTop1Value.setText(String.valueOf((int)floor(percent)));//去掉小数点
                    break;
                default:
                    tvTop1Unit.setText( "");
                    tvTop1Value.setText( levelRank.getValue());
                    break;
            }
            tvTop1Name.setText(levelRank.getUser_name());
            try {
                // A failed image load is ignored here, so a bad photo address does not stop the
                // second and third places from being filled.
                ImageLoader.loadImageFromHttp(mActivity, levelRank.getPhoto(), R.drawable.avatar_default, ivTop1);
            }catch (Exception e){}

            LevelRank levelRank2 = levelRanks.remove(0);
            switch (type){
                case "1":
                    //订单量
                    tvTop2Unit.setText( "单");
                    tvTop2Value.setText( levelRank2.getValue());
                    break;
                case "2":
                    //中单率
                    tvTop2Unit.setText( "%");
                    double percent2 = Double.valueOf(levelRank2.getValue());
                    tvTop2Value.setText(String.valueOf((int)floor(percent2)));//去掉小数点
                    break;
                default:
                    tvTop2Unit.setText( "");
                    tvTop2Value.setText( levelRank2.getValue());
                    break;
            }
            tvTop2Name.setText(levelRank2.getUser_name());
            try {
                ImageLoader.loadImageFromHttp(mActivity, levelRank2.getPhoto(), R.drawable.avatar_default, ivTop2);
            }catch (Exception e){}

            LevelRank levelRank3 = levelRanks.remove(0);
            switch (type){
                case "1":
                    //订单量
                    tvTop3Unit.setText( "单");
                    tvTop3Value.setText( levelRank3.getValue());
                    break;
                case "2":
                    //中单率
                    tvTop3Unit.setText( "%");
                    double percent3 = Double.valueOf(levelRank3.getValue());
                    tvTop3Value.setText(String.valueOf((int)floor(percent3)));//去掉小数点
                    break;
                default:
                    tvTop3Unit.setText( "");
                    tvTop3Value.setText( levelRank3.getValue());
                    break;
            }
            tvTop3Name.setText(levelRank3.getUser_name());
            try {
                ImageLoader.loadImageFromHttp(mActivity,levelRank3.getPhoto(), R.drawable.avatar_default, ivTop3);
            }catch (Exception e){}
            // Reached only after all three podium entries were set. At this point the list holds
            // ranks four onward.
            adapter.notifyDataSetChanged();
        }catch (Exception e){

        }
    }

    /**
     * Reads the outer levelRanks field on every call, so a list replaced by listRank is picked up
     * on the next notify.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

        class ViewHolder extends RecyclerView.ViewHolder {

            View viewLine;
            TextView tvRank;
            TextView tvName;
            TextView tvValue;
            TextView tvUnit;

            public ViewHolder(View itemView) {
                super(itemView);
                viewLine = itemView.findViewById(R.id.view_line);
                tvRank = itemView.findViewById(R.id.tv_rank);
                tvName = itemView.findViewById(R.id.tv_name);
                tvValue = itemView.findViewById(R.id.tv_value);
                tvUnit = itemView.findViewById(R.id.tv_unit);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_rank_leaderboard, parent, false));
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // The divider is hidden above the first row only. Rows are recycled, so both branches
            // must set visibility explicitly.
            if (position == 0) {
                holder.viewLine.setVisibility(View.GONE);
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);
            }

            LevelRank levelRank = levelRanks.get(position);
            // The shown rank is position plus 4 because the top three were removed. Position 0
            // shows "4" and position 5 shows "9".
            holder.tvRank.setText(String.valueOf(position+4));
            holder.tvName.setText(levelRank.getUser_name());
            switch (type){
                case "1":
                    //订单量
                    holder.tvUnit.setText( "单");
                    holder.tvValue.setText( levelRank.getValue());
                    break;
                case "2":
                    //中单率
                    holder.tvUnit.setText( "%");
                    // Same flooring as the podium: "45.99" shows "45".
                    double percent = Double.valueOf(levelRank.getValue());
                    holder.tvValue.setText(String.valueOf((int)floor(percent)));//去掉小数点
                    break;
                default:
                    holder.tvUnit.setText("");
                    holder.tvValue.setText( levelRank.getValue());
                    break;
            }

        }

        @Override
        public int getItemCount() {
            // Zero until a successful response; after that, the count of entries left once the
            // podium ones are removed.
            return levelRanks.size();
        }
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
