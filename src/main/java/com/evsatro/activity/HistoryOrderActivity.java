/*
 * Shows the history order screen as two tabs, titled completed and cancelled, and both tabs use
 * HistoryOrderFragment. The pages differ only in the int passed under the "type" key: 1 for the
 * first tab and 2 for the second. The sliding tab layout is bound to the same pager, and fetchData
 * is empty, so this screen loads no data itself.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.fragment.HistoryOrderFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 历史订单
 */
public class HistoryOrderActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_orders);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener((v) -> finish());

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);


        tvTitle.setText("历史订单");
    }

    @Override
    protected void initVariables() {
        // A separate Bundle for each page carries that page's type: 1 for 已完成 and 2 for 已撤销.
        Bundle completeBundle = new Bundle();
        completeBundle.putInt("type", 1);
        Bundle cancelBundle = new Bundle();
        cancelBundle.putInt("type", 2);
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("已完成", HistoryOrderFragment.class, completeBundle)
                .add("已撤销", HistoryOrderFragment.class, cancelBundle)
                .create());
        pager.setAdapter(adapter);
        // The adapter is set first because the tab layout builds its tabs, and their titles, from
        // the pager's adapter.
        tabLayout.setViewPager(pager);

        // tab之间贴合度紧密
        tabLayout.setTabPadding(0);
    }

    @Override
    protected void fetchData() {
    }
}
