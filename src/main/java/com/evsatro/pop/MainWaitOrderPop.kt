/*
 * Shows a bottom sheet that lists MainHint items under a styled title, using a RecyclerView with a
 * vertical list layout backed by MainWaitOrderAdapter.
 */
package com.evsatro.pop

import android.content.Context
import android.text.SpannableString
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopMainWaitOrderBinding
import com.evsatro.model.MainHint
import com.evsatro.normalMode.activities.main.MainWaitOrderAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class MainWaitOrderPop(
    val context: Context,
    val title: SpannableString,
    val dataList: List<MainHint>
) {

    fun show() {
        // An empty list returns without building any popup.
        if (dataList.isEmpty()) return
        XPopup.Builder(context)
            .asCustom(object : BottomPopupView(context) {
                override fun getImplLayoutId() = R.layout.pop_main_wait_order

                override fun onCreate() {
                    val binding = PopMainWaitOrderBinding.bind(popupImplView)
                    // The popup is captured here because inside binding.run the name this refers
                    // to the binding.
                    val popupView = this
                    binding.run {
                        tvTitle.text = title
                        rvContent.layoutManager = LinearLayoutManager(context)
                        // The adapter receives this popup instance along with the list.
                        rvContent.adapter = MainWaitOrderAdapter(dataList, popupView)
                    }
                }
            })
            .show()
    }
}
