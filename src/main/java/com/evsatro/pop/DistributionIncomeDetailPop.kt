/*
 * A full-screen dialog fragment that lists courier fee rows from its constructor arguments,
 * followed by a bold total row holding pay_fee. onViewCreated builds the row list, wires the
 * clicks and sets up the RecyclerView adapter. Tapping the background or the cancel text closes
 * the dialog. The rule text opens CalcRuleActivity and passes it the whole fee detail as JSON.
 * Constructor values are not saved with the fragment, so callers construct it with its data and
 * then call show(manager).
 */
package com.evsatro.pop

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopDistributionIncomeDetailBinding
import com.evsatro.base.BaseDialogViewBindFragment
import com.evsatro.model.Order
import com.evsatro.normalMode.activities.CalcRuleActivity
import com.evsatro.util.throttleClicks

//配送费详情,显示明细及合计
class DistributionIncomeDetailPop(private val pay_fee: String = "", private val courier_fee_detail: Order.CourierFeeDetail = Order.CourierFeeDetail(), private val detailList: ArrayList<Order.CourierFeeDetail.Detail> = ArrayList()) : BaseDialogViewBindFragment<PopDistributionIncomeDetailBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the full-screen dialog theme, so the root view covers the screen and a tap on it
        // works as a tap outside the content.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
        // Made anew by the fragment manager (the phone turned, the process restored), the pop has
        // no fee detail to show, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): PopDistributionIncomeDetailBinding =
            PopDistributionIncomeDetailBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are copied into a new list, so appending the total below leaves the caller's
        // detailList unchanged; an empty detailList gives a list holding only the total.
        val list = ArrayList<Order.CourierFeeDetail.Detail>().apply {
            try {
                for (it in detailList) {
                    add(it)
                }
            } catch (e: java.lang.Exception) {
            }
            // The total row is always appended last, and the adapter's bold check depends on that
            // position.
            add(Order.CourierFeeDetail.Detail().apply {
                money = pay_fee
                name = "合计"
            })
        }
        // A tap anywhere on the root closes the dialog, so tapping the dimmed area outside the
        // list closes it too.
        binding.root.throttleClicks {
            dismiss()
        }
        binding.tvCancel.throttleClicks {
            dismiss()
        }
        binding.tvRule.throttleClicks {
            startActivity(Intent(context, CalcRuleActivity::class.java).apply {
                // The receiving activity reads the fee detail as a fastjson string under the key
                // "info".
                putExtra("info", JSONObject.toJSONString(courier_fee_detail))
            })
        }
        binding.rvContent.layoutManager = LinearLayoutManager(context)
        binding.rvContent.adapter = object :
                BaseQuickAdapter<Order.CourierFeeDetail.Detail, BaseViewHolder>(R.layout.item_distribution_income_detail, list) {
            override fun convert(holder: BaseViewHolder, item: Order.CourierFeeDetail.Detail) {
                val tv_left = holder.getView<TextView>(R.id.tv_left)
                val tv_right = holder.getView<TextView>(R.id.tv_right)
                tv_left.text = item.name
                tv_right.text = "${item.money}元"
                // A row is bold only at the last index; with two detail rows the list size is 3,
                // so only index 2 (the total) is bold. The else branch resets the typeface because
                // recycled holders may still be bold from the total row.
                if (list.indexOf(item) == list.size - 1) {
                    tv_left.typeface = Typeface.DEFAULT_BOLD
                    tv_right.typeface = Typeface.DEFAULT_BOLD
                } else {
                    tv_left.typeface = Typeface.DEFAULT
                    tv_right.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    /**
     * A fixed tag means every call registers the dialog under the same fragment tag.
     */
    fun show(manager: FragmentManager) {
        super.show(manager, "DistributionIncomeDetailPop")
    }
}
