/*
 * Lets the courier type in an order for a merchant of one of their teams and post it to
 * ADD_SELF_ENTRY_ORDER. The team list from GET_SELF_ENTRY_TEAMS fills three static lookups: team
 * names, name to id, and id to team. showTeams and showMerchants turn these into MyPopWindow
 * pickers, and a pick comes back through the static setPeisongyuan, which passes it to selectTeam
 * or selectMerchant on the screen that is still open. The address and each uploaded picture arrive
 * as MessageEvents, and the fee is read from preferences when the fee popup closes. submit
 * requires a merchant, a phone number and an address, and on success it posts a MainRefreshEvent
 * and closes.
 */
package com.evsatro.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.databinding.ActivitySelfEntryBinding;
import com.evsatro.base.BaseViewBindActivity;
import com.evsatro.event.MainRefreshEvent;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.TuanduiMerchant;
import com.evsatro.model.Tuanduidata;
import com.evsatro.pic.ChoosePic;
import com.evsatro.searchAddress.MapSearchAddressActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.MyPopWindow;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 自展单：the courier enters an order by hand for a merchant of one of the teams they deliver for
 * (opened when show_send_page is 1): the customer, the goods, how it is paid, the delivery fee and
 * optional pictures. The team and merchant lists are kept in the static maps MyPopWindow's pickers
 * read, and a pick comes back through setPeisongyuan.
 */
public class SelfEntryActivity extends BaseViewBindActivity<ActivitySelfEntryBinding> {

    /** Names of the teams, in the server's order. */
    public static ArrayList<String> peisongtuanList = new ArrayList<>();
    /** Team name to team id. */
    public static HashMap<String, String> peisongTuanMap = new HashMap<>();
    /** Team id to the team and its merchants. */
    public static HashMap<String, Tuanduidata> tuanduiMap = new HashMap<>();

    /** The open screen, which a pick made in MyPopWindow is given to. */
    private static WeakReference<SelfEntryActivity> current;

    /**
     * Empty until a team is chosen. A chosen id is always a key of tuanduiMap, because getTeams
     * clears it when it is no longer there.
     */
    private String teamId = "";
    /**
     * Set only by selectMerchant and cleared whenever the team changes. submit refuses to send
     * while it is empty.
     */
    private String merchantId = "";
    /**
     * Name of the picked place. Clearing or picking again replaces it together with tag.
     */
    private String address = "";
    /** "longitude,latitude" of the picked address. */
    private String tag = "";
    /**
     * true when the courier collects the order price at the door (userHuodao), false when it is
     * already paid (userYijing).
     */
    private boolean cashOnDelivery = false;
    /**
     * "1" for the userBoy option and "2" for userGirl; "1" is the starting value.
     */
    private String sex = "1";
    /**
     * Always the last value read from preferences by showFee; it is sent as pay_fee.
     */
    private float payFee = 0;
    /**
     * Uploaded picture addresses in the order they arrived. Nothing removes an entry, and all of
     * them are sent comma-joined.
     */
    private final List<String> photos = new ArrayList<>();
    private ChoosePic choosePic;

    @Override
    protected ActivitySelfEntryBinding getViewBinding(LayoutInflater inflater) {
        return ActivitySelfEntryBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The weak reference is set before anything else, so that picks from MyPopWindow reach
        // this screen without it being kept alive after it closes.
        current = new WeakReference<>(this);
        // Registration is needed for setAddress and setBitmap to receive their events. It is
        // undone in onDestroy.
        EventBus.getDefault().register(this);
        getTeams();
    }

