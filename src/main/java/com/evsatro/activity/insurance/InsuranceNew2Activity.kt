/*
 * Shows a rider's insurance status and plan, rebuilt from a server query each time the screen
 * resumes. getInsureInfo fetches the data. It then shows either a "not enabled" panel or the
 * scrolling content, and picks one of two plan loaders from insure_type and insure_force_type.
 * Each loader rewires the tab clicks that swap the content image, the phone-report entry and the
 * bottom button, which it sets through changeBottomStatus. Buying goes through getHedePreOrder,
 * which opens WebViewActivity with a given pay URL or one fetched from the server. Dialing from
 * either phone popup first sends a declareInsure request.
 */
package com.evsatro.activity.insurance

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityInsuranceNew2Binding
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.activity.WebViewActivity
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.bean.ItemCommonMenuBean
import com.evsatro.enums.InsureEnum
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.ImageLoader
import com.evsatro.pop.CommonMenuPop
import com.evsatro.pop.CommonTipsPop
import com.evsatro.util.CommonUtils
import com.evsatro.util.DialogUtils
import com.evsatro.util.dp2px
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.core.BasePopupView
import com.zhy.http.okhttp.OkHttpUtils
import okhttp3.Call
import okhttp3.Request

/*
* @Desc 骑手保险
* */
class InsuranceNew2Activity : BaseViewBindActivity<ActivityInsuranceNew2Binding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the status bar is styled with dark icons once the base
        // activity has set itself up.
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityInsuranceNew2Binding = ActivityInsuranceNew2Binding.inflate(inflater)

    override fun onResume() {
        super.onResume()
        // Refetching here rather than in onCreate means that coming back from the payment web page
        // or other screens redraws the status and bottom button from fresh server data.
        getInsureInfo()
    }

    override fun initView() {
        // Any exception from reading the user's photo or loading it is printed and swallowed, so
        // the click listeners below are still attached.
        try {
            ImageLoader.loadImageFromHttp(this, GlobalVariables.INSTANCE.user.photo, R.drawable.avatar_default, binding.ivAvatar)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //返回
        binding.ivBack.throttleClicks { finish() }

        //投保记录
        binding.llInsureRecord.throttleClicks { startActivity(Intent(this@InsuranceNew2Activity, InsuranceRecord2Activity::class.java)) }

        //理赔材料指南
        binding.vClaimMaterial.throttleClicks { startActivity(Intent(this@InsuranceNew2Activity, InsuranceClaimsGuideActivity::class.java)) }

        //问题/保险条款
        binding.tvInsuranceQuestion.throttleClicks { startActivity(Intent(this@InsuranceNew2Activity, InsuranceQuestionActivity::class.java)) }

        //投保方案
        binding.tvInsuranceScheme.throttleClicks { startActivity(Intent(this@InsuranceNew2Activity, InsuranceSchemeActivity::class.java)) }
    }

    /**
     * 显示电话弹窗
     * @param content 显示的内容
     * @param phoneNumber 要拨打的电话号码
     */
    private fun showCallPop(content: String, phoneNumber: String) {
        // On confirm the popup closes, the declaration request is posted, and then the dialer is
        // opened with phoneNumber; cancel only closes it. Only loadBaiGePlan uses this
        // single-number variant.
        CommonTipsPop(
            context = this,
            tvTitleString = "提示",
            tvContentString = content,
            tvOkString = "确认",
            tvCancelString = "取消",
            ok = {
                it?.dismiss()
                declareInsure()
                CommonUtils.call(this, phoneNumber)
            },
            cancel = {
                it?.dismiss()
            }
        ).show(true)
    }

    /**
     * 显示电话弹窗
     * 海德号码拨打有两个
     */
    private fun showHedeCallPop(vararg phoneNumbers: String) {
        // Index 0 of the menu is a plain header, and each number follows from index 1 in blue. For
        // example, calling this with two numbers builds [header, first, second], and tapping
        // position 2 dials the second one.
        val menuList = arrayListOf<ItemCommonMenuBean>()
        menuList.add(ItemCommonMenuBean("联系电话"))
        phoneNumbers.forEach { phoneNumber ->
            menuList.add(ItemCommonMenuBean(phoneNumber, titleColorRes = R.color.color_338fff))
        }
        CommonMenuPop(this, menuList) { view, pos, bean ->
            if (pos != 0) {
                declareInsure()
                CommonUtils.call(this@InsuranceNew2Activity, bean.title)
                view?.dismiss()
            }
        }.show()
    }

    /**
     * 申报投保信息
     */
    private fun declareInsure() {
        // Fire-and-forget POST with the auth headers; both callbacks are empty, so neither success
        // nor failure changes the screen or blocks the call that follows it.
        OkHttpUtils
            .post()
            .url(UrlConstants.DECLARE_INSURE)
            .headers(CommonUtils.getHeader())
            .tag(InsuranceActivity::class.java)
            .build()
            .execute(object : JSONCallBack(){
                override fun onError(call: Call, e: Exception, id: Int) {
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                }

            })


    }


    /**
     * 骑手投保信息，根据返回的结果判断应该显示的界面
     */
    private fun getInsureInfo() {
        // The progress dialog is shown in onBefore and dismissed in onAfter, so it closes whether
        // the request ends in onError or onResponse.
        OkHttpUtils.get().url(UrlConstants.GET_INSURE_INFO)
            .headers(CommonUtils.getHeader())
            .tag(InsuranceActivity::class.java).build()
            .execute(object : JSONCallBack() {

                override fun onBefore(request: Request, id: Int) {
                    super.onBefore(request, id)
                    showProgressDialog()
                }

                override fun onAfter(id: Int) {
                    super.onAfter(id)
                    dismissProgressDialog()
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    // A body that could not be parsed arrives as null and gets the same toast as a
                    // transport error.
                    if (response == null) {
                        CommonUtils.toast("网络异常");
                        return
                    }
                    // Any code other than 200 shows the server's message and leaves the current
                    // layout as it was.
                    val code = response.getIntValue("code")
                    if (code != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val data = response.getJSONObject("data")
                        // Missing fields fall back to defaults: is_open_insure "0" selects the
                        // not-enabled panel, insure_status becomes the INSURED key, and both type
                        // fields become "0".
                        val isOpenInsure = data.getString("is_open_insure") ?: "0"
                        val insureStatus = data.getString("insure_status") ?: InsureEnum.INSURED.key
                        val insureForceType = data.getString("insure_force_type") ?: "0"
                        val insureType = data.getString("insure_type") ?: "0" //2 白鸽， 4 海德
                        val payUrl = data.getString("pay_url") ?: "" //有支付链接时提示进入支付页面
                        // The payment prompt is checked before the open/closed branch, so a
                        // pending pay_url is offered even when the team has insurance turned off.
                        if (payUrl.isNotEmpty()) {
                            CommonTipsPop(
                                this@InsuranceNew2Activity, "投保提示",
                                "订单已提交，点击下一步直接进入支付页面",
                                "下一步",
                                "取消",
                                ok = {
                                    startActivity(Intent(this@InsuranceNew2Activity, WebViewActivity::class.java)
                                        .putExtra("url", payUrl))
                                    it?.dismiss()
                                },
                                cancel = {
                                    it?.dismiss()
                                }
                            ).show()
                        }
                        if (isOpenInsure == "0") {
                            binding.llNoOpenInsurance.visibility = View.VISIBLE
                            binding.scrollView.visibility = View.GONE
                            // A null team name is shown as an empty string inside the message.
                            binding.tvNoOpenInsurance.text =
                                "您合作的配送团队${GlobalVariables.INSTANCE.user.team.team_name ?: ""}\n当前未启用投保接口，建议通过其他投保渠道购买保障服务"
                        } else {
                            binding.llNoOpenInsurance.visibility = View.GONE
                            binding.scrollView.visibility = View.VISIBLE
                            val insureMessage = data.getString("insure_message") ?: ""
                            val insureTitle = data.getString("insure_title") ?: ""
                            binding.tvStatus.text = insureTitle
                            binding.tvTips.text = insureMessage
                            //根据type渲染界面，各个渠道的方案，理赔信息显示不同
                            if (insureType == "0") { //type为0时按强制类型判断
                                if (insureForceType == "0" || insureForceType == "4") {
                                    loadHedePlan(data)
                                } else if (insureForceType == "2") {
                                    loadBaiGePlan(data)
                                }
                            } else if (insureType == "2") {
                                loadBaiGePlan(data)
                            } else if (insureType == "4") {
                                loadHedePlan(data)
                            }

                            // The extra purchase button appears only when the status is
                            // BALANCE_INSURE and is_open_insure is "4" or "6". It reuses payUrl,
                            // so an empty value makes getHedePreOrder request a new order.
                            if (insureStatus == InsureEnum.BALANCE_INSURE.key && (isOpenInsure == "4" || isOpenInsure == "6")) { //余额投保时可购买其他保障
                                binding.tvBuyOther.visibility = View.VISIBLE
                                binding.tvBuyOther.throttleClicks {
                                    getHedePreOrder(payUrl) //下单海德保险
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * 加载白鸽的投保方案
     */
    private fun loadBaiGePlan(data: JSONObject) {
        // Shows the question link and starts on the plan image. Of the three tabs, only the
        // claim-flow tab makes the claim-material entry visible; the other two hide it.
        binding.tvInsuranceQuestion.visibility = View.VISIBLE
        binding.ivContent.setImageResource(R.mipmap.iv_insurance_baige_plan)

        //投保方案
        binding.vInsurancePlan.throttleClicks {
            binding.ivContent.setImageResource(R.mipmap.iv_insurance_baige_plan)
            binding.vClaimMaterial.visibility = View.GONE
        }
        //理赔事宜
        binding.vInsuranceMatter.throttleClicks {
            binding.ivContent.setImageResource(R.mipmap.iv_insurance_baige_matter)
            binding.vClaimMaterial.visibility = View.GONE
        }
        //理赔流程及报案
        binding.vInsuranceFlow.throttleClicks {
            binding.ivContent.setImageResource(R.mipmap.iv_insurance_baige_flow)
            binding.vClaimMaterial.visibility = View.VISIBLE
        }
        //理赔事项
        binding.llInsureSelect.throttleClicks {
            startActivity(Intent(this@InsuranceNew2Activity, InsuranceClaimsGuideActivity::class.java))
        }
        //电话告知
        binding.llInsureInformant.throttleClicks {
            showCallPop("您是否拨打白鸽宝客服热线\n4009-024-365报案", "4009024365")
        }

        // Bottom button by status: insured and pending hide it, which also shrinks the content
        // margin. Not insured opens the real-name audit dialog. UN_JOIN gets a grey button with no
        // action. Failed and any other status offer a contact-the-team phone sheet using
        // contact_tel.
        if (data.get("insure_status") == InsureEnum.INSURED.key) { // 已投保
            changeBottomStatus("", View.GONE)
        } else if (data.getString("insure_status") == InsureEnum.STAY_INSURE.key) { // 待投保
            changeBottomStatus("", View.GONE)
        } else if (data.getString("insure_status") == InsureEnum.UN_INSURE.key) { // 未投保
            changeBottomStatus("实名认证", View.VISIBLE, R.color.color_0f8fff) {
                DialogUtils.showInsuranceAuditDialog(this@InsuranceNew2Activity)
            }
        } else if (data.getString("insure_status") == InsureEnum.UN_JOIN.key) {
            changeBottomStatus("暂无参保资格", View.VISIBLE, R.color.color_b3b3b3)
        } else if (data.getString("insure_status") == InsureEnum.FAIL_INSURE.key) {
            // Only the failed case turns the status title red; the other branches leave its color
            // unchanged.
            binding.tvStatus.setTextColor(resources.getColor(R.color.color_ff5454))
            changeBottomStatus("联系团队", View.VISIBLE, R.color.color_0f8fff) {
                DialogUtils.telBottomPop(this@InsuranceNew2Activity, data.getString("contact_tel"))
            }
        } else { //其他
            changeBottomStatus("联系团队", View.VISIBLE, R.color.color_0f8fff) {
                DialogUtils.telBottomPop(this@InsuranceNew2Activity, data.getString("contact_tel"))
            }
        }
    }

    /**
     * 加载海德的投保方案
     */
    private fun loadHedePlan(data: JSONObject) {
        // Uses the same three tabs as the BaiGe plan, with Hede images. It changes neither the
        // question link nor the claim-material entry, so those keep whatever state earlier code
        // gave them.
        binding.ivContent.setImageResource(R.mipmap.iv_insurance_hede_plan)

        //投保方案
        binding.vInsurancePlan.throttleClicks {
            binding.ivContent.setImageResource(R.mipmap.iv_insurance_hede_plan)
        }
        //理赔事宜
        binding.vInsuranceMatter.throttleClicks {
            binding.ivContent.setImageResource(R.mipmap.iv_insurance_hede_matter)
        }
        //理赔流程及报案
        binding.vInsuranceFlow.throttleClicks {
            binding.ivContent.setImageResource(R.mipmap.iv_insurance_hede_flow)
        }
        //理赔事项
        binding.llInsureSelect.throttleClicks {
            startActivity(Intent(this@InsuranceNew2Activity, InsuranceHedeClaimsGuiActivity::class.java))
        }
        //电话告知
        binding.llInsureInformant.throttleClicks {
            // Both numbers go into the menu built by showHedeCallPop, each on its own row under
            // the header.
            showHedeCallPop("4000048787", "13800000000")
        }
        // pay_url is passed to getHedePreOrder, so an order that already exists is reopened
        // instead of a new one being requested.
        val payUrl = data.getString("pay_url") ?: "" //订单url
        val insureStatus = data.getString("insure_status")
        if (insureStatus == InsureEnum.INSURED.key) { // 已投保
            // When insured the button stays visible as a grey label, and it has no click action.
            changeBottomStatus("已参保", View.VISIBLE, R.color.color_b3b3b3)
        } else if (insureStatus == InsureEnum.UN_INSURE.key) { // 未投保
            changeBottomStatus("立即购买", View.VISIBLE, R.color.color_338fff) {
                getHedePreOrder(payUrl)
            }
        } else if (insureStatus == InsureEnum.UN_JOIN.key) { // 暂不参保
            val age = data.getString("age") ?: "0"
            // Only ages 61 through 65 inclusive get the contact button. For example, "63" shows
            // contact, while "66" or a missing age (default "0") shows the grey no-eligibility
            // label.
            if (61 <= age.toInt() && age.toInt() < 66) {
                changeBottomStatus("联系团队", View.VISIBLE, R.color.color_338fff) {
                    DialogUtils.telBottomPop(this@InsuranceNew2Activity, data.getString("contact_tel"))
                }
            } else {
                changeBottomStatus("暂无参保资格", View.VISIBLE, R.color.color_b3b3b3)
            }
        } else if (insureStatus == InsureEnum.FAIL_INSURE.key) {
            changeBottomStatus("联系团队", View.VISIBLE, R.color.color_338fff) {
                DialogUtils.telBottomPop(this@InsuranceNew2Activity, data.getString("contact_tel"))
            }
        } else {
            changeBottomStatus("联系团队", View.VISIBLE, R.color.color_338fff) {
                DialogUtils.telBottomPop(this@InsuranceNew2Activity, data.getString("contact_tel"))
            }
        }
    }


    /**
     * 修改底部状态
     * @param buttonString 按钮显示的字符串
     * @param visibleStatus 按钮显示状态
     * @param buttonColor 按钮背景颜色
     */
    private fun changeBottomStatus(buttonString: String, visibleStatus: Int, buttonColor: Int? = null, click: (() -> Unit)? = null) {
        //底部显示按钮不显示，页面内容边距设为15，显示了按钮，边距改成80
        val layoutParams = binding.ivContent.layoutParams as ConstraintLayout.LayoutParams
        // With the button showing, the content image gets an 80dp bottom margin so the button does
        // not cover it; with the button hidden, the margin is 15dp.
        layoutParams.bottomMargin = dp2px(if (visibleStatus == View.VISIBLE) 80 else 15)
        binding.ivContent.layoutParams = layoutParams
        if (buttonColor != null) {
            // Builds a rounded fill with all eight radius values (an x and y for each corner) at
            // 30dp. When buttonColor is null the earlier background is kept.
            val drawable = GradientDrawable().apply {
                val radius = dp2px(30).toFloat() // 圆角半径
                cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
                setColor(resources.getColor(buttonColor))
            }
            binding.tvBottom.background = drawable
        }
        binding.tvBottom.text = buttonString
        binding.tvBottom.visibility = visibleStatus
        // The listener is replaced on every call, so passing no click makes later taps do nothing
        // instead of running a handler from an earlier status.
        binding.tvBottom.throttleClicks {
            click?.invoke()
        }
    }

    companion object {
        private const val INSURANCE_PLAN_URL = "https://files.example/upload_img/649bd203de5b7.png"
        private const val INSURANCE_MATTER_URL = "https://files.example/upload_img/649c0414553cf.png"
        private const val INSURANCE_FLOW_URL = "https://files.example/upload_img/649bd143a2e70.png"
    }

    /**
     * 获取海德投保链接
     * @param payUrl 投保链接
     */
    fun getHedePreOrder(payUrl: String) {
        // A known pay URL opens the web page at once with no network call. Otherwise a pre-order
        // is requested, and the returned order_url is opened.
        if (payUrl.isNotEmpty()) {
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("url", payUrl))
        } else {
            OkHttpUtils.get().url(UrlConstants.GET_PRE_ORDER)
                .headers(CommonUtils.getHeader())
                .tag(InsuranceActivity::class.java)
                .build()
                .execute(object : JSONCallBack() {

                    // The progress dialog shows only for the network path, opened in onBefore and
                    // closed in onAfter whatever the outcome.
                    override fun onBefore(request: Request, id: Int) {
                        super.onBefore(request, id)
                        showProgressDialog()
                    }

                    override fun onAfter(id: Int) {
                        super.onAfter(id)
                        dismissProgressDialog()
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        CommonUtils.toast("网络异常")
                    }

                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response == null) {
                            CommonUtils.toast("网络异常");
                            return
                        }
                        val code = response.getIntValue("code")
                        if (code != 200) {
                            CommonUtils.toast(response.getString("message"))
                        } else {
                            // A missing order_url is passed to WebViewActivity as an empty string.
                            val url = response.getJSONObject("data").getString("order_url") ?: ""
                            startActivity(
                                Intent(
                                    this@InsuranceNew2Activity,
                                    WebViewActivity::class.java
                                ).putExtra("url", url)
                            )
                        }
                    }
                })
        }
    }
}
