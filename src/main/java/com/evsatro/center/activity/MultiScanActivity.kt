/*
 * Runs the camera scanner screen for receiving orders and sends each scanned code to the server in
 * one of three modes: single scan, continuous scan, or self-pickup. A result arrives through the
 * scan view callback, which stops scanning and branches on the mode field. Each branch then starts
 * the scanner again in one of these ways: a dialog button or cancel, a delayed post on the main
 * handler, or onResume when a pushed activity closes. In continuous mode the activity keeps its
 * own tallies in three collections, refreshes the counters shortly after each request ends, and
 * hands both order lists to the result screen.
 */
package com.evsatro.center.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityCenterMultiScanBinding
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseActivity
import com.evsatro.center.model.CenterOrder
import com.evsatro.center.model.ScanResultOrder
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import java.io.Serializable

class MultiScanActivity : BaseActivity(), View.OnClickListener {

    private val binding: ActivityCenterMultiScanBinding by lazy {
        ActivityCenterMultiScanBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Tracks the torch state so lighterToggle knows which way to flip it; it starts off.
     */
    private var lighterOn = false

    /**
     * Selected scan mode, as set by changeMode: 0 single, 1 continuous, 2 self-pickup.
     * onScanQRCodeSuccess branches on it.
     */
    private var mode: Int = 0

    // 计数
    private val sucOrders: ArrayList<ScanResultOrder> = ArrayList()
    /**
     * Latest failure per code in continuous mode. addFailOrder replaces an earlier failure for the
     * same code, and addSucOrder removes it, so each code appears here at most once.
     */
    private val failOrders: ArrayList<ScanResultOrder> = ArrayList()
    /**
     * Distinct codes sent to the continuous-scan endpoint. Because it is a set, rescanning a
     * failed code does not raise the total; for example, scanning A, B, then A again gives 2.
     */
    private val scanCountSet: MutableSet<String> = HashSet()

    /**
     * Single Toast reused by showToast, created on first use.
     */
    private var toast: Toast? = null

    /**
     * Main-thread handler for delayed scan restarts and counter refreshes. It is assigned in
     * initVariables and dereferenced with !!, so that must run before any scan result arrives or
     * onDestroy is called.
     */
    private var handler: Handler? = null

    /**
     * Inflates the lazy binding, makes the bar full-screen, and routes every clickable view to
     * onClick.
     */
    override fun initView() {
        setContentView(binding.root)

        ImmersionBar.with(this).fullScreen(true).init()

        binding.btnBack.setOnClickListener(this)
        binding.tvCheckMultiScanResult.setOnClickListener(this)
        binding.ivLighter.setOnClickListener(this)
        binding.tvInput.setOnClickListener(this)
        binding.llModeSingle.setOnClickListener(this)
        binding.llModeMulti.setOnClickListener(this)
        binding.llModeCustomer.setOnClickListener(this)

        binding.tvTitle.text = "扫码收单"
    }

    /**
     * Hooks the scan view to this activity and forwards each decoded string to
     * onScanQRCodeSuccess.
     */
    override fun initVariables() {
        handler = Handler(
            getMainLooper()
        )
        binding.scanView.init(this)
        binding.scanView.setOnScanResult { result ->
            onScanQRCodeSuccess(result)
        }
    }

    fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * Starts scanning whenever the screen comes back. This is what resumes the camera after a
     * pushed result screen closes, because the paths that open one never restart the scanner
     * themselves.
     */
    override fun onResume() {
        super.onResume()
        binding.scanView.startScan()
    }

    /**
     * The self-pickup mode button only shows for users whose is_transfer is 1, and the screen
     * always opens in single mode.
     */
    override fun fetchData() {
        if (GlobalVariables.INSTANCE.user.is_transfer == 1) {
            binding.llModeCustomer.visibility = View.VISIBLE
        } else {
            binding.llModeCustomer.visibility = View.GONE
        }

        changeMode(0)
    }

    /**
     * Stops the scanner first so no second result is delivered while a request or dialog is
     * pending; each mode handler must start it again. In single mode, text starting with the
     * center_qr string takes the sticker path, and anything else is sent as an internal order
     * code.
     */
    private fun onScanQRCodeSuccess(result: String) {
        binding.scanView.stopScan()

        when (mode) {
            0 -> {
// 单次扫码
                if (result.startsWith(resources.getString(R.string.center_qr))) {
                    dealStickerOrder(result)
                } else {
                    dealInsideOrder(result)
                }
            }

            1 -> {
// 连续扫码
                dealMultiScanOrder(result)
            }

            2 -> scanOverOrder(result)
        }
    }

    /**
     * 处理外卖小票单号条形码
     */
    private fun dealStickerOrder(result: String) {
        val front: String = resources.getString(R.string.center_qr)
        // Strips the R.string.center_qr prefix, splits on "_" and takes the fourth field. For
        // example, prefix + "a_b_c_123" sends code "123". A code with fewer than four fields
        // shows a dialog and scanning restarts.
        val code = result.replace(front.toRegex(), "").split("_".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray().getOrNull(3) ?: run {
            showAlertDialog(
                "无效的二维码", "确认",
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    binding.scanView.startScan()
                },
                DialogInterface.OnCancelListener { binding.scanView.startScan() })
            return
        }
        // Only the extracted field is posted as "code". On success, the raw data object and the
        // code go to ScanResultNoInfoActivity and this screen finishes, so the scanner is not
        // restarted on that path.
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.CHECK_CENTER_QR_ORDER)
            .headers(CommonUtils.header)
            .tag(MultiScanActivity::class.java)
            .addParams("code", code)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    showAlertDialog(
                        "网络异常", "确认",
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            binding.scanView.startScan()
                        },
                        DialogInterface.OnCancelListener { binding.scanView.startScan() })
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    // A null parsed response is handled the same way as a network error.
                    if (response == null) {
                        showAlertDialog(
                            "网络异常", "确认",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            },
                            DialogInterface.OnCancelListener { binding.scanView.startScan() })
                        return
                    }
                    // Any code other than 200 shows the server's message field in the dialog.
                    if (response.getIntValue("code") != 200) {
                        val message = response.getString("message")
                        showAlertDialog(
                            message, "确认",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            },
                            DialogInterface.OnCancelListener { binding.scanView.startScan() })
                    } else {
                        val data = response.getJSONObject("data")
                        val intent = Intent(
                            this@MultiScanActivity,
                            ScanResultNoInfoActivity::class.java
                        )
                        intent.putExtra("data", data.toJSONString())
                        intent.putExtra("code", code)
                        startActivity(intent)
                        finish()
                    }
                }
            })
    }

    /**
     * 处理超市内部单号
     */
    private fun dealInsideOrder(result: String?) {
        // Sends the whole scanned text as "codes", with no prefix handling.
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.CREATE_CENTER_ORDER)
            .headers(CommonUtils.header)
            .tag(MultiScanActivity::class.java)
            .addParams("codes", result)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    showAlertDialog(
                        "网络异常", "确认",
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            binding.scanView.startScan()
                        },
                        DialogInterface.OnCancelListener { binding.scanView.startScan() })
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()

                    if (response == null) {
                        showAlertDialog(
                            "网络异常", "确认",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            },
                            DialogInterface.OnCancelListener { binding.scanView.startScan() })
                        return
                    }
                    // Code 200 means the order was received, and the toast restarts scanning after
                    // 2000 ms. Code 202 returns order details in data, which are parsed into
                    // CenterOrder and shown in ScanResultWithInfoActivity; scanning resumes
                    // through onResume on return. Any other code shows the message.
                    if (response.getIntValue("code") == 200) {
                        showToast("收单成功", null)
                    } else if (response.getIntValue("code") == 202) {
                        val intent = Intent()
                        intent.putExtra(
                            "order", JSON.parseObject(
                                response.getString("data"), CenterOrder::class.java
                            ) as Serializable?
                        )
                        intent.setClass(
                            this@MultiScanActivity,
                            ScanResultWithInfoActivity::class.java
                        )
                        startActivity(intent)
                    } else {
                        val message = response.getString("message")
                        showAlertDialog(
                            message, "确认",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            },
                            DialogInterface.OnCancelListener { binding.scanView.startScan() })
                    }
                }
            })
    }

    /**
     * 处理连续扫码
     */
    private fun dealMultiScanOrder(result: String) {
        // The progress dialog goes up before the duplicate check, so both branches must dismiss
        // it.
        showProgressDialog()

        // 如果已经成功了，就不重复请求接口了
        if (isSucceed(result)) {
            // A code already in sucOrders is not sent again. The scanner restarts after 500 ms,
            // which spaces out re-reads of a code still in front of the camera.
            handler!!.postDelayed({
                dismissProgressDialog()
                binding.scanView.startScan()
            }, 500)
        } else {
            // The code is counted before the request, so it counts toward the total even when the
            // request fails.
            addScanCount(result)
            OkHttpUtils.get()
                .url(UrlConstants.CONTINUITY_SCAN_CODE)
                .headers(CommonUtils.header)
                .addParams("codes", result)
                .build()
                .execute(object : JSONCallBack() {
                    // Every outcome builds a ScanResultOrder keyed by the scanned code. A null
                    // response or onError records "网络异常", and a non-200 code records the server
                    // message. A 200 with data.result equal to the string "1" is a success
                    // carrying num and order_no; any other result is a failure carrying data.msg.
                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
// 网络异常
                            val order: ScanResultOrder =
                                ScanResultOrder.Builder().setIsSuc(false).setOrderNum("")
                                    .setTradeNo("")
                                    .setReasonDesc("网络异常").setCode(result).build()
                            addFailOrder(order)
                            return
                        }
                        if (response.getIntValue("code") != 200) {
// 接口反馈失败
                            val order: ScanResultOrder =
                                ScanResultOrder.Builder().setIsSuc(false).setOrderNum("")
                                    .setTradeNo("")
                                    .setReasonDesc(response.getString("message")).setCode(result)
                                    .build()
                            addFailOrder(order)
                        } else {
                            val data = response.getJSONObject("data")
                            if (data.getString("result") == "1") {
// 成功
                                val order: ScanResultOrder =
                                    ScanResultOrder.Builder().setIsSuc(true)
                                        .setOrderNum(data.getString("num"))
                                        .setTradeNo(data.getString("order_no"))
                                        .setReasonDesc("收单成功").setCode(result).build()
                                addSucOrder(order)
                            } else {
// 失败
                                val order: ScanResultOrder =
                                    ScanResultOrder.Builder().setIsSuc(false)
                                        .setOrderNum(data.getString("num"))
                                        .setTradeNo(data.getString("order_no"))
                                        .setReasonDesc(data.getString("msg")).setCode(result).build()
                                addFailOrder(order)
                            }
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        val order: ScanResultOrder =
                            ScanResultOrder.Builder().setIsSuc(false).setOrderNum("")
                                .setTradeNo("")
                                .setReasonDesc("网络异常").setCode(result).build()
                        addFailOrder(order)
                    }

                    // OkHttpUtils calls this after onResponse or onError, so the dialog is
                    // dismissed and scanning restarts once per request whatever the outcome. The
                    // counters refresh 200 ms later.
                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                        dismissProgressDialog()
                        binding.scanView.startScan()

                        handler!!.postDelayed({ notifyMultiScanResult() }, 200)
                    }
                })
        }
    }

    private fun addScanCount(code: String) {
        scanCountSet.add(code)
    }

    /**
     * A success clears any earlier failure for the same code and is stored only once. For example,
     * if A fails and is then rescanned successfully, failures go from 1 to 0 and successes from 0
     * to 1.
     */
    private fun addSucOrder(order: ScanResultOrder) {
        if (isFailed(order.code)) {
            removeOrderFromFailed(order.code)
        }

        if (!isSucceed(order.code)) {
            sucOrders.add(order)
        }
    }

    /**
     * Replaces an earlier failure for the code rather than adding a second entry; it does not look
     * at sucOrders.
     */
    private fun addFailOrder(order: ScanResultOrder) {
        if (isFailed(order.code)) {
            removeOrderFromFailed(order.code)
        }

        failOrders.add(order)
    }

    /**
     * Linear search over the list; Kotlin == compares the code strings by content.
     */
    private fun isSucceed(code: String): Boolean {
        for (order: ScanResultOrder in sucOrders) {
            if (order.code == code) {
                return true
            }
        }
        return false
    }

    private fun isFailed(code: String): Boolean {
        for (order: ScanResultOrder in failOrders) {
            if (order.code == code) {
                return true
            }
        }
        return false
    }

    /**
     * Removes only the first match and breaks at once, which also stops the for loop from
     * continuing over a list it has just changed.
     */
    private fun removeOrderFromFailed(code: String) {
        for (order: ScanResultOrder in failOrders) {
            if (order.code == code) {
                failOrders.remove(order)
                break
            }
        }
    }

    /**
     * In self-pickup mode, posts the scanned text as "codes". On 200, data is parsed into
     * CenterOrder and opened in ScanOverOrderActivity, and scanning resumes through onResume on
     * return. Failures show a dialog that restarts scanning.
     */
    private fun scanOverOrder(result: String?) {
        showProgressDialog()
        OkHttpUtils.post()
            .url(UrlConstants.SELF_TAKE_QR_ORDER)
            .headers(CommonUtils.header)
            .addParams("codes", result)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    showAlertDialog(
                        "网络异常", "确认",
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            binding.scanView.startScan()
                        },
                        DialogInterface.OnCancelListener { binding.scanView.startScan() })
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        showAlertDialog(
                            "网络异常", "确认",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            },
                            DialogInterface.OnCancelListener { binding.scanView.startScan() })
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        val message = response.getString("message")
                        showAlertDialog(
                            message, "确认",
                            DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                binding.scanView.startScan()
                            },
                            DialogInterface.OnCancelListener { binding.scanView.startScan() })
                    } else {
                        val intent = Intent()
                        intent.putExtra(
                            "order", JSON.parseObject(
                                response.getString("data"), CenterOrder::class.java
                            ) as Serializable?
                        )
                        intent.setClass(
                            this@MultiScanActivity,
                            ScanOverOrderActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
            })
    }

    /**
     * Writes three counts: distinct codes scanned, stored successes and stored failures.
     */
    private fun notifyMultiScanResult() {
        binding.tvScanMultiCount.setText(scanCountSet.size.toString())
        binding.tvScanMultiSucCount.setText(sucOrders.size.toString())
        binding.tvScanMultiFailCount.setText(failOrders.size.toString())
    }

    /**
     * Passes both lists as parcelable array list extras, which requires ScanResultOrder to be
     * Parcelable.
     */
    private fun checkMultiScanResult() {
        val intent = Intent(this, SucAndFailOrderActivity::class.java)
        intent.putParcelableArrayListExtra("sucOrders", sucOrders)
        intent.putParcelableArrayListExtra("failOrders", failOrders)
        startActivity(intent)
    }

    private fun goToInput() {
        startActivity(Intent(this, InputCodeActivity::class.java))
    }

    /**
     * Switches the torch through the scan view and flips lighterOn; the lighter_off icon is set
     * when turning it off.
     */
    private fun lighterToggle() {
        if (lighterOn) {
            binding.ivLighter.setImageResource(R.drawable.lighter_off)
            binding.scanView.enableTorch(false)
            lighterOn = false
        } else {
            binding.scanView.enableTorch(true)
            lighterOn = true
        }
    }

    /**
     * 0 单次   1 连续  2 自提
     */
    private fun changeMode(position: Int) {
        // position must be 0, 1 or 2 because it indexes both the image-view array and the drawable
        // array. The continuous-scan counters panel shows only in mode 1. All three icons are
        // reset to their off images, then the selected one gets its on image; for example,
        // position 2 gives ivCustomer self_take_scan_on.
        mode = position
        if (position != 1) {
            binding.llMultiScanResult.visibility = View.GONE
        } else {
            binding.llMultiScanResult.visibility = View.VISIBLE
        }

        val modeImg =
            arrayOf(binding.ivSingleScan, binding.ivMultiScan, binding.ivCustomer)
        binding.ivSingleScan.setImageResource(R.drawable.single_scan_off)
        binding.ivMultiScan.setImageResource(R.drawable.multi_scan_off)
        binding.ivCustomer.setImageResource(R.drawable.self_take_scan_off)
        modeImg[position].setImageResource(
            intArrayOf(
                R.drawable.single_scan_on,
                R.drawable.multi_scan_on,
                R.drawable.self_take_scan_on
            )[position]
        )
    }

    /**
     * Clicks are matched by view id, and ids not listed do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.tv_input -> goToInput()
            R.id.iv_lighter -> lighterToggle()
            R.id.ll_mode_single -> changeMode(0)
            R.id.ll_mode_multi -> changeMode(1)
            R.id.ll_mode_customer -> changeMode(2)
            R.id.tv_check_multi_scan_result -> checkMultiScanResult()
            else -> {}
        }
    }

    /**
     * Drops pending delayed scan restarts and counter refreshes so none of them run after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        handler!!.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Reuses one Toast placed at top center, 80 dp down, with a freshly inflated layout on each
     * call; the content line is hidden when content is null or empty. It also schedules the
     * scanner restart 2000 ms later, so its callers do not restart it. Exceptions are printed and
     * swallowed.
     */
    private fun showToast(title: String?, content: String?) {
        try {
            if (toast == null) {
                toast = Toast(this)
                toast!!.setDuration(Toast.LENGTH_SHORT)
                toast!!.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, CommonUtils.dp2px(80f))
            }
            val toastView = LayoutInflater.from(this).inflate(R.layout.layout_toast, null)
            val tvTitle = toastView.findViewById<TextView>(R.id.tv_title)
            val tvContent = toastView.findViewById<TextView>(R.id.tv_content)
            tvTitle.setText(title)
            if (TextUtils.isEmpty(content)) {
                tvContent.visibility = View.GONE
            } else {
                tvContent.visibility = View.VISIBLE
                tvContent.text = content
            }
            toast!!.setView(toastView)
            toast!!.show()

            handler!!.postDelayed({ binding.scanView.startScan() }, 2000)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared dialog with a single positive button. Callers pass listeners that restart scanning
     * both on the button and on cancel, such as a back press, so the scanner resumes either way.
     */
    private fun showAlertDialog(
        message: String,
        positiveButtonText: String,
        onPositiveClickListener: DialogInterface.OnClickListener?,
        onCancelListener: DialogInterface.OnCancelListener?
    ) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(positiveButtonText, onPositiveClickListener)
            .setOnCancelListener(onCancelListener)
            .show()
    }
}
