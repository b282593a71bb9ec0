/*
 * Shows a privacy-permission dialog with cancel and ok buttons. It is dismissed by an outside tap,
 * by cancel or by ok, and only ok also runs the supplied callback. Each call to show() builds and
 * displays a new popup.
 */
package com.evsatro.pop

import android.content.Context
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopPrivatePermissionBinding
import com.evsatro.util.DisplayUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView

/**
 * 隐私权限措施
 *
 */
class PrivatePermissionPop(
    val context: Context,
    val ok: () -> Unit
) {

    fun show() {
        //正常弹窗
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .hasShadowBg(true)
            .asCustom(object : CenterPopupView(context) {
                override fun getImplLayoutId(): Int = R.layout.pop_private_permission
                override fun onCreate() {
                    val binding = PopPrivatePermissionBinding.bind(popupImplView)

                    // Cancel only closes the popup; ok closes it and then runs the ok callback.
                    binding.tvCancel.throttleClicks {
                        dismiss()
                    }
                    binding.tvOk.throttleClicks {
                        dismiss()
                        // ok() runs after dismiss() has been called, so the callback starts with
                        // the dialog already closing.
                        ok()
                    }

                }

                // Makes the dialog the screen width minus 50dp, for example 1080px minus 150px on
                // a 3x density screen.
                override fun getPopupWidth(): Int {
                    return DisplayUtils.getScreenWidth() - 50.dp2px()
                }
            }).show()
    }


}
