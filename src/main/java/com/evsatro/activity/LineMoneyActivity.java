/*
 * Lists the amounts the courier holds on behalf of others, one row per team and merchant with a ￥
 * total. The data is fetched half a second after creation and again on each pull-to-refresh, and
 * load-more does nothing. The response's "data" object holds one DaiShou per key. setdaishouData
 * parses them with Gson into a new list, which replaces the adapter's list and ends the refresh.
 * Requests still running when the activity is destroyed are cancelled by tag.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.runfastpeisong.R;
import com.google.gson.Gson;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.DaiShou;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.DragListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Iterator;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LineMoneyActivity extends AppCompatActivity implements
        DragListView.OnRefreshLoadingMoreListener {
	private TextView tvTitle;
	private DragListView mListView;

	private DaishoukuanAdapter daishouAdapter;
	private ArrayList<DaiShou> daishouList;

	private ImageButton btnBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before any content is set, so this line comes
		// before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_linemoney);
		this.btnBack = (ImageButton) this.findViewById(R.id.btn_back);
		this.btnBack.setOnClickListener(view -> finish());
		this.tvTitle = (TextView) this.findViewById(R.id.tv_title);
		this.tvTitle.setText("代收款项");
		mListView = (DragListView) findViewById(R.id.linemoney_listview);
		mListView.setOnRefreshListener(this);
		mListView.onLoadMoreComplete(true);
		daishouList = new ArrayList<>();
		// The adapter starts with daishouList. After the first successful load, setData swaps in a
		// new list, so this field is no longer the list on screen.
		daishouAdapter = new DaishoukuanAdapter(daishouList);
		mListView.setAdapter(daishouAdapter);

		// The Handler is created on the main thread, so the first load runs there after a 500 ms
		// delay.
		new Handler().postDelayed(this::getdaijiao, 500);

	}

	@Override
	public void onRefresh() {
		getdaijiao();
	}

	/**
	 * No paging: the list changes only through refresh.
	 */
	@Override
	public void onLoadMore() {

	}

	private class DaishoukuanAdapter extends BaseAdapter {
		private ArrayList<DaiShou> list;

		public DaishoukuanAdapter(ArrayList<DaiShou> templist) {
			super();
			list = templist;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		/**
		 * Replaces the list reference instead of copying items, then redraws.
		 */
		private void setData(ArrayList<DaiShou> listwo) {
			this.list = listwo;
			this.notifyDataSetChanged();
		}

		@Override
		public Object getItem(int i) {
			return list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int j, View view, ViewGroup arg2) {
			ViewHodler hodler;
			if (view == null) {
				hodler = new ViewHodler();
				view = LayoutInflater.from(LineMoneyActivity.this).inflate(
						R.layout.daishouitem, null);
				hodler.tuandui = (TextView) view
						.findViewById(R.id.daishou_tuandui);
				hodler.money = (TextView) view.findViewById(R.id.daishou_money);
				hodler.shanghu = (TextView) view
						.findViewById(R.id.daishou_shanghu);
				view.setTag(hodler);
			} else {
				hodler = (ViewHodler) view.getTag();

			}
			DaiShou temp=list.get(j);
			// A null entry leaves the row's views untouched. A recycled row would then keep the
			// texts of its previous item.
			if(temp!=null){
				hodler.tuandui.setText(temp.getTeam_name());
				hodler.shanghu.setText(temp.getMerchant_name());
				hodler.money.setText("￥"+ CommonUtils.subZeroAndDot(temp.getOrder_total()));
			}
			return view;
		}

		private class ViewHodler {
			private TextView tuandui, money, shanghu;

		}
	}

	// 加载代收款接口
	private void getdaijiao() {

		// No request is sent while offline; the user gets a toast and a pull refresh is
		// completed.
		Boolean isNet = HttpGetUtils.isOpenNetwork(this);
		if (isNet) {
			OkHttpUtils
					.get()
					.url(UrlConstants.BASE_URL + "/Api/Courier/getAgency")
					.headers(CommonUtils.getHeader())
					.tag(LineMoneyActivity.class)
					.build()
					.execute(new StringCallback() {

						@Override
						public void onError(Call call, Exception e,
								int id) {
							CommonUtils.toast("请求数据失败");
							mListView.onRefreshComplete();


						}

						@Override
						public void onResponse(String arg0, int arg1) {
							// A JSONException is only logged: no toast appears, and the pull
							// refresh is not completed on that path.
							try {
								JSONObject object = new JSONObject(arg0);
								Integer code = object.getInt("code");
								if (code == 200) {
									String data = object.getJSONObject("data")
											.toString();
									setdaishouData(data);
								} else {
									CommonUtils.toast("请求数据失败");
									mListView.onRefreshComplete();

								}
							} catch (JSONException e) {
								e.printStackTrace();
							}

						}

					});
		} else {
			CommonUtils.toast("没有网络连接，请连接网络");
			mListView.onRefreshComplete();

		}
	}

	// 解析代收款数据
	private void setdaishouData(String arg0) {
		ArrayList<DaiShou> dendList = new ArrayList<>();

		try {
			JSONObject object = new JSONObject(arg0);
			// Each key's value is one DaiShou object and the key itself is not kept. Rows follow
			// the order of Android's JSONObject keys, which is insertion order.
			Iterator<String> keys = object.keys();
			while (keys.hasNext()) {
				DaiShou temp = new Gson().fromJson(object
						.getJSONObject(keys.next().toString()).toString(),
						DaiShou.class);
				dendList.add(temp);

			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Because this runs in finally, it runs even after a parse error. Entries parsed
			// before the failing key are still shown, and the refresh indicator is cleared.
			runOnUiThread(() -> {
				if (dendList != null) {
					daishouAdapter.setData(dendList);
					mListView.onRefreshComplete();
				}
			});

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels any request that still carries this class as its tag.
		OkHttpUtils.getInstance().cancelTag(LineMoneyActivity.class);
	}
}
