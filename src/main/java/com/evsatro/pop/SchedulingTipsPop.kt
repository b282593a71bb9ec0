/*
 * Shows an informational scheduling dialog whose only control is a close icon. Each call to show()
 * builds a new popup that uses XPopup's default dismissal settings.
 */
package com.evsatro.pop

import android.content.Context
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopSchedulingTipsBinding
import com.evsatro.util.DisplayUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

class SchedulingTipsPop(
    val context: Context
) {

    fun show() {
        //正常弹窗
        XPopup.Builder(context)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.pop_scheduling_tips
                override fun onCreate() {
                    val binding = PopSchedulingTipsBinding.bind(popupImplView)

                    binding.ivClose.throttleClicks {
                        dismiss()
                    }

                }

                override fun getPopupWidth(): Int {
                    // Makes the dialog the screen width minus 100dp, narrower than the privacy
                    // dialog's 50dp margin.
                    return DisplayUtils.getScreenWidth() - 100.dp2px()
                }
            }).show()
    }


}
