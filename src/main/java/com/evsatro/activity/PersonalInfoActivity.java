/*
 * Lets a courier view and edit their profile: avatar, name, sex, phone, province/city/district,
 * common address and WeChat binding state, plus the credential-card status. fetchData fills the
 * form from the cached global user (fetching it first when it is missing), which also queues
 * message 1 on mHandler; that message downloads the area tree once. The handler then builds the
 * three cascading spinners, whose listeners write provinceId/cityId/countyId and the matching
 * names into fields shared with save(). Address and avatar changes arrive through EventBus. save()
 * posts the form as request flag 1, and leaving the screen is blocked until the global user has an
 * address.
 */
package com.evsatro.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.ImageLoader;
import com.evsatro.model.MessageEvent;
import com.evsatro.model.User;
import com.evsatro.pic.ChoosePic;
import com.evsatro.searchAddress.MapSearchAddressActivity;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.util.StringUtilsKt;
import com.evsatro.util.ViewKt;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 配送员信息
 */
public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private TextView tvTitle;
    private CircleImageView ivAvatar;
    private EditText etNickName;
    private TextView tvSex;
    private ImageView ivSex;
    private TextView tvTel;
    private Spinner spinnerProvince;
    private Spinner spinnerCity;
    private Spinner spinnerCounty;
    private TextView tvCommonAddress;
    private TextView tvIsBinding;
    private CardView cardFileInfo;
    private TextView tvFileInfo;
    private Button btnSave;

    /**
     * Snapshot of the global user taken in loadUserInfo; save() only re-requests area data when
     * this is non-null.
     */
    private User user;
    /**
     * Form values that save() posts; each starts as "" so the isEmpty checks in save() treat an
     * untouched field as missing.
     */
    private String user_name = "", tel = "", address = "", tag = "", sex = "", avatarUrl = "";
    private String strProvince = "", strCity = "", strCounty = "";
    /**
     * Server ids of the chosen areas, written by the spinner listeners; the placeholder entries
     * map to "", so picking "省份", "城市" or "区/县" leaves the id empty and save() refuses to submit.
     */
    private String provinceId, cityId, countyId;
    private ChoosePic mChoosePic;
    /**
     * Spinner positions that match the user's stored province, city and district names; they stay
     * 0 (the placeholder row) when no name matches.
     */
    private int provinceTag;
    private int cityTag;
    private int countyTag;
    /**
     * Display names shown in the spinners; index 0 of each list is always the placeholder row
     * added before the real entries.
     */
    private ArrayList<String> provinceList;
    private ArrayList<String> cityList;
    private ArrayList<String> countyList;
    /**
     * Name-to-id lookup for each spinner level, so a selected row (a name) can be turned back into
     * the id the server expects.
     */
    private HashMap<String, String> provinceMap;
    private HashMap<String, String> cityMap;
    private HashMap<String, String> countyMap;


    @SuppressLint("HandlerLeak")
    private Handler mHandler;
    /**
     * Message code for "request area data"; it must match case 1 in the handler.
     */
    private final int UPDATE_COURIER = 1;
    /**
     * Raw area response text; it is cleared before each request attempt and then holds the last
     * successful response.
     */
    private String areaInfoResult = "";
    /**
     * Set once an area request has started and reset only when that request fails, so a successful
     * download is never repeated.
     */
    private boolean isone = false;

    /**
     * Registers with EventBus before the layout is set, so the address and avatar events posted by
     * other screens reach this activity for its whole life until onDestroy.
     */
    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_personal_info);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        ivAvatar = findViewById(R.id.iv_avatar);
        ivAvatar.setOnClickListener(this);
        etNickName = findViewById(R.id.et_nick_name);
        tvSex = findViewById(R.id.tv_sex);
        ivSex = findViewById(R.id.iv_sex);
        tvTel = findViewById(R.id.tv_tel);
        spinnerProvince = findViewById(R.id.spinner_province);
        spinnerCity = findViewById(R.id.spinner_city);
        spinnerCounty = findViewById(R.id.spinner_county);
        tvCommonAddress = findViewById(R.id.tv_common_address);
        tvCommonAddress.setOnClickListener(this);
        tvIsBinding = findViewById(R.id.tv_is_binding);
        cardFileInfo = findViewById(R.id.card_file_info);
        cardFileInfo.setOnClickListener(this);
        btnSave = findViewById(R.id.btn_save);
        btnSave.setOnClickListener(this);
        tvFileInfo = findViewById(R.id.tv_file_info);

        tvTitle.setText("编辑资料");
    }

    @Override
    protected void initVariables() {
        initHandler();
        // Picture picker that uploads the chosen image; its result comes back through
        // onActivityResult, and the uploaded URL arrives later as a PersonalInfoActivity.setAvatar
        // event.
        mChoosePic = new ChoosePic(this, UrlConstants.UPLOAD_IMG, "user", 0);

        provinceList = new ArrayList<>();
        cityList = new ArrayList<>();
        countyList = new ArrayList<>();
        provinceMap = new HashMap<>();
        cityMap = new HashMap<>();
        countyMap = new HashMap<>();
    }

    /**
     * The profile and the credential status are requested independently; their callbacks touch
     * different views, so the order in which they finish does not matter.
     */
    @Override
    protected void fetchData() {
        loadUserInfo();
        getFiles();
    }

    //获取证件信息
    private void getFiles() {
        // The card status response only changes views when it carries known codes; any other
        // attestation or team_set_field value leaves the label and card as they were.
        showProgressDialog();
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_FILE)
                .headers(CommonUtils.getHeader())
                .tag(FileInfoActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissProgressDialog();
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject response, int id) {
                        dismissProgressDialog();
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return;
                        }

                        // A non-200 code shows the server message and skips parsing, so data is
                        // only read from successful responses.
                        if (response.getIntValue("code") != 200) {
                            CommonUtils.toast(response.getString("message"));
                            return;
                        }

                        JSONObject jsonObject = response.getJSONObject("data");
                        //证件认证状态
                        String attestation = jsonObject.getString("attestation");
                        // Attestation "1" means not certified (red label) and "2" means certified
                        // (grey label).
                        if ("1".equals(attestation)) {
                            tvFileInfo.setTextColor(getResources().getColor(R.color.text_red));
                            tvFileInfo.setText("未认证");
                        } else if ("2".equals(attestation)) {
                            tvFileInfo.setTextColor(getResources().getColor(R.color.text_grey));
                            tvFileInfo.setText("已认证");
                        }
                        //判断证件上传模块是否显示，team_set_field=1时显示
                        String teamSetField = jsonObject.getString("team_set_field");
                        // team_set_field "1" shows the credential card and "-1" hides it.
                        if ("1".equals(teamSetField)) {
                            cardFileInfo.setVisibility(View.VISIBLE);
                        } else if ("-1".equals(teamSetField)) {
                            cardFileInfo.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * Fetches the profile when no user is cached; on a 200 it stores the user globally and in
     * shared preferences, then calls loadUserInfo again, which now finds a user. Failures are
     * silently ignored, so the form stays empty.
     */
    private void getInfo() {
        OkHttpUtils.get().url(UrlConstants.GET_INFO)
                .headers(CommonUtils.getHeader())
                .tag(PersonalInfoActivity.class)
                .build()
                .execute(new JSONCallBack() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(JSONObject json, int i) {
                        if (json == null) return;
                        if (json.getIntValue("code") == 200) {
                            // The same "data" text is parsed into the global User and also saved
                            // raw under "user", so both stores hold identical content.
                            GlobalVariables.INSTANCE.setUser(JSON.parseObject(json.getString("data"), User.class));
                            GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel());
                            SharedPreferenceUtil.putString("user", json.getString("data"));
                            SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState());
                            // Re-entering loadUserInfo is what triggers the area request and fills
                            // the views; without this call a freshly fetched user would never be
                            // displayed.
                            loadUserInfo();
                        }
                    }
                });
    }


    /**
     * Fills every view from the global user, or defers to getInfo when none is cached. It also
     * queues the area request whose result later sets the spinners to the user's stored province,
     * city and district.
     */
    private void loadUserInfo() {
        if (GlobalVariables.INSTANCE.getUser() == null) {
            getInfo();
            return;
        }
        // Queues message 1 with an absolute uptime target, so the area download starts from the
        // handler rather than from this call.
        mHandler.sendEmptyMessageAtTime(UPDATE_COURIER, 7 * 100);
        //拿到用户数据
        user = GlobalVariables.INSTANCE.getUser();
        //设置用户头像
        ImageLoader.loadImageFromHttp(this, user.getPhoto(), R.drawable.avatar_default, ivAvatar);
        avatarUrl = user.getPhoto();

        user_name = user.getUser_name();
        etNickName.setText(user.getUser_name());

        // Only "1" and "2" are recognised; any other value leaves sex as "", which the next block
        // treats as not yet chosen.
        switch (user.getSex()) {
            case "1":
                tvSex.setText("男");
                sex = "1";
                break;
            case "2":
                tvSex.setText("女");
                sex = "2";
                break;
        }

        // An empty name stays editable so the courier can enter one; once a name exists the field
        // is locked and a tap only shows a hint to contact the team.
        if (user_name.isEmpty()) {
            etNickName.setFocusable(true);
            etNickName.setTextIsSelectable(true);
            etNickName.setCursorVisible(true);

        } else {//如果姓名显示则提示
            etNickName.setFocusable(false);
            etNickName.setTextIsSelectable(false);
            etNickName.setCursorVisible(false);

            // throttleClicks with 500 ms limits how often the hint can be triggered by rapid taps.
            ViewKt.throttleClicks(etNickName, 500L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    StringUtilsKt.shortToast("请联系团队进行修改");
                    return null;
                }
            });
        }

        //如果性别为空，则下拉框选择，否则提示联系团队修改
        if (sex.isEmpty()) {
            // The arrow icon is only visible while sex can still be picked.
            ivSex.setVisibility(View.VISIBLE);
            ViewKt.throttleClicks(tvSex, 500L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    // The local array shadows the field, so the dialog writes the field through
                    // PersonalInfoActivity.this; row 0 ("男") becomes "1" and row 1 ("女") becomes
                    // "2", matching the codes read from the server.
                    final String[] sex = {"男", "女"};
                    new AlertDialog.Builder(PersonalInfoActivity.this).setItems(sex, (dialog, which) -> {
                        tvSex.setText(sex[which]);
                        switch (which) {
                            case 0:
                                PersonalInfoActivity.this.sex = "1";
                                break;
                            case 1:
                                PersonalInfoActivity.this.sex = "2";
                                break;
                        }
                    }).show();
                    return null;
                }
            });
        } else {
            ivSex.setVisibility(View.GONE);
            ViewKt.throttleClicks(tvSex, 500L, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    StringUtilsKt.shortToast("请联系团队进行修改");
                    return null;
                }
            });
        }

        // Phone, address and tag are copied into the form fields here because the form has no
        // input for the phone, and the address and tag only change through the map search event.
        tvTel.setText(user.getTel());
        tel = user.getTel();
        tvCommonAddress.setText(user.getAddress());
        address = user.getAddress();
        tag = user.getTag();
        // Bind_wx "1" shows bound in green; every other value shows unbound in red.
        tvIsBinding.setText(user.getBind_wx().equals("1") ? "已绑定" : "未绑定");
        tvIsBinding.setTextColor(user.getBind_wx().equals("1") ? getResources().getColor(R.color.text_green) : getResources().getColor(R.color.text_red));

    }

    /**
     * Shared handler for doHttp requests; every flag gets the same null and code checks before its
     * own case runs.
     */
    @Override
    protected void onHttpRequest(int flag, JSONObject json) {
        super.onHttpRequest(flag, json);
        if (json == null) {
            CommonUtils.toast("网络异常");
            return;
        }
        if (json.getIntValue("code") != 200) {
            CommonUtils.toast(json.getString("message"));
            return;
        }

        switch (flag) {
            //修改配送员信息
            case 1:
                CommonUtils.toast("配送员信息修改成功！");
                // Tells other subscribers to reload the user, then closes the form.
                EventBus.getDefault().post(new MessageEvent("getUserInfo"));

                finish();
                break;
        }

    }


    /**
     * Single click dispatcher for the views registered in initView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                mChoosePic.getPic();
                break;
            case R.id.tv_common_address:
                // The map search is scoped to the chosen city, so the city spinner must be set
                // before an address can be picked.
                if (strCity.isEmpty()) {
                    CommonUtils.toast("请选择城市");
                    return;
                }

                // "from" is passed to the map search screen, which answers with a
                // PersonalInfoActivity.setAddress event handled below.
                Intent intent = new Intent(this, MapSearchAddressActivity.class);
                intent.putExtra("city", strCity);
                intent.putExtra("from", "PersonalInfoActivity");
                startActivity(intent);
                break;
            case R.id.card_file_info:
                startActivity(new Intent(this, FileInfoActivity.class));
                break;
            case R.id.btn_save:
                save();
                break;
            case R.id.btn_back:
                // Same rule as onBackPressed: the screen stays open until the global user has a
                // non-empty address.
                if (GlobalVariables.INSTANCE.getUser() == null || GlobalVariables.INSTANCE.getUser().getAddress() == null || GlobalVariables.INSTANCE.getUser().getAddress().isEmpty()) {
                    CommonUtils.toast("请完善资料");
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * 保存配送员信息
     */

    private void save() {
        // The name is read from the text field at save time because it is only stored into
        // user_name when loaded.
        user_name = etNickName.getText().toString().trim();

        // Every field, including the three area ids, must be non-empty; a spinner left on its
        // placeholder row therefore blocks saving.
        if (user_name.isEmpty() || tel.isEmpty() || strProvince.isEmpty() || strCity.isEmpty() || strCounty.isEmpty() || address.isEmpty() || tag.isEmpty() || sex.isEmpty()
                || TextUtils.isEmpty(provinceId) || TextUtils.isEmpty(cityId) || TextUtils.isEmpty(countyId)) {
            // Asks for the areas again if their request failed; once they are in, isone stops it.
            if (user != null) {
                mHandler.sendEmptyMessage(UPDATE_COURIER);
            }
            CommonUtils.toast("请将信息填写完整");
            return;
        }

        // Keys are the server's field names; the district id is sent as "area".
        HashMap<String, String> map = new HashMap<>();
        map.put("user_name", user_name);
        map.put("sex", sex);
        map.put("tel", tel);
        map.put("province", provinceId);
        map.put("city", cityId);
        map.put("area", countyId);
        map.put("photo", avatarUrl);
        map.put("address", address);
        map.put("tag", tag);
        CommonUtils.tag("TAG", map.toString());
        // Flag 1 routes the response to case 1 of onHttpRequest.
        doHttp(1, HttpMethod.POST, UrlConstants.UPDATE_COURIER, map, PersonalInfoActivity.class);
    }

    /**
     * Forwards picker results to ChoosePic only when the result code is not 0 (RESULT_CANCELED),
     * so a cancelled pick is dropped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != 0)
            mChoosePic.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the main-thread handler that drives the area loading: 1 requests the data, 2 parses
     * it and fills the spinners, 20 applies the saved selections.
     */
    private void initHandler() {
        synchronized (this) {
            mHandler = new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        // 请求省市区数据
                        case 1:
                            // With no connection a toast is shown and isone stays unchanged, so a
                            // later message can try again.
                            boolean networkAvailable = HttpGetUtils.isOpenNetwork(PersonalInfoActivity.this);
                            if (networkAvailable) {

                                // The previous response is cleared even when the isone check below
                                // returns early.
                                areaInfoResult = "";
                                //不做重复加载处理
                                if (isone) {
                                    return;
                                }
                                // isone is set before the request goes out, so messages arriving
                                // while it is in flight return early.
                                isone = true;
                                OkHttpUtils.get().url(UrlConstants.GET_AREA_INFO)
                                        .headers(CommonUtils.getHeader())
                                        .tag(PersonalInfoActivity.class)
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onResponse(String response, int id) {
                                                // The response text is handed back to the handler as
                                                // message 2 instead of being parsed in the callback.
                                                areaInfoResult = response;
                                                setSpinner(areaInfoResult);

                                            }

                                            @Override
                                            public void onError(Call call, Exception e, int id) {
                                                // Resetting the flag lets the next message 1, for
                                                // example from a failed save(), request the areas
                                                // again.
                                                isone = false;
                                                CommonUtils.toast("网络异常");
                                            }

                                        });

                            } else {
                                CommonUtils.toast("当前没有网络连接，请连接网络后重试！");
                                return;
                            }
                            break;
                        // 解析省市区数据，然后继续设置默认选项
                        case 2:
                            // msg.obj is the raw response text sent by setSpinner.
                            String areaJson = (String) msg.obj;
                            new MyAsyncTask(areaJson).execute();

                        // With no break, case 2 continues into case 20, so the stored selections
                        // are also applied right after the task starts; setAddress later queues
                        // message 20 again.
                        case 20:
                            // The city and district spinners are set after 500 ms and 1000 ms,
                            // since their adapters are rebuilt by the province and city listeners
                            // and their positions must wait for those rebuilds.
                            spinnerProvince.setSelection(provinceTag, false);
                            spinnerProvince.postInvalidate();
                            new Handler().postDelayed(() -> {
                                spinnerCity.setSelection(cityTag, false);
                                spinnerCity.postInvalidate();
                            }, 5 * 100);
                            new Handler().postDelayed(() -> {
                                spinnerCounty.setSelection(countyTag, false);
                                spinnerCounty.postInvalidate();
                            }, 10 * 100);

                            break;
                        default:
                            break;
                    }
                }
            };
        }
    }

    /**
     * Wraps the area response as message 2 and posts it to mHandler, so parsing starts on the main
     * looper.
     */
    private void setSpinner(final String ShengShiResult) {
        Message message = Message.obtain();
        message.what = 2;
        message.obj = ShengShiResult;
        mHandler.sendMessage(message);
    }

    /**
     * 加载省份数据
     */
    private void shengShi(final String jsondata) {
        // Adds the placeholder row first, mapped to "", so index 0 of provinceList is always "省份".
        provinceMap.put("省份", "");
        provinceList.add("省份");
        try {
            // Each key of the province object is an area id and its value is the display name; a
            // parse error stops the loop, keeping whatever was added before it.
            org.json.JSONObject jobj = new org.json.JSONObject(jsondata);
            Iterator<String> iter = jobj.keys();
            while (iter.hasNext()) {
                String id = iter.next().toString();
                String name = jobj.getString(id);
                provinceMap.put(name, id);
                provinceList.add(name);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the area response into the cascading spinners. Parsing runs in onPreExecute on the
     * thread that calls execute, here the main looper; doInBackground does nothing, so
     * onPostExecute follows with the filled provinceList.
     */
    public class MyAsyncTask extends AsyncTask<Void, Void, Void> {
        private String areaResult = "";

        public MyAsyncTask(String result) {
            this.areaResult = result;
        }

        @Override
        protected void onPreExecute() {
            // The expected shape is {code, data:{province:{id:name}, city:{parentId:[{area_id,
            // area_name}]}}}; the city object holds both cities, keyed by province id, and
            // districts, keyed by city id.
            if (areaResult != "") {
                try {
                    org.json.JSONObject resultJson = new org.json.JSONObject(areaResult);
                    // Only a code of 200 clears and refills the province list; otherwise the list
                    // keeps its old contents.
                    if (resultJson.getInt("code") == 200) {
                        if (provinceList != null) {
                            provinceList.clear();
                        }
                        // The province object is turned back into text so shengShi can parse it
                        // with its own JSONObject.
                        String provinceJson = resultJson.getJSONObject("data").getJSONObject("province").toString();
                        shengShi(provinceJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            super.onPreExecute();
        }

        /**
         * Left empty: all work happens in onPreExecute and onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... params) {
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Creates the province adapter and listener, then calls setAddress to find the user's
            // province index and schedule the default selections.
            super.onPostExecute(result);
            // 设置省市区Spinner数据
            ArrayAdapter<String> province = new ArrayAdapter<>(PersonalInfoActivity.this, android.R.layout.simple_spinner_item,
                    provinceList);
            province.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerProvince.setAdapter(province);
            // 添加Spinner事件监听
            spinnerProvince.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> arg0,
                                           View arg1, int arg2, long arg3) {
                    try {
                        // Translates the tapped name back to its id; for the placeholder row this
                        // gives "", which save() rejects.
                        String areaId = provinceMap.get(provinceList.get(arg2));

                        provinceId = "";
                        provinceId = areaId;

                        strProvince = "";
                        strProvince = provinceList.get(arg2);

                        if (cityList != null) {
                            cityList.clear();
                        }

                        // Each province change rebuilds the city list from scratch with the "城市"
                        // placeholder at index 0.
                        cityMap.put("城市", "");
                        cityList.add("城市");
                        org.json.JSONObject root;
                        root = new org.json.JSONObject(areaResult);
                        // The whole response is parsed again on every province selection because
                        // only the raw text is kept.
                        org.json.JSONObject jsonObject = root.getJSONObject("data").getJSONObject("city");

                        // getJSONArray throws when the province id has no key, for example the
                        // placeholder "", which the catch below absorbs, leaving only the
                        // placeholder city.
                        JSONArray jsonArray = jsonObject.getJSONArray(areaId);
                        if (jsonArray != null) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                String area_name = jsonArray.getJSONObject(i).getString("area_name");
                                String area_id = jsonArray.getJSONObject(i).getString("area_id");

                                cityMap.put(area_name, area_id);
                                cityList.add(area_name);
                            }

                            // Finds the user's stored city name in the new list; with duplicates
                            // the last match wins, and with none cityTag keeps its earlier value.
                            if (cityList != null && !cityList.isEmpty()) {
                                for (int i = 0; i < cityList.size(); i++) {
                                    if (GlobalVariables.INSTANCE.getUser().getCity_name().equals(cityList.get(i))) {
                                        cityTag = i;
                                    }
                                }
                            }

                            ArrayAdapter<String> city = new ArrayAdapter<>(PersonalInfoActivity.this,
                                    android.R.layout.simple_spinner_item, cityList);
                            city.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spinnerCity.setAdapter(city);

                            // The city listener works like the province one one level down, using
                            // the same city object keyed by the selected city id.
                            spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                public void onItemSelected(AdapterView<?> arg0,
                                                           View arg1, int arg2, long arg3) {

                                    if (countyList != null) {
                                        countyList.clear();
                                    }

                                    // Clearing the district before the district list is rebuilt
                                    // forces the user to pick again, unless the delayed default
                                    // selection restores it.
                                    countyId = "";
                                    strCounty = "";

                                    String areaName = cityList.get(arg2);

                                    cityId = "";
                                    cityId = cityMap.get(areaName);

                                    strCity = "";
                                    strCity = areaName;

                                    countyMap.put("区/县", "");
                                    countyList.add("区/县");
                                    try {
                                        // optJSONArray returns null for a missing key, so a city
                                        // without districts leaves only the "区/县" placeholder.
                                        JSONArray jsonArray2 = jsonObject.optJSONArray(cityMap.get(areaName));
                                        if (jsonArray2 != null) {
                                            if (jsonArray2.length() > 0) {
                                                for (int i = 0; i < jsonArray2.length(); i++) {
                                                    String area_name = jsonArray2.getJSONObject(i).getString("area_name");
                                                    String area_id = jsonArray2.getJSONObject(i).getString("area_id");

                                                    // Blank names are not listed and blank ids are not
                                                    // mapped, so the list and the map can differ in
                                                    // size.
                                                    if (area_name != null && !area_name.isEmpty()) {
                                                        countyList.add(area_name);
                                                    }
                                                    if (area_id != null && !area_id.isEmpty()) {
                                                        countyMap.put(area_name, area_id);
                                                    }
                                                }
                                            }
                                        }

                                        // Matches the user's stored district name to a position
                                        // for the delayed selection in message 20.
                                        if (countyList != null && !countyList.isEmpty()) {
                                            for (int i = 0; i < countyList.size(); i++) {
                                                if (GlobalVariables.INSTANCE.getUser().getArea_name().equals(countyList.get(i))) {
                                                    countyTag = i;
                                                }
                                            }
                                        }

                                        if (countyList == null || countyList.isEmpty()) {
                                            countyId = "0";
                                        }

                                        ArrayAdapter<String> county = new ArrayAdapter<>(
                                                PersonalInfoActivity.this, android.R.layout.simple_spinner_item,
                                                countyList);
                                        county.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        spinnerCounty.setAdapter(county);

                                        // A district selection only copies the chosen name and its
                                        // id; the placeholder maps to "", so it still blocks
                                        // saving.
                                        spinnerCounty
                                                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                    public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                                                        countyId = countyMap.get(countyList.get(arg2));
                                                        strCounty = countyList.get(arg2);
                                                    }

                                                    public void onNothingSelected(AdapterView<?> arg0) {
                                                    }
                                                });

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                public void onNothingSelected(AdapterView<?> arg0) {
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {
                }

            });

            // Runs after the province adapter is attached, so provinceList already holds the
            // parsed names when the index search starts.
            setAddress();

        }
    }

    // 设置省市区Spinner默认选项
    private void setAddress() {
        // Scans for the user's stored province name; the last matching index wins, and with no
        // match provinceTag keeps its value.
        if (provinceList != null && !provinceList.isEmpty()) {
            for (int i = 0; i < provinceList.size(); i++) {
                if (GlobalVariables.INSTANCE.getUser().getProvince_name().equals(provinceList.get(i))) {
                    provinceTag = i;
                }

            }
        }

        // Message 20 is delayed 300 ms, after which the province, city and district selections
        // follow 0, 500 and 1000 ms later.
        mHandler.sendEmptyMessageDelayed(20, 3 * 100);
    }

    /**
     * Every MessageEvent reaches both subscribers; each one acts only on its own action string.
     * Here s1 is the address text and s2 is the tag sent with save().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAddress(MessageEvent event) {
        if (event.action.equals("PersonalInfoActivity.setAddress")) {
            tvCommonAddress.setText(event.s1);
            address = event.s1;
            tag = event.s2;
        }
    }

    /**
     * s1 is the uploaded image URL that save() sends as "photo", and bitmap is shown at once
     * without reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAvatar(MessageEvent event) {
        if (event.action.equals("PersonalInfoActivity.setAvatar")) {
            avatarUrl = event.s1;
            ivAvatar.setImageBitmap(event.bitmap);
        }
    }

    /**
     * Cancels requests tagged with this class and unregisters from EventBus, so no callback or
     * event reaches the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkHttpUtils.getInstance().cancelTag(PersonalInfoActivity.class);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Back is swallowed with a "complete your profile" toast until the global user has a non-empty
     * address.
     */
    @Override
    public void onBackPressed() {
        if (GlobalVariables.INSTANCE.getUser() == null || GlobalVariables.INSTANCE.getUser().getAddress() == null || GlobalVariables.INSTANCE.getUser().getAddress().isEmpty()) {
            CommonUtils.toast("请完善资料");
        } else {
            super.onBackPressed();
        }
    }
}
