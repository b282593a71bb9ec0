/*
 * Collects shortcuts to the system and vendor settings screens that control whether the app may
 * keep running in the background. Once the layout is inflated, checkRom reads Build.MANUFACTURER
 * and makes only the matching vendor section visible; HUAWEI and HONOR share one section. The
 * public methods that take a View have the signature Android uses for onClick handlers declared in
 * a layout. Most of them open a screen through showActivity with an explicit package and class
 * name, and they catch the failure when a device lacks that screen. The vivo and Huawei startup
 * handlers retry with a second class.
 */
package com.evsatro.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.util.CommonUtils;

/**
 * 后台保活设置
 */
public class KeepAliveSettingActivity extends BaseActivity {


    private ImageButton btnBack;
    private TextView tvTitle;

    private LinearLayout llXiaomi;
    private LinearLayout llVivo;
    private LinearLayout llHuawei;
    private LinearLayout llOppo;

    /**
     * Holds the raw manufacturer string once checkRom has run; the empty default lasts only until
     * then.
     */
    private String phoneManu = "";


    @Override
    protected void initView() {
        setContentView(R.layout.activity_keep_alive_setting);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener((v) -> finish());

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("后台权限设置");

        llXiaomi = (LinearLayout) findViewById(R.id.ll_xiaomi);
        llVivo = (LinearLayout) findViewById(R.id.ll_vivo);
        llHuawei = (LinearLayout) findViewById(R.id.ll_huawei);
        llOppo = (LinearLayout) findViewById(R.id.ll_oppo);

        checkRom();
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void fetchData() {

    }

    /**
     * The comparisons ignore case, so "xiaomi" and "XIAOMI" both reveal the Xiaomi section. A
     * manufacturer string that matches none of the names gets no vendor section made visible here.
     */
    private void checkRom() {
        phoneManu = Build.MANUFACTURER;
        if (phoneManu.equalsIgnoreCase("HUAWEI") || phoneManu.equalsIgnoreCase("HONOR")) {
            llHuawei.setVisibility(View.VISIBLE);
        } else if (phoneManu.equalsIgnoreCase("OPPO")) {
            llOppo.setVisibility(View.VISIBLE);
        } else if (phoneManu.equalsIgnoreCase("VIVO")) {
            llVivo.setVisibility(View.VISIBLE);
        } else if (phoneManu.equalsIgnoreCase("Xiaomi")) {
            llXiaomi.setVisibility(View.VISIBLE);
        }
    }

    /* 通用 */

    // 系统应用详情
    public void goToAppDetailsSettings(View view) {
        // Opens the system app-info page for this package, addressed by a "package:" URI. Any
        // failure is swallowed, with nothing logged or shown.
        try {
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page off the back stack and
            // out of the recents list once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    // 忽略电池优化
    public void batteryIgnore(View view) {
        // Battery optimization exemptions exist only from API 23 (Android 6.0), so older versions
        // just get a toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = getPackageName();
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // The system request dialog is opened only when the app is not already exempt;
            // otherwise the user is told it is already on.
            if (!pm.isIgnoringBatteryOptimizations(packageName)) {
                Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + packageName));
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.toast("已开启");
            }
        } else {
            CommonUtils.toast("无需开启");
        }
    }

    /* 小米 */

    public void miuiHiddenAppsConfig(View view) {
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity"));
            // Hands the target screen this app's package name and display label as extras, under
            // the keys package_name and package_label.
            intent.putExtra("package_name", getPackageName());
            intent.putExtra("package_label", getString(R.string.app_name));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void miuiAutoStartManagement(View view) {
        try {
            showActivity("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void miuiLockAppManage(View view) {
        try {
            showActivity("com.miui.securitycenter", "com.miui.securityscan.ui.settings.SettingsActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /* vivo */

    // 后台启动管理
    public void vivoBgStartUpManager(View view) {

        // If the first class cannot be started, the exception triggers a second attempt with
        // PurviewTabActivity. If that also fails, the error is only logged.
        try {
            showActivity("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                showActivity("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

    }

    // 自启动管理
    public void vivoStartupManager(View view) {

        try {
            showActivity("com.vivo.appfilter", "com.vivo.appfilter.activity.StartupManagerActivityRom30");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 推送
    public void vivoStatusbarSetting(View view) {
        try {
            showActivity("com.android.systemui", "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // 后台高耗电
    public void vivoPowerSavingManager(View view) {

        try {
            showActivity("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity");
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /* 华为 */

    public void huaweiStartupNormalAppList(View view) {
        // Uses the same fallback: StartupNormalAppListActivity first, then BootStartActivity, and
        // both failures are only logged.
        try {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void huaweiHighPowerApplications(View view) {
        try {
            // The $ in the class name addresses a nested class inside the Settings app.
            showActivity("com.android.settings", "com.android.settings.Settings$HighPowerApplicationsActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void huaweiPowerSetting(View view) {
        try {
            showActivity("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.PowerSettingActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* oppo */

    public void oppoStartupAppList(View view) {
        try {
            showActivity("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void showActivity(String packageName) {
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        startActivity(intent);
    }

    /**
     * Builds an explicit Intent from a package name and a class name. If that component is not
     * installed, startActivity throws ActivityNotFoundException, and every caller here catches it.
     */
    private void showActivity(String packageName, String activityDir) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(packageName, activityDir));
        // NEW_TASK launches the vendor screen as a new task rather than stacking it on this
        // activity's task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
