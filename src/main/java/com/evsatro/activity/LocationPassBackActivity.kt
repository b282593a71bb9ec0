/*
 * Shows whether real-time location pass-back is normal or abnormal, using the "tagState" and
 * "tagRemind" values sent by the launching intent. It also lets the user check or request location
 * permission and, after confirming, upload recent location logs.
 */
package com.evsatro.activity

import android.view.LayoutInflater
import android.view.View
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityLocationPassBackBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.pop.CommonTipsPop
import com.evsatro.room.LocationLogManager
import com.evsatro.util.shortToast
import com.evsatro.util.throttleClicks

class LocationPassBackActivity : BaseViewBindActivity<ActivityLocationPassBackBinding>() {
    override fun getViewBinding(inflater: LayoutInflater): ActivityLocationPassBackBinding {
        return ActivityLocationPassBackBinding.inflate(inflater);
    }

    override fun initView() {
        // A missing extra defaults to 0, so it shows as normal; any non-zero value shows as
        // abnormal.
        var status = intent.getIntExtra("tagState", 0)
        // May be null. It is only displayed in the abnormal branch, as the cause text.
        var tagRemind = intent.getStringExtra("tagRemind")

        if (status == 0) {
            getBinding().tvStatus.text = "正常"
            getBinding().tvStatus.setTextColor(resources.getColor(R.color.color_333333))
        } else {
            getBinding().tvStatus.text = "异常"
            getBinding().tvStatus.setTextColor(resources.getColor(R.color.color_ff5f5f))
            // The cause section is only made visible here. In the normal branch it keeps whatever
            // visibility the layout gives it.
            getBinding().clCause.visibility = View.VISIBLE
            getBinding().tvCause.text = tagRemind
        }

        getBinding().vHead.btnBack.throttleClicks {
            finish()
        }
        getBinding().vHead.tvTitle.text = "实时位置回传"

        // Both paths show the same toast. The request path shows it only when LocationLogManager
        // runs the callback, which presumably happens once permission is obtained.
        getBinding().tvOpenPermission.throttleClicks {
            if (LocationLogManager.checkOpenGPSAndLocationPermission(this)) {
                shortToast("您已开启位置权限")
            } else {
                LocationLogManager.requestLocationGPSPermission(this) {
                    shortToast("您已开启位置权限")
                }
            }
        }
        getBinding().tvUploadLog.throttleClicks {
            // Only the confirm button starts the log upload. Both buttons dismiss the popup.
            CommonTipsPop(
                this, "提示", "我们将获取您最近一段时间位置信息日志，日志仅用于分析回传率低的原因，是否确认提交日志", "确认", "取消",
                { pop ->
                    LocationLogManager.uploadLocationLog()
                    pop?.dismiss()
                }, { pop -> pop?.dismiss() }).show()
        }
    }
}
