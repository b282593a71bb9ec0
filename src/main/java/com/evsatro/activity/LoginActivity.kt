/*
 * Runs a single screen with three side-by-side panels for logging in, resetting a password and
 * registering, each sized to the screen width inside a horizontal scroller that code moves by one
 * width at a time, while `where` records which panel is showing. Form methods check input, lock
 * their button and send requests through doHttp with one of the integer flags declared below;
 * onHttpRequest receives every such reply and branches on that flag to restore buttons, refresh
 * captcha images, store the session or move between panels. When the phone field loses focus, the
 * server is asked whether the number belongs to more than one team. A team picked on another
 * screen comes back as a LoginSelectTeamEvent, and its code is appended to the phone as tel@code.
 * Agreements are loaded from cache and then from the server and turned into clickable links, and
 * login or registration is refused until the matching consent control is set.
 */
package com.evsatro.activity

import android.content.Intent
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityLoginBinding
import com.evsatro.base.BaseActivity
import com.evsatro.event.LoginSelectTeamEvent
import com.evsatro.global.GlobalVariables
import com.evsatro.http.HttpGetUtils
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.Base64BitmapUtil
import com.evsatro.model.Agreement
import com.evsatro.model.AppAuthResponse
import com.evsatro.model.User
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.DeviceConfigUtil
import com.evsatro.util.DialogUtils
import com.evsatro.util.EventBus
import com.evsatro.util.SharedPreferenceUtil
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.Serializable
import okhttp3.Call

/**
 * Every button and link registered in initView reports to the single onClick below, which
 * dispatches on the view id.
 */
class LoginActivity: BaseActivity(), View.OnClickListener {

