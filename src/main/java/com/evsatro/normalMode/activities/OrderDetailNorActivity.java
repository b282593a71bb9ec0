/*
 * Shows one order's details as two swipeable tabs, order info and delivery route, each a fragment.
 * initVariables copies order_id, trade_no, status and out_times from the launching intent into one
 * argument bundle and gives it to both tabs. fetchData loads nothing itself. onDestroy cancels
 * HTTP requests tagged with this class.
 */
package com.evsatro.normalMode.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.normalMode.fragments.DeliveryRouteNorFragment;
import com.evsatro.normalMode.fragments.OrderInfoNorFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zhy.http.okhttp.OkHttpUtils;

public class OrderDetailNorActivity extends BaseActivity implements View.OnClickListener{

    private ImageButton btnBack;
    private TextView tvTitle;
    private ViewPager pager;
    private SmartTabLayout tabLayout;
    private String order_id;
    private String trade_no;
    /**
     * Starts as "" but initVariables overwrites it with the intent extra, which is null when the
     * caller did not set "status".
     */
    private String status = "";


    @Override
    protected void initView() {
        setContentView(R.layout.activity_order_detail);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);

    }

    @Override
    protected void initVariables() {
        order_id = getIntent().getStringExtra("order_id");
        trade_no = getIntent().getStringExtra("trade_no");
        status = getIntent().getStringExtra("status");
        // out_times falls back to 0 when the launching intent has no such extra.
        long out_times = getIntent().getLongExtra("out_times",0);
        // The same Bundle instance is passed to both fragment entries, so both tabs receive
        // identical arguments.
        Bundle data = new Bundle();
        data.putString("order_id",order_id);
        data.putString("trade_no",trade_no);
        data.putString("status",status);
        data.putLong("out_times",out_times);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.order_info, OrderInfoNorFragment.class,data)
                .add(R.string.delivery_route, DeliveryRouteNorFragment.class,data)
                .create());

        pager.setAdapter(adapter);
        // The tab strip is bound after the pager has its adapter, so its tabs are built from the
        // two titles above.
        tabLayout.setViewPager(pager);

    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending requests tagged with this class, so their callbacks do not run once
        // the screen is gone.
        OkHttpUtils.getInstance().cancelTag(OrderDetailNorActivity.class);
    }

}
