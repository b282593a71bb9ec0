/*
 * Lets the user pick an installed navigation app and hands it a route to a destination; it also
 * converts coordinates between the BD-09 and GCJ-02 systems. showMapSelect probes for three
 * packages and shows a bottom sheet offering only the installed ones. Each choice calls an open*
 * method with a zero start point and an empty start name, so only the destination matters. Each
 * open* method builds a scheme URI for its app and starts an ACTION_VIEW intent pinned to that
 * package. When none of the packages is installed, AMapUtils.getLatestAMapApp is called instead of
 * showing the sheet.
 */
package com.evsatro.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.example.runfastpeisong.databinding.LayoutMapSelectBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.net.URISyntaxException
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object MapUtil {

    /**
     * 高德地图包名
     */
    const val PN_GAODE_MAP = "com.autonavi.minimap"

    /**
     * 百度地图包名
     */
    const val PN_BAIDU_MAP = "com.baidu.BaiduMap"

    /**
     * 腾讯地图包名
     */
    const val PN_TENCENT_MAP = "com.tencent.map"

    /**
     * 判断地图APP是否存在
     * @param context
     * @param packageName 地图包名
     */
    private fun checkMapAppsIsExist(context: Context, packageName: String): Boolean {
        // getPackageInfo throws when the package is not installed, and the catch turns that into
        // false; an empty name is rejected before any lookup.
        try {
            if (packageName == "") return false
            val packageManager = context.packageManager
            @Suppress("DEPRECATION") val packageInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    packageManager.getPackageInfo(
                        packageName,
                        PackageManager.PackageInfoFlags.of(0)
                    )
                } else {
                    packageManager.getPackageInfo(packageName, 0)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

    /**
     * 展示地图选择
     * @param context 上下文对象
     * @param latLng 目标位置经纬度
     * @param address 地址
     */
    fun showMapSelect(context: Context, latLng: LatLng, address: String) {
        //检测是否安装地图app
        val hasAmap = checkMapAppsIsExist(context, PN_GAODE_MAP)
        val hasBmap = checkMapAppsIsExist(context, PN_BAIDU_MAP)
        val hasTmap = checkMapAppsIsExist(context, PN_TENCENT_MAP)
        val dialog = BottomSheetDialog(context)
        // The binding is inflated and its listeners wired even when no app is found; in that case
        // the sheet is simply never shown.
        val layoutMapSelectBinding =
            LayoutMapSelectBinding.inflate(LayoutInflater.from(context)).apply {
                dialog.setContentView(root)
                tvAmap.visibility = if (hasAmap) View.VISIBLE else View.GONE
                tvBmap.visibility = if (hasBmap) View.VISIBLE else View.GONE
                tvTmap.visibility = if (hasTmap) View.VISIBLE else View.GONE
                //高德导航
                tvAmap.setOnClickListener {
                    // Every launcher receives start coordinates 0.0 and an empty start name.
                    // openTencentMap treats slat 0.0 as no start point, and the other two
                    // launchers ignore the start values.
                    dialog.dismiss()
                    openGaoDeNavi(
                        context,
                        0.0,
                        0.0,
                        "",
                        latLng.latitude,
                        latLng.longitude,
                        address
                    )
                }
                //百度导航
                tvBmap.setOnClickListener {
                    dialog.dismiss()
                    openBaiDuNavi(
                        context,
                        0.0,
                        0.0,
                        "",
                        latLng.latitude,
                        latLng.longitude,
                        address
                    )
                }
                //腾讯地图
                tvTmap.setOnClickListener {
                    dialog.dismiss()
                    openTencentMap(
                        context,
                        0.0,
                        0.0,
                        "",
                        latLng.latitude,
                        latLng.longitude,
                        address
                    )
                }
                //取消
                tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }
        // With no app installed, the method calls getLatestAMapApp and returns, so the dialog
        // built above is discarded.
        if (!hasAmap && !hasBmap && !hasTmap) {
            AMapUtils.getLatestAMapApp(context)
            return
        } else {
            dialog.show()
        }
    }

    /**
     * Angle scale shared by all four conversions; sin and cos of a coordinate multiplied by this
     * value give the small radius and angle correction terms.
     */
    @Suppress("PrivatePropertyName")
    private val X_PI = 3.14159265358979324 * 3000.0 / 180.0

    /**
     * 百度坐标系转高德
     * @param bd_lon Longitude of Baidu coordinate system.
     * @param bd_lat Latitude of Baidu coordinate system.
     */
    fun bdToGaoDe(bd_lat: Double, bd_lon: Double): DoubleArray {
        // Takes latitude first but returns longitude at index 0 and latitude at index 1. For
        // example, bd_lon 116.4065 and bd_lat 39.906 become x 116.4 and y 39.9 before the polar
        // correction slightly shrinks the radius and angle.
        var gg_lat = DoubleArray(2)
        val x = bd_lon - 0.0065
        val y = bd_lat - 0.006
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI)
        gg_lat[0] = z * Math.cos(theta)
        gg_lat[1] = z * Math.sin(theta)
        return gg_lat
    }

    /**
     * 高德坐标系转百度
     * @param gd_lon Longitude of Gaode coordinate system.
     * @param gd_lat Latitude of Gaode coordinate system.
     */
    private fun gaoDeToBaidu(gd_lon: Double, gd_lat: Double): DoubleArray {
        // Takes longitude first, the opposite order to bdToGaoDe, and returns longitude at index 0
        // and latitude at index 1. It adds the radius and angle corrections that bdToGaoDe
        // subtracts, then the 0.0065 and 0.006 offsets.
        val bd_lat = DoubleArray(2)
        val z = Math.sqrt(gd_lon * gd_lon + gd_lat * gd_lat) + 0.00002 * Math.sin(gd_lat * X_PI)
        val theta = Math.atan2(gd_lat, gd_lon) + 0.000003 * Math.cos(gd_lon * X_PI)
        bd_lat[0] = z * Math.cos(theta) + 0.0065
        bd_lat[1] = z * Math.sin(theta) + 0.006
        return bd_lat
    }

    /**
     * Same arithmetic as bdToGaoDe, but packed into a LatLng in (latitude, longitude) order, so
     * the sin term becomes the latitude and the cos term the longitude.
     */
    fun BD09ToGCJ02(latLng: LatLng): LatLng {
        val x = latLng.longitude - 0.0065
        val y = latLng.latitude - 0.006
        val z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI)
        val theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI)
        val gaoDeLat = z * Math.sin(theta)
        val gaoDeLng = z * Math.cos(theta)
        return LatLng(gaoDeLat, gaoDeLng)
    }

    /**
     * Reverse of BD09ToGCJ02: the corrections are added in polar form before shifting by 0.0065 in
     * longitude and 0.006 in latitude. The terms are evaluated at the GCJ-02 point, not at the
     * shifted BD-09 point, so a round trip lands near, but not necessarily exactly on, the input.
     */
    fun GCJ02ToBD09(latLng: LatLng): LatLng {
        var z = sqrt(latLng.longitude * latLng.longitude + latLng.latitude * latLng.latitude) +
                0.00002 * sin(latLng.latitude * X_PI)
        var theta = atan2(latLng.latitude, latLng.longitude) +
                0.000003 * cos(latLng.longitude * X_PI)
        val bd_lat = z * sin(theta) + 0.006
        val bd_lng = z * cos(theta) + 0.0065
        return LatLng(bd_lat, bd_lng)
    }

    /**
     * 打开高德地图导航
     * <rn>
     * 路线规划：
     * <scheme>://route/plan/?sourceApplication=appName| [不被覆盖]
     * &slat=39.92848272&slon=116.39560823&sname=A 点&did=BGVIS1  | [起点名称&起点poi名称]
     * &dlat=39.98848272&dlon=116.47560823&dname=B 点&dev=0&t=0   | [终点名称]
     * </rn>
     */
    fun openGaoDeNavi(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String,
        dlat: Double,
        dlon: Double,
        dname: String
    ) {
        val intent: Intent
        try {
            // Only the destination goes into the URI; slat, slon and sname are ignored. dname is
            // URI-encoded before concatenation.
            intent =
                Intent.getIntent("amapuri://route/plan/?sourceApplication=runfastpeisong&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + Uri.encode(dname) + "&dev=0&t=3")
            // The intent parsed from the URI is re-targeted with the VIEW action, the DEFAULT
            // category and the PN_GAODE_MAP package, written out literally here.
            intent.action = "android.intent.action.VIEW";
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setPackage("com.autonavi.minimap");
            // resolveActivity returns null when no installed activity handles this intent; in that
            // case getLatestAMapApp is called instead of launching.
            if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                != null
            ) {
                // An ActivityNotFoundException at launch, even after a successful resolve, also
                // leads to getLatestAMapApp and adds a toast.
                try {
                    context.startActivity(intent);
                } catch (e: ActivityNotFoundException) {
                    AMapUtils.getLatestAMapApp(context)
                    CommonUtils.toast("请下载最新版高德地图")
                }
            } else {
                AMapUtils.getLatestAMapApp(context)
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace();
            AMapUtils.getLatestAMapApp(context)
        }
    }

    /**
     * 打开腾讯地图
     */
    fun openTencentMap(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String,
        dlat: Double,
        dlon: Double,
        dname: String
    ) {
        // There is no resolve check or catch here, so launching relies on PN_TENCENT_MAP being
        // installed, which showMapSelect checks before offering this option.
        var tencentURL = "qqmap://map/routeplan?type=bike&policy=0&referer=example_referer"
        // A slat of exactly 0.0 means no start point. For example, dname "A", dlat 30.5 and dlon
        // 114.3 with slat 0.0 append only "&to=A&tocoord=30.5,114.3".
        if (slat != 0.0) {
            tencentURL += "&from=${Uri.encode(sname)}&fromcoord=${slat},${slon}"
        }
        tencentURL += "&to=${Uri.encode(dname)}&tocoord=${dlat},${dlon}"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(PN_TENCENT_MAP)
        intent.data = Uri.parse(tencentURL)
        context.startActivity(intent)
    }

    /**
     * 开启百度地图导航
     */
    fun openBaiDuNavi(
        context: Context,
        slat: Double,
        slon: Double,
        sname: String,
        dlat: Double,
        dlon: Double,
        dname: String
    ) {
        // Only the destination is sent, as latlng:lat,lon followed by the encoded name; the start
        // parameters are unused. coord_type=gcj02 declares those coordinates to be GCJ-02,
        // matching what BD09ToGCJ02 produces.
        var baiduUrl =
            "baidumap://map/direction?mode=riding&&destination=latlng:${dlat},${dlon}|name:${Uri.encode(dname)}&coord_type=gcj02"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setPackage(PN_BAIDU_MAP)
        intent.data = Uri.parse(baiduUrl)
        context.startActivity(intent)
    }
}