    /**
     * Inflated on first access; initView passes its root to setContentView before any listener
     * touches the child views.
     */
    val binding: ActivityLoginBinding by lazy {
        ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Besides marking the visible panel, this decides which form receives a team picked through
     * the event bus and what the back key does; it is changed only by onClick, goToRegister,
     * goToResetPwd, onBackPressed and the reset and register success branches.
     */
    private var where = 0 // 0:登录 -1:重置密码 1:注册
    /**
     * Only login reads this; registration checks cbAgreement instead, so the two panels keep
     * separate consent state.
     */
    private var isAgree = false; // 是否同意协议

    /**
     * Held so onDestroy can unregister the subscription.
     */
    private var selectTeamEvent: Disposable? = null // 团队选择事件

    override fun initView() {
        // Read before anything else because the same value sizes each panel and is the step for
        // every smoothScrollBy call.
        width = windowManager.defaultDisplay.width
        setContentView(binding.root)
        binding.btnReset.setOnClickListener(this)
        binding.tvBackLoginReset.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.tvForgetPwd.setOnClickListener(this)
        binding.tvRegister.setOnClickListener(this)
        binding.tvUserAgreement.setOnClickListener(this)
        binding.tvPrivacyPolicy.setOnClickListener(this)
        binding.tvDisclaimerAgreement.setOnClickListener(this)
        binding.tvBackLoginRegister.setOnClickListener(this)
        binding.ivVerifyCodeReset.setOnClickListener(this)
        binding.btnGetMessageReset.setOnClickListener(this)
        binding.ivVerifyCodeRegister.setOnClickListener(this)
        binding.btnGetMessageRegister.setOnClickListener(this)
        binding.tvFindLoginName.setOnClickListener(this)
        binding.tvFindLoginNameReset.setOnClickListener(this)
        binding.ivVerifyCodeLogin.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        // Giving each panel exactly the screen width means a scroll of width moves from one panel
        // fully onto its neighbour with no part of another showing.
        val loginParam = binding.llLogin.layoutParams as LinearLayout.LayoutParams
        loginParam.width = width
        binding.llLogin.setLayoutParams(loginParam)
        val resetParam = binding.llResetPwd.layoutParams as LinearLayout.LayoutParams
        resetParam.width = width
        binding.llResetPwd.setLayoutParams(resetParam)
        val registerParam = binding.llRegister.layoutParams as LinearLayout.LayoutParams
        registerParam.width = width
        binding.llRegister.setLayoutParams(registerParam)
        // Returning true consumes every touch, so the user cannot drag between panels; only
        // scrollTo and smoothScrollBy calls in this class move the scroller.
        binding.scrollerView.setOnTouchListener { v, event -> true }
        // The integer resource is_oem chooses which logo image is shown.
        if(resources.getInteger(R.integer.is_oem) == 1){
            binding.ivLogo.setImageResource(com.binioter.guideview.R.mipmap.ic_launcher)
        }else{
            binding.ivLogo.setImageResource(R.drawable.login_logo)
        }

        // 输入手机号，查询多团队
        binding.etTel.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // Runs when focus leaves the phone field; the reply shows or hides the team row
                // and always clears any team chosen earlier.
                checkLoginMultiTeam()
            }
        }
        // 输入手机号，查询多团队
        binding.etTelReset.setOnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                // Same check for the reset panel, feeding resetLoginNameState instead.
                checkResetMultiTeam()
            }
        }
        // 同意协议
        binding.ivAgreementLogo.setOnClickListener{
            // Toggles consent, swaps the icon and tints it with the main colour while on; the
            // transparent filter removes that tint when turned off.
            if(isAgree){
                binding.ivAgreementLogo.setImageResource(R.drawable.select_off)
                binding.ivAgreementLogo.setColorFilter(ContextCompat.getColor(this, R.color.transparent))
                isAgree = false
            }else{
                binding.ivAgreementLogo.setImageResource(R.drawable.selected_on)
                binding.ivAgreementLogo.setColorFilter(ContextCompat.getColor(this, R.color.main), PorterDuff.Mode.SRC_ATOP)
                isAgree = true
            }
            // The "please read the agreement" hint stays visible only while consent is off.
            binding.tvReadAgreement.visibility = if(isAgree) View.GONE else View.VISIBLE
        }
        binding.cbAgreement.setOnClickListener{
            // Registration's own hint follows the checkbox state after each click.
            binding.tvSuReadAgreement.visibility = if(!binding.cbAgreement.isChecked) View.VISIBLE else View.GONE
        }
        // The register entry appears only after the app rule reply arrives, and initEvent starts
        // listening before the team picker can be opened from either panel.
        getAppRule()
        initEvent()
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        // Subscribes to every object on the app event bus and delivers it on the main thread; only
        // LoginSelectTeamEvent is handled. Its team name fills the name row, and its loginName
        // becomes the code of the panel that `where` names. On the register panel (where = 1) the
        // event is ignored. For example, picking a team while the reset panel is showing sets
        // etLoginNameReset and loginNameResetCode, and leaves the login fields untouched.
        selectTeamEvent = EventBus.getInstance().toObservable(Any::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {event ->
                when (event) {
                    is LoginSelectTeamEvent -> {
                        when (where) {
                            0 -> {
                                binding.etLoginName.text = event.teamName
                                loginNameCode = event.loginName
                            }
                            -1 -> {
                                binding.etLoginNameReset.text = event.teamName
                                loginNameResetCode = event.loginName
                            }
                        }
                    }
                }
            }
    }

    /**
     * A launch with the extra flag set to "reLogin" shows the expired-session toast; any exception
     * while reading the extra is swallowed, so the screen still opens.
     */
    override fun initVariables() {
        try {
            if ("reLogin" == intent.getStringExtra("flag")) {
                CommonUtils.toast("登录失效，请重新登录")
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 解析协议
     */
    fun parseAgreement(agreements: List<Agreement>) {
        // The three link ranges are found by lastIndexOf on this fixed sentence, each spanning the
        // 4 characters of its phrase; if the text changes and a phrase disappears, lastIndexOf
        // returns -1 and setSpan gets an invalid range.
        val agreement = "登录即代表阅读并同意用户协议、隐私政策、免责协议"
        val spannableString = SpannableString(agreement)
        // Opens AgreementActivity for the entry whose agreement_type is "2"; the loop keeps
        // overwriting the extras, so the last match wins, and with no match the activity starts
        // with no extras at all.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                for (i in agreements.indices) {
                    if (agreements[i].agreement_type.equals("2")) {
                        intent.putExtra("type", agreements[i].agreement_type)
                        intent.putExtra("title", agreements[i].title)
                    }
                }
                startActivity(intent)
            }

            // Draws each link in the main colour with no underline or shadow.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.main)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, agreement.lastIndexOf("用户协议"), agreement.lastIndexOf("用户协议") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same pattern for agreement_type "4".
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                for (i in agreements.indices) {
                    if (agreements[i].agreement_type.equals("4")) {
                        intent.putExtra("type", agreements[i].agreement_type)
                        intent.putExtra("title", agreements[i].title)
                    }
                }
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.main)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, agreement.lastIndexOf("隐私政策"), agreement.lastIndexOf("隐私政策") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Same pattern for agreement_type "1".
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@LoginActivity, AgreementActivity::class.java)
                for (i in agreements.indices) {
                    if (agreements[i].agreement_type.equals("1")) {
                        intent.putExtra("title", agreements[i].title)
                        intent.putExtra("type", agreements[i].agreement_type)
                    }
                }
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ContextCompat.getColor(this@LoginActivity, R.color.main)
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }, agreement.lastIndexOf("免责协议"), agreement.lastIndexOf("免责协议") + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // LinkMovementMethod is what lets taps reach ClickableSpan.onClick; the transparent
        // highlight hides the press colour on the tapped link.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.highlightColor = this.resources.getColor(R.color.transparent)
        binding.tvAgreement.text = spannableString
    }

    /**
     * Posted so the scroller has been laid out before scrollTo(width, 0). That shows the middle
     * panel, which the rest of the class treats as login (where = 0), with reset one width to the
     * left and register one width to the right.
     */
    override fun fetchData() {
        binding.scrollerView.post {
            binding.scrollerView.scrollTo(width, 0)
            val anim = AnimationUtils.loadAnimation(this@LoginActivity, android.R.anim.fade_in)
            binding.llAll.setAnimation(anim)
            binding.llAll.visibility = View.VISIBLE
            // Register and reset captchas are fetched once the panels appear; the login captcha is
            // fetched only when its row becomes visible.
            getRegisterVerifyImage() //获取注册验证码
            getResetVerifyImage() //获取重置密码的验证码
        }
        // Runs right away, outside the posted block, so cached agreements can show without waiting
        // for layout.
        getAgreements()
    }

    /**
     * 校验手机号是否存在多团队
     */
    private fun checkLoginMultiTeam() {
        // Sends the raw phone text as tel. A network error, a null body or any code other than 200
        // hides the team row. A 200 reply shows the row only when data holds more than one
        // element: two teams means the row is shown, one team means it is hidden.
        OkHttpUtils.get()
            .url(UrlConstants.CHECK_MULTI_TEAM)
            .headers(CommonUtils.getHeader())
            .addParams("tel", binding.etTel.text.toString())
            .build()
            .execute(object : JSONCallBack() {

                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    loginLoginNameState(false)
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        loginLoginNameState(false)
                        return
                    }

                    val code = response.getInteger("code")
                    if(code == null || code != 200){
                        loginLoginNameState(false)
                    }else{
                        val data = response.getJSONArray("data")
                        loginLoginNameState(data.size > 1)
                    }
                }
            })
    }

    /**
     * 登录用户名状态
     */
    private fun loginLoginNameState(show: Boolean) {
        // Both branches clear the shown team name and loginNameCode, so a team chosen for an
        // earlier number is dropped whenever the number is rechecked.
        if (show) {
            binding.etLoginName.visibility = View.VISIBLE
            binding.tvFindLoginName.visibility = View.VISIBLE
            binding.loginNameLine.visibility = View.VISIBLE
        } else {
            binding.etLoginName.visibility = View.GONE
            binding.tvFindLoginName.visibility = View.GONE
            binding.loginNameLine.visibility = View.GONE
        }
        binding.etLoginName.text = ""
        loginNameCode = ""
    }

    /**
     * 校验手机号是否存在多团队
     */
    private fun checkResetMultiTeam() {
        // Same check as checkLoginMultiTeam, but for the reset phone field, and the result drives
        // resetLoginNameState.
        OkHttpUtils.get()
            .url(UrlConstants.CHECK_MULTI_TEAM)
            .headers(CommonUtils.getHeader())
            .addParams("tel", binding.etTelReset.text.toString())
            .build()
            .execute(object : JSONCallBack() {

                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                    resetLoginNameState(false)
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        resetLoginNameState(false)
                        return
                    }

                    val code = response.getInteger("code")
                    if(code == null || code != 200){
                        resetLoginNameState(false)
                    }else{
                        val data = response.getJSONArray("data")
                        resetLoginNameState(data.size > 1)
                    }
                }
            })
    }

    /**
     * 获取应用规则
     */
    private fun getAppRule(){
        // Errors, a null body and non-200 codes leave the register entry as the layout defines it;
        // a data object that fails to map to AppAuthResponse is only printed.
        OkHttpUtils.get()
            .url(UrlConstants.GET_RULE_IDS)
            .headers(CommonUtils.getHeader())
            .build()
            .execute(object : JSONCallBack() {

                override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        return
                    }

                    val code = response.getInteger("code")
                    if(code == null || code != 200) return
                    try {
                        val authResponse = response.getJSONObject("data").toJavaObject(
                            AppAuthResponse::class.java)

                        showView4AppRule(authResponse)
                    }catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 根据应用规则显示注册入口
     */
    private fun showView4AppRule(appAuthResponse: AppAuthResponse){
        // The entry needs both conditions. With oem "1" and social_register_auth "1" it is shown;
        // when auth is null it counts as "0" and the entry is hidden; when oem is "0" it is hidden
        // whatever the server sends.
        val hasRegister = (resources.getString(R.string.oem) != "0" && (appAuthResponse.social_register_auth
            ?: "0") == "1")
        binding.tvRegister.visibility = if(hasRegister) View.VISIBLE else View.GONE
        binding.registerLine.visibility = if(hasRegister) View.VISIBLE else View.GONE
    }

    /**
     * 重置登录用户名
     */
    private fun resetLoginNameState(show: Boolean) {
        // Mirrors loginLoginNameState for the reset panel, including clearing the name text and
        // loginNameResetCode in both branches.
        if (show) {
            binding.etLoginNameReset.visibility = View.VISIBLE
            binding.tvFindLoginNameReset.visibility = View.VISIBLE
            binding.loginNameResetLine.visibility = View.VISIBLE
        } else {
            binding.etLoginNameReset.visibility = View.GONE
            binding.tvFindLoginNameReset.visibility = View.GONE
            binding.loginNameResetLine.visibility = View.GONE
        }
        binding.etLoginNameReset.text = ""
        loginNameResetCode = ""
    }

    /**
     * Request flags are passed to doHttp and handed back to onHttpRequest to tell replies apart,
     * so the values must stay distinct. Each vid field holds the captcha id from the last image
     * fetched for its panel, and it is sent with the typed image code.
     */
    private val LOGIN = 1
    private var loginVid: String = ""
    private val GET_RESET_VERIFY_IMAGE = 2
    private var resetVid: String = ""
    private val GET_MESSAGE_RESET = 3
    private val RESET_PASSWORD = 4
    private val GET_REGISTER_VERIFY_IMAGE = 5
    private var registerVid: String = ""
    private val GET_MESSAGE_REGISTER = 6
    private val REGISTER = 7
    private val GET_AGREEMENTS = 8
    private val GET_LOGIN_VERIFY_IMAGE = 9

    /**
     * Works in three stages: a null reply is treated as a network failure, a non-200 code as a
     * server refusal, and anything else is a success handled per flag. After a failed reset or
     * register submit, a new captcha is always fetched so the shown image matches the vid sent
     * next; for login this happens only when the captcha row is visible.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        if (res == null) {
            CommonUtils.toast("网络异常")
            if (flag == LOGIN) {
                revertLoginBtn()
                if(binding.llVerifyCodeLogin.visibility == View.VISIBLE) getLoginVerifyImage()
            } else if (flag == RESET_PASSWORD) {
                revertResetBtn()
                getResetVerifyImage()
            } else if (flag == REGISTER) {
                revertRegisterBtn()
                getRegisterVerifyImage()
            }
            return
        }
        // On a login refusal with code 207 the captcha row is revealed first, so the check right
        // after it loads an image into the row just shown; swapping these two lines would leave
        // the row empty.
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            if (flag == LOGIN) {
                revertLoginBtn()
                if(res.getIntValue("code") == 207) binding.llVerifyCodeLogin.visibility = View.VISIBLE
                if(binding.llVerifyCodeLogin.visibility == View.VISIBLE) getLoginVerifyImage()

            } else if (flag == RESET_PASSWORD) {
                revertResetBtn()
                getResetVerifyImage()
            } else if (flag == REGISTER) {
                revertRegisterBtn()
                getRegisterVerifyImage()
            } else if (flag == GET_MESSAGE_REGISTER) {
                // Failed SMS requests also get a fresh captcha, since the image code typed for
                // them is sent with the current vid.
                getRegisterVerifyImage()
            } else if (flag == GET_MESSAGE_RESET) {
                getResetVerifyImage()
            }
            return
        }
        // Restores the button before anything else, so it is usable again even though the screen
        // finishes afterwards.
        if (flag == LOGIN) {
            revertLoginBtn()
            CommonUtils.toast("登录成功")
            val data = res.getJSONObject("data")
            if (data != null) {
                // The token and user are held in GlobalVariables for the running app and also
                // written to SharedPreferences; state is taken from the User just parsed from
                // courier.
                val token = data.getString("token")
                GlobalVariables.INSTANCE.token = token
                GlobalVariables.INSTANCE.user = JSON.parseObject(data.getString("courier"), User::class.java)
                SharedPreferenceUtil.putString("user", data.getString("courier"))
                SharedPreferenceUtil.putString("token", token);
                SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.user.state)
            }

            // The phone is saved even when data is absent.
            SharedPreferenceUtil.putString("shouji", binding.etTel.text.toString())

            if(data != null){
                // need_select_team equal to "1" opens CooperationTeamActivity with
                // need_select_team 1, and any other value opens NormalModeActivity; both finish
                // this screen. When data is null, neither branch runs and the login screen stays
                // open.
                if(data.getString("need_select_team") == "1"){
                    val intent = Intent(this, CooperationTeamActivity::class.java)
                    intent.putExtra("need_select_team", 1)
                    startActivity(intent)
                    finish()
                }else{
                    startActivity(Intent(this, NormalModeActivity::class.java))
                    finish()
                }
            }
        } else if (flag == GET_REGISTER_VERIFY_IMAGE) {
            // The image string has its first 22 characters removed before base64 decoding. An
            // image of 22 characters or fewer leaves the previous picture on screen, but vid is
            // still replaced below.
            val data = JSON.parseObject(res.getString("data"))
            val data_image = data.getString("image")
            if (data_image != null && data_image.length > 22) {
                val image = data_image.substring(22, data_image.length)
                binding.ivVerifyCodeRegister.setImageBitmap(Base64BitmapUtil.base64ToBitmap(image))
            }

            // The id is stored even when no image was shown, and later SMS and submit requests
            // send it.
            val vid = data.getString("vid")
            registerVid = vid
        } else if (flag == GET_RESET_VERIFY_IMAGE) {
            val data = JSON.parseObject(res.getString("data"))
            val data_image = data.getString("image")
            if (data_image != null && data_image.length > 22) {
                val image = data_image.substring(22, data_image.length)
                binding.ivVerifyCodeReset.setImageBitmap(Base64BitmapUtil.base64ToBitmap(image))
            }

            val vid = data.getString("vid")
            resetVid = vid
        } else if (flag == GET_LOGIN_VERIFY_IMAGE) {
            // Same parsing as the register captcha, written to the login image view and loginVid.
            val data = JSON.parseObject(res.getString("data"))
            val data_image = data.getString("image")
            if (data_image != null && data_image.length > 22) {
                val image = data_image.substring(22, data_image.length)
                binding.ivVerifyCodeLogin.setImageBitmap(Base64BitmapUtil.base64ToBitmap(image))
            }

            val vid = data.getString("vid")
            loginVid = vid
        } else if (flag == GET_MESSAGE_REGISTER) {
            // The send button is handed daoJiShi only after the server accepts the request.
            CommonUtils.toast("短信发送成功")
            binding.btnGetMessageRegister.daoJiShi()
        } else if (flag == GET_MESSAGE_RESET) {
            CommonUtils.toast("短信发送成功")
            binding.btnGetMessageReset.daoJiShi()
        } else if (flag == RESET_PASSWORD) {
            // A successful reset clears every reset field so the panel starts empty next time.
            binding.etTelReset.setText("")
            binding.etVerifyCodeReset.setText("")
            binding.etMessageCodeReset.setText("")
            binding.etPwdReset.setText("")
            binding.etPwdResetRepeat.setText("")
            revertResetBtn()
            // A reset that went through hides and clears the team selector with the phone number; a
            // failed one keeps the chosen team for the next attempt.
            resetLoginNameState(false)
            CommonUtils.toast("密码重置成功!")
            // Scrolling right by one width returns from reset to the login panel.
            binding.scrollerView.smoothScrollBy(width, 0)
            where = 0
        } else if (flag == REGISTER) {
            // A successful registration clears its fields and scrolls left by one width back to
            // login; the new phone is not copied into the login form.
            binding.etTelRegister.setText("")
            binding.etVerifyCodeRegister.setText("")
            binding.etMessageCodeRegister.setText("")
            binding.etPwdRegister.setText("")
            binding.etPwdRegisterRepeat.setText("")
            revertRegisterBtn()
            CommonUtils.toast("注册成功!")
            binding.scrollerView.smoothScrollBy(-width, 0)
            where = 0

        } else if (flag == GET_AGREEMENTS) {
            // The raw JSON is cached so the next launch can show the agreement block before this
            // request answers. The agreement dialog appears only while the device flag
            // showAgreementDialog is false.
            SharedPreferenceUtil.putString("agreements", res.getString("data"))
            agreements = JSON.parseArray(res.getString("data"), Agreement::class.java)
            parseAgreement(agreements)
            binding.llAgreements.visibility = View.VISIBLE

            // 展示协议弹窗
            if (!DeviceConfigUtil.getBoolean("showAgreementDialog", false)) {
                DialogUtils.showAgreement(agreements, this)
            }
        }
    }

    /**
     * Starts empty, so agreement links tapped before any data arrives open AgreementActivity
     * without extras.
     */
    private var agreements: List<Agreement> = ArrayList()

    private fun getAgreements() {
        // A cached copy, if present, is parsed and the block shown at once; the request below
        // always runs and replaces it.
        val agreements = SharedPreferenceUtil.getString("agreements")
        if (!TextUtils.isEmpty(agreements)) {
            this.agreements = JSON.parseArray(SharedPreferenceUtil.getString("agreements"), Agreement::class.java)
            binding.llAgreements.setVisibility(View.VISIBLE)
        }
        val data: MutableMap<String, String> = HashMap()
        // Asks for type 1 agreements with their content included.
        data["type"] = "1"
        data["is_content"] = "1"
        doHttp(GET_AGREEMENTS, HttpMethod.GET, UrlConstants.GET_AGREEMENTS, data, LoginActivity::class.java)
    }

    /**
     * Team code chosen for login; empty means no team is appended to the phone. It is cleared
     * whenever the login phone is rechecked.
     */
    private var loginNameCode = ""
    /**
     * 登录
     */
    private fun login() {
        // Checks run in this order: consent, then the button is locked, then empty fields, then a
        // missing team, then the network. Every exit after the lock calls revertLoginBtn.
        if(!isAgree){
            CommonUtils.toast("请勾选同意相关协议")
            binding.tvReadAgreement.visibility = View.VISIBLE
            return
        }
        binding.btnLogin.text = "正在登录中..."
        binding.btnLogin.setClickable(false)
        // The trim predicate drops leading and trailing spaces and control characters, everything
        // at or below the space character.
        var tel = binding.etTel.text.toString().trim { it <= ' ' }
        val pwd = binding.etPwd.text.toString().trim { it <= ' ' }
        if (tel == "" || pwd == "") {
            revertLoginBtn()
            CommonUtils.toast("请把信息填写完整！")
            return
        }
        // When the team row is visible a team must have been picked; typing in the row does not
        // fill loginNameCode, only the event subscription does.
        if(binding.etLoginName.visibility == View.VISIBLE && TextUtils.isEmpty(loginNameCode)){
            revertLoginBtn()
            CommonUtils.toast("请把信息填写完整")
            return
        }
        if(!TextUtils.isEmpty(loginNameCode)){
            // For example, phone 123 with team code t1 is sent as 123@t1.
            tel = "$tel@$loginNameCode"
        }
        if (HttpGetUtils.isOpenNetwork(this)) {
            //网络ok继续
            val data: MutableMap<String, String> = HashMap()
            data["tel"] = tel
            data["password"] = pwd
            // loginVid stays empty until a login captcha has been fetched, which happens only
            // after the row is shown.
            data["vid"] = loginVid
            data["image_code"] = binding.etVerifyCodeLogin.text.toString().trim { it <= ' ' }
            data["login_lock"] = "1"
            doHttp(LOGIN, HttpMethod.POST, UrlConstants.LOGIN, data, LoginActivity::class.java)
        } else {
            revertLoginBtn()
            CommonUtils.toast("没有网络连接，请连接网络")
        }
    }

    /**
     * 发送注册验证码
     */
    private fun getRegisterMessage() {
        // Needs a typed image code. It silently sends nothing while registerVid is still empty,
        // meaning no captcha has loaded yet. The phone number is not checked here.
        if (HttpGetUtils.isOpenNetwork(this)) {
            //网络ok继续
            val tel = binding.etTelRegister.text.toString().trim { it <= ' ' } //tel
            val image_code = binding.etVerifyCodeRegister.text.toString().trim { it <= ' ' }
            if (image_code == "") {
                CommonUtils.toast("请填写图形校验码!")
                return
            }
            if (registerVid != "") {
                val data: MutableMap<String, String> = HashMap()
                data["tel"] = tel
                data["vid"] = registerVid
                data["image_code"] = image_code
                // mess_type "1" marks a registration SMS; getResetMessage sends "2".
                data["mess_type"] = "1"
                data["login_terminal"] = "1"
                data["length"] = "6"
                doHttp(GET_MESSAGE_REGISTER, HttpMethod.POST, UrlConstants.SEND_MESSAGE, data, LoginActivity::class.java)
            }
        } else {
            CommonUtils.toast("没有网络连接，请连接网络")
        }
    }

    /**
     * 注册
     */
    private fun register() {
        // The button is locked before validation, so each early exit restores it. Consent is
        // checked first; the length, mismatch and short-password failures also fetch a new
        // captcha.
        binding.btnRegister.text = "正在注册中..."
        binding.btnRegister.setClickable(false)
        val tel = binding.etTelRegister.text.toString().trim { it <= ' ' } //tel
        val code = binding.etMessageCodeRegister.text.toString().trim { it <= ' ' }
        val pwd = binding.etPwdRegister.text.toString().trim { it <= ' ' }
        val pwd_repeat = binding.etPwdRegisterRepeat.text.toString().trim { it <= ' ' }
        val image_code = binding.etVerifyCodeRegister.text.toString().trim { it <= ' ' }
        if(!binding.cbAgreement.isChecked){
            revertRegisterBtn()
            CommonUtils.toast("请勾选同意相关协议")
            binding.tvSuReadAgreement.visibility = View.VISIBLE
            return
        }

        if (tel == "" || code == "" || pwd == "" || pwd_repeat == "") {
            revertRegisterBtn()
            CommonUtils.toast("请把信息填写完整")
            return
        }
        // Exactly 11 characters are required; 10 or 12 are rejected.
        if (tel.length != 11) {
            revertRegisterBtn()
            CommonUtils.toast("电话号码格式不对，请重新输入!")
            getRegisterVerifyImage()
            return
        }
        if (pwd != pwd_repeat) {
            revertRegisterBtn()
            CommonUtils.toast("两次密码不匹配，请重新输入！")
            getRegisterVerifyImage()
            return
        }
        // A 6-character password passes and a 5-character one is rejected.
        if (pwd.length < 6) {
            revertRegisterBtn()
            CommonUtils.toast("密码长度需大于6位！")
            getRegisterVerifyImage()
            return
        }
        // Reads the tag of the checked button in rgSex and sends it as sex.
        val button =
            findViewById<View>(binding.rgSex.checkedRadioButtonId) as RadioButton
        val sex_tag = button.tag.toString()
        val data: MutableMap<String, String> = HashMap()
        data["tel"] = tel
        data["password"] = pwd
        data["code"] = code
        data["vid"] = registerVid
        data["image_code"] = image_code
        data["sex"] = sex_tag
        data["login_lock"] = "1"
        if (HttpGetUtils.isOpenNetwork(this)) {
            //网络ok继续
            doHttp(REGISTER, HttpMethod.POST, UrlConstants.REGISTER, data, LoginActivity::class.java)
        } else {
            CommonUtils.toast("没有网络连接，请连接网络")
            revertRegisterBtn()
        }
    }

    /**
     * Team code for the reset panel, filled by the event subscription and cleared by
     * resetLoginNameState.
     */
    private var loginNameResetCode: String? = ""
    /**
     * 发送重置密码验证码
     */
    private fun getResetMessage() {
        // Same flow as getRegisterMessage, but the team code, when set, is appended as tel@code
        // and mess_type is "2".
        if (HttpGetUtils.isOpenNetwork(this)) {
            //网络ok继续
            var tel = binding.etTelReset.text.toString().trim { it <= ' ' } //tel
            val image_code = binding.etVerifyCodeReset.text.toString().trim { it <= ' ' }
            if (image_code == "") {
                CommonUtils.toast("请填写图形校验码!")
                return
            }
            if(binding.etLoginNameReset.visibility == View.VISIBLE && TextUtils.isEmpty(loginNameResetCode)){
                revertLoginBtn()
                CommonUtils.toast("请输入团队标识")
                return
            }
            if(!TextUtils.isEmpty(loginNameResetCode)){
                tel = "$tel@$loginNameResetCode"
            }
            if (resetVid != "") {
                val data: MutableMap<String, String> = HashMap()
                data["tel"] = tel
                data["vid"] = resetVid
                data["image_code"] = image_code
                data["mess_type"] = "2"
                data["login_terminal"] = "1"
                data["length"] = "6"
                doHttp(GET_MESSAGE_RESET, HttpMethod.POST, UrlConstants.SEND_MESSAGE, data, LoginActivity::class.java)
            }
        } else {
            CommonUtils.toast("没有网络连接，请连接网络")
        }
    }

    /**
     * Same lock-then-validate pattern as register. The team check comes before the code is
     * appended, and only the mismatch and short-password failures refresh the captcha.
     */
    private fun resetPwd() {
        binding.btnReset.text = "正在重置中..."
        binding.btnReset.setClickable(false)
        var tel = binding.etTelReset.text.toString().trim { it <= ' ' } //tel
        val code = binding.etMessageCodeReset.text.toString().trim { it <= ' ' }
        val pwd = binding.etPwdReset.text.toString().trim { it <= ' ' }
        val pwd_repeat = binding.etPwdResetRepeat.text.toString().trim { it <= ' ' }
        val image_code = binding.etVerifyCodeReset.text.toString().trim { it <= ' ' }
        if (tel == "" || code == "" || pwd == "" || pwd_repeat == "") {
            revertResetBtn()
            CommonUtils.toast("请把信息填写完整")
            return
        }
        if(binding.etLoginNameReset.visibility == View.VISIBLE && TextUtils.isEmpty(loginNameResetCode)){
            revertResetBtn()
            CommonUtils.toast("请把信息填写完整")
            return
        }
        // Appended here so the reset request names the same account the SMS was sent for.
        if(!TextUtils.isEmpty(loginNameResetCode)){
            tel = "$tel@$loginNameResetCode"
        }
        if (pwd != pwd_repeat) {
            revertResetBtn()
            CommonUtils.toast("两次密码不匹配，请重新输入！")
            getResetVerifyImage()
            return
        }
        if (pwd.length < 6) {
            revertResetBtn()
            CommonUtils.toast("密码长度需大于6位！")
            getResetVerifyImage()
            return
        }
        val data: MutableMap<String, String> = HashMap()
        data["tel"] = tel
        data["password"] = pwd
        data["code"] = code
        data["login_terminal"] = "1"
        data["vid"] = resetVid
        data["image_code"] = image_code
        data["login_lock"] = "1"
        // The form is built before the network check; with no network the button is restored and
        // nothing is sent.
        if (HttpGetUtils.isOpenNetwork(this)) {
            //网络ok继续
            doHttp(RESET_PASSWORD, HttpMethod.POST, UrlConstants.FORGET_PASSWORD, data, LoginActivity::class.java)
        } else {
            CommonUtils.toast("没有网络连接，请连接网络")
            revertResetBtn()
        }
    }

    /**
     * 获取注册验证码图片
     */
    private fun getRegisterVerifyImage() {
        // All three captcha fetches use the same URL with no parameters; only the flag decides
        // which image view and vid field receive the reply.
        doHttp(GET_REGISTER_VERIFY_IMAGE, HttpMethod.GET, UrlConstants.GET_IMAGE_VERIFY, null, LoginActivity::class.java)
    }

    /**
     * 获取重置密码的验证码图片
     */
    private fun getResetVerifyImage() {
        doHttp(GET_RESET_VERIFY_IMAGE, HttpMethod.GET, UrlConstants.GET_IMAGE_VERIFY, null, LoginActivity::class.java)
    }

    /**
     * 获取登录验证码图片
     */
    private fun getLoginVerifyImage() {
        doHttp(GET_LOGIN_VERIFY_IMAGE, HttpMethod.GET, UrlConstants.GET_IMAGE_VERIFY, null, LoginActivity::class.java)
    }

    /**
     * Set in initView from the display width and used as the scroll step between panels.
     */
    private var width = 0

    /**
     * 去注册
     */
    private fun goToRegister() {
        // Register sits one width to the right of login.
        binding.scrollerView.smoothScrollBy(width, 0)
        where = 1
    }

    /**
     * 去重置密码
     */
    private fun goToResetPwd() {
        // Reset sits one width to the left of login.
        binding.scrollerView.smoothScrollBy(-width, 0)
        where = -1
    }

    /**
     * Submit, captcha and SMS ids call the methods above. The two back links reverse the scroll
     * that opened their panel, and the agreement links repeat the lookup used by the spans.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> login() //登录
            R.id.btn_reset -> resetPwd() //确认重置并提交密码
            R.id.btn_register -> register() //注册
            R.id.iv_verify_code_login -> getLoginVerifyImage() //获取登录图形验证码
            R.id.iv_verify_code_reset -> getResetVerifyImage() //获取重置密码的图形验证码
            R.id.iv_verify_code_register -> getRegisterVerifyImage() //获取注册的图形验证码
            R.id.btn_get_message_register -> getRegisterMessage() //获取注册用的验证码
            R.id.btn_get_message_reset -> getResetMessage() //获取重置密码的手机验证码
            // Register is to the right, so returning scrolls left.
            R.id.tv_back_login_register -> { //返回登录框
                binding.scrollerView.smoothScrollBy(-width, 0)
                where = 0
            }
            // Reset is to the left, so returning scrolls right.
            R.id.tv_back_login_reset -> { //返回登录框
                binding.scrollerView.smoothScrollBy(+width, 0)
                where = 0
            }
            R.id.tv_register -> goToRegister() //去注册
            R.id.tv_forget_pwd -> goToResetPwd() //去重置密码
            // Opens the team picker with the current phone text; the choice returns through the
            // event subscription, not as an activity result.
            R.id.tv_find_login_name -> {
                val intent = Intent(this, CheckMultiTeamActivity::class.java)
                intent.putExtra("tel", binding.etTel.text.toString())
                startActivity(intent)
            }
            // Same picker for the reset phone; the subscription sends the choice to the reset
            // fields because `where` is -1 here.
            R.id.tv_find_login_name_reset -> {
                val intent = Intent(this, CheckMultiTeamActivity::class.java)
                intent.putExtra("tel", binding.etTelReset.text.toString())
                startActivity(intent)
            }
            // As with the spans, the last entry of the matching type wins, and no match opens the
            // activity with no extras.
            R.id.tv_disclaimer_agreement -> {
                val intent = Intent(this, AgreementActivity::class.java)
                for (i in agreements.indices) {
                    if (agreements[i].agreement_type == "1") {
                        intent.putExtra("title", agreements[i].title)
                        intent.putExtra("type", agreements[i].agreement_type)
                    }
                }
                startActivity(intent)
            }
            R.id.tv_privacy_policy -> {
                val intent = Intent(this, AgreementActivity::class.java)
                for (i in agreements.indices) {
                    if (agreements[i].agreement_type == "4") {
                        intent.putExtra("title", agreements[i].title)
                        intent.putExtra("type", agreements[i].agreement_type)
                    }
                }
                startActivity(intent)
            }
            R.id.tv_user_agreement -> {
                val intent = Intent(this, AgreementActivity::class.java)
                for (i in agreements.indices) {
                    if (agreements[i].agreement_type == "2") {
                        // Only the user agreement link also passes the whole Agreement object as a
                        // Serializable extra.
                        intent.putExtra("agreement", agreements[i] as Serializable);
                        intent.putExtra("title", agreements[i].title)
                        intent.putExtra("type", agreements[i].agreement_type)
                    }
                }
                startActivity(intent)
            }
        }
    }
    /**
     * Each revert restores its button's label and makes it clickable again, undoing the lock set
     * at the start of the submit.
     */
    private fun revertLoginBtn(){
        binding.btnLogin.text = "登录"
        binding.btnLogin.setClickable(true)
    }
    private fun revertResetBtn() {
        binding.btnReset.text = "重置密码"
        binding.btnReset.setClickable(true)
    }
    private fun revertRegisterBtn() {
        binding.btnRegister.text = "注册"
        binding.btnRegister.setClickable(true)
    }

    /**
     * On a side panel, back scrolls to login and resets `where`; only on login does it fall
     * through to the default behaviour.
     */
    override fun onBackPressed() {
        when(where){
            -1->{
                binding.scrollerView.smoothScrollBy(+width, 0)
                where = 0
            }
            1 ->{
                binding.scrollerView.smoothScrollBy(-width, 0)
                where = 0
            }
            else->{
                super.onBackPressed()
            }
        }
    }

    /**
     * Unregisters the event subscription and cancels OkHttpUtils requests tagged with this class,
     * so replies do not reach views after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getInstance().unRegister(selectTeamEvent)

        OkHttpUtils.getInstance().cancelTag(LoginActivity::class.java)
    }
}
