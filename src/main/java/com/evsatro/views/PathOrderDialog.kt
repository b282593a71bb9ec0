/*
 * Shows a dialog that lists the orders on a route. The caller should open it through the show
 * overload that takes ids, types and a listener, so those fields are set before the view exists.
 * onViewCreated attaches the list and the close button, then requests the orders. getOrders
 * appends each returned JSON object to data and refreshes the adapter. Each row reads its fields
 * from data and checks types at the same position to decide between pickup and delivery display.
 * Tapping a row opens the order detail screen, and the dismiss listener runs from onDestroy.
 */
package com.evsatro.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.DialogPathOrderBinding
import com.example.runfastpeisong.databinding.HoderPathOrderDialogBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.PathOrder
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.ToastUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class PathOrderDialog : DialogFragment() {

    /**
     * Set in onCreateView and null before that, which is why every access goes through ?.
     */
    var binding: DialogPathOrderBinding? = null

    /**
     * Runs when the fragment is destroyed, not from a dismiss callback.
     */
    var onDismissListener: (() -> Unit)? = null

    /**
     * Read by position in parallel with data. A null list makes every row use the delivery branch.
     */
    var types: List<PathOrder>? = null

    /**
     * Rows shown by the adapter. getOrders only ever appends to it.
     */
    var data = ArrayList<JSONObject>()

    /**
     * Sent as the order_ids query parameter. It stays empty when show receives null ids.
     */
    var ids = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPathOrderBinding.inflate(
            inflater, container, false
        )
        // Makes the window background transparent so that only the inflated layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        return binding?.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before the request, so the later notifyDataSetChanged calls
        // reach it.
        fetchData()
        getOrders()
    }

    fun fetchData() {
        binding?.run {
            rvPathOrder.run {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = PathOrderAdapter()
            }

            ivClose.setOnClickListener {
                dismiss()
            }

        }
    }

    /**
     * Sends a GET with the order ids and the common headers, tagged with the NormalModeActivity
     * class.
     */
    fun getOrders(){
        OkHttpUtils.get()
            .url(UrlConstants.GET_PATH_ORDER)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .addParams("order_ids", ids)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(res: JSONObject?, i: Int) {
                    // Only code 200 counts as success. A null res makes the comparison false, so
                    // it also shows the failure toast.
                    if (res?.getIntValue("code") == 200) {
                        val datas = res.getJSONArray("data")

                        // A missing or empty data array leaves the list unchanged and shows no
                        // toast.
                        if (datas != null && datas.size > 0) {
                            for (it in 0 until datas.size) {
                                data.add(datas.getJSONObject(it))
                                binding?.rvPathOrder?.adapter?.notifyDataSetChanged()
                            }

                        }

                    } else {
                        ToastUtils.toast("获取路径失败")
                    }
                }

                // A failed request does nothing, so the list stays as it was.
                override fun onError(call: Call, e: Exception, i: Int) {
                }
            })

    }

    /**
     * The listener fires here, after the fragment's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDismissListener?.invoke()
    }

    /**
     * Null ids keep the previous value, which starts out empty.
     */
    fun show(manager: FragmentManager, ids: String?, types: List<PathOrder>, onDismissListener: (() -> Unit)) {
        if (ids != null) {
            this.ids = ids
        }
        this.onDismissListener = onDismissListener
        this.types = types
        show(manager, "PathOrderDialog")
    }


    inner class PathOrderAdapter : RecyclerView.Adapter<PathOrderAdapter.PathOrderViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): PathOrderViewHolder {
            val binding = HoderPathOrderDialogBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return PathOrderViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: PathOrderViewHolder,
            position: Int
        ) {
            // This local shadows the dialog's data list and holds only this row's object.
            val data = data[position]
            holder.binding.run {
                val time = data.getString("send_time_desc")
                tvTime.text = time
                val type = data.getString("order_from")
                tvType.text = type
                val orderId = data.getString("order_id")
                val order = types?.get(position)
                // Type "4" shows the get_name and get_address fields with the text_qu image. Any
                // other type, or no entry, shows the customer fields with text_song.
                if(order?.type == "4"){
                    val get = data.getString("get_name")
                    // A missing get_name makes getString return null; a null or empty name falls
                    // back to the placeholder.
                    tvGet.text = if (get.isNullOrEmpty()) "未命名" else get
                    tvGetInfo.text = data.getString("get_address")
                    ivState.setImageResource(R.drawable.text_qu)
                } else {
                    val song = data.getString("customer_name")
                    tvGet.text = if (song.isNullOrEmpty()) "未命名" else song
                    tvGetInfo.text = data.getString("customer_address")
                    ivState.setImageResource(R.drawable.text_song)

                }
                tvIndex.text = "#" + data.getString("order_mark")
                // Opens the detail screen with this row's order_id and status, and sets is_path to
                // true.
                root.setOnClickListener {
                    startActivity(
                        Intent(requireContext(), OrderDetailNewActivity::class.java).apply {
                            putExtra("order_id", orderId)
                            putExtra("status", data.getString("status"))
                            putExtra("is_path", true)
                        }
                    )
                }
            }

        }

        override fun getItemCount(): Int {
            return data.size
        }

        inner class PathOrderViewHolder(val binding: HoderPathOrderDialogBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
