/*
 * Lists the courier's notifications, opens one and marks it read, and can clear all read
 * notifications. fetchData loads the full list under GET_COURIER_NOTICE, and onHttpRequest swaps
 * between the list and the empty placeholder depending on the result. Deleting read notices posts
 * DEL_ALL_READ_NOTICE and, on success, reloads the list through the same request code. Opening an
 * item marks it read on a background thread, updates the row locally at once, and passes the
 * notification to NotificationContentActivity.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.adapters.NotificationAdapter;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.model.Notification;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends BaseActivity implements View.OnClickListener, IRecyclerViewItemClick {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvDeleteRead;
    private RecyclerView mRecyclerView;
    private NotificationAdapter adapter;
    private List<Notification> notifications = new ArrayList<>();
    private LinearLayout llNoNotification;

    private final int GET_COURIER_NOTICE = 1;
    private final int COURIER_SET_NOTICE_STATUS = 2;
    private final int DEL_ALL_READ_NOTICE = 3;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_notifications);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvDeleteRead = (TextView) findViewById(R.id.tv_delete_read);
        tvDeleteRead.setOnClickListener(this);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        llNoNotification = (LinearLayout) findViewById(R.id.ll_no_notification);
        tvTitle.setText("通知消息");
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }

    @Override
    protected void initVariables() {
        adapter = new NotificationAdapter(notifications);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {
        showProgressDialog();
        doHttp(GET_COURIER_NOTICE, HttpMethod.GET, UrlConstants.GET_COURIER_NOTICE, null, NotificationActivity.class);
    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject res) {
        // Runs for every reply, so the dialog shown by fetchData or delAllReadNotice is dismissed
        // even when the reply is null or carries an error code.
        dismissProgressDialog();
        if (res == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"));
            return;
        }
        switch (requestCode) {
            case GET_COURIER_NOTICE:
                JSONObject object = JSON.parseObject(res.getString("data"));
                // Clearing before refilling means a reload after deletion shows exactly what the
                // server returned, with no leftover rows.
                notifications.clear();
                notifications.addAll(JSON.parseArray(object.getString("list"), Notification.class));
                if (notifications.size() == 0) {
                    llNoNotification.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    llNoNotification.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case DEL_ALL_READ_NOTICE:
                // The reload after deleting does not show the progress dialog again; its reply
                // takes the GET_COURIER_NOTICE branch above.
                doHttp(GET_COURIER_NOTICE, HttpMethod.GET, UrlConstants.GET_COURIER_NOTICE, null, NotificationActivity.class);
                break;
            case COURIER_SET_NOTICE_STATUS:
                break;
        }
    }

    private void delAllReadNotice() {
        showProgressDialog();
        doHttp(DEL_ALL_READ_NOTICE, HttpMethod.POST, UrlConstants.DEL_ALL_READ_NOTICE, null, NotificationActivity.class);
    }

    @Override
    public void onItemClick(int position) {
        // Ignores positions beyond the current list, e.g. a tap reporting index 5 when only 5
        // notices are loaded.
        if (notifications.size() > position) {
            // execute() blocks until the server answers, so it runs on its own thread; the local
            // status change below does not wait for it.
            new Thread(() -> {
                try {
                    OkHttpUtils.post()
                            .url(UrlConstants.COURIER_SET_NOTICE_STATUS)
                            .headers(CommonUtils.getHeader())
                            .addParams("notice_id", notifications.get(position).getNotice_id())
                            .build()
                            .execute();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }).start();
            // Updates the row's status to "1" locally and refreshes the list without another
            // fetch.
            notifications.get(position).setStatus("1");
            adapter.notifyDataSetChanged();
            Intent intent = new Intent(this, NotificationContentActivity.class);
            // The extra key "notification" is the one NotificationContentActivity reads back with
            // getParcelableExtra.
            intent.putExtra("notification", notifications.get(position));
            startActivity(intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_delete_read:
                delAllReadNotice();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkHttpUtils requests tagged with this class, which the doHttp calls here
        // pass as their last argument; the request built in onItemClick sets no tag.
        OkHttpUtils.getInstance().cancelTag(NotificationActivity.class);
    }
}
