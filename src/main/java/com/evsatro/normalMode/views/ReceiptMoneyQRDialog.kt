/*
 * Shows a payment QR code for one order and confirms delivery once payment is checked. fetchData
 * asks the server for two code image URLs, reveals a tab for each non-empty one and picks one
 * through switchQRCode, which highlights the matching tvs and lines entry and loads that URL into
 * ivQr. The back button runs checkPayStatus, where type picks between a server payment query and a
 * direct confirmation. Paid status or a confirmed unpaid notice dismisses the dialog and invokes
 * onPaySuccess. Every request is tagged with this class, and both cancel and dismiss cancel
 * requests carrying that tag.
 */
package com.evsatro.normalMode.views

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.DialogReceiptMoneyQrBinding
import com.evsatro.base.BaseDialogFragment
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.ImageLoader
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call

class ReceiptMoneyQRDialog : BaseDialogFragment(), View.OnClickListener {
    /**
     * Invoked right after dismiss(), either when the server reports the order paid or when the
     * courier confirms from the unpaid view.
     */
    var onPaySuccess: (() -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(args: Bundle?) = ReceiptMoneyQRDialog().apply {
            arguments = args
        }
    }

    private var order_id: String? = null
    private var order_price: String? = null
    private var wx_url = ""
    private var ali_url = ""
    /**
     * Index 0 is the WeChat tab and index 1 the Alipay tab, matching switchQRCode's index and the
     * URL it loads; initViews fills both arrays.
     */
    private val tvs = arrayOfNulls<TextView>(2)
    private val lines = arrayOfNulls<View>(2)
    /**
     * Created on first access, and initViews hands its root to the dialog as the view.
     */
    val binding by lazy { DialogReceiptMoneyQrBinding.inflate(layoutInflater) }
    private var type = 1 // 0：已显示未支付提示，点击直接确认送达；1：点击先查询支付状态

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before the window's content is set, which is
        // why it comes first here.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        view = binding.root
        binding.btnBack.setOnClickListener { checkPayStatus() }
        binding.llWxpay.setOnClickListener(this)
        binding.llAlipay.setOnClickListener(this)
        binding.btnRepay.setOnClickListener(this)
        tvs[0] = binding.tvWxpay
        tvs[1] = binding.tvAlipay
        lines[0] = binding.lineWxpay
        lines[1] = binding.lineAlipay
    }

    override fun initVariables() {
        order_id = arguments?.getString("order_id")
        // A missing price argument is shown as "0".
        order_price = arguments?.getString("order_price") ?: "0"
        dialog!!.window!!.apply {
            setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            // With a transparent background, match-parent width and 42dp decor padding on each
            // side, the dialog appears as a card inset from the screen edges.
            decorView.setPadding(CommonUtils.dp2px(42f),0, CommonUtils.dp2px(42f),0)
        }.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.let { dialog!!.window!!.attributes = it }
    }

    override fun fetchData() {
        // The loading drawable stays in place until a URL is loaded or an error leaves it there.
        binding.ivQr.setImageResource(R.drawable.ic_loading)
        OkHttpUtils.get().url(UrlConstants.GET_PAY_CODE_IMG)
            .addParams("order_id", order_id)
            .headers(CommonUtils.getHeader())
            .tag(ReceiptMoneyQRDialog::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    val code = response.getIntValue("code")
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val jsonObject = response.getJSONObject("data")
                        wx_url = jsonObject.getString("wx_url")
                        ali_url = jsonObject.getString("ali_url")
                        // If both URLs are equal, no tab is revealed, a tip is shown instead and
                        // the shared code is loaded through index 0.
                        if (wx_url == ali_url) {
                            binding.tvQrTip.visibility = View.VISIBLE
                            switchQRCode(0)
                        } else {
                            if (!TextUtils.isEmpty(wx_url)) binding.llWxpay.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(ali_url)) binding.llAlipay.visibility = View.VISIBLE
                        }
                        binding.tvPrice.text = order_price
                        // The WeChat code is preferred whenever its URL is non-empty, and
                        // otherwise index 1 is chosen.
                        if (!TextUtils.isEmpty(wx_url) && !TextUtils.isEmpty(ali_url)) {
                            switchQRCode(0)
                        } else if (!TextUtils.isEmpty(wx_url)) {
                            switchQRCode(0)
                        } else {
                            switchQRCode(1)
                        }
                    }
                }
            })
    }

    private fun switchQRCode(index: Int) {
        // All tabs are reset to gray with no underline first, so exactly one tab ends up
        // highlighted.
        for (i in tvs.indices) {
            tvs[i]!!.setTextColor(android.graphics.Color.parseColor("#333333"))
        }
        for (i in lines.indices) {
            lines[i]!!.visibility = View.GONE
        }
        // The index must be 0 or 1, since both arrays have two slots.
        tvs[index]!!.setTextColor(resources.getColor(R.color.text_blue))
        lines[index]!!.visibility = View.VISIBLE
        when (index) {
            0 -> ImageLoader.loadImageFromHttp(this, wx_url, R.drawable.ic_loading, binding.ivQr)
            1 -> ImageLoader.loadImageFromHttp(this, ali_url, R.drawable.ic_loading, binding.ivQr)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_wxpay -> switchQRCode(0)
            R.id.ll_alipay -> switchQRCode(1)
            // Hides the unpaid notice and returns to query mode, so the next back press checks
            // payment with the server again.
            R.id.btn_repay -> {
                binding.btnRepay.visibility = View.GONE
                binding.tvPayTips.visibility = View.GONE
                binding.btnBack.text = "确认送达"
                type = 1
            }
        }
    }

    /**
     * Shown after a status check that does not report the order as paid, and it switches the back
     * button to direct confirmation.
     */
    fun showUnPayView() {
        binding.btnRepay.visibility = View.VISIBLE
        binding.tvPayTips.visibility = View.VISIBLE
        binding.btnBack.text = "已核实，确认送达"
        type = 0
    }

    private fun checkPayStatus() {
        // Type 0 means the unpaid notice is already showing, so the courier's confirmation
        // finishes delivery without another query.
        if (type == 0) {
            dismiss()
            onPaySuccess?.invoke()
            return
        }
        showProgressDialog()
        val params = HashMap<String, String?>()
        params["order_id"] = order_id
        // check_pay is set to "1" for every status query.
        params["check_pay"] = "1"
        OkHttpUtils.get().url(UrlConstants.CHECK_PAY_CODE_IMG_PAY_STATUS)
            .headers(CommonUtils.getHeader())
            .tag(ReceiptMoneyQRDialog::class.java)
            .params(params)
            .build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject, id: Int) {
                    dismissProgressDialog()
                    val code = response.getIntValue("code")
                    if (code == 200) {
                        try {
                            val data = response.getJSONObject("data")
                            // A missing pay_status counts as "1", and only the exact value "0" is
                            // treated as paid.
                            val pay = data.getString("pay_status") ?: "1"
                            if (pay == "0") {
                                dismiss()
                                onPaySuccess?.invoke()
                            } else {
                                showUnPayView()
                            }
                        } catch (e: Exception) {
                            showUnPayView()
                        }
                    } else {
                        // A non-200 code shows the generic network toast instead of the server
                        // message that fetchData displays.
                        CommonUtils.toast("网络异常")
                    }
                }
            })
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // The tag is the class, not this instance, so this cancels requests from any
        // ReceiptMoneyQRDialog.
        OkHttpUtils.getInstance().cancelTag(ReceiptMoneyQRDialog::class.java)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal covers paths that skip onCancel, such as the dismiss() calls in
        // checkPayStatus.
        OkHttpUtils.getInstance().cancelTag(ReceiptMoneyQRDialog::class.java)
    }
}
