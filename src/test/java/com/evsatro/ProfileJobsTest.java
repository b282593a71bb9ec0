package com.evsatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.evsatro.activity.FileInfoActivity;
import com.evsatro.activity.MineCenterActivity;
import com.evsatro.activity.NearbyTeamActivity;
import com.evsatro.activity.NoTeamSpreadActivity;
import com.evsatro.activity.camera.IdCameraActivity;
import com.evsatro.activity.verified.VerifiedActivity;
import com.example.runfastpeisong.R;
import com.evsatro.activity.PersonalInfoActivity;
import com.evsatro.normalMode.activities.NormalModeActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.services.LocationService;
import com.evsatro.searchAddress.MapSearchAddressActivity;
import com.evsatro.searchAddress.SearchAddressCityActivity;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * Personal info, the team's archive files, the map address picker, real-name verification and
 * the team pages: jobs J112 to J118 of the job list.
 */
public class ProfileJobsTest extends AppTest {

    @Test
    public void j112EditTheProfileAvatarAndCounty() throws Exception {
        openProfile("13800000001");
        // the saved place is chosen in the spinners once the areas are in
        assertTrue(d.waitFor(() -> "武侯区".equals(selected("spinner_county")), 5000));
        assertEquals("成都市", selected("spinner_city"));
        assertEquals("张骑手", text("et_nick_name"));
        assertEquals("男", text("tv_sex"));

        // a new avatar from the album, cropped square and uploaded
        allowPictures();
        android.graphics.drawable.Drawable before = ((android.widget.ImageView) d.find("iv_avatar")).getDrawable();
        d.click("iv_avatar");
        d.click("相册");
        File picture = picture("avatar.png", Color.BLUE);
        assertTrue(d.waitFor(() -> d.pick(picture.getPath()), 5000));
        d.crop(picture);
        assertTrue(d.waitFor(() -> ((android.widget.ImageView) d.find("iv_avatar")).getDrawable() != before, 5000));

        // another county, and the address picked on the map (the courier lets the map locate him)
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        choose("spinner_county", "锦江区");
        d.click("tv_common_address");
        assertTrue(d.waitForActivity(MapSearchAddressActivity.class, 3000));
        d.type("et_search", "太古里");
        assertTrue(d.waitFor(() -> d.findText("成都远洋太古里") != null, 3000));
        d.click("成都远洋太古里");
        d.scroll("rl_head", true); // the sheet drawn up shows its buttons
        d.click("btn_confirm");
        assertTrue(d.waitForActivity(PersonalInfoActivity.class, 3000));
        d.click("btn_save");
        assertTrue(d.waitFor(() -> "配送员信息修改成功！".equals(d.toast()), 3000));
        JSONObject c = courier("1");
        assertEquals("510104", c.getString("area"));
        assertEquals("锦江区", c.getString("area_name"));
        assertEquals("成都远洋太古里", c.getString("address"));
        assertTrue(c.getString("photo").startsWith(server.baseUrl() + "/files/"));
        // the server has the picture picked (60 px, blue), not a blank square
        java.awt.image.BufferedImage avatar = javax.imageio.ImageIO.read(new java.net.URL(c.getString("photo")));
        assertEquals(60, avatar.getWidth());
        assertEquals(0xFF, avatar.getRGB(30, 30) & 0xFF, 4);
    }

