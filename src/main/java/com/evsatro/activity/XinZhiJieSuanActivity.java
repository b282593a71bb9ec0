/*
 * Shows a paged list of compensation log records fetched from the team API, with pull-to-refresh
 * and load-more on a DragListView. Each fetch goes through mHandler. A GETXINZI message carries a
 * flag saying whether it is a load-more; for a refresh it clears the list before calling getXinzi.
 * getXinzi appends parsed Xinzi rows to mList. After a load-more it notifies the existing adapter;
 * after a refresh it posts SHIPEI to build a new adapter over mList. startpage is shared state:
 * refresh and onResume reset it to 1, onLoadMore raises it, and a failed load-more lowers it back.
 */
package com.evsatro.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.runfastpeisong.R;
import com.google.gson.Gson;
import com.evsatro.http.HttpGetUtils;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Xinzi;
import com.evsatro.util.CommonUtils;
import com.evsatro.views.DragListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XinZhiJieSuanActivity extends AppCompatActivity implements DragListView.OnRefreshLoadingMoreListener,View.OnClickListener{
    private DragListView xinziListView;
    /**
     * Shared by reference with the adapter, so rows appended here appear after
     * notifyDataSetChanged without rebuilding it.
     */
    private ArrayList<Xinzi> mList;
    private Xinziadapter mXinziadapter;
    private ImageButton back;
    private Handler mHandler;
    /**
     * Handler message codes: GETXINZI starts a fetch, SHIPEI attaches a new adapter after a
     * refresh response.
     */
    private final int GETXINZI=23;
    private final int SHIPEI =30;
    /**
     * Page number put in the request URL; startpage*10 is also the row count the end-of-list check
     * compares against.
     */
    private int startpage=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xinzi);
        mList =new ArrayList<Xinzi>();
        xinziListView = (DragListView) findViewById(R.id.xinzi_listview);
        xinziListView.setOnRefreshListener(this);
        back= (ImageButton) findViewById(R.id.xinzi_back_button);
        back.setOnClickListener(this);
        inithandler();
    }
    private void inithandler(){
        // Handler() with no looper argument binds to the thread running onCreate, so handleMessage
        // runs on the UI thread and may touch mList and the list view.
        mHandler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch(msg.what){
                    case GETXINZI :
                        boolean ismore= (Boolean) msg.obj;
                        // A refresh clears the rows and notifies the adapter before fetching, so
                        // the response replaces rather than appends to the list.
                        if(ismore==false){
                            if(mList!=null && !mList.isEmpty()){
                                mList.clear();
                                if(mXinziadapter!=null){
                                    mXinziadapter.notifyDataSetChanged();
                                }

                            }
                        }
                        getXinzi(ismore);
                        break;
                    case SHIPEI :
                        if(mList !=null){
                            // A fresh adapter is built over mList on each refresh, and
                            // onRefreshComplete ends the pull indicator.
                            mXinziadapter=new Xinziadapter(mList);
                            xinziListView.setAdapter(mXinziadapter);
                            xinziListView.onRefreshComplete();
                        }
                        break;
                }
            }
        };

    }

    private void getXinzi(final boolean ismore){
        // Without a network connection only a toast is shown and no request is made.
        if(HttpGetUtils.isOpenNetwork(this)){
            // The request carries the shared headers from CommonUtils and is tagged with this
            // class so onDestroy can cancel it.
            OkHttpUtils.get()
                    .url(UrlConstants.BASE_URL+"/Api/Team/getCompensationLog?page="+startpage)
                    .headers(CommonUtils.getHeader())
                    .tag(XinZhiJieSuanActivity.class)
                    .build()
                    .execute(new StringCallback() {
                        // Network errors end the active indicator; a failed load-more steps the
                        // page back so the next try requests the same page.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            if(ismore){
                                startpage--;
                                xinziListView.onLoadMoreComplete(false);
                            }else{
                                xinziListView.onRefreshComplete();
                            }
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                JSONObject jo=new JSONObject(response);
                                // Only a 200 code appends rows; other codes show the server
                                // message and fall through to the finally block with the list
                                // unchanged.
                                if(jo.getInt("code")==200){
                                    JSONObject jsonobject=jo.getJSONObject("data");
                                    JSONArray jsonarray=jsonobject.getJSONArray("list");
                                    Gson gson=new Gson();
                                    // Each array entry is turned back into text and mapped by
                                    // Gson, appending to whatever mList already holds.
                                    for(int i=0;i<jsonarray.length();i++){
                                        Xinzi m=gson.fromJson(jsonarray.get(i).toString(), Xinzi.class);
                                        mList.add(m);
                                    }
                                }else {
                                    CommonUtils.toast(jo.getString("message"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }finally {
                                // The finally block also runs after a parse failure; a load-more
                                // notifies the adapter created by an earlier refresh, while a
                                // refresh posts SHIPEI.
                                if(mList.size()>=0){
                                    if(ismore==true){
                                        mXinziadapter.notifyDataSetChanged();
                                    }else{
                                        mHandler.sendEmptyMessage(SHIPEI);
                                    }
                                }
                                // Compares the total row count with startpage*10: on page 2, 17
                                // rows gives 17 < 20 and passes true, while 20 rows passes false.
                                if(mList.size()<startpage*10){
                                    xinziListView.onLoadMoreComplete(true);
                                }else{
                                    xinziListView.onLoadMoreComplete(false);
                                }
                            }
                        }
                    });

        }else {
            CommonUtils.toast("没有网络连接，请连接网络");
        }
    }


    @Override
    public void onRefresh() {
        // Resetting to page 1 keeps both the refresh URL and the end-of-list check on the first
        // page.
        startpage=1;
        Message msg= Message.obtain();
        msg.what=GETXINZI;
        msg.obj=false;
        mHandler.sendMessage(msg);
    }

    @Override
    public void onLoadMore() {
        // The page is raised before the fetch; onError lowers it again if that request fails.
        startpage++;
        Message msg= Message.obtain();
        msg.what=GETXINZI;
        msg.obj=true;
        mHandler.sendMessage(msg);
    }
    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.xinzi_back_button :
                finish();
                break;
            default:
                break;
        }
    }

    private class Xinziadapter extends BaseAdapter{
        private ArrayList<Xinzi> list;
        public Xinziadapter(ArrayList<Xinzi> list){
            this.list=list;
        }
        @Override
        public int getCount() {
            // Reads mList itself, so the count follows the appends and clears made by the
            // activity.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHodler vh;
            // A row is inflated, and its text views cached in a ViewHodler tag, only when no
            // recycled view is supplied; recycled views reuse the cached lookups.
            if(convertView==null){
                vh=new ViewHodler();
                convertView= LayoutInflater.from(XinZhiJieSuanActivity.this).inflate(R.layout.xinziitem, null);
                vh.qujian=(TextView) convertView.findViewById(R.id.xinzi_qujian);
                vh.tuandui=(TextView) convertView.findViewById(R.id.xinzi_tuandui);
                vh.zongzhidan= (TextView) convertView.findViewById(R.id.xinzi_zongzhidan);
                vh.zongzhijin= (TextView) convertView.findViewById(R.id.xinzi_zongzhijiner);
                vh.chexiaodan= (TextView) convertView.findViewById(R.id.chexiao_zongzhidan);
                vh.chexiaojin = (TextView) convertView.findViewById(R.id.chexiao_zongzhijiner);
                vh.zhuanchudan = (TextView) convertView.findViewById(R.id.zhuanchu_zongzhidan);
                vh.zhuanchujin = (TextView) convertView.findViewById(R.id.zhuanchu_zongzhijiner);
                vh.peisongfei = (TextView) convertView.findViewById(R.id.benqi_jiner);
                vh.peisongzhizhi = (TextView) convertView.findViewById(R.id.xinzi_zongzhipeisongjiner);
                convertView.setTag(vh);
            }else{
                vh=(ViewHodler) convertView.getTag();
            }
            Xinzi m= list.get(position);
            if(m!=null){

                // Drops the first two and last three characters of each time string; a
                // 19-character value keeps indices 2 through 15, 14 characters.
                String qujian1 = m.getStart_time().substring(2,m.getStart_time().length()-3);
                String qujian2=m.getEnd_time().substring(2,m.getEnd_time().length()-3);
                if(qujian1!=null && qujian2!=null){
                    // The two trimmed times are joined with 至 to show the period.
                    vh.qujian.setText(qujian1+"至"+qujian2);
                }
                vh.tuandui.setText(m.getTeam_name());
                //总执单、总执金、撤销单、撤销金额、转出单、转出金额、超额配送次数、超额配送金额、单次配送费
                vh.zongzhidan.setText(m.getOver_order());
                // Amount fields pass through CommonUtils.subZeroAndDot, while count fields are set
                // as returned.
                vh.zongzhijin.setText(CommonUtils.subZeroAndDot(m.getOver_total()));
                vh.chexiaodan.setText(m.getRepeal_order());
                vh.chexiaojin.setText( CommonUtils.subZeroAndDot(m.getRepeal_total()));
                vh.zhuanchudan.setText(m.getTransfer_order());
                vh.zhuanchujin.setText(CommonUtils.subZeroAndDot(m.getTransfer_total()));
                vh.peisongfei.setText(CommonUtils.subZeroAndDot(m.getMoney()));
                vh.peisongzhizhi.setText(CommonUtils.subZeroAndDot(m.getOver_fee()));
            }
            return convertView;
        }
        private class ViewHodler{
            private TextView qujian,tuandui,zongzhidan,zongzhijin,chexiaodan,chexiaojin,zhuanchudan,
                    zhuanchujin,peisongfei,peisongzhizhi;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same tag as getXinzi, so any list request still in flight is cancelled along
        // with the screen.
        OkHttpUtils.getInstance().cancelTag(XinZhiJieSuanActivity.class);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads page 1 as a refresh, replacing loaded rows. It also provides the
        // initial load, because onCreate does not fetch. startpage is reset so page 1 is requested.
        startpage=1;
        Message msg= Message.obtain();
        msg.what=GETXINZI;
        msg.obj=false;
        mHandler.sendMessage(msg);
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
}
