/*
 * Singleton object that holds the Context stored by init. Every member that reads resources,
 * preferences or system services goes through that Context, so calling one before init throws
 * UninitializedPropertyAccessException. It builds request headers, wraps toasts and logging, ends
 * the login session, and asks the system about services, processes, installed apps, version and
 * device. call and getIMEIDeviceId take their own Context instead.
 */
package com.evsatro.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.location.LocationManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import com.example.runfastpeisong.R
import com.evsatro.activity.LoginActivity
import com.evsatro.global.GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.push.PushUtils
import java.util.Date

/**
 * 通用工具：请求头、提示、拨号、登录状态、版本和设备信息。
 * The application calls init once at start, before any other member is used.
 */
@SuppressLint("StaticFieldLeak")
object CommonUtils {

    private const val TAG = "RunFast"

    /**
     * The preference keys that belong to the logged-in session; logout removes exactly these.
     */
    private val SESSION_KEYS = arrayOf("user", "token", "state", "alias", "pushConfig")

    private lateinit var context: Context

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application Context when there is one, so the object never holds an Activity;
        // otherwise the given Context is kept as it is.
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    fun toast(msg: String?) {
        ToastUtils.toast(msg)
    }

    @JvmStatic
    fun centerToast(msg: String?) {
        ToastUtils.centerToast(msg)
    }

    /**
     * 请求头：登录 token（Authorization: Bearer ...）、设备、OEM、版本号和包名。
     * The token is the one LoginActivity saved under "token"; before login it is empty.
     */
    @JvmStatic
    fun getHeader(): Map<String, String> {
        val header = HashMap<String, String>()
        // The token is read on every call, so a token saved or removed later shows up in the next
        // request.
        header["Authorization"] = "Bearer " + SharedPreferenceUtil.getString("token")
        header["Device"] = "Android"
        header["OEM"] = context.getString(R.string.oem)
        // getVerName returns "" on failure, so this header never gets a null value.
        header["Version"] = getVerName()
        header["PackageName"] = getPackageName()
        return header
    }

    /**
     * Same as getHeader(), for Kotlin callers that read it as a property.
     */
    @JvmStatic
    val header: Map<String, String>
        /**
         * Each read delegates to getHeader, so the property is never cached.
         */
        @JvmName("header") get() = getHeader()

