/*
 * Shows, for one chosen day, a money total and a list of orders fetched from the server. The day
 * is kept twice: as a millisecond timestamp and as a yyyy-MM-dd string, and the two are always
 * updated together. fetchData attaches the adapter and then calls load, which sends two GET
 * requests with the same date. onHttpRequest routes each reply by its request code, either to the
 * total text or to the shared offlineOrders list that the adapter reads. The previous, next and
 * calendar controls change the day and then call load again.
 */
package com.evsatro.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.example.runfastpeisong.R;
import com.evsatro.base.BaseActivity;
import com.evsatro.http.HttpMethod;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.OfflineOrder;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ReceiptPaymentActivity extends BaseActivity implements View.OnClickListener
{
    private ImageButton btnBack,btnCalendar;
    private Button btnBefore,btnAfter;
    private TextView tvTitle,tvDate,tvMoney;
    private RecyclerView mRecyclerView;

    /**
     * Millisecond timestamp of the shown day. The previous and next buttons move it by exactly
     * 86400000 ms (one day), and date is always reformatted from it.
     */
    private long time;
    /**
     * The yyyy-MM-dd string shown in tvDate and sent as the "date" request parameter.
     */
    private String date="";
    private Adapter adapter;
    /**
     * The same pattern formats time into date and parses picked dates back into time, so both
     * directions agree.
     */
    private SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Request codes passed to doHttp, which come back as what in onHttpRequest so the two replies
     * can be told apart.
     */
    private final int GET_STAT=1;
    private final int GET_ORDERS=2;
    /**
     * Backing list of the adapter. It is refilled in place, so the adapter keeps reading the same
     * list object.
     */
    private List<OfflineOrder>offlineOrders=new ArrayList<>();

    @Override
    protected void initView()
    {
        setContentView(R.layout.activity_receipt_payment);
        btnBack=findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle=findViewById(R.id.tv_title);
        btnCalendar=findViewById(R.id.btn_calendar);
        btnCalendar.setOnClickListener(this);
        btnBefore=findViewById(R.id.btn_before);
        btnBefore.setOnClickListener(this);
        tvDate=findViewById(R.id.tv_date);
        tvMoney=findViewById(R.id.tv_money);
        btnAfter=findViewById(R.id.btn_after);
        btnAfter.setOnClickListener(this);
        mRecyclerView=findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        tvTitle.setText("代收款项");
    }

    @Override
    protected void initVariables()
    {
        // Starts on the current moment. tvDate must already be bound by initView before this runs.
        time=System.currentTimeMillis();
        date=df.format(time);
        tvDate.setText(date);
    }

    @Override
    protected void fetchData()
    {
        // The adapter must be set before load runs, because a GET_ORDERS reply calls
        // adapter.notifyDataSetChanged.
        adapter=new Adapter();
        mRecyclerView.setAdapter(adapter);
        load();
    }

    @Override
    protected void onHttpRequest(int what, JSONObject result) {
        // Only the orders reply closes the progress dialog shown by load, and it does so before
        // the null and code checks.
        if (what==GET_ORDERS)
            dismissProgressDialog();
        if (result==null)
        {
            CommonUtils.toast("网络异常");
            return;
        }
        // Any code other than 200 shows the server's message and changes no views.
        if (result.getIntValue("code")!=200)
        {
            CommonUtils.toast(result.getString("message"));
            return;
        }

        switch (what)
        {
            case GET_STAT:
                // The data field is read as a string and parsed again, and its "total" is shown
                // after a yuan sign.
                JSONObject jsonObject=JSON.parseObject(result.getString("data"));
                tvMoney.setText("￥"+jsonObject.getString("total"));
                break;
            case GET_ORDERS:
                // Clearing first makes a new day's orders replace the old ones rather than append
                // to them.
                offlineOrders.clear();
                offlineOrders.addAll(JSON.parseArray(result.getString("data"),OfflineOrder.class));
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void load()
    {
        showProgressDialog();

        // Both requests share one params map, so the total and the list always refer to the same
        // date.
        HashMap<String,String> params=new HashMap<>();
        params.put("date",date);
        doHttp(GET_STAT, HttpMethod.GET, UrlConstants.GET_STAT,params,ReceiptPaymentActivity.class);
        doHttp(GET_ORDERS,HttpMethod.GET,UrlConstants.GET_ORDERS,params,ReceiptPaymentActivity.class);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_calendar:
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today's date, not on the day being shown. The chosen date
                // goes to pickTime.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year, monthOfYear, dayOfMonth) -> {
                    pickTime(year,monthOfYear,dayOfMonth);
                }, mYear, mMonth, mDay);
                // Days after the current moment cannot be picked.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                datePickerDialog.show();
                break;
            case R.id.btn_before:
                time-=86400000;
                date=df.format(time);
                tvDate.setText(date);
                load();
                break;
            case R.id.btn_after:
                // Next is ignored when one more day would pass the current clock. For example,
                // while today is shown, time plus 86400000 is later than now, so the method
                // returns. For the day before, it lands on the original start time, which is not
                // later than now.
                if (time+86400000>System.currentTimeMillis())
                {
                    return;
                }
                time+=86400000;
                date=df.format(time);
                tvDate.setText(date);
                load();
                break;
        }
    }

    private void pickTime(int year,int month,int day)
    {
        // DatePicker months are zero-based, hence month+1. The string built here is not
        // zero-padded (month 0, day 5 gives "-1-5").
        date =year+"-"+(month+1)+"-"+day;
        try
        {
            // Parsing gives local midnight of the picked day. Formatting it again pads the string,
            // so "-1-5" becomes "-01-05".
            time=df.parse(date).getTime();
            date=df.format(time);
            tvDate.setText(date);
            load();
        }
        catch (ParseException e)
        {
            // On a parse failure time stays unchanged and nothing is reloaded.
            e.printStackTrace();
        }
    }
    /**
     * Reads the outer offlineOrders list directly, so the item count and the rows follow each
     * refill.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder>
    {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_receipt_payment,parent,false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position)
        {
            OfflineOrder offlineOrder=offlineOrders.get(position);
            viewHolder.tvMoney.setText("￥"+offlineOrder.getOrder_price());
            viewHolder.tvTime.setText(offlineOrder.getOver_time());
            // An empty pickup or customer name is replaced by fixed placeholder text.
            viewHolder.tvGetName.setText(offlineOrder.getGet_name().isEmpty()?"未命名":offlineOrder.getGet_name());
            viewHolder.tvGetAddress.setText(offlineOrder.getGet_address());
            viewHolder.tvCustomerName.setText(offlineOrder.getCustomer_name().isEmpty()?"未命名":offlineOrder.getCustomer_name());
            viewHolder.tvCustomerAddress.setText(offlineOrder.getCustomer_address());
            // Tapping a row opens OrderDetailNewActivity with this order's id in the "order_id"
            // extra.
            viewHolder.itemView.setOnClickListener(v -> {
                Intent intent=new Intent(ReceiptPaymentActivity.this, OrderDetailNewActivity.class);
                intent.putExtra("order_id",offlineOrder.getOrder_id());
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount()
        {
            return offlineOrders.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder
        {
            TextView tvMoney,tvTime,tvGetName,tvGetAddress,tvCustomerName,tvCustomerAddress;
            public ViewHolder(View itemView)
            {
                super(itemView);
                tvMoney=itemView.findViewById(R.id.tv_money);
                tvTime=itemView.findViewById(R.id.tv_time);
                tvGetName=itemView.findViewById(R.id.tv_get_name);
                tvGetAddress=itemView.findViewById(R.id.tv_get_address);
                tvCustomerName=itemView.findViewById(R.id.tv_customer_name);
                tvCustomerAddress=itemView.findViewById(R.id.tv_customer_address);
            }
        }
    }

}
