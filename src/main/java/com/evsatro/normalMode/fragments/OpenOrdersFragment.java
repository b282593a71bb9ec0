/*
 * Hosts two order tabs in a ViewPager and keeps a numeric badge on each tab. The first tab loads
 * GroupListFragment with type 1 and the second loads OrdersFragment with type 2. Badge counts
 * arrive as MessageEvent posts on the greenrobot EventBus, where each handler ignores every action
 * but its own. After each update the summed count of both tabs is re-posted on the app's own
 * EventBus as a MainRefreshMessageNumEvent. Registration happens in initViews and is undone in
 * onDestroy.
 */
package com.evsatro.normalMode.fragments;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.evsatro.base.BaseFragment;
import com.evsatro.event.MainRefreshMessageNumEvent;
import com.evsatro.model.MessageEvent;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OpenOrdersFragment extends BaseFragment {

    private SlidingTabLayout tabLayout;
    private ViewPager pager;
    /**
     * Current badge count of tab 0, summed with dto1Num for the total sent to the main screen.
     */
    private int dto0Num = 0;
    /**
     * Current badge count of tab 1.
     */
    private int dto1Num = 0;

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers before any view exists, so tabLayout must be set before the first event is
        // handled on the main thread. That holds while initViews runs on that thread.
        EventBus.getDefault().register(this);
        view = inflater.inflate(R.layout.fragment_open_orders, container, false);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.tab_layout);
        pager = (ViewPager) view.findViewById(R.id.pager);
        Bundle bundle = new Bundle();
        // Each child fragment receives a "type" argument that tells the two order lists apart: 1
        // for the first tab and 2 for the second.
        bundle.putInt("type", 1);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", 2);

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), FragmentPagerItems.with(mActivity)
                .add("群抢单", GroupListFragment.class, bundle)
                .add("指派单", OrdersFragment.class, bundle1).create());
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
        // Tab padding is set to zero.
        tabLayout.setTabPadding(0);
    }


    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDot0(MessageEvent messageEvent) {
        if (messageEvent.action.equals("OpenOrdersFragment.changeDot0")) {
            // s1 is treated as a command: "0" clears the badge, "-1" lowers the count by one,
            // "99+" stores and shows 100, and anything else must parse as an integer or
            // Integer.parseInt throws NumberFormatException. Example: "3" shows 3, then "-1" shows
            // 2.
            switch (messageEvent.s1) {
                case "0":
                    dto0Num = 0;
                    tabLayout.hideMsg(0);
                    break;
                case "-1":
                    // The count is lowered before the test, and the badge is hidden once it
                    // reaches 0. The count is not clamped, so starting from 0 it becomes -1.
                    if (--dto0Num > 0) {
                        tabLayout.showMsg(0, dto0Num);
                    } else {
                        tabLayout.hideMsg(0);
                    }
                    break;
                case "99+":
                    dto0Num = 100;
                    tabLayout.showMsg(0, 100);
                    break;
                default:
                    dto0Num = Integer.parseInt(messageEvent.s1);
                    tabLayout.showMsg(0, Integer.parseInt(messageEvent.s1));
            }
            // Sends the combined total of both tabs, so the other tab's last count is included.
            com.evsatro.util.EventBus.Companion.getInstance().post(new MainRefreshMessageNumEvent(0, dto0Num + dto1Num));
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Screen width in dp, halved, gives one tab's width in dp across the two tabs. A 1080
            // px screen at density 3 gives 360 / 2 = 180, so the margin call below receives 70 and
            // 10.
            float widthpx = dm.widthPixels / dm.density / 2;
            tabLayout.setMsgMargin(0, widthpx / 2 - 20, 10);
            // The badge is restyled on every update to a white background, red text and no stroke.
            MsgView msgView = tabLayout.getMsgView(0);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
            msgView.setTextColor(getResources().getColor(R.color.red));
            msgView.setStrokeWidth(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDot1(MessageEvent messageEvent) {
        // Same command handling as changeDot0, applied to tab 1 and dto1Num.
        if (messageEvent.action.equals("OpenOrdersFragment.changeDot1")) {
            switch (messageEvent.s1) {
                case "0":
                    dto1Num = 0;
                    tabLayout.hideMsg(1);
                    break;
                case "-1":
                    if (--dto1Num > 0) {
                        tabLayout.showMsg(1, dto1Num);
                    } else {
                        tabLayout.hideMsg(1);
                    }
                    break;
                case "99+":
                    dto1Num = 100;
                    tabLayout.showMsg(1, 100);
                    break;
                default:
                    dto1Num = Integer.parseInt(messageEvent.s1);
                    tabLayout.showMsg(1, Integer.parseInt(messageEvent.s1));
            }
            // Recomputes the same combined total, so the main screen always sees both tabs' counts
            // together.
            com.evsatro.util.EventBus.Companion.getInstance().post(new MainRefreshMessageNumEvent(0, dto0Num + dto1Num));
             DisplayMetrics dm = getResources().getDisplayMetrics();
            float widthpx = dm.widthPixels / dm.density / 2;
            // Uses the same offset as tab 0, counted from tab 1's own position.
            tabLayout.setMsgMargin(1, widthpx / 2 - 20, 10);
            MsgView msgView = tabLayout.getMsgView(1);
            msgView.setBackgroundColor(getResources().getColor(R.color.white));
            msgView.setTextColor(getResources().getColor(R.color.red));
            msgView.setStrokeWidth(0);
        }
    }
}