    @Test
    public void j114PickTheAddressOnTheMapInAChosenCity() throws Exception {
        signIn("13800000001", "123456");
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION"); // the map may locate the courier
        d.start(new Intent(d.app, PersonalInfoActivity.class));
        assertTrue(d.waitFor(() -> "武侯区".equals(selected("spinner_county")), 5000));
        d.click("tv_common_address");
        assertTrue(d.waitForActivity(MapSearchAddressActivity.class, 3000));
        assertEquals("成都市", text("tv_city"));
        // the city chooser: a search narrows the list, a tap sets the map's city
        d.click("tv_city");
        assertTrue(d.waitForActivity(SearchAddressCityActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("北京市") != null, 3000));
        search("重");
        assertTrue(d.waitFor(() -> d.findText("北京市") == null && d.findText("重庆市") != null, 3000));
        d.click("重庆市");
        assertTrue(d.waitForActivity(MapSearchAddressActivity.class, 3000));
        assertTrue(d.waitFor(() -> "重庆市".equals(text("tv_city")), 3000));
        // no such place in that city
        d.type("et_search", "春熙路");
        assertTrue(d.waitFor(() -> d.find("ll_no_address") != null, 3000));
        d.click("tv_city");
        assertTrue(d.waitForActivity(SearchAddressCityActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("成都市") != null, 3000));
        d.click("成都市");
        assertTrue(d.waitForActivity(MapSearchAddressActivity.class, 3000));
        d.type("et_search", "春熙");
        assertTrue(d.waitFor(() -> d.findText("春熙路步行街") != null, 3000));
        d.click("春熙路步行街");
        d.pump(500);
        d.scroll("rl_head", true); // the sheet drawn up shows its buttons
        d.click("btn_confirm");
        assertTrue(d.waitForActivity(PersonalInfoActivity.class, 3000));
        assertEquals("春熙路步行街", text("tv_common_address"));

        d.click("btn_save");
        assertTrue(d.waitFor(() -> "配送员信息修改成功！".equals(d.toast()), 3000));
        assertEquals("春熙路步行街", courier("1").getString("address"));
        // the phone's position goes up on its own: signed in again, the address keeps its place
        d.app.startService(new Intent(d.app, LocationService.class));
        assertTrue(d.waitFor(() -> !server.store.list("positions").isEmpty(), 5000));
        signIn("13800000001", "123456");
        assertEquals("104.08098,30.65585", GlobalVariables.INSTANCE.getUser().getTag());
    }

    @Test
    public void j114NoPlaceNearTheCourierLeavesNothingToConfirm() throws Exception {
        signIn("13800000001", "123456");
        d.grant("ACCESS_FINE_LOCATION", "ACCESS_COARSE_LOCATION");
        d.gps(39.9087, 116.3975); // far from every place the map knows
        d.start(new Intent(d.app, PersonalInfoActivity.class));
        assertTrue(d.waitFor(() -> "武侯区".equals(selected("spinner_county")), 5000));
        d.click("tv_common_address");
        assertTrue(d.waitForActivity(MapSearchAddressActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.find("ll_no_address") != null, 3000));
        d.scroll("rl_head", true);
        assertFalse(d.click("btn_confirm"));
    }

    @Test
    public void j112AnEmptyNameIsRefusedThenTypedAndSaved() throws Exception {
        // a courier without a name or sex yet may fill both in
        signIn("13800005001", "123456");
        d.start(new Intent(d.app, PersonalInfoActivity.class));
        assertTrue(d.waitFor(() -> "武侯区".equals(selected("spinner_county")), 5000));
        d.click("btn_save");
        assertEquals("请将信息填写完整", d.toast());
        d.type("et_nick_name", "孙小明");
        d.click("tv_sex");
        d.click("女");
        d.click("btn_save");
        assertTrue(d.waitFor(() -> "配送员信息修改成功！".equals(d.toast()), 3000));
        assertEquals("孙小明", courier("5001").getString("user_name"));
        assertEquals("2", courier("5001").getString("sex"));
    }

    @Test
    public void j113FillInTheTeamArchiveFiles() throws Exception {
        signIn("13800000001", "123456");
        d.start(new Intent(d.app, PersonalInfoActivity.class));
        assertTrue(d.waitFor(() -> d.find("card_file_info") != null, 3000));
        assertEquals("未认证", text("tv_file_info"));
        d.click("card_file_info");
        assertTrue(d.waitForActivity(FileInfoActivity.class, 3000));
        assertTrue(d.waitFor(() -> d.findText("健康证") != null, 3000));
        ViewGroup rows = (ViewGroup) d.find("ll_content");
        assertEquals("张父", value(rows, 0));
        // the phone is still missing
        d.click("保存");
        assertNotNull(d.findText("请先将信息填写完整才能保存"));
        d.click("确定");
        ((EditText) rows.getChildAt(1).findViewById(R.id.et_value)).setText("13912345678");
        allowPictures();
        rows.getChildAt(2).findViewById(R.id.ll_add_pic).performClick();
        d.settle();
        d.click("相册");
        File card = picture("health.png", Color.GREEN);
        assertTrue(d.waitFor(() -> d.pick(card.getPath()), 5000));
        assertTrue(d.waitFor(() -> rows.getChildAt(2).findViewById(R.id.iv_pic).getVisibility() == View.VISIBLE, 5000));
        d.click("保存");
        assertTrue(d.waitFor(() -> "保存成功".equals(d.toast()), 3000));
        assertEquals("13912345678", server.store.find("courier_files", "field_id", "5002").getString("field_value"));
        assertTrue(server.store.find("courier_files", "field_id", "5003").getString("field_value").startsWith(server.baseUrl() + "/files/"));
        // the rows are read back from the server
        assertTrue(d.waitFor(() -> "13912345678".equals(value((ViewGroup) d.find("ll_content"), 1)), 3000));
    }

