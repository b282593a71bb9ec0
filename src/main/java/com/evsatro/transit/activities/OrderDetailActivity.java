/*
 * Shows one order in two swipeable tabs, order info and delivery route, each fragment getting the
 * same Bundle holding the order_id taken from the launching intent. The SmartTabLayout is bound to
 * the ViewPager so tabs and pages move together, the back button closes the screen, and onDestroy
 * cancels OkHttp requests tagged with this class.
 */
package com.evsatro.transit.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.evsatro.transit.fragments.DeliveryRouteFragment;
import com.evsatro.transit.fragments.OrderInfoTransFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.zhy.http.okhttp.OkHttpUtils;

public class OrderDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private String order_id;
    private ImageButton btnBack;
    private TextView tvTitle;
    public static int REQUEST_ERR = -1;
    public static int REQUEST_OK = 0;
    private SmartTabLayout tabLayout;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // Read from the intent extra once; if the extra is missing it stays null and is passed on
        // as null.
        order_id = getIntent().getStringExtra("order_id");

        initView();
    }

    private void initView() {
        btnBack =  findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tabLayout = findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);

        Bundle bundle = new Bundle();
        // Both fragments read their order from this one Bundle under the key "order_id".
        bundle.putString("order_id",order_id);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(R.string.order_info, OrderInfoTransFragment.class,bundle)
                .add(R.string.delivery_route,DeliveryRouteFragment.class,bundle)
                .create());

        pager.setAdapter(adapter);
        // Called after setAdapter, since the tab layout builds its tabs from the pager's adapter.
        tabLayout.setViewPager(pager);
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
        // Cancels only requests tagged with OrderDetailActivity.class; requests made with other
        // tags keep running.
        OkHttpUtils.getInstance().cancelTag(OrderDetailActivity.class);
    }
}
