/*
 * Lets a courier type the last four digits of a customer's phone number on an on-screen keypad,
 * look up the matching orders and accept them one at a time or all together. Digit and asterisk
 * buttons fill four slots from left to right. Filling the fourth slot sends a GET through doHttp,
 * and onHttpRequest replaces the orders list that the inner Adapter shows. A row's button accepts
 * one order with a POST through doHttp. The batch button confirms in a dialog and then posts the
 * joined ids directly with OkHttpUtils. Either success clears the slots and the list and restores
 * the first prompt.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.google.common.base.Joiner;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;
import com.zbar.lib.CaptureActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class GetOrderActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton btnBack;
    private TextView tvTitle;
    private ImageButton btnScanQR;
    private TextView tvTips;
    private LinearLayout llNum;
    private RecyclerView mRecyclerView;
    private TextView tv1;//手机号后四位
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    private Button btn0;
    private Button btnAsterisk;
    private ImageButton btnDelete;
    /**
     * The four entry slots in left-to-right order, filled by initView; the delete key and both
     * reset paths walk this array.
     */
    TextView[] tvs = new TextView[4];

    /**
     * Request codes passed to doHttp so onHttpRequest can tell a lookup response from a
     * single-acceptance response.
     */
    private final int GET_ORDER_BY_TEL_CODE = 1;
    private final int ACCEPT_ORDER_BY_TEL_CODE = 2;
    /**
     * A lookup reassigns this list rather than refilling it, so the Adapter must read the field on
     * every call and never hold its own copy.
     */
    private List<Order> orders = new ArrayList<>();
    private Adapter adapter;
    private Button btnGetAllOrder;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_get_order);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        btnScanQR = findViewById(R.id.btn_scan_qr);
        btnScanQR.setOnClickListener(this);
        tvTips = findViewById(R.id.tv_tips);
        llNum = findViewById(R.id.ll_num);
        mRecyclerView = findViewById(R.id.recycler_view);
        tv1 = findViewById(R.id.tv_1);
        tv2 = findViewById(R.id.tv_2);
        tv3 = findViewById(R.id.tv_3);
        tv4 = findViewById(R.id.tv_4);
        btn1 = findViewById(R.id.btn_1);
        btn2 = findViewById(R.id.btn_2);
        btn3 = findViewById(R.id.btn_3);
        btn4 = findViewById(R.id.btn_4);
        btn5 = findViewById(R.id.btn_5);
        btn6 = findViewById(R.id.btn_6);
        btn7 = findViewById(R.id.btn_7);
        btn8 = findViewById(R.id.btn_8);
        btn9 = findViewById(R.id.btn_9);
        btn0 = findViewById(R.id.btn_0);
        btnAsterisk = findViewById(R.id.btn_asterisk);
        btnDelete = findViewById(R.id.btn_delete);
        btnDelete.setOnClickListener(this);
        btnGetAllOrder = findViewById(R.id.btn_get_all_order);
        btnGetAllOrder.setOnClickListener(this);

        tvTitle.setText("录码收单");
        // Array index equals the digit, so btn0 sits at index 0 and a click writes
        // String.valueOf(index).
        Button[] btns = new Button[]{btn0,btn1,btn2,btn3,btn4,btn5,btn6,btn7,btn8,btn9};
        // This local array shadows the field of the same name; the lambdas below capture the
        // local, and the copy gives the field the same four views.
        TextView[] tvs = new TextView[]{tv1,tv2,tv3,tv4};
        System.arraycopy(tvs, 0, this.tvs, 0, tvs.length);
        for(int i=0;i<btns.length;i++){
            final int index = i;
            // Each press fills only the first empty slot; once all four hold text, further presses
            // change nothing.
            btns[i].setOnClickListener((v)->{
                String num = String.valueOf(index);
                for(TextView tv:tvs){
                    if(tv.getText().toString().isEmpty()){
                        tv.setText(num);
                        break;
                    }
                }
            });
        }
        btnAsterisk.setOnClickListener((v)->{
            for(TextView tv:tvs){
                if(tv.getText().toString().isEmpty()){
                    tv.setText("*");
                    break;
                }
            }
        });

        // Only the last slot is watched, so a lookup fires exactly when the fourth character is
        // entered.
        tv4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing tv4 through delete or a reset also fires this callback with empty text;
                // this check keeps that from starting a lookup.
                if(!s.toString().isEmpty()){
                    String num = tv1.getText().toString()+tv2.getText().toString()+tv3.getText().toString()+s.toString();
                    // An asterisk is sent as a comma, e.g. slots "1","2","*","4" give "12*4",
                    // which becomes "12,4".
                    num = num.replace("*",",");
                    Map<String,String> map = new HashMap<>();
                    map.put("tel_code",num);
                    // The dialog is closed at the top of onHttpRequest, whichever way the response
                    // turns out.
                    showProgressDialog();
                    doHttp(GET_ORDER_BY_TEL_CODE,HttpMethod.GET, UrlConstants.GET_ORDER_BY_TEL_CODE,map,GetOrderActivity.class);
                }
            }
        });

        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
    }





    @Override
    protected void initVariables() {
        adapter = new Adapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void fetchData() {

    }

    @Override
    protected void onHttpRequest(int requestCode, JSONObject json) {
        // Dismissing first means the dialog closes on the null and error-code paths too, not only
        // on success.
        dismissProgressDialog();
        if(json==null){
            CommonUtils.toast("网络异常");
            return;
        }
        // Any code other than 200 shows the server's own message and leaves the list and slots as
        // they were.
        if(json.getIntValue("code")!=200){
            CommonUtils.toast(json.getString("message"));
            return;
        }
        switch (requestCode){
            case GET_ORDER_BY_TEL_CODE:
                orders.clear();
                // The old list is cleared and then replaced by the parsed one; the Adapter sees
                // the new list because it reads the field.
                orders = JSON.parseArray(json.getString("data"),Order.class);
                adapter.notifyDataSetChanged();
                tvTips.setText("该手机尾号共查询出"+orders.size()+"条记录，请核实后收单");
                // The batch button is shown only when there is at least one order to accept.
                if(orders.isEmpty()){
                    btnGetAllOrder.setVisibility(View.GONE);
                }else{
                    btnGetAllOrder.setVisibility(View.VISIBLE);
                }
                break;
            // After one order is accepted, the whole screen is reset rather than removing just
            // that row, so a new lookup is needed for the rest.
            case ACCEPT_ORDER_BY_TEL_CODE:
                CommonUtils.toast("收单成功");
                // Clearing tv4 here triggers its watcher with empty text, which the isEmpty check
                // skips, so no new lookup starts.
                for(TextView textView:tvs){
                    textView.setText("");
                }
                orders.clear();
                adapter.notifyDataSetChanged();
                tvTips.setText("请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单");
                btnGetAllOrder.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Asks for confirmation, showing the current order count. Only the positive button builds the
     * id list and calls batchCollectOrdersByTelCode.
     */
    private void getAllOrder(){
        new AlertDialog.Builder(this)
                    .setMessage("共计"+orders.size()+"单，是否确认收单")
                    .setNegativeButton("取消",(DialogInterface dialog1, int which)->{
                        dialog1.dismiss();
                    })
                    .setPositiveButton("确定",(DialogInterface dialog1, int which)->{
                        List<String> order_ids = new ArrayList<>();
                        for(Order order:orders){
                            order_ids.add(order.getOrder_id());
                        }
                        // Ids are joined with commas and null ids are dropped, e.g. ids "a", null,
                        // "b" give "a,b".
                        String order_id = Joiner.on(",").skipNulls().join(order_ids).trim();
                        batchCollectOrdersByTelCode(order_id);
                        dialog1.dismiss();
                    })
                    .show();

    }

    private void batchCollectOrdersByTelCode(String order_ids){
        // This request bypasses doHttp, so its result is handled in this callback and never
        // reaches onHttpRequest.
        OkHttpUtils.post()
                .url(UrlConstants.BATCH_COLLECT_ORDERS_BY_TEL_CODE)
                .headers(CommonUtils.getHeader())
                .addParams("order_id",order_ids)
                .addParams("courier_tag", GlobalVariables.INSTANCE.getLongitude()+","+GlobalVariables.INSTANCE.getLatitude())
                .build()
                .execute(new JSONCallBack(){
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        // onBefore shows the progress dialog and onAfter hides it, so the dialog
                        // wraps the request on both success and error.
                        showProgressDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CommonUtils.toast("网络异常");
                    }

                    @Override
                    public void onResponse(JSONObject json, int id) {
                        if(json==null){
                            CommonUtils.toast("网络异常");
                            return;
                        }
                        if(json.getIntValue("code")!=200){
                            CommonUtils.toast(json.getString("message"));
                            return;
                        }
                        // The reply's data object carries success_count and fail_count, and both
                        // go into a single toast.
                        JSONObject data = json.getJSONObject("data");
                        CommonUtils.toast("收单成功"+data.getString("success_count")+"单\n收单失败"+data.getString("fail_count")+"单");

                        // Same reset as the single-acceptance case, applied even when some orders
                        // failed.
                        for(TextView textView:tvs){
                            textView.setText("");
                        }
                        orders.clear();
                        adapter.notifyDataSetChanged();
                        tvTips.setText("请根据小票上的客户信息\n录入客户手机号码的最后四位查找订单");
                        btnGetAllOrder.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_delete:
                // clear the last filled digit
                for(int i=0;i<tvs.length;i++){
                    TextView textView = tvs[i];
                    // The loop stops at the first empty slot i and clears the slot before it; if i
                    // is 0, nothing is filled and nothing changes.
                    if(textView.getText().toString().isEmpty()){
                        // Example: slots "1","2","","" stop at i=2, num is "2", and tvs[1] is
                        // cleared, leaving "1".
                        String num = i==0?"":tvs[i-1].getText().toString();
                        if(num.isEmpty()){
                            return;
                        }else{
                            tvs[i-1].setText("");
                            return;
                        }
                    }else if(i==tvs.length-1){
                        tvs[tvs.length-1].setText("");
                        return;
                    }
                }
                break;
            case R.id.btn_scan_qr:
                Intent intent = new Intent(this, CaptureActivity.class);
                // Opens the scanner screen with the boolean extra "istake" set to false.
                intent.putExtra("istake",false);
                startActivity(intent);
                break;
            case R.id.btn_get_all_order:
                getAllOrder();
                break;
        }
    }

    /**
     * Binds rows straight from the activity's orders field, so any reassignment of that field is
     * seen after notifyDataSetChanged.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>{

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(GetOrderActivity.this).inflate(R.layout.item_get_order,viewGroup,false);
            ViewHolder viewHolder = new ViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            Order order = orders.get(i);
            viewHolder.tvOrderMark.setText(order.getOrder_mark().isEmpty()?"":order.getOrder_mark());
            viewHolder.tvGetName.setText(order.getGet_name());
            viewHolder.tvNameAndTel.setText(order.getCustomer_name()+" "+order.getCustomer_tel());
            viewHolder.tvAddress.setText(order.getCustomer_address());
            // The listener is set again on every bind, so a recycled row always acts on the order
            // now shown; the reply arrives in onHttpRequest under ACCEPT_ORDER_BY_TEL_CODE.
            viewHolder.btnGetOrder.setOnClickListener((view)->{
                Map<String,String> map = new HashMap<>();
                map.put("order_id",order.getOrder_id());
                map.put("courier_tag", GlobalVariables.INSTANCE.getLongitude()+","+GlobalVariables.INSTANCE.getLatitude());
                showProgressDialog();
                doHttp(ACCEPT_ORDER_BY_TEL_CODE,HttpMethod.POST, UrlConstants.ACCEPT_ORDER_BY_TEL_CODE,map,GetOrderActivity.class);
            });
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder{
            TextView tvOrderMark;
            TextView tvGetName;
            LinearLayout ll1;
            TextView tvNameAndTel;
            TextView tvAddress;
            Button btnGetOrder;
            public ViewHolder(View itemView) {
                super(itemView);
                tvOrderMark = itemView.findViewById(R.id.tv_order_mark);
                tvGetName = itemView.findViewById(R.id.tv_get_name);
                ll1 = itemView.findViewById(R.id.ll_1);
                tvNameAndTel = itemView.findViewById(R.id.tv_name_and_tel);
                tvAddress = itemView.findViewById(R.id.tv_address);
                btnGetOrder = itemView.findViewById(R.id.btn_get_order);
            }
        }
    }
}