    @Override
    protected void initView() {
        ActivitySelfEntryBinding b = getBinding();
        b.mainTextView.setText("自展单");
        b.mainBackButton.setOnClickListener(v -> finish());
        b.userZhiding.setText("请选择团队");
        b.userZhiding.setOnClickListener(v -> showTeams());
        // Not focusable, so a tap opens the merchant picker instead of the keyboard; the same
        // holds for the address field.
        b.userOrdermarkeredittext.setFocusable(false);
        b.userOrdermarkeredittext.setHint("请选择商家");
        b.userOrdermarkeredittext.setOnClickListener(v -> showMerchants());
        b.userUseraddressdittext.setFocusable(false);
        b.userUseraddressdittext.setHint("请选择顾客地址");
        b.userUseraddressdittext.setOnClickListener(v -> pickAddress());
        // Clearing both address and tag makes submit ask for a new address pick.
        b.ivClearTag.setOnClickListener(v -> {
            address = "";
            tag = "";
            b.userUseraddressdittext.setText("");
        });
        b.userBoy.setOnClickListener(v -> setSex("1"));
        b.userGirl.setOnClickListener(v -> setSex("2"));
        // Sets both the option buttons and the stored value, so the screen starts consistent.
        setSex("1");
        b.userHuodao.setOnClickListener(v -> setCashOnDelivery(true));
        b.userYijing.setOnClickListener(v -> setCashOnDelivery(false));
        setCashOnDelivery(false);
        b.mainQianButton.setOnClickListener(v -> showFeePop());
        b.userPeisongfei.setOnClickListener(v -> showFeePop());
        // Fills in a fee stored earlier in preferences, so a fee chosen on a previous visit is
        // already set.
        showFee();
        choosePic = new ChoosePic(this, UrlConstants.UPLOAD_IMG, "user", 1);
        b.userTianjia.setOnClickListener(v -> choosePic.getPic());
        // Pulling down reloads the teams. A chosen team survives if it is still listed.
        b.userSwipe.setOnRefreshListener(this::getTeams);
        b.userButton.setOnClickListener(v -> submit());
    }

    private void setSex(String value) {
        sex = value;
        getBinding().userBoy.setChecked("1".equals(value));
        getBinding().userGirl.setChecked("2".equals(value));
    }

    private void setCashOnDelivery(boolean cash) {
        cashOnDelivery = cash;
        getBinding().userHuodao.setChecked(cash);
        getBinding().userYijing.setChecked(!cash);
    }

