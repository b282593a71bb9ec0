/*
 * Checks and requests the app's location permissions and the system location switch, records each
 * AMap location fix with device and app context in a Room table, and uploads the last day of
 * records to the server as a text file. The permission methods chain through callbacks: foreground
 * permission first, then background permission, then the location-switch check. The caller's
 * success callback runs only after all of them pass. Storage, upload and cleanup run on
 * GlobalScope coroutines and share one 24-hour window from getOnlyDayTime.
 */
package com.evsatro.room

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.util.Log

import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocation
import com.evsatro.application.RunFastApplication
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.pop.CommonTipsPop
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.room.database.LocationLogDataBase
import com.evsatro.room.entity.LocationLogEntity
import com.evsatro.util.CommonUtils
import com.evsatro.util.FileUtils
import com.evsatro.util.Global
import com.evsatro.util.NetWorkUtil
import com.evsatro.util.PermissionUtils
import com.evsatro.util.shortToast
import com.evsatro.util.yyyymmddhhmmssFormat
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils

import java.io.File
import java.util.Date

import okhttp3.Call

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Has no instance state; every entry point lives in the companion object and is called statically.
 */
class LocationLogManager {
    companion object {

        /**
         * 检查GPS及定位权限
         */
        @SuppressLint("MissingPermission")
        fun checkOpenGPSAndLocationPermission(context: Context): Boolean {
            // Returns true only when every permission in Global.checkAndroid12LocalPermissions is
            // held and the location provider is on; it never prompts the user.
            return AndPermission.hasPermissions(
                context,
                Global.checkAndroid12LocalPermissions
            ) &&
                    CommonUtils.isLocationProviderEnabled()
        }

        /**
         * 申请权限和GPS定位
         */
        @SuppressLint("MissingPermission")
        fun requestLocationGPSPermission(
            context: Context,
            hasAllLocationPermission: () -> Unit
        ) {
            // If the full permission set is already held, prompting is skipped and control goes
            // straight to the location-switch check. Otherwise the user is prompted first, and a
            // final refusal shows a tips dialog that points to the permission settings.
            if (AndPermission.hasPermissions(
                    context,
                    Global.checkAndroid12LocalPermissions
                )
            ) {
                // If the location switch is off, the user is sent to system settings and
                // hasAllLocationPermission is not called, so the caller must try again after the
                // user returns.
                checkGPSPermission(context) {
                    hasAllLocationPermission.invoke()
                }
            } else {
                requestLocationPermission(context, {
                    checkGPSPermission(context) {
                        hasAllLocationPermission.invoke()
                    }
                }, {
                    showCommonTipsPop(context)
                })
            }
        }

        /**
         * 检查GPS是否打开
         */
        @SuppressLint("MissingPermission")
        private fun checkGPSPermission(context: Context, hasGpsPermission: () -> Unit) {
            // Opening the location-source settings does not wait for a result; the callback runs
            // only when the provider is already on at call time.
            if (!CommonUtils.isLocationProviderEnabled()) {
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            } else {
                hasGpsPermission.invoke()
            }
        }

        /**
         * 申请定位权限
         */
        private fun requestLocationPermission(
            context: Context,
            onGranted: () -> Unit,
            onDefine: () -> Unit
        ) {
            // Holding the smaller Global.localPermissions set means only the background step is
            // left, so the notice popup is shown and dismissed around that request alone.
            if (AndPermission.hasPermissions(context, Global.localPermissions)) {
                PermissionNotifyPop.show(context, PermissionNotifyType.LOCATION)
                requestBackGroundLocationPermission(context, {
                    PermissionNotifyPop.dismiss()
                    onGranted.invoke()
                }, {
                    PermissionNotifyPop.dismiss()
                    onDefine.invoke()
                })
            } else {
                PermissionNotifyPop.show(context, PermissionNotifyType.LOCATION)
                // Requests the foreground set first; the notice popup is dismissed as soon as the
                // system answers, before any background request starts.
                AndPermission.with(context)
                    .runtime()
                    .permission(Global.localPermissions)
                    .onGranted {
                        PermissionNotifyPop.dismiss()
                        requestBackGroundLocationPermission(context, {
                            onGranted.invoke()
                        }, {
                            onDefine.invoke()
                        })
                    }
                    .onDenied {
                        PermissionNotifyPop.dismiss()
                        // After a refusal, onDefine runs only when the location switch is on; if
                        // it is off, the settings screen opens instead and onDefine is skipped.
                        checkGPSPermission(context) {
                            onDefine.invoke()
                        }
                    }
                    .start()
            }
        }

        /**
         * 申请后台定位权限
         */
        private fun requestBackGroundLocationPermission(
            context: Context,
            onGranted: () -> Unit,
            onDefine: () -> Unit
        ) {
            // Background location is requested as a separate runtime permission only from API R
            // upward; on older versions this step counts as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (AndPermission.hasPermissions(
                        context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                ) {
                    onGranted.invoke()
                } else {
                    AndPermission.with(context)
                        .runtime()
                        .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                        .onGranted {
                            onGranted.invoke()
                        }
                        .onDenied {
                            onDefine.invoke()
                        }
                        .start()
                }
            } else { //Android 11 以下
                onGranted.invoke()
            }
        }

        /**
         * Shown after a refusal. The confirm button closes the dialog and opens the app's
         * permission detail page; the other button only closes it.
         */
        private fun showCommonTipsPop(context: Context) {
            CommonTipsPop(
                context,
                "温馨提示",
                "建议始终允许APP获取后台定位权限，避免因APP在后台运行造成位置及路径规划偏差",
                "去开启",
                "知道了",
                ok = {
                    it?.dismiss()
                    PermissionUtils.startPermissionDetailPage(context)
                },
                cancel = {
                    it?.dismiss()
                }
            ).show()
        }

        /**
         * 存储到room
         */
        fun insert(aMapLocation: AMapLocation) {
            // Runs on GlobalScope's default dispatcher so the Room insert stays off the main
            // thread; the call returns before the row is written.
            GlobalScope.launch {
                LocationLogDataBase.getInstance().locationLogDao().insert(LocationLogEntity().apply {
                    create_time = Date().yyyymmddhhmmssFormat()
                    // AMap error code 0 counts as a successful fix. Any other code stores the code
                    // and its error text in locationString instead of the address.
                    is_location_success = aMapLocation.errorCode == 0
                    // Longitude comes first: longitude 116.4 and latitude 39.9 give "116.4,39.9".
                    // Coordinates are stored even for failed fixes.
                    location = "${aMapLocation.longitude},${aMapLocation.latitude}"
                    locationString =
                        if (aMapLocation.errorCode == 0) aMapLocation.address ?: "暂无位置信息" else "错误码：${aMapLocation.errorCode} ====>原因：${aMapLocation.errorInfo}"
                    network_status =
                        NetWorkUtil.getNetworkState(RunFastApplication.getAppInstance() as Context).desc
                    // Fine and coarse permission are recorded apart from background permission, so
                    // each row shows which layer was missing when the fix was taken.
                    has_permission = AndPermission.hasPermissions(
                        RunFastApplication.getAppInstance() as Context,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                    has_background_permission = AndPermission.hasPermissions(
                        RunFastApplication.getAppInstance() as Context,
                        Manifest.permission.ACCESS_BACKGROUND_LOCATION
                    )
                    is_open_gps = CommonUtils.isLocationProviderEnabled()
                    // Brand and model are joined with no separator.
                    phone_mode = Build.BRAND + Build.MODEL
                    android_version = Build.VERSION.RELEASE
                    app_version = "7.6.6"
                    user_status =
                        if ((GlobalVariables.INSTANCE.user?.state ?: "-1") == "-1") "休息中" else "接单中"
                    app_status =
                        if (RunFastApplication.mActivityCount == 0) "后台" else "前台"
                    device_id = CommonUtils.getIMEIDeviceId(RunFastApplication.getAppInstance() as Context)
                })
                // Logged only after insert returns; if insert throws, the coroutine ends before
                // this line.
                Log.e("保存成功", "====================>success")
            }

        }

        /**
         * 上传
         */
        fun uploadLocationLog() {
            GlobalScope.launch {
                try {
                    // Reads only the rows in the last 24 hours, the same window that clearOnlyDay
                    // deletes.
                    val (start, end) = getOnlyDayTime()
                    val locationLogList =
                        LocationLogDataBase.getInstance().locationLogDao().findOnlyDay(start, end)
                    val stringBuilder = StringBuilder()
                    for (locationLog in locationLogList) {
                        // Rows are joined by toString with no separator added here, so any line
                        // breaks come from the entity's own toString.
                        stringBuilder.append(locationLog.toString())
                    }
                    val file =
                        File(RunFastApplication.getAppInstance().getFilesDir().absolutePath + "/locationLog.txt")
                    FileUtils.write(RunFastApplication.getAppInstance() as Context, file, stringBuilder.toString(), 0)
                    uploadFile(file)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }

        private fun uploadFile(file: File) {
            // Sends the file as the multipart field "file" together with the common request
            // headers.
            OkHttpUtils.post()
                .url(UrlConstants.UPLOAD_LOG_FILE)
                .headers(CommonUtils.getHeader())
                .addFile("file", file.name, file)
                .addHeader("Content-Type", " multipart/form-data")
                .tag(NormalModeActivity::class.java)
                .build()
                .execute(object : JSONCallBack() {
                    override fun onError(call: Call, e: Exception, id: Int) {
                        // A network failure and a null response show the same toast.
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            CommonUtils.toast("网络异常")
                            return
                        }
                        // getInteger gives null when "code" is absent; null fails the 200 check,
                        // so the failure branch runs.
                        val code = response.getInteger("code")
                        if (code == 200) {
                            // Both outcomes post their toast through a coroutine on the Main
                            // dispatcher; if the message is missing, the generic failure text is
                            // shown.
                            GlobalScope.launch(Dispatchers.Main) { shortToast("上传成功") }
                        } else {
                            GlobalScope.launch(Dispatchers.Main) {
                                shortToast(
                                    response.getString("message") ?: "上传失败"
                                )
                            }
                        }
                    }
                })
        }

        /**
         * 按最近24小时的时间范围清理日志
         */
        fun clearOnlyDay() {
            // Deletes only rows in the last 24 hours; older rows stay in the table.
            GlobalScope.launch {
                val (start, end) = getOnlyDayTime()
                LocationLogDataBase.getInstance().locationLogDao().deleteOnlyDay(start, end)
            }
        }

        /**
         * 获取最近24小时的起止时间
         */
        private fun getOnlyDayTime(): Pair<String, String> {
            // 3600000 ms is one hour, and 24 hours make 86,400,000 ms, which fits in an Int
            // without overflow. So start is exactly one day before the current time.
            val startData = Date(System.currentTimeMillis() - (3600000 * 24))
            val start = startData.yyyymmddhhmmssFormat()
            // Both ends use the same formatter, and end is read after start, so the window reaches
            // up to the moment of the call.
            val end = Date().yyyymmddhhmmssFormat()
            return Pair(start, end)
        }

    }
}
