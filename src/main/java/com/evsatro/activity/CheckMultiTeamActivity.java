/*
 * Looks up the teams linked to a phone number and lets the user pick one. The number arrives as
 * the "tel" intent extra, is shown at the top, and is sent as the "tel" query parameter of a GET
 * request with the common headers. A successful reply's "data" array is stored in teams and shown
 * by the inner adapter, one row per team. Tapping a row's button posts a LoginSelectTeamEvent
 * carrying that row's team and login names and closes the screen.
 */
package com.evsatro.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.event.LoginSelectTeamEvent;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.EventBus;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Request;

public class CheckMultiTeamActivity extends BaseActivity {

	private ImageButton btnBack;
	private TextView tvTel;
	private RecyclerView recyclerView;
	private Adapter adapter;
	private JSONArray teams;
	private String tel="";

	@Override
	protected void initView()
	{
		setContentView(R.layout.activity_check_multi_team);
		btnBack = (ImageButton) findViewById(R.id.btn_back);
		tvTel = (TextView) findViewById(R.id.tv_tel);
		recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

		btnBack.setOnClickListener(view->finish());
		recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
	}

	@Override
	protected void initVariables()
	{
		// Must run after initView, because tvTel is assigned there.
		tel = getIntent().getStringExtra("tel");
		tvTel.setText(tel);
	}

	@Override
	protected void fetchData()
	{
		checkMultiTeam();
	}

	private void checkMultiTeam() {
		OkHttpUtils.get()
				.url(UrlConstants.CHECK_MULTI_TEAM)
				.headers(CommonUtils.getHeader())
				.addParams("tel", tel)
				.build().execute(new JSONCallBack()
		{
			@Override
			public void onBefore(Request request, int id) {
				super.onBefore(request, id);
				// Paired with the dismissal in onAfter, so the progress dialog covers the whole
				// request.
				showProgressDialog();
			}

			@Override
			public void onAfter(int id) {
				super.onAfter(id);
				dismissProgressDialog();
			}

			@Override
			public void onError(Call call, Exception e, int id)
			{
				// A transport failure only shows a toast, and the list stays empty.
				CommonUtils.toast("网络异常");
			}

			@Override
			public void onResponse(JSONObject response, int id)
			{
				if (response == null) {
					CommonUtils.toast("网络异常");
					return;
				}
				// Any code other than 200 shows the server's message and leaves the list as it
				// was.
				if (response.getInteger("code") != 200) {
					CommonUtils.toast(response.getString("message"));
				} else {
					// teams is set before the adapter is attached, because getItemCount and
					// onBindViewHolder read it directly.
					teams = response.getJSONArray("data");
					adapter = new Adapter();
					recyclerView.setAdapter(adapter);
				}
			}

		});
	}

	private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>
	{

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_name_team, parent, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position)
		{
			JSONObject jsonObject = teams.getJSONObject(position);
			holder.tvTeamName.setText(jsonObject.getString("team_name"));
			holder.tvLoginName.setText(jsonObject.getString("login_name"));
			holder.btnCopyLoginName.setOnClickListener(view->{
				// The names are read back from the holder's views, which this bind has just filled
				// for this position. A recycled holder therefore reports the row it currently
				// shows.
				EventBus.Companion.getInstance().post(new LoginSelectTeamEvent(holder.tvTeamName.getText().toString(),holder.tvLoginName.getText().toString()));
				finish();
			});

		}

		@Override
		public int getItemCount()
		{
			// One row per element of the data array returned by the last successful request.
			return teams.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder
		{

			TextView tvTeamName;
			TextView tvLoginName;
			Button btnCopyLoginName;
			public ViewHolder(View itemView)
			{
				super(itemView);
				tvTeamName = (TextView) itemView.findViewById(R.id.tv_team_name);
				tvLoginName = (TextView) itemView.findViewById(R.id.tv_login_name);
				btnCopyLoginName = (Button) itemView.findViewById(R.id.btn_copy_login_name);
			}
		}
	}
}
