/*
 * Builds the three kinds of centred popup used by the delivery screens. The first is an
 * order-transfer picker that posts the chosen courier or group to the server. The second is a grid
 * of names whose tap hands the name to SelfEntryActivity. The third is a fee picker that stores an
 * amount in shared preferences under "qian". Each constructor inflates its own layout, sizes the
 * window from the display, dims the host activity through backgroundAlpha and may restore full
 * opacity on dismiss. Callers open or close the window with showPopWindow, while initGroup and
 * setPeiSongId fill the team tab state.
 */
package com.evsatro.views;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.activity.SelfEntryActivity;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Couriers;
import com.evsatro.model.Groups;
import com.evsatro.model.TuanduiMerchant;
import com.evsatro.model.Tuanduidata;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ToastUtils;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class MyPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Root of the inflated layout; each constructor assigns it, and every findViewById in that
     * constructor searches it.
     */
    private View conentView;
    /**
     * Preferences file "runfastpeisong", assigned only by the fee-picker constructor; the fee
     * listeners and onClick write the amount through it, so they depend on that constructor having
     * run.
     */
    private SharedPreferences msPreferences;
    private String channel;
    private ArrayList<String> peisongyuanList = new ArrayList<>();
    private HashMap<String, String> peisongYuanMap = new HashMap<>();
    private RadioGroup myRadioGroup;
    private HorizontalScrollView hs_activity_tabbar;
    private LinearLayout ll_activity_tabbar_content;
    /**
     * tuanduiid is written by initGroup when a team tab is chosen.
     */
    private String tuanduiid, qunid, peisongyuanid;
    private float mCurrentCheckedRadioLeft;
    private Context mContext;
    /**
     * Amount typed into the fee field; zero means no valid amount was entered, which is what the
     * confirm button checks.
     */
    private float feiyong = 0;
    /**
     * Names currently shown in the searchable grid, a filtered subset of allMerchants, which keeps
     * the full input list.
     */
    private ArrayList<String> showMerchants = new ArrayList<>();
    private ArrayList<String> allMerchants = new ArrayList<>();

    /**
     * Targets for the transfer request: each grid tap fills one of transfer_id and group_id and
     * empties the other; both start empty, so an untouched picker sends empty values.
     */
    private String transfer_id = "";
    private String group_id = "";
    private String user_id = "";

    /**
     * Transfer picker: data is a JSON object whose "couriers" and "groups" arrays fill two grids,
     * and the button sends the chosen target for orderid to the transferOrder endpoint.
     */
    public MyPopWindow(final Activity context, String data, final String orderid) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.zhuandan_popwindow, null);

        // Display size in pixels; the window takes five sixths of each side, so a 1080 by 1920
        // display gives a 900 by 1600 window.
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w * 5 / 6);
        // 设置弹出窗体的高
        this.setHeight(h * 5 / 6);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置可自动收起，点外部区域自动收起
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // A fully transparent background so only the inflated layout is visible while the window
        // still has a background drawable.
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

        this.update();

        // Dims the host activity's window to 30 percent opacity while the popup is up; the dismiss
        // listener at the end of the constructor restores it.
        backgroundAlpha(context, 0.3f);
        GridView gv_courier = (GridView) conentView.findViewById(R.id.gv_courier);
        GridView gv_group = (GridView) conentView.findViewById(R.id.gv_group);
        TextView tv_courier = (TextView) conentView.findViewById(R.id.tv_courier);
        TextView tv_group = (TextView) conentView.findViewById(R.id.tv_group);

        JSONObject jo = JSON.parseObject(data);
        List<Couriers> couriersList = JSON.parseArray(jo.getString("couriers"), Couriers.class);
        // Copied into a final list that the item-click lambda below captures.
        final List<Couriers> couriersList2 = new ArrayList<Couriers>(couriersList);
        // With no couriers, both the grid and its heading are hidden, so only the group section
        // shows.
        if (couriersList2.size() == 0) {
            gv_courier.setVisibility(View.GONE);
            tv_courier.setVisibility(View.GONE);
        }

        List<Groups> groupsList = JSON.parseArray(jo.getString("groups"), Groups.class);
        final List<Groups> groupsList2 = new ArrayList<Groups>(groupsList);

        if (groupsList2.size() == 0) {
            gv_group.setVisibility(View.GONE);
            tv_group.setVisibility(View.GONE);
        }

        // One adapter class serves both grids; it tells couriers from groups by each item's
        // runtime type.
        final ZhuandanAdapter zhuandanAdapter1 = new ZhuandanAdapter(couriersList2, context);
        final ZhuandanAdapter zhuandanAdapter2 = new ZhuandanAdapter(groupsList2, context);
        gv_courier.setAdapter(zhuandanAdapter1);
        gv_group.setAdapter(zhuandanAdapter2);
        // Choosing a courier clears the group grid's check and group_id, so only one target is
        // highlighted and sent. Tapping position 2, for example, sets check 2 in the courier
        // adapter, -1 in the group adapter and transfer_id to that courier's id.
        gv_courier.setOnItemClickListener((parent, v, position, id) -> {
            zhuandanAdapter1.check(position);
            zhuandanAdapter2.check(-1);
            transfer_id = couriersList2.get(position).getCourier_id();
            group_id = "";
            CommonUtils.tag("idididid", transfer_id + "\n" + group_id);
        });

        // Mirror of the courier handler: a group choice clears transfer_id and the courier check.
        gv_group.setOnItemClickListener((parent, v, position, id) -> {
            zhuandanAdapter2.check(position);
            zhuandanAdapter1.check(-1);
            transfer_id = "";
            group_id = groupsList2.get(position).getGroup_id();
            CommonUtils.tag("idididid", transfer_id + "\n" + group_id);
        });
        Button zhuandan_button = (Button) conentView.findViewById(R.id.zhuandan_button);
        zhuandan_button.setOnClickListener(v -> {
            // The POST runs off the main thread; ToastUtils posts its toasts to the main thread.
            new Thread(() -> {
                if (HttpGetUtils.isOpenNetwork(context)) {
                    // Form-encoded body; the id of the grid that was not chosen goes out as an
                    // empty value.
                    String params = "transfer_id=" + transfer_id + "&group_id=" + group_id + "&order_id=" + orderid;
                    String result = HttpGetUtils.getURLResponsePost(UrlConstants.BASE_URL + "/Api/Order/transferOrder", params);
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(result);
                        // Only code 200 counts as success and closes the host activity; any other
                        // code shows the server's message, and unparsable JSON is only printed.
                        if (jsonObject.getInt("code") == 200) {
                            ToastUtils.INSTANCE.toast("转单成功");
                            context.finish();
                        } else {
                            ToastUtils.INSTANCE.toast(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.INSTANCE.toast("没有网络连接，请连接网络");
                }
            }).start();
            // The popup closes 100 ms after the tap, on the clicking thread's handler, without
            // waiting for the request to finish.
            new Handler().postDelayed(() -> dismiss(), 100);
        });
        // Restores full opacity of the host window however the popup is closed.
        this.setOnDismissListener(() -> backgroundAlpha(context, 1f));
    }

    /**
     * Grid adapter for couriers or groups with at most one checked row, tracked by position in
     * check.
     */
    public class ZhuandanAdapter extends BaseAdapter {
        private List<? extends Object> mDatas;
        private Context mcontext;

        public ZhuandanAdapter(List<? extends Object> mDatas, Context context) {
            super();
            this.mDatas = mDatas;
            this.mcontext = context;
        }

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Position of the checked row; -1 means none, which check(-1) uses to clear the other
         * grid.
         */
        private int check = -1;

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            // Inflates a fresh row on every call without reusing convertView, so each row's
            // checked state comes from check alone.
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.zhuandanitem, null);
            CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.zhuandan_check);
            final Object t = mDatas.get(position);
            // Items of any other type keep the layout's default checkbox text.
            if (t instanceof Couriers) {
                checkBox.setText(((Couriers) t).getCourier_name());
            } else if (t instanceof Groups) {
                checkBox.setText(((Groups) t).getGroup_name());
            }
            if (position == check) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            return convertView;
        }

        /**
         * Sets the single checked position and redraws all rows, so the previous check disappears.
         */
        public void check(int i) {
            check = i;
            notifyDataSetChanged();
        }
    }

    private String payState = "";
    private String orderState = "";

    /**
     * Name picker: with ispeisongyuan true it shows a searchable grid, otherwise a plain grid of
     * data. isylq decides whether dismissing restores the host window's opacity; without it the
     * activity stays dimmed at 0.3.
     */
    public MyPopWindow(final Activity context, ArrayList<String> data,
                       boolean ispeisongyuan, boolean isylq) {
        if (ispeisongyuan) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            conentView = inflater.inflate(R.layout.peisongyuan_popwindow, null);

            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();

            // 设置弹出窗体的View
            this.setContentView(conentView);
            // 设置弹出窗体的宽
            this.setWidth(w * 4 / 5);
            // 设置弹出窗体的高
            this.setHeight(w * 4 / 5);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 设置可自动收起，点外部区域自动收起
            ColorDrawable dw = new ColorDrawable(0x00000000);
            this.setBackgroundDrawable(dw);
            this.setOutsideTouchable(true);

            this.update();

            backgroundAlpha(context, 0.3f);
            // allMerchants keeps the full input and showMerchants is the working copy the adapter
            // reads, so filtering never loses names.
            allMerchants.addAll(data);
            showMerchants.addAll(allMerchants);
            GridView gv_peisongyuan = (GridView) conentView
                    .findViewById(R.id.peisongyuan_gridview);
            // One-element array so the anonymous TextWatcher can swap in a new adapter; a captured
            // local variable could not be reassigned.
            final GridviewAdapter[] mAdapter = new GridviewAdapter[1];
            mAdapter[0] = new GridviewAdapter(showMerchants, context.getBaseContext(), true);
            gv_peisongyuan.setAdapter(mAdapter[0]);
            ((MaterialEditText) conentView.findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Filters by plain, case-sensitive substring match, and empty text matches
                    // every name, so clearing the field shows the full list again. For example
                    // "ab" keeps "cab" but drops "AB".
                    showMerchants.clear();
                    for (String merchant : allMerchants) {
                        if (merchant.contains(s)) showMerchants.add(merchant);
                    }
                    // A new adapter over the same refilled list is set, so the grid redraws with
                    // the filtered names.
                    mAdapter[0] = new GridviewAdapter(showMerchants, context.getBaseContext(), true);
                    gv_peisongyuan.setAdapter(mAdapter[0]);
                }
            });
            if (isylq)
                this.setOnDismissListener(() -> backgroundAlpha(context, 1f));
        } else {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Plain-grid branch; unlike the searchable branch it sets no background drawable.
            conentView = inflater.inflate(R.layout.peisongtuan_popwindow, null);

            int h = context.getWindowManager().getDefaultDisplay().getHeight();
            int w = context.getWindowManager().getDefaultDisplay().getWidth();

            // 设置弹出窗体的View
            this.setContentView(conentView);
            // 设置弹出窗体的宽
            this.setWidth(w * 4 / 5);
            // 设置弹出窗体的高
            this.setHeight(w * 4 / 5);
            // 设置弹出窗体可点击
            this.setFocusable(true);
            // 点外部区域自动收起
            this.setOutsideTouchable(true);

            this.update();

            backgroundAlpha(context, 0.3f);
            GridView gv_peisongyuan = (GridView) conentView
                    .findViewById(R.id.peisongyuan_gridview);
            // The adapter reads data directly; its false flag is passed on to SelfEntryActivity
            // when a name is tapped.
            GridviewAdapter gdAdapter = new GridviewAdapter(data,
                    context.getBaseContext(), false);
            gv_peisongyuan.setAdapter(gdAdapter);
            if (isylq)
                this.setOnDismissListener(() -> backgroundAlpha(context, 1f));
        }

    }

    /**
     * Shows each name as a button; tapping it closes the popup and reports the name to
     * SelfEntryActivity.
     */
    public class GridviewAdapter extends BaseAdapter {
        private ArrayList<String> peisongyuanStrings;
        private Context mcontext;
        /**
         * Passed unchanged as the second argument of SelfEntryActivity.setPeisongyuan: true for
         * the searchable grid and false for the plain one.
         */
        private boolean ispeisongY;

        public GridviewAdapter(ArrayList<String> peisongyuanStrings,
                               Context context, boolean ispeisongY) {
            super();
            this.peisongyuanStrings = peisongyuanStrings;
            this.mcontext = context;
            this.ispeisongY = ispeisongY;
        }

        @Override
        public int getCount() {
            return peisongyuanStrings.size();
        }

        @Override
        public Object getItem(int position) {
            return peisongyuanStrings.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {
            convertView = LayoutInflater.from(mcontext).inflate(
                    R.layout.peisongitem, null);
            Button button = (Button) convertView.findViewById(R.id.peisong_button);
            button.setText(peisongyuanStrings.get(position));
            button.setOnClickListener(v -> {
                MyPopWindow.this.dismiss();
                // Dismisses first, then reports the name 50 ms later through a handler on the
                // clicking thread, after the popup is gone.
                new Handler().postDelayed(() -> SelfEntryActivity.setPeisongyuan(peisongyuanStrings.get(position), ispeisongY, true), 50);
            });
            return convertView;

        }

        /**
         * Replaces the list contents in place but requests no redraw, so the caller must notify
         * the grid itself.
         */
        public void setStrings(ArrayList<String> strings) {
            this.peisongyuanStrings.clear();
            this.peisongyuanStrings.addAll(strings);
        }

    }

    /**
     * Fee picker: ten preset buttons store 1 to 10 and close the window, or a typed amount is
     * stored through the confirm button. isShow decides whether dismissing restores the host
     * window's opacity.
     */
    public MyPopWindow(final Activity context, boolean isShow) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.activity_mypopwindow, null);

        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();

        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w * 4 / 5);
        // 设置弹出窗体的高
        this.setHeight(w * 4 / 5);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置可自动收起，点外部区域自动收起
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(true);

        this.update();

        backgroundAlpha(context, 0.3f);
        EditText editText = (EditText) conentView.findViewById(R.id.pop_edittext);
        // Keeps feiyong in step with the field; empty or non-numeric text resets it to zero, which
        // the confirm button treats as no amount.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    feiyong = Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    // 输入为空或不是数字时视为未填写
                    feiyong = 0;
                }
            }
        });
        TextView button = (TextView) conentView.findViewById(R.id.pop_shoudong);
        // A non-zero amount is stored under "qian", feiyong is reset to zero and the popup closes;
        // a zero amount only shows a prompt.
        button.setOnClickListener(view -> {
            if (feiyong != 0) {
                msPreferences.edit().putFloat("qian", feiyong).commit();
                feiyong = 0;
                dismiss();
            } else {
                ToastUtils.INSTANCE.toast("请填写金额");
            }
        });
        // Assigned after the listeners are attached, which is enough because none of them can fire
        // before the constructor returns.
        msPreferences = context.getSharedPreferences("runfastpeisong",
                Context.MODE_PRIVATE);
        // The ten preset buttons share onClick, which maps each id to its amount.
        conentView.findViewById(R.id.pop_1).setOnClickListener(this);
        conentView.findViewById(R.id.pop_2).setOnClickListener(this);
        conentView.findViewById(R.id.pop_3).setOnClickListener(this);
        conentView.findViewById(R.id.pop_4).setOnClickListener(this);
        conentView.findViewById(R.id.pop_5).setOnClickListener(this);
        conentView.findViewById(R.id.pop_6).setOnClickListener(this);
        conentView.findViewById(R.id.pop_7).setOnClickListener(this);
        conentView.findViewById(R.id.pop_8).setOnClickListener(this);
        conentView.findViewById(R.id.pop_9).setOnClickListener(this);
        conentView.findViewById(R.id.pop_10).setOnClickListener(this);
        ((EditText) conentView.findViewById(R.id.pop_edittext))
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Second watcher on the same field: every parseable edit is written
                        // straight to "qian", even if the confirm button is never pressed. Typing
                        // 1 then 2, for example, writes 1 and then 12.
                        try {
                            msPreferences.edit()
                                    .putFloat("qian", Float.parseFloat(s.toString())).commit();
                        } catch (NumberFormatException e) {
                            // 输入为空或不是数字时不保存
                        }
                    }
                });
        if (isShow) {
            setOnDismissListener(() -> backgroundAlpha(context, 1f));
        }
    }

    /**
     * Converts dp to pixels, adding 0.5 before truncating to round to the nearest pixel. At
     * density 2.0, 40 dp gives 80.5 and becomes 80; at density 1.5, 10 dp gives 15.5 and becomes
     * 15.
     */
    public int Dp2Px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Builds a horizontal row of radio tabs, one per title, inside ll_activity_tabbar_content.
     * Choosing a tab looks up its team in SelfEntryActivity's static maps and rebuilds the courier
     * list through setPeiSongId.
     */
    private void initGroup(final View view, final ArrayList<String> titleList,
                           final Context context) {

        // 处理RadioGroup
        myRadioGroup = new RadioGroup(context);
        myRadioGroup.setLayoutParams(new ViewGroup.LayoutParams(
                Dp2Px(context, 40), ViewGroup.LayoutParams.WRAP_CONTENT));

        myRadioGroup.setOrientation(LinearLayout.HORIZONTAL);
        // 加入 RadioGroup
        ll_activity_tabbar_content.addView(myRadioGroup);

        for (int i = 0; i < titleList.size(); i++) {
            String title = titleList.get(i);
            // Each tab has no radio mark and uses a selector background; its tag holds the title,
            // which is read back into channel on selection.
            RadioButton tab = new RadioButton(context);
            tab.setButtonDrawable(android.R.color.transparent);
            tab.setBackgroundResource(R.drawable.textviewcheck);
            tab.setTextColor(Color.WHITE);
            // Each tab is 80 dp wide with a 10 dp right margin, and 17 is passed as the layout
            // weight.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                    Dp2Px(context, 80), ViewGroup.LayoutParams.MATCH_PARENT, 17);
            layoutParams.setMargins(0, 0, Dp2Px(context, 10), 0);
            tab.setLayoutParams(layoutParams);
            tab.setTextSize(13);
            tab.setGravity(Gravity.CENTER);
            tab.setText(title);
            tab.setTag(title);
            myRadioGroup.addView(tab);
        }
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取点击RadioButton
                int radioButtonId = group.getCheckedRadioButtonId();
                RadioButton rb = (RadioButton) view.findViewById(radioButtonId);
                // 使用Tag来存储频道类别
                channel = (String) rb.getTag();
                // Scrolls to the tab's left edge minus 140 dp, so the chosen tab is not flush with
                // the bar's start. A left of 400 px at density 2 gives 400 − 280 = 120, and a
                // negative target leaves the bar at its start.
                mCurrentCheckedRadioLeft = rb.getLeft();
                // 滚动到选中的标签附近
                int width = Dp2Px(context, 140);
                hs_activity_tabbar.smoothScrollTo(
                        (int) mCurrentCheckedRadioLeft - width, 0);
                String pstuanduiId = "";
                // Matches checkedId against child ids by index, so the titleList order must match
                // the tab order; the matching title maps to a team id through peisongTuanMap.
                for (int i = 0; i < SelfEntryActivity.peisongtuanList.size(); i++) {
                    if (checkedId == myRadioGroup.getChildAt(i).getId()) {
                        pstuanduiId = SelfEntryActivity.peisongTuanMap
                                .get(titleList.get(i));
                    }
                }
                Tuanduidata tuanduidata = SelfEntryActivity.tuanduiMap
                        .get(pstuanduiId);
                tuanduiid = pstuanduiId;
                setPeiSongId(tuanduidata);
            }
        });

        // Checks the first tab as the bar is built, which fires the listener above and loads that
        // team's couriers.
        if (!titleList.isEmpty()) {
            myRadioGroup.check(myRadioGroup.getChildAt(0).getId());
            String pstuanduiId = SelfEntryActivity.peisongTuanMap
                    .get(titleList.get(0));
            tuanduiid = SelfEntryActivity.peisongTuanMap.get(pstuanduiId);
        }
    }

    /**
     * Rebuilds the name-to-id map and the id list from the team's merchants; a duplicate name
     * keeps the last id in the map, while the list keeps every id.
     */
    private void setPeiSongId(Tuanduidata tuanduidata) {
        peisongyuanList.clear();
        peisongYuanMap.clear();
        ArrayList<TuanduiMerchant> tuanduiMerchants = tuanduidata
                .getMerchant();
        for (int i = 0; i < tuanduiMerchants.size(); i++) {
            TuanduiMerchant tuanduiMerchant = tuanduiMerchants.get(i);
            peisongYuanMap.put(
                    tuanduiMerchant.getMerchant_name(),
                    tuanduiMerchant.getMerchant_id());
            peisongyuanList.add(tuanduiMerchant.getMerchant_id());
        }
    }

    /**
     * Toggles the window: shows it centred in parent's window when hidden and dismisses it when
     * shown; any exception is only printed.
     */
    public void showPopWindow(View parent) {
        try {
            if (!this.isShowing()) {
                // 未显示时居中显示
                this.showAtLocation(parent, Gravity.CENTER, 0, 0);
            } else {
                // 已显示时关闭
                this.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Setting the host window's alpha with FLAG_DIM_BEHIND fades the activity behind the popup;
     * callers pass 0.3 on show and 1 on dismiss.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Any id outside pop_1 to pop_10 leaves 0, which is then stored as it is.
        float pop_feiyong = 0;
        switch (view.getId()) {
            case R.id.pop_1:
                pop_feiyong = 1;
                break;
            case R.id.pop_2:
                pop_feiyong = 2;
                break;
            case R.id.pop_3:
                pop_feiyong = 3;
                break;
            case R.id.pop_4:
                pop_feiyong = 4;
                break;
            case R.id.pop_5:
                pop_feiyong = 5;
                break;
            case R.id.pop_6:
                pop_feiyong = 6;
                break;
            case R.id.pop_7:
                pop_feiyong = 7;
                break;
            case R.id.pop_8:
                pop_feiyong = 8;
                break;
            case R.id.pop_9:
                pop_feiyong = 9;
                break;
            case R.id.pop_10:
                pop_feiyong = 10;
                break;
        }
        // commit writes the amount synchronously before the window closes.
        msPreferences.edit().putFloat("qian", pop_feiyong).commit();
        dismiss();
    }

}
