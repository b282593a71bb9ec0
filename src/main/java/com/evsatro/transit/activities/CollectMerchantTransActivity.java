/*
 * Lists transfer merchants so the user can mark some and send the marked set. onCreate builds
 * views, attaches the adapter and fetches; a good response goes to loadData, which on a background
 * thread assigns index letters, sorts, moves marked merchants to the top and builds the letter
 * index, then a LOAD_DATA message lets UIHandler hand list and letters to the adapter and side bar
 * on the main thread. Item clicks toggle marks, and confirm posts the marked ids and closes on
 * success. Requests carry the class as tag so onDestroy can cancel them.
 */
package com.evsatro.transit.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.example.runfastpeisong.R;
import com.github.promeg.pinyinhelper.Pinyin;
import com.evsatro.http.UrlConstants;
import com.evsatro.listener.IRecyclerViewItemClick;
import com.evsatro.transit.adapters.CollectMerchantTransAdapter;
import com.evsatro.transit.model.TransMerchant;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CollectMerchantTransActivity extends AppCompatActivity implements View.OnClickListener,
        IRecyclerViewItemClick, OnQuickSideBarTouchListener, SwipeRefreshLayout.OnRefreshListener {
    private ImageButton btnBack;
    private ImageButton btnCollect;
    private RecyclerView mRecyclerView;
    private TextView tvConfirm;
    private CollectMerchantTransAdapter adapter;
    /**
     * Shared by the adapter, the click handlers and loadData; each load replaces it with a new
     * list.
     */
    private List<TransMerchant> transMerchants = new ArrayList<>();
    private Handler mHandler;
    private static final int LOAD_DATA = 0;

    //快速索引触发的文字
    private QuickSideBarTipsView mQuickSideBarTipsView;
    //快速索引的bar
    private QuickSideBarView mQuickSideBarView;
    //快速索引字母及其在列表中的起始位置
    private HashMap<String, Integer> letters = new HashMap<>();
    /**
     * Same letters as in the map but in list order, which the side bar needs; a HashMap keeps no
     * order.
     */
    private ArrayList<String> customLetters = new ArrayList<>();
    private SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect_merchant_trans);

        // Created with the no-argument constructor on the main thread, so its messages are handled
        // on the main thread.
        mHandler = new UIHandler(this);

        initView();
        initVariables();
        fetchData();
    }

    private void initView() {
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        btnCollect = (ImageButton) findViewById(R.id.btn_collect);
        btnCollect.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        mQuickSideBarTipsView = findViewById(R.id.quickSideBarTipsView);
        mQuickSideBarView = findViewById(R.id.quickSideBarView);
        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW);
        //快速索引边栏初始化
        mQuickSideBarView.setOnQuickSideBarTouchListener(this);

        LinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    private void initVariables() {
        adapter = new CollectMerchantTransAdapter(this);
        adapter.setDatas(transMerchants);
        adapter.setIRecyclerViewItemClick(this);
        mRecyclerView.setAdapter(adapter);
    }

    private void fetchData() {
        refreshLayout.measure(0, 0);
        // Shows the refresh spinner for the request; every callback path turns it off again.
        refreshLayout.setRefreshing(true);

        GetBuilder builder = OkHttpUtils.get().url(UrlConstants.GET_TRANSFER_MERCHANTS);
        // The class tag lets onDestroy cancel this request if the screen closes first.
        builder.headers(CommonUtils.getHeader()).tag(CollectMerchantTransActivity.class).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("网络异常");
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    refreshLayout.setRefreshing(false);
                    // Code 200 means success; otherwise the server text under "message" is shown.
                    if (json.getIntValue("code") == 200) {
                        loadData(json);
                    } else {
                        CommonUtils.toast(json.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.toast("网络异常");
                    refreshLayout.setRefreshing(false);
                }

            }
        });
    }

    private void loadData(JSONObject json) {
        // Replaces the list reference; the adapter keeps the old list until the LOAD_DATA message
        // (or, for an empty list, the branch below) hands it the new one.
        transMerchants = JSON.parseArray(json.getString("data"), TransMerchant.class);
        // With an empty list the index bar is hidden and the adapter is given the empty list.
        if (transMerchants.size() == 0) {
            mQuickSideBarView.setVisibility(View.GONE);
            mQuickSideBarTipsView.setVisibility(View.GONE);
            adapter.setDatas(transMerchants);
            adapter.notifyDataSetChanged();
            return;
        }
        // Letters, sorting and index are built off the main thread; the results reach the UI only
        // through mHandler.
        new Thread(() -> {
            for (TransMerchant tmp : transMerchants) {
                // An empty name gets "#"; otherwise the first character of the pinyin of the first
                // character is used, so a name starting with 张 gives "ZHANG" and then "Z", while a
                // Latin first letter passes through as itself.
                tmp.setFirstLetter(tmp.getMerchant_name().isEmpty() ? "#" : Pinyin.toPinyin(tmp.getMerchant_name().charAt(0)).substring(0, 1));
            }
            // Ordering comes from TransMerchant's own compareTo.
            Collections.sort(transMerchants);

            //把标记商户移到最上面
            List<TransMerchant> mark = new ArrayList<>();
            for (TransMerchant tmp : transMerchants) {
                if (tmp.getMark() == 1) {
                    // Marked merchants get ☆ so they form their own index group; removeAll then
                    // addAll(0) keeps their sorted order, so sorted A, B (marked), C becomes B, A,
                    // C.
                    tmp.setFirstLetter("☆");
                    mark.add(tmp);
                }
            }
            transMerchants.removeAll(mark);
            transMerchants.addAll(0, mark);

            customLetters.clear();
            letters.clear();
            // i is the list position, so each letter maps to its first row: letters ☆, ☆, A, B
            // give ☆→0, A→2, B→3 and customLetters ☆, A, B.
            int i = 0;
            for (TransMerchant tmp : transMerchants) {
                String firstLetter = tmp.getFirstLetter();
                if (!letters.containsKey(firstLetter)) {
                    letters.put(firstLetter, i);
                    customLetters.add(firstLetter);
                }
                i++;
            }
            Message message = new Message();
            message.what = LOAD_DATA;
            mHandler.sendMessage(message);
        }).start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_confirm:
                // Nothing is sent when the list is empty.
                if (transMerchants.isEmpty()) {
                    break;
                }
                refreshLayout.setRefreshing(true);
                collectMerchant();
                break;
        }
    }

    private void collectMerchant() {
        // Stays empty when nothing is marked, so merchant_ids is sent as an empty string.
        String content = "";
        List<String> marks = new ArrayList<>();
        for (TransMerchant tmp : transMerchants) {
            if (tmp.getMark() == 1) {
                marks.add(tmp.getMerchant_id());
            }
        }
        if (marks.size() != 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String mark : marks) {
                stringBuilder.append(",").append(mark);
            }
            // Drops the leading comma: ids 7 and 9 give ",7,9" and then "7,9".
            stringBuilder.deleteCharAt(0);
            content = stringBuilder.toString();
        }

        OkHttpUtils.post()
                .url(UrlConstants.MARK_MERCHANT)
                .headers(CommonUtils.getHeader())
                .addParams("merchant_ids", content)
                .tag(CollectMerchantTransActivity.class)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                CommonUtils.toast("网络异常");
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {

                try {
                    JSONObject json = (JSONObject) JSON.parse(response);
                    refreshLayout.setRefreshing(false);
                    // On success the screen closes; on failure the text under "msg" is shown.
                    if (json.getIntValue("code") == 200) {
                        CommonUtils.toast("标记成功");
                        finish();
                    } else {
                        CommonUtils.toast(json.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonUtils.toast("网络异常");
                    refreshLayout.setRefreshing(false);
                }

            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Flips the mark between 0 and 1 (any non-zero value becomes 0); order and index letters
        // stay as they are until the next load.
        if (transMerchants.get(position).getMark() == 0) {
            transMerchants.get(position).setMark(1);
        } else {
            transMerchants.get(position).setMark(0);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        mQuickSideBarTipsView.setText(letter, position, y);
        //有此key则获取位置并滚动到该位置
        if (letters.containsKey(letter)) {
            // A side-bar letter with no merchants is not in the map, so the list does not scroll.
            mRecyclerView.scrollToPosition(letters.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean touching) {
        // The tips view is visible only while the side bar is being touched.
        mQuickSideBarTipsView.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onRefresh() {
        fetchData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending LOAD_DATA message so it is not handled after the screen is gone.
        mHandler.removeCallbacksAndMessages(null);
        // Cancels in-flight requests made with this class as tag.
        OkHttpUtils.getInstance().cancelTag(CollectMerchantTransActivity.class);
    }

    private class UIHandler extends Handler {
        private WeakReference<Activity> wActivity;

        UIHandler(Activity activity) {
            wActivity = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == LOAD_DATA) {
                // Runs on the main thread, giving the side bar its letters and the adapter the
                // list built by loadData.
                mQuickSideBarView.setLetters(customLetters);
                adapter.setDatas(transMerchants);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
