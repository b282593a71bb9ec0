/*
 * Hosts the center's order tabs and the controls around them. fetchData starts two requests. One
 * loads the user profile, stores it in GlobalVariables and preferences, and then decides the tab
 * set; the other loads all tags and stores them globally. The send-message button shows only while
 * the receiving-orders tab is current and at least one order is selected. The selected count
 * arrives through EventBus, so the activity registers in initView and unregisters in onDestroy.
 * Other buttons open the user center, open the multi-scan screen after permission checks, clear
 * the search box, or broadcast a batch customer notice; a second back press within two seconds
 * closes the screen.
 */
package com.evsatro.center.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.center.fragment.MerchantFragment;
import com.evsatro.center.fragment.OrdersFragment;
import com.evsatro.center.fragment.StationFragment;
import com.evsatro.center.model.Tag;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.User;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ToastUtils;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Objects;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 中心主界面
public class CenterMainActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnCenter;
    private EditText etSearch;
    private ImageView ivDelete;
    private Button btnSendMessage;
    private SlidingTabLayout tabLayout1;
    private SlidingTabLayout tabLayout2;
    private ViewPager pager;
    private ImageButton btnScan;

    /**
     * True while the receiving-orders tab is current; that tab sits at index 0 in the two-tab
     * layout and index 1 in the five-tab layout.
     */
    private boolean pagerSelectReceiveOrder = false;
    /**
     * Number of selected orders, taken from "selectOrderNum" events; together with
     * pagerSelectReceiveOrder it decides the send button's visibility.
     */
    private int selectOrderNum = 0;

    /**
     * Time of the last back press that only showed the hint; starting at 0 means the first press
     * always exceeds the 2000 ms gap.
     */
    private long exitTime = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_center_main);

        // Registered before any request starts so selectOrderNum events are received; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        btnCenter = findViewById(R.id.btn_center);
        btnCenter.setOnClickListener(this);
        etSearch = findViewById(R.id.et_search);
        ivDelete = findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(this);
        btnSendMessage = findViewById(R.id.btn_send_message);
        btnSendMessage.setOnClickListener(this);
        tabLayout1 = findViewById(R.id.tab_layout_1);
        tabLayout2 = findViewById(R.id.tab_layout_2);
        pager = findViewById(R.id.pager);
        btnScan = findViewById(R.id.btn_scan);
        btnScan.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {}

    @Override
    protected void fetchData() {
        // Both requests run in parallel with no progress dialog; a getInfo error shows a toast and
        // a getAllTag error is ignored. The tabs appear only after getInfo succeeds.
        getInfo();
        getAllTag();
    }

    private void getInfo() {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(UrlConstants.GET_INFO);
        builder.headers(CommonUtils.getHeader());
        RequestCall request = builder.build();
        request.execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.INSTANCE.toast("获取用户信息失败");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                // A null response or any non-200 code is ignored silently, unlike the network
                // error branch, which shows a toast.
                if (response == null) return;

                int code = response.getIntValue("code");
                if (code == 200) {
                    // The raw "data" string is both parsed into the global User and saved under
                    // "user", and tel and state are read back from the parsed object.
                    GlobalVariables.INSTANCE.setUser(JSON.parseObject(response.getString("data"), User.class));
                    GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
                    SharedPreferenceUtil.putString("user", response.getString("data"));
                    // After storing, push tags are set and the tab set is chosen: is_transfer
                    // equal to 1 selects the two-tab layout.
                    SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState());

                    // 设置推送标签
                    PushHelper.INSTANCE.setTags();

                    // 设置tab
                    setViewPager(Objects.equals(GlobalVariables.INSTANCE.getUser().getIs_transfer(), 1));
                }
            }
        });
    }

    private void getAllTag() {
        GetBuilder builder = OkHttpUtils.get();
        builder.url(UrlConstants.GET_ALL_TAG);
        builder.headers(CommonUtils.getHeader());
        RequestCall request = builder.build();
        request.execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) { }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) return;

                int code = response.getIntValue("code");
                if (code == 200) {
                    // Stored globally only on code 200; on any failure the tags held before, if
                    // any, stay.
                    GlobalVariables.INSTANCE.setTags(JSON.parseArray(response.getString("data"), Tag.class));
                }
            }
        });
    }

    // 设置滑动窗口
    private void setViewPager(final boolean isTransfer) {

        // Each fragment gets a "type" value in its bundle; the receiving and station bundles are
        // used by both layouts, and OrdersFragment serves three tabs told apart only by type 1, 2
        // or 3.
        Bundle bundle1 = new Bundle();  // 待收
        bundle1.putInt("type", 4);
        Bundle bundle2 = new Bundle();  // 收单
        bundle2.putInt("type", 1);
        Bundle bundle3 = new Bundle();  // 站点
        bundle3.putInt("type", 0);
        Bundle bundle4 = new Bundle();  // 已完成
        bundle4.putInt("type", 2);
        Bundle bundle5 = new Bundle();  // 历史
        bundle5.putInt("type", 3);

        FragmentPagerItemAdapter adapter;
        // The tab order here fixes the indices used in onPageSelected and below; adding or
        // reordering tabs requires changing the receiving-tab index there too.
        if (isTransfer) {
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add("收单订单", OrdersFragment.class, bundle2)
                    .add("站点订单", StationFragment.class, bundle3)
                    .create());
        } else {
            adapter = new FragmentPagerItemAdapter(
                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                    .add("待收订单", MerchantFragment.class, bundle1)
                    .add("收单订单", OrdersFragment.class, bundle2)
                    .add("站点订单", StationFragment.class, bundle3)
                    .add("已完成", OrdersFragment.class, bundle4)
                    .add("历史订单", OrdersFragment.class, bundle5)
                    .create());
        }

        pager.setAdapter(adapter);

        // Only the tab strip matching the chosen layout is made visible and bound to the pager.
        if (isTransfer) {
            tabLayout2.setVisibility(View.VISIBLE);
            tabLayout2.setViewPager(pager);
            tabLayout2.setTabPadding(0);
        } else {
            tabLayout1.setVisibility(View.VISIBLE);
            tabLayout1.setViewPager(pager);
            tabLayout1.setTabPadding(0);
        }

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (isTransfer) {
                    // 切换到收单订单，显示发送消息按钮
                    pagerSelectReceiveOrder = position == 0;
                } else {
                    // 切换到收单订单，显示发送消息按钮
                    pagerSelectReceiveOrder = position == 1;
                }
                // onPageSelected does not fire for the first page, so the flag is also set once
                // below, after the listener is added.
                setSendButtonState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Example: in the five-tab layout the pager starts at index 0, so the flag is false and
        // the button stays hidden until the user moves to index 1.
        pagerSelectReceiveOrder = pager.getCurrentItem() == (isTransfer ? 0 : 1);
        setSendButtonState();
    }

    private void setSendButtonState() {
        // Both conditions must hold: on the receiving tab with 3 selected orders the button shows.
        // The same count on any other tab, or 0 on that tab, hides it.
        if (pagerSelectReceiveOrder && selectOrderNum > 0) {
            btnSendMessage.setVisibility(View.VISIBLE);
        } else {
            btnSendMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_center:
                Intent intent5 = new Intent(this, MineCenterActivity.class);
                intent5.putExtra("mode", 5);
                startActivity(intent5);
                break;
            case R.id.btn_scan:
                // The scanner opens only in onGranted; if any of the three permissions is refused,
                // nothing more happens here.
                AndPermission
                        .with(this)
                        .runtime()
                        .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> startActivity(new Intent(this, MultiScanActivity.class)))
                        .start();
                break;
            case R.id.btn_send_message:
                // Broadcasts the current selection count with the "batchNotifyCustomer" action;
                // this activity sends no request itself.
                EventBus.getDefault().post(new MessageEvent("batchNotifyCustomer", selectOrderNum));
                break;
            case R.id.iv_delete:
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectOrderNum(MessageEvent e) {
        // Every MessageEvent on the bus reaches this method on the main thread, so only the
        // "selectOrderNum" action is handled and e.i becomes the new count.
        if (Objects.equals(e.action, "selectOrderNum")) {
            selectOrderNum = e.i;
            setSendButtonState();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half counts. A press more than 2000 ms after exitTime shows the hint,
        // records the time and consumes the key; a press within that window calls finish and still
        // passes the key to super.
        if (keyCode == event.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            //判断两次点击的间隔，如果大于2000，则不退出程序
            if (System.currentTimeMillis() - exitTime > 2000) {
                ToastUtils.INSTANCE.toast("再按一次退出程序");
                exitTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView; without it the bus keeps a reference to this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
