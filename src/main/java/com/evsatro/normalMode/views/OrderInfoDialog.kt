/*
 * Shows an order's courier fee breakdown as a list whose final row carries the pay amount. The
 * inner adapter reads the fee detail's entries and appends one footer row, which takes the outer
 * dialog's pay amount because the adapter is an inner class. onCreate restores both fields from
 * JSON and plain strings that onSaveInstanceState wrote, so onViewCreated can rebuild the adapter
 * after recreation. Taps on the backdrop dismiss the dialog, and the rule link opens
 * CalcRuleActivity with the fee detail passed as JSON.
 */
package com.evsatro.normalMode.views

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.DialogPriceListBinding
import com.example.runfastpeisong.databinding.HolderPriceListBinding
import com.example.runfastpeisong.databinding.HolderPriceListFooterBinding
import com.evsatro.base.BaseDialogViewBindFragment
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.CalcRuleActivity

/**
 * Full-screen dialog listing courier fee items, with a footer row showing the pay amount. Both
 * fields are set by show() and kept across recreation in the saved state, so the dialog must be
 * opened through show() before its view is first created.
 */
class OrderInfoDialog : BaseDialogViewBindFragment<DialogPriceListBinding>() {
    /**
     * Set only by show() or by onCreate's restore, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var courier: Order.CourierFeeDetail
    private lateinit var payFee : String
    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): DialogPriceListBinding {
        return DialogPriceListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment applies its style when it builds the dialog, so setStyle has to run here
        // in onCreate and not later.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        // The bundle is null on first creation, and both fields then keep the values show() set.
        savedInstanceState?.getString("courier")?.let {
            courier = JSONObject.parseObject(it, Order.CourierFeeDetail::class.java)
        }
        savedInstanceState?.getString("payFee")?.let { payFee = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized guards keep a state save that happens before show() from throwing on
        // an unset lateinit.
        if (::courier.isInitialized) outState.putString("courier", JSONObject.toJSONString(courier))
        if (::payFee.isInitialized) outState.putString("payFee", payFee)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            rvMoney.layoutManager = LinearLayoutManager(context)
            // The adapter holds this fee detail object, so replacing courier afterwards does not
            // refresh the list.
            rvMoney.adapter = InfoAdapter(courier)
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(resources.getDrawable(R.color.gray_EE))
            }.let {
                rvMoney.addItemDecoration(it)
            }

            // The root fills the screen, so a tap anywhere outside the list panel closes the
            // dialog.
            root.setOnClickListener { dismiss() }
            // Setting a null listener still makes the panel clickable, so it consumes taps and
            // they never reach the root's dismiss listener.
            clMoneyList.setOnClickListener(null)
            tvCalcRule.setOnClickListener {
                Intent(context, CalcRuleActivity::class.java).apply {
                    // The whole fee detail is sent as a JSON string under the extra "info".
                    putExtra("info", JSONObject.toJSONString(courier))
                    startActivity(this)
                }
            }
        }
    }

    /**
     * The fields are assigned before super.show commits the fragment transaction, so they are set
     * before onCreate and onViewCreated run; the tag is always "OrderInfoDialog".
     */
    fun show(manager: FragmentManager,tag:Order.CourierFeeDetail,pay: String){
        this.courier = tag
        this.payFee = pay
        super.show(manager,"OrderInfoDialog")
    }
    inner class InfoAdapter(private val infoList: Order.CourierFeeDetail) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var VIEW_TYPE_ITEM = 0
        private val VIEW_TYPE_FOOTER = 1
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            if (viewType == VIEW_TYPE_ITEM) {
                return Holder(HolderPriceListBinding.inflate(inflater, parent, false))
            } else {
                return FooterViewHolder(
                    HolderPriceListFooterBinding.inflate(
                        inflater, parent, false
                    )
                )
            }
        }

        /**
         * One extra row for the footer: a detail list of 3 gives 4 rows, with items at positions 0
         * to 2 and the footer at 3.
         */
        override fun getItemCount(): Int {
            // 返回数据集大小
            return infoList.detail.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            // Only the position equal to the detail size, the last row, is the footer; an empty
            // detail list shows the footer alone.
            return if (position == infoList.detail.size) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            // Branches on the holder's type, which matches the type getItemViewType returned for
            // this position.
            if (holder.itemViewType == VIEW_TYPE_ITEM) {
                val it = infoList.detail[i]
                (holder as Holder).binding.apply {
                    tvTitle.text = it.name
                    // Item amounts get a "￥" prefix, while the footer shows payFee exactly as
                    // passed in.
                    tvContent.text = "￥" + it.money
                }
            } else {
                (holder as FooterViewHolder).binding.apply {
                    tvContent.text = payFee
                }
            }

        }

        inner class Holder(val binding: HolderPriceListBinding) :
            RecyclerView.ViewHolder(binding.root)

        inner class FooterViewHolder(val binding: HolderPriceListFooterBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
