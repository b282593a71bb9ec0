/*
 * Hosts a view pager whose two fragment tabs, ScanFragment and GetOrderByTelFragment, are built
 * from their classes by a FragmentPagerItemAdapter, with a tab strip bound to the pager. initView
 * inflates the binding and wires the back and received-orders buttons. initVariables then builds
 * the pages on that binding, so it depends on initView having run first. fetchData loads nothing
 * itself.
 */
package com.evsatro.normalMode.activities;

import android.content.Intent;

import com.example.runfastpeisong.databinding.ActivityScanGetOrderBinding;
import com.evsatro.base.BaseActivity;
import com.evsatro.normalMode.fragments.GetOrderByTelFragment;
import com.evsatro.normalMode.fragments.ScanFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 收单: two tabs, collecting an order by scanning its QR code or by typing its code; the top button
 * opens the list of orders collected so far.
 */
public class ScanGetOrdersActivity extends BaseActivity {

    private ActivityScanGetOrderBinding binding;

    @Override
    protected void initView() {
        // Kept in a field because initVariables later reads the pager and tab layout from this
        // same binding.
        binding = ActivityScanGetOrderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        binding.tvTitle.setText("收单");
        binding.btnReceivedOrder.setText("已收订单");
        binding.btnReceivedOrder.setOnClickListener(v ->
                startActivity(new Intent(this, ReceivedGetOrderActivity.class)));
    }

    @Override
    protected void initVariables() {
        // Titles are added in tab order, so index 0 is scanning and index 1 is typing the code.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("扫码收单", ScanFragment.class)
                .add("录码收单", GetOrderByTelFragment.class)
                .create());
        binding.pager.setAdapter(adapter);
        // The pager needs its adapter before the tab layout builds its tabs from the titles.
        binding.tabLayout.setViewPager(binding.pager);
        binding.tabLayout.setTabPadding(0);
    }

    @Override
    protected void fetchData() {
    }
}
