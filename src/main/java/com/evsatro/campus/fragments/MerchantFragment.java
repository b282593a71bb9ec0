/*
 * Hosts two pages, receiving and received, in a ViewPager with SlidingTabLayout titles. Other code
 * can switch to the first page by posting an EventBus message. The fragment subscribes when its
 * views are built and unsubscribes in onDestroy.
 */
package com.evsatro.campus.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.base.BaseFragment;
import com.evsatro.model.MessageEvent;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerchantFragment extends BaseFragment {

    /**
     * The bundle key under which newInstance stores its argument.
     */
    private static String ARG_PARAM = "param_key";

    private String argParam;

    private SlidingTabLayout tabLayout;
    private ViewPager pager;

    public static MerchantFragment newInstance(String param) {
        MerchantFragment fragment = new MerchantFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_PARAM, param);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_merchant, container, false);
        // Registering here pairs with the unregister in onDestroy. Without that unregister, the
        // bus would keep delivering events to a destroyed fragment.
        EventBus.getDefault().register(this);
        tabLayout = view.findViewById(R.id.tab_layout);
        pager = view.findViewById(R.id.pager);
    }

    @Override
    protected void initVariables() {
        // Uses the child fragment manager because the pages are nested inside this fragment. Page
        // 0 is receiving and page 1 is received.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(),
                FragmentPagerItems.with(mActivity).add(R.string.receiving, ReceivingFragment.class).
                        add(R.string.received, ReceivedFragment.class).create());
        pager.setAdapter(adapter);
        tabLayout.setViewPager(pager);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so the pager is touched only from the UI thread. Only the exact
     * action string switches tabs, and every other event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(MessageEvent e) {
        if (e.action.equals("MerchantFragment.changeTab(0)")) {
            switchTab(0);
        }
    }

    /**
     * 切换tab
     */
    public void switchTab(int position) {
        pager.setCurrentItem(position);
    }
}
