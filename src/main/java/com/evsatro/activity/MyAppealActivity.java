/*
 * Shows the user's appeals in three swipeable tabs. Each tab is an AppealFragment that receives a
 * "state" argument saying which appeals to list. initView builds the pager and binds the tab strip
 * to it, and initVariables then selects the tab given by the launching intent.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.fragment.AppealFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MyAppealActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_appeal);
        btnBack = findViewById(R.id.btn_back);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = findViewById(R.id.pager);

        btnBack.setOnClickListener(v -> {
            finish();
        });

        tvTitle.setText("我的申诉");

        // Tab order and state values do not match: the first tab (pending) passes 2, the second
        // (approved) passes 1, and the third (rejected) passes 3.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("state", 2);
        Bundle bundle2 = new Bundle();
        bundle2.putInt("state", 1);
        Bundle bundle3 = new Bundle();
        bundle3.putInt("state", 3);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("待处理", AppealFragment.class, bundle1)
                .add("已通过", AppealFragment.class, bundle2)
                .add("已拒绝", AppealFragment.class, bundle3)
                .create());

        pager.setAdapter(adapter);

        tabLayout.setViewPager(pager);
        tabLayout.setTabPadding(0);
    }

    @Override
    protected void initVariables() {
        // The "select" extra is a tab position from 0 to 2, not a state value. Without it the
        // first tab, pending, is shown. The adapter must already be attached to the pager, which
        // initView does.
        int select = getIntent().getIntExtra("select", 0);
        tabLayout.setCurrentTab(select);
    }

    @Override
    protected void fetchData() {

    }
}
