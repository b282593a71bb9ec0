/*
 * Shows a courier's account balance screen and decides where a withdraw or receipt-settings tap
 * leads. Each resume starts three independent requests: balance, withdraw type and courier config.
 * Their responses arrive in any order and fill shared fields: bind, withdraw_type and
 * apply_withdraw_type come from the withdraw-type response, and courier_withdraw_type comes from
 * the config response. Click handlers read these fields at tap time, so a tap before a response
 * lands sees the previous or initial values. All requests carry this class as their tag, so
 * onDestroy can cancel them together.
 */
package com.evsatro.activity

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.DialogInterface
import android.content.Intent
import android.text.Html
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityAccountBalanceBinding
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseActivity
import com.evsatro.http.HttpMethod
import com.evsatro.http.UrlConstants
import com.evsatro.global.GlobalVariables
import com.evsatro.pop.CommonTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.DialogUtils
import com.evsatro.util.throttleClicks
import com.evsatro.views.SimpleDialog
import com.lxj.xpopup.core.BasePopupView
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

/**
 * @description：账户余额activity
 */
class AccountBalanceActivity : BaseActivity(), View.OnClickListener {

    /**
     * onHttpRequest compares its flag against these constants to tell which response it is
     * handling.
     */
    private val GET_BALANCE = 0x1
    private val GET_WITHDRAW_TYPE = 0x2  //提现配置
    private val GET_CONFIG = 0x3

    private var bind = 0  //绑定状态： 0 未绑定 1 已绑定
    /**
     * Starts as an empty string and is set only by a successful getCourierConf response. Screens
     * opened before that response arrives receive an empty extra.
     */
    private var courier_withdraw_type = ""
    //提现方式： 2 微信打款 3 支付宝打款
    private var withdraw_type = ""
    /**
     * Read by the withdraw button before any other check. A value of "2" blocks withdrawal
     * whatever the balance or bind state.
     */
    private var apply_withdraw_type = ""

    /**
     * Inflated on first access. setContentView in initView is the first access, so views exist
     * before any click listener or response touches them.
     */
    private val binding by lazy {
        ActivityAccountBalanceBinding.inflate(layoutInflater)
    }

    override fun initVariables() {

    }

    override fun initView() {
        setContentView(binding.root)
        ImmersionBar.with(this).transparentBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(false)
            .navigationBarColor(R.color.white)
            .init()
        binding.tvBack.setOnClickListener(this)
        binding.llReceiptSetting.setOnClickListener(this)
        binding.llWithdrawHistory.setOnClickListener(this)
        binding.llFundsDetails.setOnClickListener(this)
        binding.tvTitle.text = "我的账户"
    }

    override fun fetchData() {
        // Dismissed in onHttpRequest by whichever of the two doHttp responses arrives first,
        // whether it succeeds or fails.
        showProgressDialog()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so balance, bind state, withdraw type and courier
        // config are refreshed after coming back from withdraw or settings pages, not just on first
        // launch.
        doHttp(
            GET_WITHDRAW_TYPE,
            HttpMethod.GET,
            UrlConstants.GET_WITHDRAW_TYPE,
            null, javaClass
        )
        doHttp(GET_BALANCE, HttpMethod.GET, UrlConstants.GET_BALANCE,null, javaClass)
        getCourierConf()
    }

