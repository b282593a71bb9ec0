/*
 * Shows a dialog where the user picks a station and then one of that station's keps for an order,
 * and posts that choice to the server. initViews inflates the layout and wires the confirm button.
 * initVariables reads order_id and builds two single-select tag adapters, one over the stations
 * list and one over the keps list. fetchData loads the stations and preselects the first. Choosing
 * a station refills keps, and choosing a kep sets kep_id. confirm sends order_id and kep_id, and
 * on success tells the IMark listener. fetchData and confirm use views from initViews, and the
 * station callback uses kepAdapter from initVariables.
 */
package com.evsatro.campus.views;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.campus.model.Kep;
import com.evsatro.campus.model.Station;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.FlowLayout.FlowLayout;
import com.evsatro.views.FlowLayout.TagAdapter;
import com.evsatro.views.FlowLayout.TagFlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class MarkStationDialog extends BaseDialogFragment {
    private TextView tvStation;
    private TagFlowLayout flStation;
    private TagFlowLayout flKep;
    private TextView btnConfirm;
    private ProgressBar progress;
    private TagAdapter stationAdapter;
    /**
     * stations is filled by the fetchData response, and keps is cleared and refilled from the
     * chosen station on every station selection.
     */
    private List<Station> stations = new ArrayList<>();
    private TagAdapter kepAdapter;
    private List<Kep> keps = new ArrayList<>();
    /**
     * Stays empty until a kep is selected, and confirm sends whatever value it holds at that
     * moment.
     */
    private String kep_id = "";
    private String order_id = "";

    /**
     * The Bundle must carry an "order_id" string, because initVariables reads it under that key.
     */
    public static MarkStationDialog newInstance(Bundle arg) {
        MarkStationDialog fragment = new MarkStationDialog();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Drops the title bar and makes the window background transparent, so only the inflated
        // layout's own background is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_mark_station, container, false);
        tvStation = view.findViewById(R.id.tv_station);
        flStation = view.findViewById(R.id.fl_station);
        flKep = view.findViewById(R.id.fl_kep);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(view -> confirm());
        progress = view.findViewById(R.id.progress);
    }

    @Override
    protected void initVariables() {
        order_id = getArguments().getString("order_id");
        // Each station tag shows the station name in a tv_selector TextView inflated against
        // flStation, without attaching it.
        stationAdapter = new TagAdapter<Station>(stations) {
            @Override
            public View getView(FlowLayout parent, int position, Station station) {
                TextView view = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flStation, false);
                view.setText(station.getStation_name());
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                // Calls the base adapter first so its own selection handling still runs before the
                // keps list is rebuilt.
                super.onSelected(position, view);
                // Show the keps of the chosen station and preselect the first one
                keps.clear();
                kep_id = "";
                keps.addAll(stations.get(position).getKeps());
                kepAdapter.notifyDataChanged();
                if (keps.size() > 0) {
                    kepAdapter.setSelectedList(0);
                }
            }
        };
        // A maximum of one selection makes both flow layouts behave like radio groups: one
        // station, then one kep.
        flStation.setMaxSelectCount(1);
        flStation.setAdapter(stationAdapter);
        kepAdapter = new TagAdapter<Kep>(keps) {
            @Override
            public View getView(FlowLayout parent, int position, Kep kep) {
                TextView view = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tv_selector, flKep, false);
                view.setText(kep.getKep_name());
                return view;
            }

            @Override
            public void onSelected(int position, View view) {
                // Calls the base handling before kep_id is read from the same position in keps.
                super.onSelected(position, view);
                // kep_id is cleared when a new station is selected and set here once a kep is selected.
                kep_id = keps.get(position).getKep_id();
            }
        };
        flKep.setMaxSelectCount(1);
        flKep.setAdapter(kepAdapter);
    }

    @Override
    protected void fetchData() {
        // The spinner is shown before the request goes out and is hidden again in both callbacks.
        showProgress();
        // The request is tagged with this class, so OkHttpUtils can cancel it by that tag.
        OkHttpUtils
                .get()
                .url(UrlConstants.GET_TEAM_STATIONS)
                .headers(CommonUtils.getHeader())
                .tag(MarkStationDialog.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgress();
                        // A null parsed response is reported the same way as a transport failure.
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        // Any code other than 200 shows the server's message and leaves the lists
                        // untouched.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // The data field is parsed as a Station array and appended to stations.
                        // When at least one station came back, the first is preselected so the
                        // user starts with a choice.
                        stations.addAll(JSON.parseArray(response.getString("data"), Station.class));
                        if (stations.size() > 0) {
                            stationAdapter.setSelectedList(0);
                        }
                    }
                });
    }

    /**
     * Posts the current order_id and kep_id. On a 200 code it shows a success toast and calls the
     * listener given to setIMark. The dialog does not dismiss itself here.
     */
    private void confirm() {
        showProgress();
        OkHttpUtils
                .post()
                .url(UrlConstants.MARK_ORDER_STATION)
                .headers(CommonUtils.getHeader())
                .tag(MarkStationDialog.class)
                .addParams("order_id", order_id)
                .addParams("kep_id", kep_id)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgress();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgress();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("标记成功");
                        mListener.onMarkSuccessfully();
                    }
                });
    }

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        progress.setVisibility(View.GONE);
    }

    /**
     * Registers the callback that confirm invokes after the server accepts the mark.
     */
    public void setIMark(IMark listener) {
        this.mListener = listener;
    }

    IMark mListener;

    /**
     * Single-method callback through which the host learns that the order was marked.
     */
    public interface IMark {
        void onMarkSuccessfully();
    }
}