    // the picture's pixels go through the app's decoding and scaling: real (native) graphics
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void j115RealNameVerificationReadsTheCardAndSubmits() throws Exception {
        signIn("13800005001", "123456");
        d.start(new Intent(d.app, VerifiedActivity.class));
        assertTrue(d.waitFor(() -> d.find("btn_submit") != null, 3000));
        allowPictures();
        // an expired card is refused as it is read
        upload("ivIdCardPositive", idCard("old.png", "中华人民共和国 居民身份证\n签发机关 成都市公安局武侯分局\n有效期限 2005.03.01-2015.03.01"));
        assertTrue(d.waitFor(() -> "身份证已过期，请重新上传！".equals(text("tvTimeErrorText")), 8000));
        assertEquals("", text("tv_expire_time"));
        // a picture that carries nothing readable
        upload("ivIdCardBack", picture("blank.png", Color.WHITE));
        assertTrue(d.waitFor(() -> "识别失败，请手动修改或重新上传".equals(text("tvNameErrorText")), 8000));

        upload("ivIdCardPositive", idCard("front.png", "中华人民共和国 居民身份证\n签发机关 成都市公安局武侯分局\n有效期限 2020.06.01-2040.06.01"));
        assertTrue(d.waitFor(() -> "2040.06.01".equals(text("tv_expire_time")), 8000));
        assertEquals("2020.06.01", text("tv_start_time"));
        upload("ivIdCardBack", idCard("back.png", "姓名 孙小明\n性别 男 民族 汉\n住址 四川省成都市武侯区人民南路四段1号\n公民身份号码 51010719900101123X"));
        assertTrue(d.waitFor(() -> "51010719900101123X".equals(text("et_id")), 8000));
        assertEquals("孙小明", text("et_name"));
        assertEquals("识别成功，核对识别信息，如有误请修改", text("tvNameErrorText"));

        d.click("btn_submit");
        assertTrue(d.waitFor(() -> "提交成功".equals(d.toast()), 3000));
        JSONObject auth = courier("5001").getJSONObject("real_name_auth");
        assertEquals(0, auth.getIntValue("auth_status"));
        assertEquals("孙小明", auth.getString("real_name"));
        assertEquals("51010719900101123X", auth.getString("id_card"));
        assertEquals("2040.06.01", auth.getString("expire_time"));
        assertTrue(auth.getString("id_card_fornt").startsWith(server.baseUrl() + "/files/"));
        assertTrue(auth.getString("id_card_back").startsWith(server.baseUrl() + "/files/"));
    }

    @Test
    public void j115APictureThatCannotBeReadSaysTheUploadFailed() throws Exception {
        signIn("13800005001", "123456");
        d.start(new Intent(d.app, VerifiedActivity.class));
        assertTrue(d.waitFor(() -> d.find("btn_submit") != null, 3000));
        allowPictures();
        // the gallery still lists a picture whose file is gone (another app deleted it)
        upload("ivIdCardPositive", new File(d.app.getExternalFilesDir(null), "deleted.png"));
        assertTrue(d.waitFor(() -> "上传失败，请稍后重试…".equals(d.toast()), 8000));
    }

    @Test
    public void j116NoTeamSpreadPageAfterLogin() {
        login("13800005002", "123456");
        assertTrue(d.waitForActivity(NoTeamSpreadActivity.class, 8000));
        assertEquals("恭喜您已注册成为【锦江推广站】的配送员！", text("tv_spread_name"));
        assertEquals("等待审核过程中，如有疑问请致电：", text("tv_spread_tel"));
        assertEquals("02866665002", text("tv_tel"));
        d.click("tv_tel");
        assertEquals("tel:02866665002", String.valueOf(d.outside.get(d.outside.size() - 1).getData()));
    }