    private void getTeams() {
        OkHttpUtils.get()
                .url(UrlConstants.GET_SELF_ENTRY_TEAMS)
                .headers(CommonUtils.getHeader())
                .tag(SelfEntryActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        getBinding().userSwipe.setRefreshing(false);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        // The refresh spinner is stopped on every outcome, including the error
                        // paths.
                        getBinding().userSwipe.setRefreshing(false);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        // Before the lookups are rebuilt, a team without merchants is given an
                        // empty list, so showMerchants and selectMerchant can loop without null
                        // checks.
                        List<Tuanduidata> teams = JSON.parseArray(response.getString("data"), Tuanduidata.class);
                        // The three static lookups are cleared together and refilled, so they
                        // always describe the same response. Two teams with the same name both
                        // appear in the list, but the name maps to the later id, so either entry
                        // picks that team.
                        peisongtuanList.clear();
                        peisongTuanMap.clear();
                        tuanduiMap.clear();
                        if (teams != null) {
                            for (Tuanduidata team : teams) {
                                if (team.getMerchant() == null) team.setMerchant(new ArrayList<>());
                                peisongtuanList.add(team.getTeam_name());
                                peisongTuanMap.put(team.getTeam_name(), team.getTeam_id());
                                tuanduiMap.put(team.getTeam_id(), team);
                            }
                        }
                        // A team picked before the refresh stays if it is still there; with one
                        // team there is nothing to pick.
                        if (!tuanduiMap.containsKey(teamId)) {
                            // On the first load no team has been picked yet, so this branch runs.
                            // Dropping the team also drops the merchant.
                            teamId = "";
                            merchantId = "";
                            getBinding().userZhiding.setText("请选择团队");
                            getBinding().userOrdermarkeredittext.setText("");
                            // A lone team is picked by itself; false keeps the merchant picker
                            // from popping up after a load.
                            if (peisongtuanList.size() == 1) selectTeam(peisongtuanList.get(0), false);
                        }
                    }
                });
    }

    private void showTeams() {
        if (peisongtuanList.isEmpty()) {
            CommonUtils.toast("暂无可录单的团队");
            return;
        }
        // The picker gets a copy of the names, so a reload during the pick does not change the
        // list it shows.
        new MyPopWindow(this, new ArrayList<>(peisongtuanList), false, true).showPopWindow(getBinding().getRoot());
    }

    private void showMerchants() {
        // If no team is chosen yet, the team picker is shown instead.
        Tuanduidata team = tuanduiMap.get(teamId);
        if (team == null) {
            showTeams();
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (TuanduiMerchant merchant : team.getMerchant()) {
            names.add(merchant.getMerchant_name());
        }
        // A team whose merchant list came back missing has an empty list here, so it ends in this
        // toast.
        if (names.isEmpty()) {
            CommonUtils.toast("该团队暂无商家");
            return;
        }
        new MyPopWindow(this, names, true, true).showPopWindow(getBinding().getRoot());
    }

    /**
     * A pick from MyPopWindow's grid: with ispeisongY a merchant of the chosen team, else a team.
     * The grid always passes true for the last flag.
     */
    public static void setPeisongyuan(String name, boolean ispeisongY, boolean fromPicker) {
        // A pick that arrives after the screen has gone or while it is finishing is dropped.
        SelfEntryActivity activity = current == null ? null : current.get();
        if (activity == null || activity.isFinishing()) return;
        if (ispeisongY) {
            activity.selectMerchant(name);
        } else {
            activity.selectTeam(name, fromPicker);
        }
    }

    /** A new team clears the merchant; picked by hand, its merchants are offered next. */
    private void selectTeam(String name, boolean thenMerchant) {
        // An unknown name is ignored. Picking the team that is already chosen keeps the merchant.
        String id = peisongTuanMap.get(name);
        if (id == null) return;
        if (!id.equals(teamId)) {
            merchantId = "";
            getBinding().userOrdermarkeredittext.setText("");
        }
        teamId = id;
        getBinding().userZhiding.setText(name);
        // For example, switching from team A with a merchant to team B clears the merchant and
        // opens B's merchant picker. Re-picking A with a merchant set opens nothing.
        if (thenMerchant && merchantId.isEmpty()) showMerchants();
    }

    private void selectMerchant(String name) {
        Tuanduidata team = tuanduiMap.get(teamId);
        if (team == null) return;
        // The first merchant with that exact name wins. If no merchant matches, the earlier
        // merchant stays.
        for (TuanduiMerchant merchant : team.getMerchant()) {
            if (TextUtils.equals(merchant.getMerchant_name(), name)) {
                merchantId = merchant.getMerchant_id();
                getBinding().userOrdermarkeredittext.setText(name);
                return;
            }
        }
    }

    private void pickAddress() {
        Intent intent = new Intent(this, MapSearchAddressActivity.class);
        // The city is empty when there is no user or the user has no city name, so the search
        // screen always gets a non-null city.
        String city = GlobalVariables.INSTANCE.getUser() == null ? "" : GlobalVariables.INSTANCE.getUser().getCity_name();
        intent.putExtra("city", city == null ? "" : city);
        intent.putExtra("from", "SelfEntryActivity");
        startActivity(intent);
    }

    /** s1 the picked place's name, s2 its "longitude,latitude". */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddress(MessageEvent event) {
        // Every MessageEvent reaches this method, so only the action for this screen is taken.
        if ("SelfEntryActivity.setAddress".equals(event.action)) {
            address = event.s1;
            tag = event.s2;
            getBinding().userUseraddressdittext.setText(address);
        }
    }

    /** s1 the uploaded picture's address, bitmap the picture shown as a thumbnail. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBitmap(MessageEvent event) {
        if ("SelfEntryActivity.setBitmap".equals(event.action)) {
            // Each picture adds a 60dp square thumbnail with an 8dp gap on the right to the row,
            // in arrival order.
            photos.add(event.s1);
            ImageView imageView = new ImageView(this);
            int size = CommonUtils.dp2px(60);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = CommonUtils.dp2px(8);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(event.bitmap);
            getBinding().userOrdertupianlinear.addView(imageView);
        }
    }

    /**
     * The fee popup keeps the amount as float "qian" in the "runfastpeisong" preferences; it is
     * read back when the popup closes.
     */
    private void showFeePop() {
        MyPopWindow pop = new MyPopWindow(this, true);
        pop.setOnDismissListener(() -> {
            // The popup's backgroundAlpha is set back to 1 before the fee is read again.
            pop.backgroundAlpha(this, 1f);
            showFee();
        });
        pop.showPopWindow(getBinding().getRoot());
    }

    private void showFee() {
        // Missing preferences give 0, which shows as "请选择配送费" and is sent as "0.0".
        payFee = getSharedPreferences("runfastpeisong", Context.MODE_PRIVATE).getFloat("qian", 0);
        getBinding().userPeisongfei.setText(payFee > 0 ? "配送费：" + CommonUtils.subZeroAndDot(String.valueOf(payFee)) + "元" : "请选择配送费");
    }

    private void submit() {
        ActivitySelfEntryBinding b = getBinding();
        String tel = b.userUserphonedittext.getText().toString().trim();
        // Checks run in this order: merchant, phone, address pick. Name, price and the other
        // fields may be empty.
        if (merchantId.isEmpty()) {
            CommonUtils.toast("请选择商家");
            return;
        }
        if (tel.isEmpty()) {
            CommonUtils.toast("请填写顾客电话");
            return;
        }
        if (tag.isEmpty()) {
            CommonUtils.toast("请选择顾客地址");
            return;
        }
        String price = b.userOrdermoneyedittext.getText().toString().trim();
        // customer_address is the picked address alone, or the address, a space and this detail,
        // e.g. "Park Road" and "Block 3" give "Park Road Block 3".
        String detail = b.userUseraddressdetailDittext.getText().toString().trim();
        // The button stays disabled until the request ends, so one tap sends one order; both
        // outcomes enable it again.
        b.userButton.setEnabled(false);
        showProgressDialog();
        // need_pay_price is the order price only for cash on delivery with a price typed in: price
        // "25" gives "25" when collecting and "0" otherwise. pay_fee is the float as text, e.g.
        // 5.0 gives "5.0". order_photo is empty when there are no pictures.
        OkHttpUtils.post()
                .url(UrlConstants.ADD_SELF_ENTRY_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(SelfEntryActivity.class)
                .addParams("team_id", teamId)
                .addParams("merchant_id", merchantId)
                .addParams("customer_name", b.userUsernameedittext.getText().toString().trim())
                .addParams("customer_sex", sex)
                .addParams("customer_tel", tel)
                .addParams("customer_address", detail.isEmpty() ? address : address + " " + detail)
                .addParams("customer_tag", tag)
                .addParams("order_content", b.userOrdercontentedittext.getText().toString().trim())
                .addParams("order_note", b.userOrderbeizhuedittext.getText().toString().trim())
                .addParams("order_price", price)
                // 货到付款: the courier collects the order price at the door.
                .addParams("need_pay_price", cashOnDelivery && !price.isEmpty() ? price : "0")
                .addParams("pay_fee", String.valueOf(payFee))
                .addParams("order_no", b.userOrderdanhaoedittext.getText().toString().trim())
                .addParams("order_from", b.userOrderlaiyuanedittext.getText().toString().trim())
                .addParams("send_time", b.userOrdersendedittext.getText().toString().trim())
                .addParams("order_photo", TextUtils.join(",", photos))
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissProgressDialog();
                        getBinding().userButton.setEnabled(true);
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        // On a failed save the form keeps everything typed, so the courier can
                        // submit again.
                        getBinding().userButton.setEnabled(true);
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }
                        CommonUtils.toast("录入成功");
                        // The refresh goes through the app's own com.evsatro.util.EventBus, not
                        // the greenrobot bus this screen listens on.
                        com.evsatro.util.EventBus.Companion.getInstance().post(new MainRefreshEvent());
                        finish();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are not passed to choosePic; all others are, whatever the request
        // code.
        if (resultCode != RESULT_CANCELED) {
            choosePic.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so events stop reaching this closed screen.
        EventBus.getDefault().unregister(this);
        // current is cleared only while it still points to this screen, so a newer instance that
        // already set it keeps its picks.
        if (current != null && current.get() == this) current = null;
        super.onDestroy();
    }
}
