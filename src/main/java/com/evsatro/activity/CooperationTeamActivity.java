/*
 * Shows either the courier's own team with a call button or, when the courier has no usable team,
 * a paged list of nearby teams to ask to join. initVariables makes this choice once and sets up
 * only the matching half of the layout. In selection mode fetchData loads page 1, and scrolling to
 * the end loads further pages until one comes back empty. Both the page loads and the join
 * requests go through doHttp and come back to onHttpRequest, told apart by their flag.
 */
package com.evsatro.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.adapters.NearbyTeamAdapter;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.EndlessRecyclerOnScrollListener;
import com.evsatro.model.NearbyTeam;
import com.evsatro.model.User;
import com.evsatro.util.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 合作团队：a courier in a team sees that team and can call it; a courier without a team (after
 * login with need_select_team 1, or team_id "0") picks a nearby team and asks to join it. The
 * team has to agree before the courier can take orders.
 */
public class CooperationTeamActivity extends BaseActivity implements NearbyTeamAdapter.INearbyTeam {

    /**
     * Request ids given to doHttp; onHttpRequest gets them back as flag to know which answer it
     * holds.
     */
    private final int GET_NEAR_TEAM = 1;
    private final int CONNECT = 2;

    private TextView tvTitle;
    private LinearLayout llMyTeam;
    private TextView tvTeamName;
    private TextView tvTeamTel;
    private Button btnCallTeam;
    private LinearLayout llJoinTeam;
    private RecyclerView recyclerView;
    private TextView tvNoTeam;

    private final List<NearbyTeam> teams = new ArrayList<>();
    private NearbyTeamAdapter adapter;
    /**
     * Fixed by initVariables; it decides which half of the layout is used and whether fetchData
     * loads anything.
     */
    private boolean needSelectTeam;
    /**
     * The next page to ask for. It goes up only after a non-empty page, so a failed page is asked
     * for again.
     */
    private int page = 1;
    private boolean isLoading = false;
    /**
     * Set by the first empty page; after that, scrolling loads nothing more.
     */
    private boolean isNoMore = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cooperation_team);
        ImageButton btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(v -> finish());
        tvTitle = findViewById(R.id.tv_title);
        llMyTeam = findViewById(R.id.ll_my_team);
        tvTeamName = findViewById(R.id.tv_team_name);
        tvTeamTel = findViewById(R.id.tv_team_tel);
        btnCallTeam = findViewById(R.id.btn_call_team);
        llJoinTeam = findViewById(R.id.ll_join_team);
        recyclerView = findViewById(R.id.recycler_view);
        tvNoTeam = findViewById(R.id.tv_no_team);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initVariables() {
        User user = GlobalVariables.INSTANCE.getUser();
        User.TeamBean team = user == null ? null : user.getTeam();
        // Any one reason is enough: the extra set to 1, no team, or a team_id that is empty or
        // "0". A user whose team has team_id "0" therefore gets the selection list.
        needSelectTeam = getIntent().getIntExtra("need_select_team", 0) == 1
                || team == null || TextUtils.isEmpty(team.getTeam_id()) || "0".equals(team.getTeam_id());
        if (needSelectTeam) {
            tvTitle.setText("选择配送团队");
            llJoinTeam.setVisibility(View.VISIBLE);
            adapter = new NearbyTeamAdapter(teams);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
                @Override
                public void onLoadMore() {
                    // The two flags keep one request at a time and stop requests after the last
                    // page.
                    if (!isLoading && !isNoMore) load();
                }
            });
        } else {
            tvTitle.setText("我的团队");
            llMyTeam.setVisibility(View.VISIBLE);
            // Here team cannot be null: needSelectTeam would be true if it were.
            tvTeamName.setText(team.getTeam_name());
            String tel = team.getContact_tel();
            tvTeamTel.setText("联系电话：" + (tel == null ? "" : tel));
            btnCallTeam.setOnClickListener(v -> CommonUtils.call(this, tel));
        }
    }

    @Override
    protected void fetchData() {
        // The own-team view needs no request; it is filled from the logged-in user.
        if (needSelectTeam) {
            showProgressDialog();
            load();
        }
    }

    /**
     * isLoading is set before the request and cleared by onHttpRequest.
     */
    private void load() {
        isLoading = true;
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        doHttp(GET_NEAR_TEAM, HttpMethod.GET, UrlConstants.GET_NEAR_TEAM, params, CooperationTeamActivity.class);
    }

    @Override
    public void onConnect(int pos) {
        HashMap<String, String> params = new HashMap<>();
        // type 2: the courier asks a team to cooperate (object_id is the team).
        params.put("type", "2");
        // pos indexes the same teams list that the adapter shows.
        params.put("object_id", teams.get(pos).getTeam_id());
        showProgressDialog();
        doHttp(CONNECT, HttpMethod.POST, UrlConstants.CONNECT, params, CooperationTeamActivity.class);
    }

    @Override
    protected void onHttpRequest(int flag, JSONObject res) {
        dismissProgressDialog();
        // Cleared before the null and code checks so that a failed page does not block later
        // scroll loads.
        if (flag == GET_NEAR_TEAM) isLoading = false;
        if (res == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"));
            return;
        }
        if (flag == GET_NEAR_TEAM) {
            JSONObject data = res.getJSONObject("data");
            // A missing data object or list counts as the last page.
            List<NearbyTeam> list = data == null ? null : JSON.parseArray(data.getString("list"), NearbyTeam.class);
            if (list == null || list.isEmpty()) {
                isNoMore = true;
            } else {
                teams.addAll(list);
                page++;
                adapter.notifyDataSetChanged();
            }
            // The empty note shows only when no team was loaded at all; an empty later page keeps
            // the list shown.
            tvNoTeam.setVisibility(teams.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (flag == CONNECT) {
            // The screen stays open; joining takes effect only once the team agrees.
            CommonUtils.toast("申请已发送，请等待团队同意");
        }
    }
}
