/*
 * Shows the outcome of a batch scan in two tabs, failed orders first and successful orders second.
 * Each tab is a ScanOrderFragment that receives its list from the intent under the key "orders".
 * All setup happens in initVariables and fetchData does nothing.
 */
package com.evsatro.center.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.fragment.ScanOrderFragment;
import com.evsatro.center.model.ScanResultOrder;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;

public class SucAndFailOrderActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    /**
     * These empty lists are replaced by the intent extras, which are null if the caller omitted
     * "sucOrders" or "failOrders".
     */
    private ArrayList<ScanResultOrder> sucOrders = new ArrayList<>();
    private ArrayList<ScanResultOrder> failOrders = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_suc_and_fail_activity);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);

        tvTitle.setText("收单详情");

        btnBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void initVariables() {
        sucOrders = getIntent().getParcelableArrayListExtra("sucOrders");
        failOrders = getIntent().getParcelableArrayListExtra("failOrders");

        Bundle failBundle = new Bundle();
        failBundle.putParcelableArrayList("orders", failOrders);
        Bundle sucBundle = new Bundle();
        sucBundle.putParcelableArrayList("orders", sucOrders);
        // Tab 0 holds the failed orders and tab 1 the successful ones; both tabs use the same
        // fragment class and differ only in their bundle.
        FragmentPagerItems pages = FragmentPagerItems.with(this)
                .add("失败订单", ScanOrderFragment.class, failBundle)
                .add("成功订单", ScanOrderFragment.class, sucBundle)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        // The tab strip is bound after the adapter is set so that it can read the page titles.
        tabLayout.setViewPager(pager);
        tabLayout.setTabPadding(0);
    }

    @Override
    protected void fetchData() {

    }
}