    /**
     * 拨打电话：opens the dialer with the number filled in; the user presses call.
     */
    @JvmStatic
    fun call(context: Context, phone: String?) {
        // ACTION_DIAL needs no call permission. A null phone becomes "tel:null" through the string
        // template.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        // Starting an activity from a Context that is not an Activity, such as the application
        // Context, requires FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * dp 转 px，四舍五入
     */
    @JvmStatic
    fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds half up for positive values: 10dp at density 2.75 is
        // 27.5, which gives 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun tag(msg: String?) {
        // toString on a null String? gives "null", so Log.d always gets text.
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun tag(tag: String?, msg: String?) {
        Log.d(tag, msg.toString())
    }

    /**
     * 去掉小数末尾多余的 0 和小数点：“12.50” → “12.5”，“12.00” → “12”，“120” stays “120”.
     */
    @JvmStatic
    fun subZeroAndDot(number: String?): String? {
        var s = number
        // indexOf > 0 trims only numbers with a dot after the first character, so "120" keeps its
        // zero and ".5" is left unchanged.
        if (s != null && s.indexOf(".") > 0) {
            // Trailing zeros go first, so the dot they may leave can then be dropped: "3.10"
            // becomes "3.1", and "5.0" becomes "5." and then "5".
            s = s.replace(Regex("0+$"), "")
            s = s.replace(Regex("\\.$"), "")
        }
        return s
    }

    /**
     * 系统定位服务是否打开（GPS 或网络定位任一即可）
     */
    @JvmStatic
    fun isLocationProviderEnabled(): Boolean {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only the providers are checked, not whether the app holds a location permission.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * 退出登录：ends the session and opens the login screen in a new task.
     */
    @JvmStatic
    fun logout() {
        toLogin(null)
    }

    /**
     * 登录失效，重新登录：like logout, and the login screen is told why (extra flag "reLogin").
     */
    @JvmStatic
    fun reLogin() {
        toLogin("reLogin")
    }

    private fun toLogin(flag: String?) {
        // 解绑推送别名，this device no longer receives the courier's pushes
        val topics = GlobalVariables.INSTANCE.user?.topics
        if (topics != null) {
            for (topic in topics) {
                PushUtils.INSTANCE.unsetTopics(context, topic)
            }
        }
        GlobalVariables.INSTANCE.logout()
        // Only these keys are removed; the device_config file of DeviceConfigUtil is separate and
        // is not touched.
        for (key in SESSION_KEYS) {
            SharedPreferenceUtil.remove(key)
        }
        val intent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the existing back stack, so Back from the login
        // screen cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (flag != null) {
            intent.putExtra("flag", flag)
        }
        context.startActivity(intent)
    }

    /**
     * @param className full class name, e.g. "com.evsatro.services.MonitorService"
     */
    @JvmStatic
    fun isServiceRunning(className: String): Boolean {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        val services = am.getRunningServices(Int.MAX_VALUE) ?: return false
        for (info in services) {
            // The full class name is compared, so a simple name such as "MonitorService" never
            // matches.
            if (info.service.className == className) {
                return true
            }
        }
        return false
    }

    /**
     * 版本名，如 "7.6.6"; "" when the package declares none.
     */
    @JvmStatic
    fun getVerName(): String {
        return try {
            // Any exception from the lookup is logged and also gives "", so callers such as
            // getHeader never see null.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    @JvmStatic
    fun getPackageName(): String {
        return context.packageName
    }

    /**
     * 其他应用的包名，供作弊软件检测。
     * The packages of the running processes, plus the apps the user installed: since Android 5.1
     * the running list shows only this app's own processes, so a cheat tool is found through its
     * installation. This app itself is left out.
     */
    @JvmStatic
    fun getRunningApp(): List<String> {
        val apps = ArrayList<String>()
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Null process or package lists are skipped, and the contains check keeps each package
        // name once.
        am.runningAppProcesses?.forEach { process ->
            process.pkgList?.forEach { pkg ->
                if (!apps.contains(pkg)) apps.add(pkg)
            }
        }
        for (info in context.packageManager.getInstalledPackages(0)) {
            val appInfo = info.applicationInfo ?: continue
            // A clear FLAG_SYSTEM means a user-installed app. System apps are left out here, but
            // can still appear through the running-process list above.
            if (appInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0 && !apps.contains(info.packageName)) {
                apps.add(info.packageName)
            }
        }
        // Removes only the first match, which is enough because no name was added twice.
        apps.remove(context.packageName)
        return apps
    }

    /**
     * 设备号。The IMEI is not readable by apps on current Android, so the device's ANDROID_ID is
     * used; "" when there is none.
     */
    @JvmStatic
    fun getIMEIDeviceId(context: Context): String {
        // Uses the Context it is given rather than the stored one, so it works even before init.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * 今天的日期 "yyyy-MM-dd"，日志按它分日
     */
    @JvmStatic
    fun getDate(): String {
        // Uses the yyyymmddFormat extension on Date, so the day follows the device clock.
        return Date().yyyymmddFormat()
    }

    /**
     * 是否全是数字，如 "12" 是、"A12" 和 "" 不是
     */
    @JvmStatic
    fun isNumeric(str: String?): Boolean {
        // matches needs the whole string to fit, so "1 2" and "-1" give false, and only ASCII
        // digits count.
        return str != null && str.matches(Regex("[0-9]+"))
    }

    /**
     * @return the name of the process with this pid, or null when it is not among the running ones
     */
    @JvmStatic
    fun getProcessName(pid: Int): String? {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns the first process with that pid; it also returns null when the process list
        // itself is null.
        return am.runningAppProcesses?.firstOrNull { it.pid == pid }?.processName
    }

    /**
     * 图片地址：a full address is used as it is, a server path gets the server address in front.
     */
    @JvmStatic
    fun getImageUrl(path: String?): String {
        // Null and "" both give "", so the result is never null.
        if (path.isNullOrEmpty()) return ""
        if (path.startsWith("http://") || path.startsWith("https://")) return path
        // Exactly one slash is added between the parts: "img/a.png" and "/img/a.png" both give
        // BASE_URL + "/img/a.png".
        return UrlConstants.BASE_URL + (if (path.startsWith("/")) path else "/$path")
    }
}
