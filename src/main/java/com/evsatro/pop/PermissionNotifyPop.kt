/*
 * Shows a banner that slides in from the top to explain why a permission is used, with the title,
 * text and icon chosen by PermissionNotifyType. A stored boolean keyed by the type's value stops
 * later showings. The single held reference lets dismiss() close the current banner.
 */
package com.evsatro.pop

import android.content.Context
import android.widget.FrameLayout
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.PopPermissionNotifyBinding
import com.evsatro.util.DisplayUtils
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.dp2px
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupAnimation

object PermissionNotifyPop {

    /**
     * Holds only the latest banner; another show replaces it, so dismiss() closes just that one.
     */
    private var xPopView: BasePopupView? = null

    fun dismiss() {
        try {
            // Does nothing when no banner is held or it is already hidden; the reference is
            // cleared only after a dismiss that succeeds.
            if (xPopView != null && xPopView!!.isShow()) {
                xPopView!!.dismiss()
                xPopView = null
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    fun show(context: Context, type: PermissionNotifyType) {

        // Returns early once this type's flag is set, so each type's banner appears at most once
        // while the stored flag lasts.
        if (SharedPreferenceUtil.getBoolean(type.value, false))
            return

        try {

            // It cannot be closed by touch or drag and has no dimmed background, so it stays until
            // dismiss() is called; destroy-on-dismiss discards the view afterwards.
            xPopView = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .hasShadowBg(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .popupAnimation(PopupAnimation.TranslateFromTop)
                .asCustom(object : PositionPopupView(context) {

                    override fun getImplLayoutId(): Int = R.layout.pop_permission_notify

                    override fun onCreate() {
                        val binding = PopPermissionNotifyBinding.bind(popupImplView)

                        val layoutParams = binding.root.layoutParams as FrameLayout.LayoutParams
                        // For example, if dp2px(30) returns 90, a 1080-pixel screen gives a
                        // 990-pixel banner.
                        layoutParams.width = DisplayUtils.getScreenWidth() - dp2px(30)
                        binding.root.layoutParams = layoutParams

                        when(type){
                            PermissionNotifyType.LOCATION -> {
                                binding.tvTitle.text = "位置权限使用说明"
                                binding.tvContent.text = "访问社会配送app位置主要用于获取配送员地址、配送订单、获取客户地址、回传位置"
                                binding.ivIcon.setImageResource(R.mipmap.icon_permission_location)
                            }
                            PermissionNotifyType.CAMERA -> {
                                binding.tvTitle.text = "相机权限使用说明"
                                binding.tvContent.text = "访问社会配送app相机主要用于扫码收单、更换配送员头像、回传位置、配送订单、添加订单图片、配送员实名认证"
                                binding.ivIcon.setImageResource(R.mipmap.icon_permission_camera)
                            }
                            PermissionNotifyType.STORAGE -> {
                                binding.tvTitle.text = "存储权限使用说明"
                                binding.tvContent.text = "访问社会配送app存储权限主要用于更换配送员头像、添加订单图片、配送员实名认证"
                                binding.ivIcon.setImageResource(R.mipmap.icon_permission_storage)
                            }
                        }

                    }

                }).show()
            // Set only if show() returns without throwing, so a failed attempt leaves this type
            // able to show again.
            SharedPreferenceUtil.putBoolean(type.value, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
