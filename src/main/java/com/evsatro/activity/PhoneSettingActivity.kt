/*
 * Shows whether the app holds all-files access and lets the user open the system page to grant it.
 * The status is rechecked in onResume, so returning from that settings page refreshes the label
 * and the row's click action; initView sets nothing up.
 */
package com.evsatro.activity

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.view.LayoutInflater
import com.example.runfastpeisong.databinding.ActivityPhoneSettingBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.util.throttleClicks

class PhoneSettingActivity : BaseViewBindActivity<ActivityPhoneSettingBinding>() {

    override fun getViewBinding(inflater: LayoutInflater): ActivityPhoneSettingBinding {
        return ActivityPhoneSettingBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun onResume() {
        super.onResume()
        checkAllFilePermission()
    }


    /**
      * 检查是否允许所有文件访问权限（Android 11及以上）
      *
      *
      * 注意：此权限不适用于Android 10（API级别29）或更低版本。
      *
    */
    private fun checkAllFilePermission() {
        // All-files access exists only from API 30 (R), so only there is the real status queried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                binding.tvPermissionStatus.text = "已获取"
                binding.llPermissionStatus.throttleClicks {  }
            } else {
                // Opens this app's own entry on the all-files access settings page through a
                // package: URI; the status label is left unchanged while access is not granted.
                binding.llPermissionStatus.throttleClicks {
                    val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.setData(Uri.parse("package:$packageName"))
                    startActivity(intent)
                }
            }
        } else {
            // 对于低于 Android 11 的版本，默认已经有所有文件访问权限
            binding.tvPermissionStatus.text = "已获取"
            binding.llPermissionStatus.throttleClicks {  }
        }
    }
}
