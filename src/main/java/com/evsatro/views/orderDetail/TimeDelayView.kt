/*
 * Shows the order's delay_log through TimeDelayRenderAdapter, or hides the whole section when
 * there is none.
 */
package com.evsatro.views.orderDetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.runfastpeisong.databinding.ViewDetailTimeDelayBinding
import com.evsatro.model.Order

// 延时申请记录
class TimeDelayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding = ViewDetailTimeDelayBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * One row per delay request of the order; the section hides when the order has none.
     */
    fun renderView(order: Order) {
        // A null log counts as empty.
        val logs = order.delay_log ?: arrayListOf()
        if (logs.isEmpty()) {
            // Returns before touching the list, so an earlier adapter stays set but hidden. The
            // next non-empty call sets a new adapter and shows the root again.
            viewBinding.root.visibility = View.GONE
            return
        }
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rvContent.adapter = TimeDelayRenderAdapter(logs)
        viewBinding.root.visibility = View.VISIBLE
    }
}
