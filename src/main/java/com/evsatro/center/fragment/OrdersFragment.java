/*
 * Shows one list of center orders from the server in a pull-to-refresh RecyclerView. Users can
 * narrow the list by tags, select orders, start batch transfer, send or notify actions on the
 * selection, and edit an order's tags. getOrders fills centerOrders through notifyOrders, which
 * clears every selection; the filter methods rebuild that same list from its current contents and
 * then select every remaining order. The shared isFilter flag decides how rows bind: in filter
 * mode a tap toggles selection, otherwise it opens order details. Selection counts are posted on
 * EventBus, and EventBus events posted elsewhere trigger reloads and the batch notify dialog.
 */
package com.evsatro.center.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseFragment;
import com.evsatro.center.activity.BatchSendOrderToCustomerActivity;
import com.evsatro.center.activity.BatchSendOrderToStationActivity;
import com.evsatro.center.activity.BatchTransferActivity;
import com.evsatro.center.activity.OrderInfoActivity;
import com.evsatro.center.dialog.BatchSendOrderDialog;
import com.evsatro.center.dialog.ChangeTagDialog;
import com.evsatro.center.dialog.TagFilterDialog;
import com.evsatro.center.model.CenterOrder;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.evsatro.views.TagView.TagContainerLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrdersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener
	, View.OnClickListener {

	private RecyclerView mRecyclerView;
	private SwipeRefreshLayout mRefreshLayout;
	private LinearLayout llNoOrder;

	private LinearLayout llBottomBar;
	private ImageView ivFilter;
	private ImageView ivBatch;

	/**
	 * Read from the "type" argument. A value of 1 shows the bottom bar and the per-row edit-tag
	 * button, and the value is also sent as the type parameter of the list request.
	 */
	private int type;

	/**
	 * Rows the adapter shows. After a filter this holds only the matching orders, so the full list
	 * comes back only by reloading from the server.
	 */
	private List<CenterOrder> centerOrders = new ArrayList<>();
	private Adapter adapter;
	/**
	 * Tags of the last filter, passed to BatchTransferActivity; filterAll fills it with every
	 * global tag.
	 */
	private ArrayList<Tag> filterTags = new ArrayList<>();

	/**
	 * True while a filter result is shown; it is changed only through filterState, which keeps the
	 * filter icon in step with it.
	 */
	private boolean isFilter = false;

	/**
	 * In both icon arrays, index 0 is the off icon and index 1 the on icon.
	 */
	private int[] filterImgs = new int[2];
	private int[] batchImgs = new int[2];

	@Override
	protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_center_orders, container, false);
		// The view is made anew each time the pager brings the tab back: register only once.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
		mRecyclerView = view.findViewById(R.id.recycler_view);
		mRefreshLayout = view.findViewById(R.id.refresh_layout);
		llNoOrder = view.findViewById(R.id.ll_no_order);
		llBottomBar = view.findViewById(R.id.ll_bottom_bar);

		ivFilter = view.findViewById(R.id.iv_filter);
		ivFilter.setOnClickListener(this);

		ivBatch = view.findViewById(R.id.iv_batch);
		ivBatch.setOnClickListener(this);

		llNoOrder.setOnClickListener(this);

		mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(mActivity));
		mRefreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
		mRefreshLayout.measure(0, 0);
		mRefreshLayout.setOnRefreshListener(this);
	}

	@Override
	protected void initVariables() {
		// The fragment must be created with an arguments bundle; getInt yields 0 when "type" is
		// absent, which binds like any type other than 1.
		type = getArguments().getInt("type");
		// Relies on the views found in initViews, so it has to run after them.
		adapter = new Adapter();
		mRecyclerView.setAdapter(adapter);
		if (type == 1) {
			llBottomBar.setVisibility(View.VISIBLE);
		} else {
			llBottomBar.setVisibility(View.GONE);
		}
		filterImgs[0] = R.drawable.filter_off;
		filterImgs[1] = R.drawable.filter_on;
		// An is_transfer value of 1 selects the transfer icons here and the confirmation path in
		// batch; any other value uses the send icons and the send dialog.
		if (GlobalVariables.INSTANCE.getUser().getIs_transfer() == 1) {
			batchImgs[0] = R.drawable.batch_transfer_off;
			batchImgs[1] = R.drawable.batch_transfer_on;
		} else {
			batchImgs[0] = R.drawable.batch_send_off;
			batchImgs[1] = R.drawable.batch_send_on;
		}
		ivFilter.setImageResource(filterImgs[0]);
		ivBatch.setImageResource(batchImgs[0]);
	}

	@Override
	protected void fetchData() {
		// The first load goes through onRefresh so the spinner shows for it as well.
		onRefresh();
	}

	private void getOrders() {
		// Both outcomes stop the spinner first. Only a code of 200 replaces the list, parsing
		// data.list as CenterOrder items; any other code shows the server message and keeps the
		// current rows and filter state.
		OkHttpUtils.get().url(UrlConstants.GET_CENTER_ORDER_LIST)
			.headers(CommonUtils.getHeader())
			.tag(OrdersFragment.class)
			.addParams("type", String.valueOf(type))
			.build()
			.execute(new JSONCallBack() {
				@Override
				public void onError(Call call, Exception e, int id) {
					mRefreshLayout.setRefreshing(false);
					CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38");
				}

				@Override
				public void onResponse(JSONObject response, int id) {
					mRefreshLayout.setRefreshing(false);
					if (response == null) {
						CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38");
						return;
					}
					if (response.getIntValue("code") != 200) {
						CommonUtils.toast(response.getString("message"));
					} else {
						// Leaving filter mode before notifyOrders makes the rows rebind without
						// select icons, with a tap opening details.
						filterState(false);
						List<CenterOrder> orders = JSON.parseArray(
							response.getJSONObject("data").getString("list"),
							CenterOrder.class);
						notifyOrders(orders);
					}
				}
			});
	}

	/**
	 * Replaces centerOrders with the given orders and clears every selection. The argument must
	 * not be centerOrders itself, because the list is cleared before addAll reads from it. On an
	 * empty result only the empty view changes; checkSelectedCount and the second redraw are
	 * skipped, so the batch icon keeps its previous image.
	 */
	private void notifyOrders(Collection<? extends CenterOrder> centerOrderList) {
		centerOrders.clear();
		adapter.notifyDataSetChanged();
		centerOrders.addAll(centerOrderList);
		if (centerOrders.isEmpty()) {
			llNoOrder.setVisibility(View.VISIBLE);
		} else {
			llNoOrder.setVisibility(View.GONE);
			for (CenterOrder o : centerOrders) {
				o.setSelected(false);
			}
			checkSelectedCount();
			adapter.notifyDataSetChanged();
		}
	}

	private void filterOrder() {
		// The dialog gets no arguments, and this fragment dismisses it after either callback runs.
		final TagFilterDialog dialog = TagFilterDialog.newInstance(null);
		dialog.setITagFilter(new TagFilterDialog.ITagFilter() {
			@Override
			public void onFilter(List<Tag> tags) {
				filterOrders(tags);
				dialog.dismiss();
			}

			@Override
			public void onFilterAll() {
				filterAll();
				dialog.dismiss();
			}
		});
		dialog.show(getChildFragmentManager(), "TagFilterDialog");
	}

	/**
	 * Keeps each order that carries at least one chosen tag. The HashSet drops repeats: an order
	 * tagged A and B, filtered by {A, B}, is added twice but listed once. Row order then follows
	 * set iteration, not server order. An empty tag list leaves no rows and shows the empty view.
	 */
	private void filterOrders(List<Tag> tags) {
		filterState(true);
		filterTags.clear();
		filterTags.addAll(tags);
		Set<CenterOrder> orderSet = new HashSet<>();
		for (CenterOrder o : centerOrders) {
			for (Tag t : filterTags) {
				if (isMatchTag(o, t.getTag_id())) {
					orderSet.add(o);
				}
			}
		}
		notifyOrders(orderSet);
		// notifyOrders has just cleared every selection, so this loop selects all kept orders.
		for (CenterOrder o : centerOrders) {
			o.setSelected(true);
		}
		checkSelectedCount();
	}

	/**
	 * Keeps every current order. They are copied into a new set first because notifyOrders clears
	 * centerOrders before reading its argument.
	 */
	private void filterAll() {
		filterState(true);
		filterTags.clear();
		filterTags.addAll(GlobalVariables.INSTANCE.getTags());
		notifyOrders(new HashSet<>(centerOrders));
		for (CenterOrder o : centerOrders) {
			o.setSelected(true);
		}
		checkSelectedCount();
	}

	private void filterState(boolean isFilter) {
		this.isFilter = isFilter;
		if (isFilter) {
			ivFilter.setImageResource(filterImgs[1]);
		} else {
			ivFilter.setImageResource(filterImgs[0]);
		}
	}

	/**
	 * Counts selected rows, posts the count under action "selectOrderNum", and lights the batch
	 * icon when at least one is selected. This fragment's own MessageEvent handlers also receive
	 * the post and ignore it by its action.
	 */
	private void checkSelectedCount() {
		int count = 0;
		for (CenterOrder o : centerOrders) {
			if (o.isSelected()) {
				count++;
			}
		}
		EventBus.getDefault().post(new MessageEvent("selectOrderNum", count));
		if (count > 0) {
			ivBatch.setImageResource(batchImgs[1]);
		} else {
			ivBatch.setImageResource(batchImgs[0]);
		}
	}

	/**
	 * Linear scan of the order's tags. Objects.equals lets a null id match only a null id. The
	 * order's tag list must not be null.
	 */
	private boolean isMatchTag(CenterOrder order, String tagId) {
		for (Tag t : order.getTags()) {
			if (Objects.equals(t.getTag_id(), tagId)) {
				return true;
			}
		}
		return false;
	}

	private void batch() {
		// With is_transfer equal to 1, a confirmation dialog leads to the transfer screen.
		// Otherwise the send dialog gets the current selected count and offers the customer and
		// station routes.
		if (GlobalVariables.INSTANCE.getUser().getIs_transfer() == 1) {
			new AlertDialog.Builder(mActivity)
				.setTitle("\u63d0\u793a")
				.setMessage("\u8bf7\u786e\u8ba4\u624b\u4e0a\u8ba2\u5355\u662f\u5426\u5df2\u5bf9\u5e94\u8f6c\u51fa\uff0c\u8f6c\u51fa\u540e\u65e0\u6cd5\u64a4\u56de")
				.setNegativeButton("\u53d6\u6d88", (di, which) -> di.dismiss())
				.setPositiveButton("\u786e\u8ba4\u4e2d\u8f6c", (di, which) -> {
					batchTransfer();
					di.dismiss();
				})
				.show();
		} else {
			int count = 0;
			for (CenterOrder o : centerOrders) {
				if (o.isSelected()) {
					count++;
				}
			}
			Bundle bundle = new Bundle();
			bundle.putInt("selectedCount", count);
			final BatchSendOrderDialog dialog = BatchSendOrderDialog.newInstance(bundle);
			dialog.setIBatchSendOrder(new BatchSendOrderDialog.IBatchSendOrder() {
				@Override
				public void onSendCustomer() {
					batchSendOrderToCustomer();
				}

				@Override
				public void onSendStation() {
					batchSendOrderToStation();
				}
			});
			dialog.show(getChildFragmentManager(), "BatchSendOrderDialog");
		}

	}

	private void batchTransfer() {
		// The batch methods below each collect ids of selected orders in list order. This one also
		// passes the filter tags; putParcelableArrayListExtra accepts them because Tag implements
		// Parcelable.
		ArrayList<String> orderIds = new ArrayList<>();
		for (CenterOrder o : centerOrders) {
			if (o.isSelected()) {
				orderIds.add(o.getId());
			}
		}
		Intent intent = new Intent(mActivity, BatchTransferActivity.class);
		intent.putStringArrayListExtra("orderIds", orderIds);
		intent.putParcelableArrayListExtra("filterTags", filterTags);
		startActivity(intent);
	}

	private void batchSendOrderToCustomer() {
		ArrayList<String> orderIds = new ArrayList<>();
		for (CenterOrder o : centerOrders) {
			if (o.isSelected()) {
				orderIds.add(o.getId());
			}
		}
		Intent intent = new Intent(mActivity, BatchSendOrderToCustomerActivity.class);
		intent.putStringArrayListExtra("orderIds", orderIds);
		startActivity(intent);
	}

	private void batchSendOrderToStation() {
		ArrayList<String> orderIds = new ArrayList<>();
		for (CenterOrder o : centerOrders) {
			if (o.isSelected()) {
				orderIds.add(o.getId());
			}
		}
		Intent intent = new Intent(mActivity, BatchSendOrderToStationActivity.class);
		intent.putStringArrayListExtra("orderIds", orderIds);
		startActivity(intent);
	}

	/**
	 * Joins the ids with commas, so ids a and b give "a,b", and sends them in one request under a
	 * progress dialog that every outcome dismisses. Success only shows a toast; the list is not
	 * reloaded.
	 */
	private void batchNotifyCustomer() {
		List<String> orderIds = new ArrayList<>();
		for (CenterOrder o : centerOrders) {
			if (o.isSelected()) {
				orderIds.add(o.getId());
			}
		}
		String ids = Joiner.on(",").join(orderIds);
		showProgressDialog();
		OkHttpUtils.post().url(UrlConstants.FOCUS_CUSTOMER_GET_NOTIFY)
			.headers(CommonUtils.getHeader())
			.addParams("order_ids", ids)
			.build()
			.execute(new JSONCallBack() {
				@Override
				public void onError(Call call, Exception e, int id) {
					dismissProgressDialog();
					CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38");
				}

				@Override
				public void onResponse(JSONObject response, int id) {
					dismissProgressDialog();
					if (response == null) {
						CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38");
						return;
					}
					if (response.getIntValue("code") != 200) {
						CommonUtils.toast(response.getString("message"));
					} else {
						CommonUtils.toast("\u901a\u77e5\u6210\u529f");
					}
				}
			});
	}

	/**
	 * Opens the tag editor preset with a copy of the row's tags. The callback looks the order up
	 * again by the same position when it fires.
	 */
	private void changeTag(int position) {
		Bundle bundle = new Bundle();
		ArrayList<Tag> selectTags = new ArrayList<>();
		selectTags.addAll(centerOrders.get(position).getTags());
		bundle.putParcelableArrayList("selectTags", selectTags);
		final ChangeTagDialog dialog = ChangeTagDialog.newInstance(bundle);
		dialog.setIChangeTag((List<String> tags) -> {
			changeTag(centerOrders.get(position).getId(), tags);
			dialog.dismiss();
		});
		dialog.show(getChildFragmentManager(), "ChangeTagDialog");
	}

	/**
	 * Sends the order id with the tag ids joined by commas. On success, onRefresh reloads the
	 * list, which also leaves filter mode once that request succeeds.
	 */
	private void changeTag(String orderId, List<String> tags) {
		showProgressDialog();
		OkHttpUtils.post().url(UrlConstants.CHANGE_TAG)
			.headers(CommonUtils.getHeader())
			.addParams("order_id", orderId)
			.addParams("tag_ids", Joiner.on(",").join(tags))
			.build()
			.execute(new JSONCallBack() {
				@Override
				public void onError(Call call, Exception e, int id) {
					dismissProgressDialog();
					CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38");
				}

				@Override
				public void onResponse(JSONObject response, int id) {
					dismissProgressDialog();
					if (response == null) {
						CommonUtils.toast("\u7f51\u7edc\u5f02\u5e38");
						return;
					}
					if (response.getIntValue("code") != 200) {
						CommonUtils.toast(response.getString("message"));
					} else {
						CommonUtils.toast("\u4fee\u6539\u6210\u529f");
						onRefresh();
					}
				}
			});
	}

	@Override
	public void onRefresh() {
		// Sets the spinner here so calls from code show it as a swipe does; each response path of
		// getOrders turns it off.
		mRefreshLayout.setRefreshing(true);
		getOrders();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.iv_filter:
				// While a filter is shown, the filter icon reloads the list, which clears the
				// filter when the request succeeds; otherwise it opens the tag dialog.
				if (isFilter) {
					onRefresh();
				} else {
					filterOrder();
				}
				break;
			case R.id.iv_batch:
				// Orders can be selected only in filter mode, so outside it this check finds none
				// and ends in the toast.
				boolean isSelected = false;
				for (CenterOrder o : centerOrders) {
					if (o.isSelected()) {
						isSelected = true;
						break;
					}
				}
				if (isSelected) {
					batch();
				} else {
					CommonUtils.toast("\u8bf7\u7b5b\u9009\u6807\u7b7e\u5e76\u9009\u62e9\u8ba2\u5355");
				}
				break;
			case R.id.ll_no_order:
				onRefresh();
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void refreshCenterOrder(MessageEvent event) {
		// Any component can post action "refreshCenterOrder" to reload; every registered instance
		// of this fragment receives it.
		if ("refreshCenterOrder".equals(event.action)) {
			onRefresh();
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void batchNotifyCustomer(MessageEvent event) {
		// The count in the message comes from event.i as posted, not from the current selection;
		// confirming runs the no-argument overload on the selection.
		if ("batchNotifyCustomer".equals(event.action)) {
			new AlertDialog.Builder(mActivity)
				.setTitle("\u63d0\u793a")
				.setMessage("\u662f\u5426\u6279\u91cf\u901a\u77e5" + event.i + "\u4f4d\u7528\u6237\u53d6\u5355")
				.setNegativeButton("\u53d6\u6d88", (di, i) -> di.dismiss())
				.setPositiveButton("\u53d1\u8d77\u901a\u77e5", (di, i) -> {
					batchNotifyCustomer();
					di.dismiss();
				})
				.show();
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the guarded register in initViews; it runs once per fragment, not once per
		// view.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Binds straight from centerOrders and reads isFilter and type at bind time, so changes to
	 * them show only after the next notifyDataSetChanged.
	 */
	private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

		@Override
		public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ViewHolder(LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_center_order, parent, false));
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, final int position) {
			final CenterOrder order = centerOrders.get(position);
			// Type "1" shows the QR mark with its sequence, and type "2" shows the order mark and
			// the address, so mark "12" reads "#12". Any other value leaves these three views as a
			// recycled row had them.
			if ("1".equals(order.getType())) {
				holder.llQrMark.setVisibility(View.VISIBLE);
				holder.llOrderMark.setVisibility(View.GONE);
				holder.llCustomerAddress.setVisibility(View.GONE);
				holder.tvSuquence.setText(order.getSuquence());
			} else if ("2".equals(order.getType())){
				holder.llQrMark.setVisibility(View.GONE);
				holder.llOrderMark.setVisibility(View.VISIBLE);
				holder.llCustomerAddress.setVisibility(View.VISIBLE);
				holder.tvOrderMark.setText(String.format("#%s", order.getOrder_mark()));
				holder.tvCustomerAddress.setText(order.getCustomer_address());
			}
			if (order.getIs_collect() == 1) {
				holder.ivCollection.setVisibility(View.VISIBLE);
			} else {
				holder.ivCollection.setVisibility(View.GONE);
			}
			holder.tvMerchantName.setText(order.getMerchant_name());
			if (TextUtils.isEmpty(order.getTel())) {
				holder.llTel.setVisibility(View.GONE);
			} else {
				holder.llTel.setVisibility(View.VISIBLE);
				holder.tvTel.setText(order.getTel());
			}
			// The status must not be null; "1" or "2" picks the first label and any other value
			// the second.
			if (order.getStatus().equals("1") || order.getStatus().equals("2")) {
				holder.tvStatus.setText("\u6536\u5355\u65f6\u95f4");
			} else {
				holder.tvStatus.setText("\u9001\u8fbe\u65f6\u95f4");
			}
			// The tag layout gets the tag names in the order's own order.
			List<String> tags = new ArrayList<>();
			for (Tag tag : order.getTags()) {
				tags.add(tag.getTag_name());
			}
			holder.tagLayout.setTags(tags);

			holder.tvUpdateTime.setText(order.getUpdate_time());
			// In filter mode the select icon mirrors the order's flag, and a tap toggles it
			// instead of opening details.
			if (isFilter) {
				holder.ivSelect.setVisibility(View.VISIBLE);
				if (order.isSelected()) {
					holder.ivSelect.setImageResource(R.drawable.selected_on);
				} else {
					holder.ivSelect.setImageResource(R.drawable.selected_off);
				}
				holder.itemView.setOnClickListener(v -> {
					// Toggles the order at the bound position, posts the new count, and redraws
					// every row so the icons update.
					centerOrders.get(position).setSelected(!centerOrders.get(position).isSelected());
					checkSelectedCount();
					notifyDataSetChanged();
				});
			} else {
				holder.ivSelect.setVisibility(View.GONE);
				holder.itemView.setOnClickListener(v -> {
					Intent intent = new Intent(mActivity, OrderInfoActivity.class);
					// Details are opened by the order's qr_id.
					intent.putExtra("qr_id", order.getQr_id());
					startActivity(intent);
				});
			}
			// Bound in both modes, so a recycled row never keeps the order of its earlier binding.
			holder.btnEditTag.setOnClickListener(v -> changeTag(position));
			// Passes the order's tel even when it is empty; the tel row is hidden in that case.
			holder.llCustomerTel.setOnClickListener(v -> CommonUtils.call(mActivity, order.getTel()));
			if (type == 1) {
				holder.btnEditTag.setVisibility(View.VISIBLE);
			} else {
				holder.btnEditTag.setVisibility(View.GONE);
			}
		}

		@Override
		public int getItemCount() {
			return centerOrders.size();
		}

		/**
		 * Looks up each row view once per inflated item, so rebinding a recycled row does no view
		 * searches.
		 */
		class ViewHolder extends RecyclerView.ViewHolder {
			TextView tvMerchantName;
			TextView tvSuquence;
			LinearLayout llQrMark;
			TextView tvOrderMark;
			LinearLayout llOrderMark;
			View noCustomerAddressView;
			TextView tvTel;
			LinearLayout llCustomerTel;
			LinearLayout llTel;
			TextView tvCustomerAddress;
			LinearLayout llCustomerAddress;
			TextView tvStatus;
			TextView tvUpdateTime;
			ImageView ivCollection;
			TagContainerLayout tagLayout;
			ImageButton btnEditTag;
			ImageView ivSelect;

			ViewHolder(View itemView) {
				super(itemView);
				tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
				tvSuquence = itemView.findViewById(R.id.tv_suquence);
				llQrMark = itemView.findViewById(R.id.ll_qr_mark);
				tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
				llOrderMark = itemView.findViewById(R.id.ll_order_mark);
				noCustomerAddressView = itemView.findViewById(R.id.no_customer_address_view);
				tvTel = itemView.findViewById(R.id.tv_tel);
				llCustomerTel = itemView.findViewById(R.id.ll_customer_tel);
				llTel = itemView.findViewById(R.id.ll_tel);
				tvCustomerAddress = itemView.findViewById(R.id.tv_customer_address);
				llCustomerAddress = itemView.findViewById(R.id.ll_customer_address);
				tvStatus = itemView.findViewById(R.id.tv_status);
				tvUpdateTime = itemView.findViewById(R.id.tv_update_time);
				ivCollection = itemView.findViewById(R.id.iv_collection);
				tagLayout = itemView.findViewById(R.id.tag_layout);
				btnEditTag = itemView.findViewById(R.id.btn_edit_tag);
				ivSelect = itemView.findViewById(R.id.iv_select);
			}
		}
	}
}
