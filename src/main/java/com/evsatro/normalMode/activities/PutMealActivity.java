/*
 * Takes an order's meal into a locker in four steps: load the free cell sizes, let the courier
 * pick one, ask the locker to open a cell, then poll until it reports the cell open. initView
 * reads the extras and starts getCellTypes. That fills cellTypes, which the tag layout shows and
 * selectedCell indexes into. putMeal sends the chosen size and hands the returned cupboard order
 * id to pollOpenResult. That re-posts one stored pollTask on a main-thread Handler until a 200
 * reply reaches showSuccess. onDestroy drops any pending post so polling ends with the screen.
 */
package com.evsatro.normalMode.activities;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.example.runfastpeisong.databinding.PutMealActivityBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.event.MainRefreshEvent;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.EventBus;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 存餐：puts an order's meal in the locker picked on MealBoxListActivity ("orderId", "box_id",
 * "box_name", "customerTel"). The courier picks a free cell size, the locker opens a cell, and once
 * the locker reports it open the cell number and the customer's pickup code are shown. The result
 * is RESULT_OK from then on, which closes the locker list too.
 */
public class PutMealActivity extends BaseViewBindActivity<PutMealActivityBinding> {

    /** The open-box result is asked for every 3 s until the locker reports the cell open. */
    private static final long POLL_INTERVAL = 3000;

    /**
     * Sent as order_id with the put request; it comes from the "orderId" extra, so it is null when
     * the caller left it out.
     */
    private String orderId;
    /**
     * Used both to list the locker's cell sizes and to open a cell, so both requests target the
     * same locker.
     */
    private String boxId;
    /**
     * Sent as customer_tel; a missing extra is sent as an empty string rather than left null.
     */
    private String customerTel;
    /**
     * Only cell sizes with at least one free cell are kept. The tag adapter reads this very list,
     * so it is refilled in place rather than replaced.
     */
    private final List<JSONObject> cellTypes = new ArrayList<>();
    private TagAdapter<JSONObject> cellAdapter;
    /**
     * Index into cellTypes of the chosen size, or -1 when none is chosen. It must be reset
     * whenever cellTypes is refilled, because old indexes then point at other sizes.
     */
    private int selectedCell = -1;
    /**
     * Bound to the main looper, so every poll request is started from the UI thread. Its queue is
     * cleared in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in a field so the poll request's own callbacks can post the same Runnable again for the
     * next round.
     */
    private Runnable pollTask;

    @Override
    protected PutMealActivityBinding getViewBinding(LayoutInflater inflater) {
        return PutMealActivityBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        setTitle("存餐");
        orderId = getIntent().getStringExtra("orderId");
        boxId = getIntent().getStringExtra("box_id");
        customerTel = getIntent().getStringExtra("customerTel");
        // The locker name is shown as passed in; it is not fetched again here.
        getBinding().tvBoxName.setText(getIntent().getStringExtra("box_name"));
        getBinding().llPutSuc.setVisibility(View.GONE);
        getBinding().llNoBox.setVisibility(View.GONE);
        getBinding().btnOpen.setText("开箱存餐");
        getBinding().btnOpen.setOnClickListener(v -> putMeal());
        getBinding().tvContactTeam.setText("联系团队");
        // The number dialled comes from the logged-in user's team in GlobalVariables, so it
        // reflects the team at tap time.
        getBinding().tvContactTeam.setOnClickListener(v ->
                CommonUtils.call(this, GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel()));

        // The adapter wraps cellTypes itself, so getCellTypes refreshes it with notifyDataChanged
        // instead of building a new adapter.
        cellAdapter = new TagAdapter<JSONObject>(cellTypes) {
            @Override
            public View getView(FlowLayout parent, int position, JSONObject cell) {
                TextView view = (TextView) LayoutInflater.from(PutMealActivity.this)
                        .inflate(R.layout.tv_selector, getBinding().flowLayout, false);
                // Label shows the size name and its free count; a size named S with free_num 3
                // reads "S（空闲3）".
                view.setText(cell.getString("cell_type_name") + "（空闲" + cell.getIntValue("free_num") + "）");
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                selectedCell = position;
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                // Only clears the choice if the deselected tag is the chosen one, so a late
                // deselect of an older tag cannot wipe a newer pick.
                if (selectedCell == position) selectedCell = -1;
            }
        };
        // Single choice: at most one cell size can be selected at a time.
        getBinding().flowLayout.setMaxSelectCount(1);
        getBinding().flowLayout.setAdapter(cellAdapter);
        getCellTypes();
    }

