/*
 * A header bar view that inflates its layout into itself and exposes methods the host calls to
 * refresh its state. Until renderView runs, no clicks are wired. The search, profile, notification
 * and insurance entries each start an activity. The work-status row hands the click back to the
 * caller. refreshInsuredStatus reads the insurance state from the global user, while setWorkStatus
 * and setNotifyShowStatus take their state from the caller.
 */
package com.evsatro.normalMode.activities.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ViewMainTopBinding
import com.evsatro.activity.MineCenterActivity
import com.evsatro.activity.NotificationActivity
import com.evsatro.activity.insurance.InsuranceNew2Activity
import com.evsatro.enums.InsureEnum
import com.evsatro.global.GlobalVariables
import com.evsatro.normalMode.activities.SearchOrderActivity
import com.evsatro.util.throttleClicks

@SuppressLint("CheckResult")
class MainTopView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this
     * FrameLayout when the view is constructed.
     */
    private val viewBinding =
        ViewMainTopBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Call this after construction; until it runs, none of the header entries respond to taps.
     */
    fun renderView(
        workStatusClick: () -> Unit,
    ) {
        viewBinding.ivSearch.throttleClicks {
            context.startActivity(Intent(context, SearchOrderActivity::class.java))
        }
        viewBinding.ivMine.throttleClicks {
            val intent = Intent(context, MineCenterActivity::class.java)
            intent.putExtra("mode", 0)
            context.startActivity(intent)
        }
        viewBinding.ivNotify.throttleClicks {
            context.startActivity(
                Intent(
                    context,
                    NotificationActivity::class.java
                )
            )
        }
        // The label is not changed here; the caller's lambda runs, and only setWorkStatus updates
        // the text.
        viewBinding.llWorkStatus.throttleClicks {
            workStatusClick.invoke()
        }
        viewBinding.llInsurance.throttleClicks {
            context.startActivity(Intent(context, InsuranceNew2Activity::class.java))
        }
    }

    /**
     * 系统通知的小红点是否显示
     */
    fun setNotifyShowStatus(visible: Int) {
        // This takes a View visibility constant such as View.VISIBLE or View.GONE, not a boolean.
        viewBinding.redPoint.visibility = visible
    }

    /**
     * 刷新保险状态
     */
    @SuppressLint("SetTextI18n")
    fun refreshInsuredStatus() {
        // 渲染保险状态
        val insure_status = GlobalVariables.INSTANCE.user?.insure_status
        // A null user gives a null status, and any status that matches none of the three keys
        // falls to the final branch.
        if (insure_status == InsureEnum.INSURED.key) {
            viewBinding.vInsuranceStatus.setBackgroundResource(R.drawable.bg_circle_size_5_green)   // 已保险 - 已生效
            viewBinding.tvInsuranceStatus.text = "保障生效中"
        } else if (insure_status == InsureEnum.FAIL_INSURE.key || insure_status == InsureEnum.BALANCE_INSURE.key) {
            viewBinding.vInsuranceStatus.setBackgroundResource(R.drawable.bg_circle_size_5_ff5353)  // 已保险 - 保险购买失败/余额不足
            viewBinding.tvInsuranceStatus.text = "保障购买失败"
        } else {
            // This uses the same red dot as the failure case; only the label tells the two apart.
            viewBinding.vInsuranceStatus.setBackgroundResource(R.drawable.bg_circle_size_5_ff5353)  // 未保险
            viewBinding.tvInsuranceStatus.text = "保障未购买"
        }
    }

    @SuppressLint("SetTextI18n")
    fun setWorkStatus(isWorking: Boolean) {
        // There are only two states: "accepting orders" when true and "resting" when false.
        viewBinding.tvWorkStatus.text = if (isWorking) "接单中" else "休息中"
    }
}
