/*
 * Runs a QR-code scanner screen that turns each scanned code into an order-collection request and
 * reports the outcome in a dialog. A scan result stops the scanner, refreshes the user's info
 * through getInfo, checks the user's scan_collect_mode, then posts the code together with the
 * courier's coordinates. Each response path shows a dialog whose button, cancel and dismiss
 * handlers restart scanning, so the scanner resumes once the user closes the outcome. Scanning
 * also restarts on resume and whenever a ReScanEvent arrives on the shared EventBus.
 */
package com.evsatro.normalMode.fragments

import android.app.AlertDialog
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.FragmentScanBinding
import com.evsatro.activity.GetOrderActivity
import com.evsatro.base.BaseFragment
import com.evsatro.event.ReScanEvent
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.zhy.http.okhttp.OkHttpUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import kale.ui.view.dialog.EasyDialog

import okhttp3.Call

class ScanFragment : BaseFragment() {

    var mediaPlayer: MediaPlayer? = null

    private var _binding: FragmentScanBinding? = null
    /**
     * Non-null view of _binding; it throws if read before initViews inflates the layout.
     */
    private val binding get() = _binding!!

    /**
     * Subscription to the EventBus stream, kept so onDestroy can unregister it.
     */
    private var reScanEvent: Disposable? = null

    override fun initViews(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        // Subscribes before the layout is inflated; the handler only touches binding when an event
        // arrives, so it must not fire before inflation finishes.
        initEvent()
        _binding = FragmentScanBinding.inflate(inflater, container, false)
        view = binding.root

        binding.tvLighter.setOnClickListener {
            // The torch follows the checkbox state after the toggle, so each tap flips the light
            // on or off.
            binding.tvLighter.toggle()
            binding.scanView.enableTorch(binding.tvLighter.isChecked)
        }

        // Binds the scanner to this fragment; it must run before the result listener is set and
        // before onResume starts scanning.
        binding.scanView.init(this)

        binding.scanView.setOnScanResult { result ->
            onScanQRCodeSuccess(result)
        }

    }

    private fun initEvent() {
        // Listens to every object posted on the bus and delivers it on the main thread, since it
        // touches views.
        reScanEvent = EventBus.getInstance().toObservable(
            Any::class.java
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Other event types on the shared bus are ignored.
                if (it is ReScanEvent) {
                    binding.scanView.startScan()
                }
            }
    }


    override fun onResume() {
        super.onResume()
        // Restarts scanning each time the fragment resumes, including after returning from
        // GetOrderActivity.
        binding.scanView.startScan()
    }

    /**
     * 销毁事件
     */
    override fun onDestroy() {
        EventBus.getInstance().unRegister(reScanEvent)
        super.onDestroy()
    }


    override fun fetchData() {

    }