    /** The cell sizes of the locker that still have a free cell. */
    private void getCellTypes() {
        // Each of the two callbacks below dismisses this dialog before doing anything else.
        showProgressDialog();
        OkHttpUtils.get()
                .url(UrlConstants.GET_CUPBOARD_CELL_TYPES)
                .headers(CommonUtils.getHeader())
                .tag(PutMealActivity.class)
                .addParams("box_id", boxId)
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
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // The old list goes first; a null "data" therefore leaves it empty, which
                        // then counts as a locker with no free cell.
                        cellTypes.clear();
                        JSONArray data = response.getJSONArray("data");
                        if (data != null) {
                            for (int i = 0; i < data.size(); i++) {
                                JSONObject cell = data.getJSONObject(i);
                                // Full sizes are dropped. Three sizes with free_num 2, 0 and 1
                                // give two tags, and the second tag maps to the third size.
                                if (cell.getIntValue("free_num") > 0) cellTypes.add(cell);
                            }
                        }
                        // Reset because the refill may have moved every size to a new index.
                        selectedCell = -1;
                        cellAdapter.notifyDataChanged();
                        boolean noBox = cellTypes.isEmpty();
                        // No free cell shows the notice and disables the open button, so putMeal
                        // is not reachable from the button.
                        getBinding().llNoBox.setVisibility(noBox ? View.VISIBLE : View.GONE);
                        getBinding().btnOpen.setEnabled(!noBox);
                        // Preselects the first free size in the tag layout.
                        if (!noBox) cellAdapter.setSelectedList(0);
                    }
                });
    }

    private void putMeal() {
        // Rejects both "nothing chosen" (-1) and an index left over from a shorter list.
        if (selectedCell < 0 || selectedCell >= cellTypes.size()) {
            CommonUtils.toast("请选择格口类型");
            return;
        }
        // Disabled while a request is out, so a second tap cannot open a second cell. Only the
        // failure paths enable it again; on success it stays off and is later hidden.
        getBinding().btnOpen.setEnabled(false);
        showProgressDialog();
        OkHttpUtils.post()
                .url(UrlConstants.PUT_MEAL)
                .headers(CommonUtils.getHeader())
                .tag(PutMealActivity.class)
                .addParams("order_id", orderId)
                .addParams("box_id", boxId)
                .addParams("cell_type", cellTypes.get(selectedCell).getString("cell_type"))
                .addParams("customer_tel", customerTel == null ? "" : customerTel)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        getBinding().btnOpen.setEnabled(true);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // On any failure the dialog closes and the button comes back for a retry.
                        // On success both stay as they are through the whole polling.
                        if (response == null || response.getIntValue("code") != 200) {
                            dismissProgressDialog();
                            getBinding().btnOpen.setEnabled(true);
                            CommonUtils.toast(response == null ? "网络异常" : response.getString("message"));
                            return;
                        }
                        // The locker opens the cell on its own time; its result is asked for until
                        // it is there.
                        pollOpenResult(response.getJSONObject("data").getString("cupboard_order_id"));
                    }
                });
    }

    private void pollOpenResult(String cupboardOrderId) {
        // Each run builds a fresh request for the same cupboard order id. Its callbacks post the
        // stored pollTask again after POLL_INTERVAL, so one request is out at a time.
        pollTask = () -> OkHttpUtils.post()
                .url(UrlConstants.GET_OPEN_BOX_RESULT)
                .headers(CommonUtils.getHeader())
                .tag(PutMealActivity.class)
                .addParams("cupboard_order_id", cupboardOrderId)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A screen left meanwhile asks no more.
                        if (!isDestroyed()) handler.postDelayed(pollTask, POLL_INTERVAL);
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // Only a 200 reply ends polling. Any other reply, like a network error,
                        // schedules one more round 3 s later.
                        if (response != null && response.getIntValue("code") == 200) {
                            dismissProgressDialog();
                            showSuccess(response.getJSONObject("data"));
                        } else if (!isDestroyed()) {
                            handler.postDelayed(pollTask, POLL_INTERVAL);
                        }
                    }
                });
        // The first ask goes out at once; only the later rounds wait POLL_INTERVAL.
        handler.post(pollTask);
    }

    /**
     * Swaps the picking form for the result block. The progress dialog was closed by the caller.
     */
    private void showSuccess(JSONObject data) {
        getBinding().llPutMeal.setVisibility(View.GONE);
        getBinding().flowLayout.setVisibility(View.GONE);
        getBinding().btnOpen.setVisibility(View.GONE);
        getBinding().llPutSuc.setVisibility(View.VISIBLE);
        // With null data the result block stays without cell number and code, but the toast and
        // result are still set.
        if (data != null) {
            getBinding().tvCellNo.setText("格口号：" + data.getString("cell_no"));
            getBinding().tvGetCode.setText("取餐码：" + data.getString("get_code"));
        }
        CommonUtils.toast("存餐成功，请放入餐品后关闭柜门");
        // Set only here, so leaving the screen before the cell opened returns no OK result.
        setResult(RESULT_OK);
        // The order lists show the stored meal.
        EventBus.Companion.getInstance().post(new MainRefreshEvent());
    }

    @Override
    protected void onDestroy() {
        // Drops a poll round still waiting in the queue. A request already out then sees
        // isDestroyed in its callback and posts nothing more.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
