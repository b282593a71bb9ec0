/*
 * Builds a three-tab leaderboard in which every tab is a LevelLeaderboardFragment. The tabs differ
 * only in the "type" argument: "1" for order count, "2" for on-time rate, "3" for average score.
 * All setup happens in initView, so initVariables and fetchData have nothing to do.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseActivity;
import com.evsatro.fragment.LevelLeaderboardFragment;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

// 等级排行榜
public class LevelLeaderboardActivity extends BaseActivity {
    private ImageButton btnBack;
    private TextView tvTitle;
    private ViewPager pager;
    private SlidingTabLayout tabLayout;

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_level_leaderboard);
        this.btnBack = (ImageButton) this.findViewById(R.id.btn_back);
        this.tvTitle = (TextView) this.findViewById(R.id.tv_title);
        this.tabLayout = (SlidingTabLayout) this.findViewById(R.id.tab_layout);
        this.pager = (ViewPager) this.findViewById(R.id.pager);

        this.btnBack.setOnClickListener(view -> finish());
        this.tvTitle.setText("排行榜");

        // Each fragment gets its own Bundle holding the "type" string. This argument is the only
        // thing that sets the three pages apart.
        Bundle knockTypeBundle = new Bundle();
        knockTypeBundle.putString("type", "1");
        Bundle onTimeRateBundle = new Bundle();
        onTimeRateBundle.putString("type", "2");
        Bundle avgScoreBundle = new Bundle();
        avgScoreBundle.putString("type", "3");

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                this.getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add("本期单量榜", LevelLeaderboardFragment.class, knockTypeBundle)
                        .add("本期准时榜", LevelLeaderboardFragment.class, onTimeRateBundle)
                        .add("本期评分榜", LevelLeaderboardFragment.class, avgScoreBundle)
                        .create()
        );
        this.pager.setAdapter(adapter);
        // SlidingTabLayout builds its tabs from the pager's adapter and titles, so the adapter
        // must be set on the pager before this call.
        this.tabLayout.setViewPager(pager);
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {

    }
}