    /**
     * 获取配送员配置
     */
    private fun getCourierConf(){
        // Sent with OkHttpUtils directly instead of doHttp, so its result never reaches
        // onHttpRequest and never dismisses the progress dialog.
        OkHttpUtils.get()
            .url(UrlConstants.GET_COURIER_CONF)
            .headers(CommonUtils.getHeader())
            .tag(javaClass)
            .build()
            .execute(object : StringCallback() {
                // A failed request leaves courier_withdraw_type at its previous value.
                override fun onError(call: Call?, e: Exception?, id: Int) {

                }

                override fun onResponse(resp: String?, id: Int) {
                    try {
                        val res = JSONObject.parseObject(resp)
                        val code = res.getIntValue("code")
                        // Any code other than 200 is ignored silently. No toast is shown, unlike
                        // in onHttpRequest.
                        if (code == 200) {
                            val jsonObject = JSON.parseObject(res.getString("data"))
                            courier_withdraw_type = jsonObject.getString("courier_withdraw_type")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            })
    }

    override fun onHttpRequest(
        flag: Int,
        res: JSONObject?
    ) {
        // The progress dialog is dismissed before any checks, so it closes even on a null or
        // failed response.
        dismissProgressDialog()
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        val code = res.getInteger("code")
        // getInteger yields null when "code" is missing. getIntValue below yields 0 in that case,
        // so a missing code is toasted by the outer else.
        if (code == null || code != 200) {
            if (res.getIntValue("code") == 204) {
                // Only a code 204 on the GET_CONFIG flag opens this dialog. A 204 on any other
                // flag falls back to a plain toast.
                if (flag == GET_CONFIG) {
                    val builder = AlertDialog.Builder(this)
                    builder.setMessage(res.getString("message"))
                        .setPositiveButton(
                            "前往设置"
                        ) { dialog, which ->
                            dialog.dismiss()
                            val intent = Intent(
                                this,
                                WithdrawSettingActivity::class.java
                            )
                            intent.putExtra(
                                "courier_withdraw_type",
                                courier_withdraw_type
                            )
                            startActivity(intent)
                            // The balance screen closes once the settings screen starts, so the
                            // next visit to it reloads everything.
                            finish()
                        }
                        .setNegativeButton(
                            "取消"
                        ) { dialog, which -> dialog.dismiss() }
                        .setOnCancelListener { finish() }
                        .show()
                } else {
                    CommonUtils.toast(res.getString("message"))
                }
            } else {
                CommonUtils.toast(res.getString("message"))
            }
            return
        }
        if (flag == GET_BALANCE) {
            val json = JSON.parseObject(res.getString("data"))
            binding.tvBalance.text = json.getString("balance")
            binding.tvCanWithdraw.text =
                "可提现金额：￥${json.getString("can_withdraw") ?: "0"}"
            binding.tvWithdraw.text = "提现中：￥${json.getString("withdraw") ?: "0"}"
            // Only the exact string "1" enables withdrawal. Any other value, including absent,
            // greys the button.
            val enableWithdraw = json.getString("enable_withdraw") ?: "0"
            if (enableWithdraw == "1") {
                binding.btnWithdraw.setBackgroundResource(R.drawable.bg_corner_30dp_white)
            } else {
                binding.btnWithdraw.setBackgroundResource(R.drawable.bg_corner_30dp_grey)
            }
            // The button stays clickable when greyed. The handler below chooses what to show, and
            // enableWithdraw is the value captured when this response arrived.
            binding.btnWithdraw.throttleClicks {
                if (apply_withdraw_type == "2") {
                    CommonTipsPop(
                        this@AccountBalanceActivity,
                        "提示",
                        "当前配送团队与您设置的提现方式为\n【线下结算】\n暂不支持申请提现，如有疑问请咨询配送团队",
                        "知道了", "联系团队",{ view: BasePopupView? ->
                            view?.dismiss()
                        },{ view: BasePopupView? ->
                            view?.dismiss()
                            // Falls back to an empty phone number when there is no user or team.
                            DialogUtils.telBottomPop(
                                this@AccountBalanceActivity,
                                GlobalVariables.INSTANCE.getUser()?.team?.team_contact_tel ?: ""
                            )
                        }
                    ).show()
                    return@throttleClicks
                }
                if (enableWithdraw == "1") {
                    // A bind value other than 0 or 1 does nothing on tap.
                    if (bind == 1) {
                        val intent = Intent(this, ApplyWithdrawActivity::class.java)
                        intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                        intent.putExtra("withdraw_type", withdraw_type)
                        startActivity(intent)
                    } else if (bind == 0) {
                        // An unbound account may still apply when withdraw_type is "1". Type "2"
                        // prompts for WeChat binding, and every other value, including "3" and
                        // empty, prompts for Alipay.
                        if (withdraw_type == "1") {
                            val intent = Intent(this, ApplyWithdrawActivity::class.java)
                            intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                            intent.putExtra("withdraw_type", withdraw_type)
                            startActivity(intent)
                        } else if (withdraw_type == "2") {
                            showWechatDialog()
                        } else {
                            showAlipayDialog()
                        }
                    }
                } else {
                    // Shown when withdrawal is closed, with the server's withdraw_limit_text as
                    // the body. The second button label is empty.
                    CommonTipsPop(
                        this@AccountBalanceActivity,
                        "已关闭申请提现", json.getString("withdraw_limit_text"),
                        "知道了", "", { view: BasePopupView? ->
                            view?.dismiss()
                        }
                    ).show(gravity = 3)
                }
            }
        } else if (flag == GET_WITHDRAW_TYPE) {
            // These fields are read later by the button and row click handlers, not only here.
            val jsonObject = res.getJSONObject("data")
            withdraw_type = jsonObject.getString("withdraw_type")
            apply_withdraw_type = jsonObject.getString("apply_withdraw_type") ?: ""
            // getIntValue returns 0 when "bind" is missing, so a missing value is treated as
            // unbound.
            bind = jsonObject.getIntValue("bind")
            if (bind == 0) {
                binding.tvSettingStatus.text = "未绑定"
            } else if (bind == 1) {
                binding.tvSettingStatus.text = "已绑定"
                // The green color is applied only in the bound branch. The unbound branch changes
                // the text alone.
                binding.tvSettingStatus.setTextColor(resources.getColor(R.color.text_green))
            }
            // An unbound account sees the Alipay or WeChat prompt each time the screen shows,
            // without tapping anything.
            if (withdraw_type == "3" && bind == 0) {
                showAlipayDialog()
            }
            if (withdraw_type == "2" && bind == 0) showWechatDialog()
        }
    }

    private fun showAlipayDialog() {
        // Used both by the withdraw button and by the automatic prompt in onHttpRequest.
        SimpleDialog.Builder()
            .setMessage("团队管理员将配送员提现打款切换为支付宝打款，当前账号未绑定支付宝收款账号无法进行提现操作，请绑定后重试!")
            .setNegativeButton("关闭") { dialog -> dialog.dismiss() }
            .setPositiveButton("去设置") { dialog ->
                startActivity(Intent(this, AlipaySettingActivity::class.java))
                dialog.dismiss()
            }.show(this)
    }

    private fun showWechatDialog() {
        val builder = AlertDialog.Builder(this)
        // The link in the message and the text copied below are built from the same web_prefix
        // resource plus "/#/BindLogin", so they always match.
        builder.setTitle("提示")
            .setMessage(
                Html.fromHtml(
                    """
                        <p>    团队管理员已将配送员提现打款切换成系统自动打款，因此配送员收款账户需重新提交绑定。
                        由于系统自动打款是调用微信接口自动下发配送员绑定的微信零钱中，请联系团队管理员获取绑定链接或直接复制以下链接，发送到微信中，使用微信访问页面进行绑定。如需修改也请访问链接重新绑定。</p><p>    链接<font color='#1c8fe7'>${resources.getString(R.string.web_prefix)}/#/BindLogin</font></p>
                        """.trimIndent()
                )
            )
            .setPositiveButton(
                "复制链接"
            ) { dialog, _ ->
                val clipboardManager =
                    getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText(
                    "Label",
                    resources.getString(R.string.web_prefix) + "/#/BindLogin"
                )
                // setPrimaryClip replaces whatever the clipboard held before.
                clipboardManager.setPrimaryClip(clip)
                CommonUtils.toast("复制成功")
                dialog.dismiss()
            }
            .setNegativeButton(
                "暂不绑定"
            ) { dialog, _ -> dialog.dismiss() }.show()
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back -> finish()
            R.id.ll_withdraw_history -> {
                val intent = Intent(this, WithdrawHistoryActivity::class.java)
                intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                startActivity(intent)
            }
            R.id.ll_receipt_setting -> {
                // Routes the same way withdraw_type does for the button: "1" opens
                // WithdrawSettingActivity, "2" shows the WeChat link dialog, "3" opens Alipay
                // settings, and any other value does nothing.
                if (withdraw_type == "1") {
                    val intent = Intent(this, WithdrawSettingActivity::class.java)
                    intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                    startActivity(intent)
                } else if (withdraw_type == "2") {
                    // The negative button label depends on bind: 关闭 when bound, 暂不绑定 when unbound.
                    // Any other bind value leaves the label empty.
                    var rightButtonName = ""
                    if (bind == 1) {
                        rightButtonName = "关闭"
                    } else if (bind == 0) {
                        rightButtonName = "暂不绑定"
                    }
                    val builder = AlertDialog.Builder(this)
                    // Builds the same dialog as showWechatDialog, but with a bind-dependent
                    // negative label in place of a fixed one.
                    builder.setTitle("提示")
                        .setMessage(
                            Html.fromHtml(
                                "<p>    团队管理员已将配送员提现打款切换成系统自动打款，因此配送员收款账户需重新提交期定。"
                                        + "由于系统自动打款是调用微信接口自动下发配送员绑定的微信零钱中，请联系团队管理员获取绑定链接或直接复制以下链接，发送到微信中，使用微信访问页面进行绑定。如需修改也请访问链接重新绑定。</p>"
                                        + "<p>    链接<font color='#1c8fe7'>" + resources.getString(
                                    R.string.web_prefix
                                ) + "/#/BindLogin</font></p>"
                            )
                        )
                        .setPositiveButton(
                            "复制链接"
                        ) { dialog, which ->
                            val clipboardManager =
                                getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            val clip = ClipData.newPlainText(
                                "Label",
                                resources.getString(R.string.web_prefix) + "/#/BindLogin"
                            )
                            clipboardManager.setPrimaryClip(clip)
                            CommonUtils.toast("复制成功")
                            dialog.dismiss()
                        }
                        .setNegativeButton(rightButtonName,
                            DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
                        .show()
                } else if (withdraw_type == "3") {
                    startActivity(Intent(this, AlipaySettingActivity::class.java))
                }
            }
            R.id.ll_funds_details -> {
                val intent = Intent(this, FundsDetailsActivity::class.java)
                intent.putExtra("courier_withdraw_type", courier_withdraw_type)
                startActivity(intent)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every in-flight request tagged with this class, both the doHttp calls and
        // getCourierConf.
        OkHttpUtils.getInstance().cancelTag(javaClass)
    }
}
