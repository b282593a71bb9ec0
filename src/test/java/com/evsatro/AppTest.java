/*
 * Base for the Robolectric tests that follow. Before each test it opens a StubServer on
 * StubServer.PORT, resets statics left by the previous test's application, builds a new Driver and
 * sets its GPS position. After each test it quits the Driver and then closes the server.
 * Subclasses get app state in one of two ways. login goes through the login screen. signIn posts
 * to the server's login endpoint and writes the token, courier and state into
 * SharedPreferenceUtil, then initialises GlobalVariables and UtilsApp, so a screen can be started
 * straight from its Intent.
 */
package com.evsatro;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.launcher.Driver;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.util.DeviceConfigUtil;
import com.evsatro.util.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;

import stubserver.StubServer;

/**
 * The program as the launcher runs it: the server stand-in on its port, and the driver acting as
 * the user and the phone. Each test starts with a fresh server and a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {com.evsatro.launcher.PhoneShadows.Media.class, com.evsatro.launcher.PhoneShadows.Packages.class})
public abstract class AppTest {
    // A new instance is opened for every test; tests read its store (courier and order lookups) to
    // check what the app sent.
    protected StubServer server;
    protected Driver d;

    @Before
    public void startServer() throws IOException, ReflectiveOperationException {
        server = new StubServer(StubServer.PORT);
        // Runs before the Driver is built, so the new application never starts with statics set by
        // the previous test.
        resetStatics();
        d = new Driver();
        d.gps(30.6574, 104.0657);
    }

    @After
    public void stop() {
        // The null checks cover a setup that threw partway through: if the StubServer constructor
        // failed, neither field was assigned.
        if (d != null) d.quit();
        if (server != null) server.close();
    }

    /**
     * The app's classes stay loaded from test to test while the clock starts over, so the statics
     * a fresh process would start with are set back: the click guards, the count of started screens
     * and the job scheduler kept from the last test's application.
     */
    private static void resetStatics() throws ReflectiveOperationException {
        setStatic(com.evsatro.util.NoFastClickUtils.class, "hasClicked", false);
        setStatic(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        // This field is assigned directly; the other three go through setStatic, whose
        // setAccessible call also reaches non-public fields.
        com.evsatro.application.RunFastApplication.mActivityCount = 0;
        setStatic(com.evsatro.util.JobSchedulerManager.class, "instance", null);
    }

    // getDeclaredField finds only fields declared on c itself, not inherited ones. A wrong name
    // throws NoSuchFieldException and fails the test's setup.
    private static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        java.lang.reflect.Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        // The target is null because the field is static.
        f.set(null, value);
    }

    /** What the first run leaves behind: the agreements accepted and the guide seen. */
    protected void firstRunDone() {
        // Both flags are written before the app is launched or a screen is started, so the first
        // screen reads them already set.
        DeviceConfigUtil.putBoolean("showAgreementDialog", true);
        SharedPreferenceUtil.putBoolean("isone", false);
    }

    /** Logs in from the start of the program, as a user does, and waits for the screen it opens. */
    protected void login(String tel, String password) {
        firstRunDone();
        d.launch();
        d.waitFor(() -> d.find("et_tel") != null, 5000);
        d.type("et_tel", tel);
        d.type("et_pwd", password);
        // The agreement box is ticked before btn_login is clicked, as a user must do.
        d.click("iv_agreement_logo");
        d.click("btn_login");
    }

    /** A call to one of the stand-in's own /stub/ endpoints, as a test or a customer makes it. */
    protected String postStub(String path, String form) throws IOException {
        // The form is sent as given, so its values must already be URL-encoded. setDoOutput
        // together with the write makes this a POST with the form as its body.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        // Reading the response completes the exchange; an error status throws IOException here,
        // which fails the calling test.
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /**
     * The state that logging in leaves, as LoginActivity stores it: the token, the courier and
     * the state, from the stand-in's real login call. Then a screen can start from its Intent.
     */
    protected void signIn(String tel, String password) throws IOException {
        firstRunDone();
        JSONObject data = com.alibaba.fastjson.JSON.parseObject(postStub("/Api/Auth/login",
            "tel=" + tel + "&password=" + password)).getJSONObject("data");
        SharedPreferenceUtil.putString("token", data.getString("token"));
        // getString on the courier object returns its JSON text, so "user" holds the whole courier
        // as one string; "state" is read from the same object.
        SharedPreferenceUtil.putString("user", data.getString("courier"));
        SharedPreferenceUtil.putString("state", data.getJSONObject("courier").getString("state"));
        // Called only after the three preferences above are written.
        com.evsatro.global.GlobalVariables.INSTANCE.init();
        com.zy.devicelibrary.UtilsApp.init(d.app);
    }

    /** The main screen as logging in leaves it, the phone-setting guide answered. */
    protected void openMain(String tel) throws IOException {
        signIn(tel, "123456");
        showMain();
    }

    protected void showMain() {
        d.start(new Intent(d.app, NormalModeActivity.class));
        // The important-notice dialog must show within 5000 ms; tapping 已设置 answers it, then
        // pump(500) runs before the test continues.
        assertTrue(d.waitFor(() -> d.findText("!重要提示") != null, 5000));
        d.click("已设置");
        d.pump(500);
    }

    // Tests change this record, for example setting is_transfer, before signIn, so the login
    // response includes the change.
    protected JSONObject courier(String id) {
        return server.store.find("couriers", "courier_id", id);
    }
}
