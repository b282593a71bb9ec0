/*
 * Builds a DistributionIncomeDetailPop from the order's pay_fee, fee detail and detail list, and
 * shows it through the host activity's fragment manager.
 */
package com.evsatro.views.orderDetail

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evsatro.model.Order
import com.evsatro.pop.DistributionIncomeDetailPop

/**
 * 配送收入 › 详情: shows the breakdown of the courier's fee with its total. The button only shows when
 * the order has a breakdown, so courier_fee_detail is set here.
 */
class DeliveryDetailClickHandler(private val order: Order, private val view: View) : () -> Unit {
    override fun invoke() {
        // Does nothing when courier_fee_detail is null. A null pay_fee or detail list becomes an
        // empty string or list. The view's context must be a FragmentActivity for the cast below.
        val feeDetail = order.courier_fee_detail ?: return
        DistributionIncomeDetailPop(order.pay_fee ?: "", feeDetail, feeDetail.detail ?: ArrayList())
            .show((view.context as FragmentActivity).supportFragmentManager, "DistributionIncomeDetailPop")
    }
}
