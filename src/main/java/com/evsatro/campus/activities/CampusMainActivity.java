/*
 * Main screen with two top tabs, each backed by a fragment kept in the fragments array at the
 * index matching FRAGMENT_TAGS. Setup reads the global user to start or stop the location service,
 * registers a battery receiver, restores or creates both fragments by tag and shows the first. Tab
 * clicks and incoming intents switch fragments by hiding the shown one and adding the target only
 * once, with lastShowFragment recording which is visible. HTTP results arrive in onHttpRequest,
 * where a courier reply refreshes the stored user. onDestroy stops the location service and the
 * receiver, and two back presses within two seconds finish the activity.
 */
package com.evsatro.campus.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.example.runfastpeisong.R;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.base.BaseActivity;
import com.evsatro.campus.fragments.MerchantFragment;
import com.evsatro.campus.fragments.StationFragment;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.User;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.receivers.BatteryReceiver;
import com.evsatro.services.LocationService;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.PushHelper;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;

public class CampusMainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request flags passed to doHttp and matched in onHttpRequest.
     */
    private final int GET_SELF_COURIER = 1;
    private final int UPDATE_COURIER_TRUE = 2;
    private final int UPDATE_COURIER_FALSE = 3;
    private TextView tvTop1;
    private TextView tvTop2;
    private ImageButton btnCenter;
    private FrameLayout flContent;
    private ImageButton btnCollect;

    /**
     * Index 0 is the merchant fragment and index 1 the station fragment, the same order as
     * fragments and as the position argument of switchFragment.
     */
    private static final String[] FRAGMENT_TAGS = {"merchant", "station"};
    private Fragment[] fragments;
    private MerchantFragment merchantFragment;//校内配送
    private StationFragment stationFragment;//校内代取
    /**
     * Index of the fragment now shown; switchFragment returns early when asked for it again.
     */
    private int lastShowFragment = 0;
    private User user;
    private BatteryReceiver mBatteryReceiver;
    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long exitTime = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_campus_main);
        tvTop1 = findViewById(R.id.tv_top1);
        tvTop1.setOnClickListener(this);
        tvTop2 = findViewById(R.id.tv_top2);
        tvTop2.setOnClickListener(this);
        btnCenter = findViewById(R.id.btn_center);
        btnCenter.setOnClickListener(this);
        flContent = findViewById(R.id.fl_content);
        btnCollect = findViewById(R.id.btn_collect);
        btnCollect.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // Must run before initFragments only for the user lookup; fragments are created or
        // reused here and then the first one is shown.
        loadUserInfo();
        registerBatteryReceiver();
        initFragments();
        lastShowFragment = 0;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After recreation the restored station fragment may still be added, so it is hidden
        // before the first one is shown.
        if (fragments[1].isAdded()) {
            transaction.hide(fragments[1]);
        }
        // Adding only when not yet added keeps a fragment restored by tag from getting a second
        // copy.
        if (!fragments[lastShowFragment].isAdded()) {
            transaction.add(R.id.fl_content, fragments[lastShowFragment], FRAGMENT_TAGS[lastShowFragment]);
        }
        transaction.show(fragments[lastShowFragment]).commit();
    }

    private void loadUserInfo() {
        user = GlobalVariables.INSTANCE.getUser();
        // Upload flag "0" starts the location service and "-1" stops it, each 5 s later through a
        // Handler on this thread; any other value leaves the service as it is.
        if (GlobalVariables.INSTANCE.getUser().getCourier_position_upload().equals("0")) {
            new Handler().postDelayed(() -> startLocationService(), 5000);
        } else if (GlobalVariables.INSTANCE.getUser().getCourier_position_upload().equals("-1")) {
            new Handler().postDelayed(() -> stopLocationService(), 5000);
        }
        PushHelper.INSTANCE.setTags();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Both extras default to 0. E.g. top=1, tab=2 shows the station fragment and still
        // switches the hidden merchant fragment to tab 2.
        switchFragment(intent.getIntExtra("top", 0));
        changeMerchantFragmentTab(intent.getIntExtra("tab", 0));
    }

    private void changeMerchantFragmentTab(int i) {
        merchantFragment.switchTab(i);
    }

    private void initFragments() {
        // Looks up the fragments the fragment manager restored after recreation before creating
        // new ones, so the isAdded checks and this array refer to the same instances.
        merchantFragment = (MerchantFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAGS[0]);
        if (merchantFragment == null) {
            merchantFragment = MerchantFragment.newInstance("");
        }
        stationFragment = (StationFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAGS[1]);
        if (stationFragment == null) {
            stationFragment = StationFragment.newInstance("");
        }
        fragments = new Fragment[]{merchantFragment, stationFragment};
    }

    private void switchFragment(int position) {
        if (lastShowFragment == position) {
            return;
        }
        // Only the tab styling and the collect button depend on the position; the collect button
        // is visible only with the merchant fragment.
        if (position == 0) {
            tvTop1.setTextColor(getResources().getColor(R.color.transit_blue));
            tvTop1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_left_5dp_solid_white));
            tvTop2.setTextColor(getResources().getColor(R.color.text_disabled));
            tvTop2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_right_5dp_stroke_grey));
            btnCollect.setVisibility(View.VISIBLE);
        }
        if (position == 1) {
            tvTop2.setTextColor(getResources().getColor(R.color.transit_blue));
            tvTop2.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_right_5dp_solid_white));
            tvTop1.setTextColor(getResources().getColor(R.color.text_disabled));
            tvTop1.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_corner_left_5dp_stroke_grey));
            btnCollect.setVisibility(View.GONE);
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides the current fragment, adds the target on first use, then shows it; fragments stay
        // added, so each keeps its state while hidden.
        fragmentTransaction.hide(fragments[lastShowFragment]);
        if (!fragments[position].isAdded()) {
            fragmentTransaction.add(R.id.fl_content, fragments[position], FRAGMENT_TAGS[position]);
        }
        fragmentTransaction.show(fragments[position]).commit();
        lastShowFragment = position;
    }

    @Override
    protected void fetchData() {
    }

    @Override
    protected void onHttpRequest(int flag, com.alibaba.fastjson.JSONObject res) {
        // null means a transport error or a non-JSON body from doHttp, and a code other than 200
        // shows the server's message. Only GET_SELF_COURIER has a success action, so the two
        // update flags only ever produce these error toasts.
        if (res == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"));
            return;
        }
        switch (flag) {
            case GET_SELF_COURIER:
                // Stores the new user in memory and as raw JSON under "user" in preferences, then
                // reruns loadUserInfo so a changed upload flag starts or stops the location
                // service again.
                GlobalVariables.INSTANCE.setUser(JSON.parseObject(res.getString("data"), User.class));
                SharedPreferenceUtil.putString("user", res.getString("data"));
                loadUserInfo();//更新用户信息
                break;
        }
    }

    /**
     * Sends state "0" for online and "-1" for offline, each with its own flag so replies can be
     * told apart.
     */
    private void updateCourier(boolean isOnline) {
        HashMap<String, String> params = new HashMap<>();
        if (isOnline) {
            params.put("state", "0");
            doHttp(UPDATE_COURIER_TRUE, HttpMethod.POST, UrlConstants.UPDATE_COURIER, params, NormalModeActivity.class);
        } else {
            params.put("state", "-1");
            doHttp(UPDATE_COURIER_FALSE, HttpMethod.POST, UrlConstants.UPDATE_COURIER, params, NormalModeActivity.class);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_top1:
                switchFragment(0);
                break;
            case R.id.tv_top2:
                switchFragment(1);
                break;
            case R.id.btn_center:
                Intent intent1 = new Intent(CampusMainActivity.this, MineCenterActivity.class);
                intent1.putExtra("mode", 1);
                startActivity(intent1);
                break;
            case R.id.btn_collect:
                startActivity(new Intent(this, CollectMerchantActivity.class));
                break;
            default:
                break;
        }
    }

    private void startLocationService() {//开启定位服务
        getApplicationContext().startService(new Intent(this, LocationService.class));
    }

    private void stopLocationService() {
        getApplicationContext().stopService(new Intent(this, LocationService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AliLogSaveUtil.saveLog("CampusMainActivity onDestroy");
        // Undoes initVariables: stops the location service and unregisters the battery receiver.
        stopLocationService();
        unregisterBatteryReceiver();
        OkHttpUtils.getInstance().cancelTag(CampusMainActivity.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The first press (more than 2000 ms since exitTime) shows the hint, records the time
            // and consumes the key. E.g. with presses at 10000 ms and 11500 ms, the first sets
            // exitTime and the second (1500 ≤ 2000) finishes, then still passes the key to super.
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

    // 注册电池广播监听器
    private void registerBatteryReceiver() {
        mBatteryReceiver = new BatteryReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state as soon as it is registered.
        registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    // 反注册电池广播监听器
    private void unregisterBatteryReceiver() {
        // Null only if registerBatteryReceiver never ran.
        if (mBatteryReceiver != null) {
            unregisterReceiver(mBatteryReceiver);
        }
    }
}