    override fun initVariables() {
        // Loads the sound played when an order is collected.
        mediaPlayer = MediaPlayer.create(mActivity, R.raw.getorder)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // When the fragment is hidden, only the torch checkbox is cleared; the exception is caught
        // because binding may not exist yet.
        if (!isVisibleToUser) {
            try {
                binding.tvLighter.isChecked = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Hands the optional block to GetInfoCallback; onScanQRCodeSuccess puts its permission check
     * and the collect request inside this block.
     */
    private fun getInfo(success: (() -> Unit)? = null) {
        OkHttpUtils.get()
            .url(UrlConstants.GET_INFO)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .build()
            .execute(GetInfoCallback(success))
    }

    private fun onScanQRCodeSuccess(result: String) {

        // Stops scanning first so a second result cannot start another request while this one is
        // in flight; every dialog below restarts it when closed.
        binding.scanView.stopScan()
        getInfo {
            // A mode of 0 means collection is not allowed, so only a toast is shown and no request
            // is sent.
            if (GlobalVariables.INSTANCE.user.scan_collect_mode == 0) {
                CommonUtils.toast("您的团队未对您开放收单权限")
            } else {
                // The callback can arrive after the fragment is detached, when mActivity and
                // dialogs are no longer usable.
                if (!isAdded) {
                    return@getInfo
                }
                showProgressDialog()
                // The courier position is sent as "longitude,latitude", e.g. longitude 120.1 and
                // latitude 30.2 give "120.1,30.2".
                OkHttpUtils.post()
                    .url(UrlConstants.SCAN_COLLECT_ORDER)
                    .headers(CommonUtils.getHeader())
                    .tag(ScanFragment::class.java)
                    .addParams(
                        "courier_tag",
                        "${GlobalVariables.INSTANCE.longitude},${GlobalVariables.INSTANCE.latitude}"
                    )
                    .addParams("qrcode", result)
                    .build()
                    .execute(object : JSONCallBack() {
                        // Network failure: shows a dialog offering either to keep scanning or to
                        // switch to manual order entry in GetOrderActivity.
                        override fun onError(call: Call, e: Exception, id: Int) {
                            if (!isAdded) {
                                return
                            }
                            dismissProgressDialog()
                            EasyDialog.Builder(mActivity)
                                .setTitle("收单失败")
                                .setMessage("服务器异常")
                                .setNeutralButton("知道了") { dialog, _ ->
                                    dialog.dismiss()
                                    binding.scanView.startScan()
                                }
                                .setNegativeButton("切换录码") { _, _ ->
                                    startActivity(
                                        Intent(
                                            mActivity,
                                            GetOrderActivity::class.java
                                        )
                                    )
                                }
                                .setOnDismissListener {
                                    // Dismiss and cancel also restart scanning, so the scanner
                                    // resumes however the dialog is closed.
                                    binding.scanView.startScan()
                                }
                                .setOnCancelListener {
                                    binding.scanView.startScan()
                                }
                                .show()
                        }

                        override fun onResponse(response: JSONObject?, id: Int) {
                            if (!isAdded) {
                                return
                            }
                            dismissProgressDialog()
                            // A null body is handled the same way as a network error.
                            if (response == null) {
                                EasyDialog.Builder(mActivity)
                                    .setTitle("收单失败")
                                    .setMessage("服务器异常")
                                    .setPositiveButton("知道了") { dialog, _ ->
                                        dialog.dismiss()
                                        binding.scanView.startScan()
                                    }
                                    .setNegativeButton("切换录码") { _, _ ->
                                        startActivity(
                                            Intent(
                                                mActivity,
                                                GetOrderActivity::class.java
                                            )
                                        )
                                    }
                                    .setOnDismissListener {
                                        binding.scanView.startScan()
                                    }
                                    .setOnCancelListener {
                                        binding.scanView.startScan()
                                    }
                                    .show()
                                return
                            }
                            // Any code other than 200 is a failure; its server message is shown as
                            // the dialog text.
                            if (response.getIntValue("code") != 200) {
                                // Code 314 ends handling with no dialog.
                                if (response.getIntValue("code") == 314) {
                                    return
                                }
                                EasyDialog.Builder(mActivity)
                                    .setTitle("收单失败")
                                    .setMessage(response.getString("message"))
                                    .setPositiveButton("知道了") { dialog, _ ->
                                        dialog.dismiss()
                                        binding.scanView.startScan()
                                    }
                                    .setNegativeButton(
                                        if ((response.getString("message") ?: "").contains("专人直送")) {
                                            null
                                        } else {
                                            "切换录码"
                                        }
                                    ) { _, _ ->
                                        startActivity(
                                            Intent(
                                                mActivity,
                                                GetOrderActivity::class.java
                                            )
                                        )
                                    }
                                    .setOnCancelListener {
                                        binding.scanView.startScan()
                                    }
                                    .setOnDismissListener {
                                        binding.scanView.startScan()
                                    }
                                    .show()
                            } else {
                                // A missing is_special_delivery field defaults to "0"; only the
                                // exact string "1" marks the order as special delivery.
                                val isSpecialDelivery =
                                    (response.getJSONObject("data")
                                        .getString("is_special_delivery")
                                        ?: "0") == "1"
                                // A plain AlertDialog is used here so the code below can keep a
                                // reference to it for the delayed auto-close.
                                val alertDialog = AlertDialog.Builder(mActivity).create()
                                alertDialog.setTitle(if (isSpecialDelivery) "提示" else "收单成功")
                                // Special-delivery orders get an explanatory notice; other orders
                                // show only the success title.
                                alertDialog.setMessage(
                                    if (isSpecialDelivery)
                                        "该订单专人直送订单，接单后，为保证订单配送，直至订单完成前，您将无法无法转单及接新单。"
                                    else
                                        null
                                )
                                alertDialog.setButton(
                                    AlertDialog.BUTTON_POSITIVE,
                                    "知道了"
                                ) { dialog, _ ->
                                    dialog.dismiss()
                                    binding.scanView.startScan()
                                }
                                alertDialog.setOnCancelListener {
                                    binding.scanView.startScan()
                                }
                                alertDialog.setOnDismissListener {
                                    binding.scanView.startScan()
                                }
                                alertDialog.show()
                                // The success sound plays for both normal and special-delivery
                                // orders.
                                mediaPlayer?.start()
                                // Only normal orders auto-close; the special-delivery notice stays
                                // until the user closes it.
                                if (!isSpecialDelivery) {
                                    // Auto-close the success dialog after a short delay
                                    Handler(Looper.myLooper()!!).postDelayed({
                                        try {
                                            // Acts only if the user has not already closed the
                                            // dialog, so it is never dismissed twice.
                                            if (alertDialog.isShowing) {
                                                alertDialog.dismiss()
                                                binding.scanView.stopScan()
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }, 1500)
                                }
                            }
                        }
                    })
            }
        }
    }

}
