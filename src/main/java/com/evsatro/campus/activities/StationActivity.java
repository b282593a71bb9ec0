/*
 * Shows one campus delivery station as three swipeable order tabs plus a batch-edit toggle button.
 * initView binds the views; initVariables then reads the Station from the launching intent, passes
 * its station_id to each tab fragment, and wires up the pager, tab strip and title. The edit
 * button's own text holds the edit state. Pressing it posts an EventBus message naming the current
 * tab, while switching tabs or pressing it again posts a cancel message and restores the starting
 * label. The tab fragments are reached only through these MessageEvent strings.
 */
package com.evsatro.campus.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.fragments.CustomerTakeFragment;
import com.evsatro.campus.fragments.TakedFragment;
import com.evsatro.campus.fragments.WaitTakeFragment;
import com.evsatro.campus.model.Station;
import com.evsatro.model.MessageEvent;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;

/**
 * 校园配送 站点
 */
public class StationActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private Button btnEdit;
    private SlidingTabLayout tabLayout;
    private ViewPager pager;
    private Station station;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_station);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        btnEdit = (Button) findViewById(R.id.btn_edit);
        btnEdit.setOnClickListener(this);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);
    }

    @Override
    protected void initVariables() {
        // The launching intent must carry a Station under "station"; without it,
        // getSerializableExtra gives null and the next line throws a NullPointerException.
        station = (Station) getIntent().getSerializableExtra("station");
        // One Bundle is shared by all three tabs, so each fragment gets the same station_id
        // argument.
        Bundle bundle = new Bundle();
        bundle.putString("station_id",station.getStation_id());
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("待取单", WaitTakeFragment.class,bundle)
                .add("已取单", TakedFragment.class,bundle)
                .add("顾客自取", CustomerTakeFragment.class,bundle)
                .create());
        // pager, tabLayout and tvTitle are assigned in initView, so this method works only after
        // initView has run.
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        tvTitle.setText(station.getStation_name());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Index 2 is the third tab (CustomerTakeFragment), which has no batch button; the
                // other two tabs show it.
                if(position == 2){
                    btnEdit.setVisibility(View.GONE);
                } else {
                    btnEdit.setVisibility(View.VISIBLE);
                }
                // Any tab change ends batch mode: the cancel message is posted and the label is
                // reset, so the label matches the state on the newly shown page.
                EventBus.getDefault().post(new MessageEvent("StationActivity.cancelEdit"));
                btnEdit.setText("批量");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                // The button text is the mode flag, so these literals must stay in step with every
                // setText call that switches between them.
                if(btnEdit.getText().toString().equals("批量")) {
                    // The event name embeds the tab index, e.g. tab 1 gives
                    // "StationActivity1.editOrders", so a subscriber can tell which tab asked.
                    EventBus.getDefault().post(new MessageEvent("StationActivity"+tabLayout.getCurrentTab()+".editOrders"));
                    btnEdit.setText("退出");
                } else if(btnEdit.getText().toString().equals("退出")){
                    EventBus.getDefault().post(new MessageEvent("StationActivity.cancelEdit"));
                    btnEdit.setText("批量");
                }
                break;
        }
    }
}