    @Test
    public void j117NearbyTeamsAndARequestToJoin() throws Exception {
        // a team near courier 4, with one merchant and two couriers: the list's first
        JSONObject near = (JSONObject) server.store.find("teams", "team_id", "2").clone();
        near.put("team_id", "9");
        near.put("team_name", "望江配送队");
        near.put("tag", "104.08334,30.63088");
        server.store.list("teams").add(near);
        courier("4").put("tag", "104.08300,30.63000");
        courier("5001").put("team_id", "9");
        courier("5002").put("team_id", "9");
        server.store.find("center_merchants", "merchant_id", "3").put("team_id", "9");
        signIn("13800000004", "123456");
        d.start(new Intent(d.app, NearbyTeamActivity.class));
        assertTrue(d.waitFor(() -> d.findText("天府配送队") != null, 3000));
        View first = d.findText("望江配送队");
        while (!(first.getParent() instanceof RecyclerView)) first = (View) first.getParent();
        assertEquals(0, ((RecyclerView) first.getParent()).getChildAdapterPosition(first));
        assertNotNull(d.findText("1商户，2配送员"));
        View row = d.findText("天府配送队");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.btn_contact).performClick();
        assertTrue(d.waitFor(() -> "消息发送成功".equals(d.toast()), 3000));
        JSONObject request = server.store.find("team_requests", "courier_id", "4");
        assertEquals("1", request.getString("team_id"));
        // the same team twice
        row.findViewById(R.id.btn_contact).performClick();
        assertTrue(d.waitFor(() -> "已申请，请等待团队同意".equals(d.toast()), 3000));
    }

    @Test
    public void j118IdCameraScreenOpensFromItsIntent() {
        d.start(new Intent(d.app, IdCameraActivity.class));
        assertTrue(d.top() instanceof IdCameraActivity);
        assertTrue(!d.top().isFinishing());
    }

    // ---- the user's and the phone's part ----------------------------------------------------

    /** Logs in from the start, and opens 个人信息 from the mine center. */
    private void openProfile(String tel) {
        login(tel, "123456");
        assertTrue(d.waitForActivity(NormalModeActivity.class, 5000));
        if (d.waitFor(() -> d.findText("已设置") != null, 2000)) d.click("已设置");
        d.click("iv_mine");
        assertTrue(d.waitForActivity(MineCenterActivity.class, 3000));
        d.click("ll_personal_info");
        assertTrue(d.waitForActivity(PersonalInfoActivity.class, 3000));
    }

    /** Taps an ID picture's slot and answers with a picture from the album. */
    private void upload(String slot, File picture) {
        // the gallery ignores an open within 600 ms of the last one
        d.pump(700);
        d.click(slot);
        d.click("从相册选择");
        assertTrue(d.waitFor(() -> d.pick(picture.getPath()), 5000));
    }

    /**
     * A photo of an ID card side: its printed text as the stand-in's recognition reads it, a grid
     * of cells 32 a row, each dark cell a 1 bit, UTF-8, then a zero byte (stubserver.ProfileApi).
     */
    private File idCard(String name, String text) throws IOException {
        byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        int cell = 10;
        int bits = (bytes.length + 1) * 8;
        int rows = (bits + 31) / 32;
        Bitmap b = Bitmap.createBitmap(32 * cell, Math.max(rows, 20) * cell, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int i = 0; i < bytes.length * 8; i++) {
            if ((bytes[i / 8] >> (7 - i % 8) & 1) == 0) continue;
            int x0 = (i % 32) * cell;
            int y0 = (i / 32) * cell;
            for (int y = y0; y < y0 + cell; y++) {
                for (int x = x0; x < x0 + cell; x++) b.setPixel(x, y, Color.BLACK);
            }
        }
        File f = new File(d.app.getExternalFilesDir(null), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** The text of the archive row at this place. */
    private static String value(ViewGroup rows, int i) {
        return ((EditText) rows.getChildAt(i).findViewById(R.id.et_value)).getText().toString();
    }

    private String text(String id) {
        View v = d.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : "";
    }

    private String selected(String spinner) {
        Object item = ((Spinner) d.find(spinner)).getSelectedItem();
        return item == null ? null : item.toString();
    }

    /** Picks an item of a spinner, as its drop-down does. */
    private void choose(String spinner, String item) {
        Spinner s = (Spinner) d.find(spinner);
        for (int i = 0; i < s.getCount(); i++) {
            if (item.equals(s.getItemAtPosition(i).toString())) {
                s.setSelection(i);
                d.settle();
                return;
            }
        }
        throw new AssertionError(item + " not in " + spinner);
    }

    /** Types into the search field and presses the keyboard's search key. */
    private void search(String text) {
        d.type("et_search", text);
        ((EditText) d.find("et_search")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        d.settle();
    }

    /** The courier has let the app use the camera and read his pictures. */
    private void allowPictures() throws ReflectiveOperationException {
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // PictureSelector ignores an open within 600 ms of the last one; the test's clock starts near zero
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, SystemClock.elapsedRealtime() - 1000);
    }

    /** A picture in the phone's gallery. */
    private File picture(String name, int color) throws IOException {
        File f = new File(d.app.getExternalFilesDir(null), name);
        f.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

}
