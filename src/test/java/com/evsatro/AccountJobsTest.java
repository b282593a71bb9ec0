package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evsatro.activity.LoginActivity;
import com.evsatro.activity.ViewPagerActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.SharedPreferenceUtil;

import org.junit.Test;

/** Start, login and account: jobs J01 to J13 of the job list, from the program's start. */
public class AccountJobsTest extends AppTest {

    @Test
    public void j01AcceptAgreementsOnFirstLaunch() {
        d.launch();
        assertTrue(d.waitFor(() -> d.findText("同意") != null, 5000));
        assertNotNull(d.findText("服务协议和隐私政策"));
        d.click("同意");
        assertTrue(d.waitForActivity(ViewPagerActivity.class, 5000));
        assertTrue(DeviceConfigUtil.getBoolean("showAgreementDialog", false));
    }

    @Test
    public void j03BrowseGuidePagesToLogin() {
        DeviceConfigUtil.putBoolean("showAgreementDialog", true);
        d.launch();
        assertTrue(d.waitForActivity(ViewPagerActivity.class, 5000));
        d.swipe("viewpager", true);
        d.swipe("viewpager", true);
        d.click("viewpager");
        assertTrue(d.waitForActivity(LoginActivity.class, 3000));
    }

    @Test
    public void j04LoginAsksForImageCodeAfterFailures() {
        login("13800000001", "wrong");
        for (int i = 0; i < 2; i++) {
            d.waitFor(() -> d.toast() != null && d.toast().contains("错误"), 3000);
            d.click("btn_login");
        }
        assertTrue(d.waitFor(() -> d.find("ll_verify_code_login") != null, 3000));
        d.type("et_pwd", "123456");
        d.type("et_verify_code_login", server.store.lastCaptcha());
        d.click("btn_login");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        assertFalse(SharedPreferenceUtil.getString("token").isEmpty());
    }
}
