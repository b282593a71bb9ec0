/*
 * Main screen for normal mode: it wires the top, content and bottom views, starts background
 * helpers, and polls the server for items that block or warn the courier. Each check (real-name
 * auth, failed insurance, abnormal orders, location state, location permission, unpaid policy)
 * removes its own numbered MainHint from OrdersFragmentViewModel and may add a fresh one. The
 * viewModel's hints LiveData drives the "unfinished items" banner. The banner is replaced by the
 * server's wait-order list, kept in bottomData, while that list is non-empty. Work-status taps go
 * through a state check, optional one-shot location, then updateState. onDestroy undoes what
 * initVariables set up.
 */
package com.evsatro.normalMode.activities

import android.app.ActivityManager
import android.app.AlertDialog
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.text.SpannableString
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityNormalModeBinding
import com.example.runfastpeisong.databinding.DialogBottomMainHintBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evsatro.activity.CooperationTeamActivity
import com.evsatro.activity.DepositActivity
import com.evsatro.activity.LocationPassBackActivity
import com.evsatro.activity.MsgRingSettingActivity
import com.evsatro.activity.NoTeamSpreadActivity
import com.evsatro.activity.PathActivity
import com.evsatro.activity.PersonalInfoActivity
import com.evsatro.activity.WebViewActivity
import com.evsatro.activity.verified.VerifiedActivity
import com.evsatro.application.RunFastApplication
import com.evsatro.base.BaseActivity
import com.evsatro.center.activity.CenterMainActivity
import com.evsatro.center.activity.WarningActivity
import com.evsatro.event.AppBackToForegroundEvent
import com.evsatro.event.MainMarkNumEvent
import com.evsatro.global.GlobalVariables
import com.evsatro.http.HttpMethod
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.LogEvent
import com.evsatro.model.MainHint
import com.evsatro.model.MessageEvent
import com.evsatro.model.User
import com.evsatro.normalMode.activities.main.MainBottomView
import com.evsatro.normalMode.fragments.MyOrdersFragment
import com.evsatro.normalMode.fragments.OpenOrdersFragment
import com.evsatro.normalMode.fragments.OrdersFragmentViewModel
import com.evsatro.normalMode.views.ChangeStateDialog
import com.evsatro.pop.BuyInsureTypeBean
import com.evsatro.pop.CommonTipsPop
import com.evsatro.pop.InsureTypePop
import com.evsatro.pop.MainWaitOrderPop
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.push.PushUtils
import com.evsatro.push.TTSSpeaker
import com.evsatro.push.jpush.PushDialog
import com.evsatro.receivers.BatteryReceiver
import com.evsatro.room.LocationLogManager
import com.evsatro.services.LocationService
import com.evsatro.services.MonitorService
import com.evsatro.services.PlayerMusicService
import com.evsatro.util.AliLogSaveUtil
import com.evsatro.util.CommonUtils
import com.evsatro.util.DialogUtils
import com.evsatro.util.InsuranceUtils
import com.evsatro.util.JobSchedulerManager
import com.evsatro.util.NotificationSeeting
import com.evsatro.util.PermissionDetailGuide
import com.evsatro.util.PushHelper
import com.evsatro.util.ScreenManager
import com.evsatro.util.ScreenReceiverUtil
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.util.createSpannerString
import com.evsatro.util.shortToast
import com.evsatro.views.DepositDialog
import com.evsatro.views.SimpleDialog
import com.tencent.bugly.crashreport.CrashReport
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.runtime.Permission
import com.zhy.http.okhttp.OkHttpUtils
import com.zy.devicelibrary.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal
import java.util.ArrayList
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class NormalModeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Request flags passed to doHttp; onHttpRequest branches on the same values to tell the
     * user-info reply from the unread-notice reply.
     */
    private val GET_INFO = 1
    private val GET_NO_READ_NOTICE_COUNT = 4

    /**
     * Only switchFragment uses these, through lastShowFragment as an index; both instances are
     * created with the activity and added to fl_content on first show.
     */
    private val fragments = arrayOf<Fragment>(
        OpenOrdersFragment(), MyOrdersFragment()
    )

    /**
     * Index into fragments of the one currently shown; 0 is the open-orders fragment, and
     * initVariables and fetchData reset it to 0.
     */
    private var lastShowFragment = 0

    /**
     * Created once by acquireWakeLock and set back to null by releaseWakeLock only when it was
     * actually held.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Midnight timer from getInsureInfo; being non-null is what stops a second timer from being
     * scheduled on later "insure" events.
     */
    var timar: Timer? = null
    /**
     * Lets MainWaitOrderPop pop up automatically only on the first non-empty wait-order reply in
     * this activity's life.
     */
    private var isFirstReqFinishWaitOrder = true
    /**
     * True when the last wait-order check came back empty. Only then does the hints observer
     * update the banner, and only then may workStatusClick go to the server instead of showing the
     * wait-order pop.
     */
    private var isFinishWaitOrder = false
    /**
     * Gate for the unpaid-policy popup: cleared after it shows once, set again on an
     * app-to-foreground event or when the user starts an insurance purchase.
     */
    private var isShowPayDialog = true
    /**
     * Latest non-empty wait-order list from checkWaitOrderStatus; read by workStatusClick and
     * createWaitOrderSpannerString to count and show pending steps.
     */
    private val bottomData = ArrayList<MainHint>()

    val viewModel: OrdersFragmentViewModel by viewModels()

    /**
     * Inflated on first access; initView must call setContentView with binding.root before any of
     * the binding's views are used.
     */
    val binding by lazy {
        ActivityNormalModeBinding.inflate(layoutInflater)
    }

    /**
     * A single popup instance reused for every unpaid-policy prompt; its OK action is replaced
     * each time with the newest pay URL.
     */
    val outTimeTipsPop by lazy {
        CommonTipsPop(this, "投保提示", "订单已提交，点击下一步直接进入支付页面", "下一步", "取消", null) {}
    }

    /**
     * Both subscriptions are handed to the custom bus's unRegister in onDestroy.
     */
    private var refreshMessageNumEvent: Disposable? = null
    private var appBackToForegroundEvent: Disposable? = null

    override fun initView() {
        // The content view must be set before the findViewById calls below, or they would return
        // null.
        setContentView(binding.root)

        // Registers the @Subscribe methods for MessageEvent; onDestroy unregisters to match.
        EventBus.getDefault().register(this)
        initEvent()

        // The top view's status tap runs workStatusClick, which may show the wait-order pop
        // instead of changing state.
        binding.viewMainTop.renderView {
            workStatusClick()
        }

        binding.viewMainBottom.renderView(object : MainBottomView.IMainBottomCallback {
            override fun onScanClick() {
                this@NormalModeActivity.scanClick()
            }
        })

        binding.viewMainContent.renderView(
            supportFragmentManager,
            NormalModeActivityMainContentListener()
        )

        val llBottom = findViewById<LinearLayout>(R.id.ll_bottom)
        val tvPathLayout = findViewById<View>(R.id.tvPathLayout)
        findViewById<View>(R.id.tvPath).setOnClickListener(this)
        findViewById<View>(R.id.tvCancelPath).setOnClickListener(this)

        // Selecting orders swaps the bottom bar for the route-planning bar; an empty or null
        // selection swaps it back.
        viewModel.selectOrderIds.observe(this) { list ->
            if (list == null || list.isEmpty()) {
                tvPathLayout.visibility = View.GONE
                llBottom.visibility = View.VISIBLE
            } else {
                tvPathLayout.visibility = View.VISIBLE
                llBottom.visibility = View.GONE
            }
        }

        // Hint changes only redraw the banner while the server reports no wait orders. Otherwise
        // the banner keeps the wait-order list set by checkWaitOrderStatus. Example: three hints
        // give "您有3项未完成事项" with "3" colored.
        viewModel.hints.observe(this) { list ->
            if (isFinishWaitOrder) {
                val string = "您有${list.size}项未完成事项".createSpannerString(
                    this,
                    list.size.toString(),
                    colorRes = R.color.main
                )
                binding.viewMainContent.setWaitOrderVisible(list.isNotEmpty(), string, list)
            }
        }

        // Clears location log entries through LocationLogManager once, when the screen is built.
        LocationLogManager.clearOnlyDay()
    }

    private fun initEvent() {
        // Both subscriptions listen to every object on the same bus and filter by type. The work
        // runs on a new thread and results are delivered on the main thread, so view updates here
        // are on the UI thread.
        refreshMessageNumEvent = com.evsatro.util.EventBus.getInstance().toObservable(Any::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event is MainMarkNumEvent) {
                    binding.viewMainContent.changeBridgeNum(event)
                }
            }

        appBackToForegroundEvent = com.evsatro.util.EventBus.getInstance().toObservable(Any::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                if (event is AppBackToForegroundEvent) {
                    // Coming back to the foreground re-arms the unpaid-policy popup, so the next
                    // positive pay check shows it again.
                    isShowPayDialog = true
                }
            }
    }

    /**
     * Shows the badge only for a positive count when needShow is true; the text caps at "99+".
     * Example: 150 shows "99+", while 0 is set as text "0" but the view is invisible.
     */
    private fun changeBridgeNum(tv: TextView, num: Int, needShow: Boolean = true) {
        if (needShow) {
            tv.visibility = if (num > 0) View.VISIBLE else View.INVISIBLE
        } else {
            tv.visibility = View.INVISIBLE
        }

        tv.text = if (num > 99) "99+" else "$num"
    }

    override fun initVariables() {
        // mHandler must exist before initPush, loadUserInfo and the delayed posts below, since
        // they all dereference it with !!.
        mHandler = Handler(Looper.getMainLooper())

        initBugly()
        initPush()
        // Privacy consent for the map, search and location SDKs is set here, before any
        // AMapLocationClient is created in changeState.
        initAMapPrivacy()

        registerBatteryReceiver()
        acquireWakeLock()

        loadUserInfo()

        lastShowFragment = 0
        // The push dialog is shown one second later, and only while the "havesetphone" preference
        // is still false.
        if (!SharedPreferenceUtil.getBoolean("havesetphone", false)) {
            mHandler!!.postDelayed({
                val dialog: PushDialog = PushDialog(this@NormalModeActivity)
                dialog.showDialog()
            }, 1000)
        }
        changeStateDialog = ChangeStateDialog()
        intoWhiteList()
        //删除非当日日志
        mHandler!!.postDelayed({
            deleteLogs()
        }, 2000)
        mScreenListener = ScreenReceiverUtil(this)
        mScreenManager = ScreenManager.getScreenManagerInstance(this)
        // Screen on, off and unlock events are routed to mScreenStateListener, which opens or
        // finishes a screen activity through mScreenManager.
        mScreenListener!!.setScreenReceiverListener(mScreenStateListener)

        try {
            // Job scheduling is only started on Lollipop and up; onDestroy stops it under the same
            // version check because mJobManager stays null below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mJobManager = JobSchedulerManager.getJobSchedulerInstance(this)
                mJobManager!!.startJobScheduler()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // 开启监听服务
        try {
            // MonitorService is started only if it is not already running, checked by class name;
            // the music service is started on every call.
            if (!CommonUtils.isServiceRunning("com.evsatro.services.MonitorService")) {
                startService(
                    Intent(
                        applicationContext, MonitorService::class.java
                    )
                )
            }
            // 开启音乐服务
            startService(
                Intent(
                    this@NormalModeActivity, PlayerMusicService::class.java
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // Only the rationale step does anything. "去打开" opens notification settings and "取消"
        // cancels the request through the executor; both result callbacks are empty.
        AndPermission.with(this).notification().permission().rationale { _, _, executor ->
            AlertDialog.Builder(this@NormalModeActivity)
                .setMessage("当前应用需要显示通知权限，用于显示来单通知，请允许")
                .setPositiveButton("去打开") { dialog: DialogInterface, _: Int ->
                    NotificationSeeting.goToSetting(this@NormalModeActivity)
                    dialog.dismiss()
                }.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                    executor.cancel();
                    dialog.dismiss()
                }.show()
        }.onGranted {
        }.onDenied {
        }.start()

        getPushConfig()

        notifyNum()

        // Both loops below guard against a second subscription, so calling them again while one is
        // active does nothing.
        startLocationLoop()

        startUnPayInsuranceLoop()
    }

    /**
     * Uses RxJava 2 types, unlike the RxJava 3 disposables used for the event bus; dispose it with
     * the RxJava 2 API.
     */
    private var loopDisposable: io.reactivex.disposables.Disposable? = null

    private fun startLocationLoop() {
        // 每隔5分钟检查一次定位状态
        if (null != loopDisposable && !loopDisposable!!.isDisposed) {
            return
        }
        // With an initial delay of 0, the first status check runs at once and then every five
        // minutes, on the main thread.
        Observable.interval(0, 5, TimeUnit.MINUTES)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                // The handle is stored here rather than from subscribe's return value, since this
                // overload returns nothing; onDestroy disposes it.
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    loopDisposable = d
                }

                override fun onNext(t: Long) {
                    getLocationStatus()
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Stops the unpaid-policy loop from issuing requests once the server reports nothing unpaid
     * (code 204).
     */
    private var checkUnPayDisposable: io.reactivex.disposables.Disposable? = null
    private var isCheckPayStatus: Boolean = true
    private fun startUnPayInsuranceLoop() {
        // 每隔20秒检查一次未支付的保单
        if (null != checkUnPayDisposable && !checkUnPayDisposable!!.isDisposed) {
            return
        }
        // Ticks at once and then every 20 seconds; a tick sends a request only while
        // isCheckPayStatus is true.
        Observable.interval(0, 20, TimeUnit.SECONDS)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.Observer<Long> {
                override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                    checkUnPayDisposable = d
                }

                override fun onNext(t: Long) {
                    if (isCheckPayStatus) {
                        checkUnPayInsuranceStatus()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * isOnResume is not read. onResume calls this directly whatever isCheckPayStatus says, so a
     * 200 here can turn the 20-second polling back on.
     */
    private fun checkUnPayInsuranceStatus(isOnResume: Boolean = false) {
        OkHttpUtils.get().url(UrlConstants.CHECK_INSURE_PAY_STATUS)
            .headers(CommonUtils.getHeader()).build().execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    // Code 200 means an unpaid policy exists. The hint and the popup both open
                    // WebViewActivity with pay_url, or an empty string when pay_url is absent.
                    if (response != null && response.getIntValue("code") == 200) {
                        try {
                            val data = response.getJSONObject("data")
                            val payUrl = data.getString("pay_url") ?: ""

                            isCheckPayStatus = true
                            // Hint 8 is not removed before it is added on 200; only the 204 branch
                            // removes it.
                            viewModel.addHint(
                                MainHint(
                                    8,
                                    "投保提示",
                                    "您的保单还未完成支付，请去完成支付",
                                    "去支付",
                                    true
                                ) {
                                    startActivity(
                                        Intent(
                                            this@NormalModeActivity, WebViewActivity::class.java
                                        ).putExtra("url", payUrl)
                                    )
                                }
                            )

                            // The popup appears at most once until isShowPayDialog is set again.
                            // Example: two 20-second ticks in a row both return 200; only the
                            // first shows the popup, the second only re-adds the hint.
                            if (isShowPayDialog) {

                                outTimeTipsPop.setOkClick {
                                    // 去支付页面
                                    startActivity(
                                        Intent(
                                            this@NormalModeActivity, WebViewActivity::class.java
                                        ).putExtra("url", payUrl)
                                    )
                                }

                                outTimeTipsPop.show()
                                isShowPayDialog = false
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else if (response != null && response.getIntValue("code") == 204) {
                        isCheckPayStatus = false
                        viewModel.removeHint(8)
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

            })
    }

    private fun insuranceBuyPopDismiss() {
        // Tells the server the insurance-type popup was dismissed; the reply is handled by
        // InsuranceBuyPopDismissCallback.
        OkHttpUtils.get().url(UrlConstants.BUY_INSURE_DISMISS)
            .headers(CommonUtils.getHeader())
            .build()
            .execute(InsuranceBuyPopDismissCallback())
    }

    /*
     * 初始化推送
     */
    private fun initPush() {
        // Channels must exist before push notifications that name them are posted, so they are
        // created before the push SDK starts.
        initPushNotify()
        // 初始化推送
        PushUtils.INSTANCE.initPush(applicationContext, this)
        // 设置tags
        mHandler!!.postDelayed({
            // Tags are set ten seconds after start-up through PushHelper; this post is also
            // cleared by removeCallbacksAndMessages in onDestroy.
            PushHelper.setTags()
        }, 10 * 1000)


        // TTS 播报初始化
        TTSSpeaker.INSTANCE.init(applicationContext)
    }

    /**
     * 推送设置：通知相关
     */
    private fun initPushNotify() {

        // Channels exist only from Android O. Calling createNotificationChannel again with the
        // same id does not create a duplicate; it only updates the existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channel id "1" is named after the app; a notification sent on a channel id not
            // created here would not be shown on O and later.
            val mChannel = NotificationChannel(
                "1",
                resources.getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.description = resources.getString(R.string.app_name)   //设置渠道描述
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            mChannel.enableVibration(true)
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            (mNotificationManager).createNotificationChannel(mChannel)

            // Second high-importance channel, id "high_system", with the same lights and vibration
            // as channel "1".
            val high_sys_channel = NotificationChannel(
                "high_system",
                "服务提醒",
                NotificationManager.IMPORTANCE_HIGH
            )
            high_sys_channel.description = "订单、财务、待办、动态"   //设置渠道描述
            high_sys_channel.enableLights(true)
            high_sys_channel.lightColor = Color.RED
            high_sys_channel.enableVibration(true)
            high_sys_channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)

            (mNotificationManager).createNotificationChannel(high_sys_channel)
        }
    }

    private fun initBugly() {
        val BUGLY_APP_ID: String = "YOUR_BUGLY_APP_ID"
        // The last argument turns debug mode off.
        CrashReport.initCrashReport(applicationContext, BUGLY_APP_ID, false)
    }

    private fun initAMapPrivacy() {
        // Each SDK part (maps, search services, location) keeps its own consent flags, so all
        // three get both the shown and the agreed flag.
        MapsInitializer.updatePrivacyShow(applicationContext, true, true)
        MapsInitializer.updatePrivacyAgree(applicationContext, true)

        ServiceSettings.updatePrivacyShow(applicationContext, true, true)
        ServiceSettings.updatePrivacyAgree(applicationContext, true)

        AMapLocationClient.updatePrivacyShow(applicationContext, true, true)
        AMapLocationClient.updatePrivacyAgree(applicationContext, true)
    }

    private fun intoWhiteList() {
        // On M and later, if the app is not exempt from battery optimization, the system request
        // dialog is opened; a missing settings activity is caught and only logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val packageName: String = RunFastApplication.getAppInstance().getPackageName()
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            val ignoringBatteryOptimizations: Boolean = pm.isIgnoringBatteryOptimizations(packageName)
            if (!ignoringBatteryOptimizations) {
                val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                intent.data = Uri.parse("package:$packageName")
                try {
                    startActivity(intent)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reads the cached user. A null user returns at once, so none of the views are touched until
     * GET_INFO fills it in.
     */
    private fun loadUserInfo() {

        if (GlobalVariables.INSTANCE.getUser() == null) return

        // State "0" counts as working for both views; any other stored value, including a missing
        // one, counts as resting.
        binding.viewMainTop.setWorkStatus(SharedPreferenceUtil.getString("state") == "0")
        binding.viewMainBottom.setWorkStatus(SharedPreferenceUtil.getString("state") == "0")

        binding.viewMainTop.refreshInsuredStatus()


        // 根据后台配置决定是否开启位置上传服务
        if (GlobalVariables.INSTANCE.getUser().getCourier_position_upload() == "0") {
            mHandler!!.postDelayed({
                startLocationService()
            }, 5000)
        } else if (GlobalVariables.INSTANCE.getUser().getCourier_position_upload() == "-1") {
            mHandler!!.postDelayed({
                stopLocationService()
            }, 5000)
        }

        // Only value 1 shows the scan and chat entries; 0 or any other value hides them.
        if (GlobalVariables.INSTANCE.getUser().scan_collect_mode == 1) {
            binding.viewMainBottom.setScanViewVisible(View.VISIBLE)
        } else {
            binding.viewMainBottom.setScanViewVisible(View.GONE)
        }

        if (GlobalVariables.INSTANCE.getUser().open_chat_func == 1) {
            binding.viewMainBottom.setChatViewVisible(View.VISIBLE)
        } else {
            binding.viewMainBottom.setChatViewVisible(View.GONE)
        }
    }

    override fun fetchData() {

        // The unread-notice count is always requested. User info is fetched when no user is cached
        // yet or the cached user has a non-empty address; a cached user with no address is sent to
        // PersonalInfoActivity instead.
        lastShowFragment = 0

        doHttp(GET_NO_READ_NOTICE_COUNT, HttpMethod.POST, UrlConstants.GET_NO_READ_NOTICE_COUNT, null, this.javaClass)

        if (GlobalVariables.INSTANCE.getUser() == null) {
            doHttp(GET_INFO, HttpMethod.GET, UrlConstants.GET_INFO, null, this.javaClass)
        } else if ((GlobalVariables.INSTANCE.getUser().address != null && GlobalVariables.INSTANCE.getUser().getAddress().length != 0)) {
            doHttp(GET_INFO, HttpMethod.GET, UrlConstants.GET_INFO, null, this.javaClass)
        } else {
            startActivity(Intent(this@NormalModeActivity, PersonalInfoActivity::class.java))
        }
        // getAgreement(false) sends is_connect "1" to the server.
        getAgreement(false)
        saveDeviceInfo()
    }

    override fun onResume() {
        super.onResume()

        // The unpaid-policy popup is closed first; the checks below may show it again with a fresh
        // pay URL.
        outTimeTipsPop.dismiss()

        checkWaitOrderStatus()

        // These calls reuse the EventBus handlers directly, passing the action each handler
        // expects, so the same checks run on resume and on posted events.
        getAuthInfo(MessageEvent("auditInfo"))
        getInsureInfo(MessageEvent("insure"))
        getFailNotifyNum(MessageEvent("getFailNotifyNum"))

        // getInfo refreshes the cached user, the stored state and the views; the empty callback
        // adds nothing on success.
        getInfo {
        }

        checkCheat()

        getLocationStatus()
        checkLocationPermission()

        checkUnPayInsuranceStatus(isOnResume = true)
    }

    /**
     * Location state check. It runs from onResume and from the five-minute loop, and keeps hint 3
     * in step with the server.
     */
    private fun getLocationStatus() {
        OkHttpUtils
            .get()
            .url(UrlConstants.CHECK_COURIER_GPS_STATE)
            .headers(CommonUtils.getHeader())
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (null != response && response.getIntValue("code") == 200) {
                        // Hint 3 is dropped on every 200 reply and added back only when the
                        // courier is not resting ("-1") and tag_state is non-zero.
                        viewModel.removeHint(3)
                        try {
                            val data = response.getJSONObject("data")
                            val tagState = data.getIntValue("tag_state")
                            val tagRemind = data.getString("tag_remind")
                            // A null user state is treated as "0" (working), so the hint can still
                            // appear.
                            val state = GlobalVariables.INSTANCE.getUser().state ?: "0"
                            if ("-1" == state || 0 == tagState) {
                                return
                            }
                            viewModel.addHint(
                                MainHint(
                                    3,
                                    "位置异常通知",
                                    tagRemind ?: "实时位置异常，请及时处理",
                                    "去处理",
                                    true
                                ) {
                                    // tag_state and tag_remind are passed on to
                                    // LocationPassBackActivity under the keys "tagState" and
                                    // "tagRemind".
                                    val intent =
                                        Intent(
                                            this@NormalModeActivity,
                                            LocationPassBackActivity::class.java
                                        )
                                    intent.putExtra("tagState", tagState)
                                    intent.putExtra("tagRemind", tagRemind)
                                    startActivity(intent)
                                }
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                }
            })
    }

    //检查待办
    private fun checkWaitOrderStatus() {
        // isFinishWaitOrder changes only on a 200 reply; errors and other codes keep the previous
        // banner and flag.
        OkHttpUtils.get().url(UrlConstants.CHECK_USER_WAIT_ORDER_STATUS)
            .headers(CommonUtils.getHeader()).build().execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response != null && response.getIntValue("code") == 200) {
                        val data = response.getJSONArray("data")
                        // The if-expression's value becomes isFinishWaitOrder: false when the
                        // server lists pending steps, true when the list is empty or missing.
                        isFinishWaitOrder = if (data != null && data.isNotEmpty()) {
                            val list = ArrayList<MainHint>()
                            // Each entry becomes a MainHint through createMainHint; only the entry
                            // at index 0 is passed true for the last parameter.
                            data.forEachIndexed { index, item ->
                                val json = item as JSONObject
                                val type = json.getString("type")
                                val title = json.getString("title")
                                val desc = json.getString("desc")

                                list.add(createMainHint(type, title, desc, index == 0))
                            }

                            // bottomData is replaced, not appended to, so it always mirrors the
                            // latest non-empty reply.
                            bottomData.clear()
                            bottomData.addAll(list)

                            // Example: a three-item list gives "完成以下3项，即可接单" with "3" colored and
                            // the banner shown.
                            val stringSpan = createWaitOrderSpannerString()
                            binding.viewMainContent.setWaitOrderVisible(
                                data.isNotEmpty(),
                                stringSpan,
                                list
                            )

                            if (isFirstReqFinishWaitOrder) {
                                MainWaitOrderPop(this@NormalModeActivity, stringSpan, list).show()
                                isFirstReqFinishWaitOrder = false
                            }

                            false
                        } else {
                            // With no wait orders, the banner falls back to the viewModel hints
                            // and is hidden when there are none. Example: two hints give
                            // "您有2项未完成事项".
                            val smartHint = "您有${viewModel.hints.value?.size ?: 0}项未完成事项"
                            val stringSpan = smartHint.createSpannerString(
                                this@NormalModeActivity,
                                viewModel.hints.value?.size?.toString() ?: "0",
                                colorRes = R.color.main
                            )
                            binding.viewMainContent.setWaitOrderVisible(
                                viewModel.hints.value?.isNotEmpty() ?: false,
                                stringSpan,
                                viewModel.hints.value ?: arrayListOf()
                            )
                            true
                        }
                    }
                }

                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

            })
    }

    /**
     * The count comes from bottomData, so call this only after bottomData has been filled.
     */
    private fun createWaitOrderSpannerString(): SpannableString {
        return "完成以下${bottomData.size}项，即可接单".createSpannerString(
            this,
            bottomData.size.toString(),
            colorRes = R.color.main
        )
    }

    /**
     * Maps the server's string type to a hint. A null type becomes "-1" and falls into the else
     * branch; Integer.parseInt throws on a non-numeric type.
     */
    private fun createMainHint(type: String?, title: String?, desc: String?, last: Boolean) =
        when (Integer.parseInt(type ?: "-1")) {
            // Type 1 gives hint id 5 with a button that opens DepositActivity.
            1 -> MainHint(
                5,
                title ?: "",
                desc ?: "",
                "去缴纳",
                last
            ) {
                startActivity(
                    Intent(
                        this@NormalModeActivity,
                        DepositActivity::class.java
                    )
                )
            }
            // Type 2 gives hint id 6, which shows the audit dialog for the cached user's current
            // auth status.
            2 -> MainHint(
                6,
                title ?: "",
                desc ?: "",
                "去认证",
                last
            ) {
                DialogUtils
                    .showInsuranceAuditDialog(
                        this@NormalModeActivity,
                        GlobalVariables.INSTANCE.getUser().getReal_name_auth().getAuth_status(),
                        null
                    )
            }
            // Type 3 gives hint id 7. It re-arms the unpaid-policy popup before starting the
            // insurance pre-order, so the next positive pay check can show it.
            3 -> MainHint(
                7,
                title ?: "",
                desc ?: "",
                "去购买",
                last
            ) {
                isShowPayDialog = true
                InsuranceUtils.getHedePreOrder(this@NormalModeActivity)
            }
            else -> MainHint(
                -1,
                title ?: "",
                desc ?: "",
                "",
                last
            ) {
            }
        }


    /**
     * Runs both from onResume and for posted MessageEvents; every handler ignores events whose
     * action is not its own.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getAuthInfo(event: MessageEvent) {
        if (event.action == "auditInfo") {
            OkHttpUtils.get().url(UrlConstants.COURIER_GET_AUTH_INFO)
                .headers(CommonUtils.getHeader()).build().execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response != null && response.getIntValue("code") == 200) {
                            // Hint 0 is cleared on each 200 reply. Status "1" then returns without
                            // adding it; any other status adds it with the server's desc.
                            viewModel.removeHint(0)
                            try {
                                val data = response.getJSONObject("data")
                                val authInfo = data.getJSONObject("real_name_auth")
                                val authStatus = authInfo.getString("auth_status")
                                val authDesc = authInfo.getString("desc")
                                // The value is read but not used.
                                authInfo.getString("is_force")
                                if ("1" == authStatus) {
                                    return
                                }

                                viewModel.addHint(
                                    MainHint(
                                        0,
                                        "未完成实名认证通知",
                                        authDesc,
                                        "去设置",
                                        true,
                                        View.OnClickListener {
                                            // The button re-runs this check and refreshes the user
                                            // first, so the dialog shows the auth status from the
                                            // fresh user data.
                                            getAuthInfo(MessageEvent("auditInfo"))
                                            getInfo {
                                                DialogUtils.showInsuranceAuditDialog(
                                                    this@NormalModeActivity,
                                                    GlobalVariables.INSTANCE.getUser().getReal_name_auth().getAuth_status(),
                                                    null
                                                )
                                            }
                                        })
                                )
                            } catch (ignored: Exception) {

                            }
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                })
        }
    }

    /**
     * Self-rescheduling every two minutes through mHandler; removeCallbacksAndMessages in
     * onDestroy is what ends the chain.
     */
    private fun notifyNum() {
        getFailNotifyNum(MessageEvent("getFailNotifyNum"))

        mHandler?.postDelayed({
            notifyNum()
        }, 120 * 1000)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getFailNotifyNum(event: MessageEvent) {
        if (event.action == "getFailNotifyNum") {
            OkHttpUtils.get().url(UrlConstants.GET_FAIL_NOTIFY_NUM)
                .headers(CommonUtils.getHeader()).build().execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response != null && response.getIntValue("code") == 200) {
                            // Hint 2 is dropped first and re-added only for a positive count.
                            // Example: fail_num "3" shows "有3条订单状态异常，请及时处理"; "0" or a non-numeric
                            // value leaves no hint.
                            viewModel.removeHint(2)
                            try {
                                val data = response.getJSONObject("data")
                                val str = data.getString("fail_num")
                                val orderNum = str.toInt()
                                if (orderNum > 0) {
                                    viewModel.addHint(
                                        MainHint(
                                            2,
                                            "有${orderNum}条订单状态异常，请及时处理",
                                            "请尽快处理订单",
                                            "去查看",
                                            true
                                        ) {
                                            startActivity(
                                                Intent(
                                                    this@NormalModeActivity,
                                                    WarningActivity::class.java
                                                )
                                            )
                                        }
                                    )
                                }
                            } catch (ignored: java.lang.Exception) {

                            }
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                })
        }
    }

    /**
     * Called with "clearHint" from the midnight timer and by anyone posting that action; it
     * removes hint 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearHint(event: MessageEvent) {
        if (event.action == "clearHint") {
            viewModel.removeHint(1)
        }
    }

    // 请求保险计划错误消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInsureInfo(event: MessageEvent) {
        if (event.action == "insure") {
            // One timer per activity, first fired at the next local midnight. Example: at 22:30
            // the delay is about 5,400,000 ms (1.5 h). The task calls clearHint directly on the
            // Timer's own thread, not through EventBus.
            if (null == timar) {
                val now = System.currentTimeMillis()
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = now
                calendar.add(Calendar.DATE, 1)
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                val next = calendar.timeInMillis - now
                val timer = Timer()
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        clearHint(MessageEvent("clearHint"))
                    }
                }, next)
                timar = timer
            }
            OkHttpUtils.get().url(UrlConstants.CHECK_COURIER_INSURE_FAIL)
                .headers(CommonUtils.getHeader()).build().execute(object : JSONCallBack() {
                    override fun onResponse(response: JSONObject?, id: Int) {
                        if (response != null && response.getIntValue("code") == 200) {
                            // Hint 1 is dropped on each 200 reply and re-added when fail_insure is
                            // anything but "0", with a button that offers the team's contact
                            // number.
                            viewModel.removeHint(1)
                            val data = response.getJSONObject("data")
                            val fileInsure = data.getString("fail_insure")
                            val desc = data.getString("desc")
                            if ("0" != fileInsure) {
                                viewModel.addHint(
                                    MainHint(
                                        1,
                                        "保障计划投保失败通知",
                                        desc,
                                        "联系团队",
                                        true
                                    ) {
                                        DialogUtils
                                            .telBottomPop(
                                                this@NormalModeActivity,
                                                GlobalVariables.INSTANCE.user?.team?.team_contact_tel
                                            )
                                    }
                                )
                            }
                        }
                    }

                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }

                })
        }
    }

    /**
     * Recreated on every attendance state change; each client is used for one single fix.
     */
    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null

    private var mHandler: Handler? = null

    /**
     * When attendance is required, a single high-accuracy, non-mock fix is requested and its
     * "longitude,latitude" becomes the tag (e.g. 116.4 and 39.9 give "116.4,39.9"). Otherwise the
     * tag is empty.
     */
    private fun changeState(allow_courier_state: Int, need_attendance: Int, reason: String, imageString: String) {
        if (need_attendance == 1) {
            // 获取经纬度
            try {
                mLocationClient = AMapLocationClient(this)
                mLocationOption = AMapLocationClientOption()
                mLocationOption!!.isMockEnable = false
                // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
                mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                mLocationOption!!.isOnceLocation = true
                mLocationOption!!.isOnceLocationLatest = true
                mLocationOption!!.isNeedAddress = false
                mLocationClient!!.setLocationOption(mLocationOption)
                // 设置定位监听
                mLocationClient!!.setLocationListener { loc ->
                    updateState(allow_courier_state, loc.longitude.toString() + "," + loc.latitude, "0", reason, imageString)
                }
                mLocationClient!!.startLocation()
                showProgressDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            updateState(allow_courier_state, "", "0", reason, imageString)
        }
    }

    /**
     * Sends the opposite of the cached state: cached "0" sends "-1", anything else sends "0".
     * force_check starts as "0".
     */
    private fun updateState(allow_courier_state: Int, tag: String, force_check: String, reason: String, imageString: String) {
        showProgressDialog()
        val state = if (GlobalVariables.INSTANCE.getUser().getState() == "0") "-1" else "0"
        OkHttpUtils.post().url(UrlConstants.UPDATE_STATE).headers(CommonUtils.getHeader()).tag(this.javaClass).addParams("state", state).addParams("reason", reason).addParams("tag", tag).addParams("photo_list", imageString).addParams("force_check", force_check).build().execute(object : JSONCallBack() {
            override fun onError(call: Call, e: Exception, id: Int) {
                dismissProgressDialog()
                CommonUtils.toast("网络异常")
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                dismissProgressDialog()
                if (response == null) {
                    CommonUtils.toast("网络异常")
                    return
                }
                // 214 means the action was taken outside the allowed place. Confirming resends the
                // same request with force_check "1" so the server accepts it.
                if (response.getIntValue("code") == 214) {
                    AlertDialog.Builder(this@NormalModeActivity).setTitle("切换状态异常").setMessage(
                        """
                        您未在规定地点进行操作
                        ${if (GlobalVariables.INSTANCE.getUser().getState() == "0") "是否确认进入休息状态" else "是否确认进入接单状态"}
                        """.trimIndent()
                    ).setPositiveButton("确认") { dialog: DialogInterface, _: Int ->
                        updateState(allow_courier_state, tag, "1", reason, imageString)
                        dialog.dismiss()
                    }.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                        dialog.dismiss()
                    }.show()
                } else if (response.getIntValue("code") == 200) {
                    // allow_courier_state 1 means the change takes effect: the new state is
                    // stored, announced with "ChangeState", and the user is refreshed. 0 means it
                    // was only submitted as a request.
                    if (allow_courier_state == 1) {
                        SharedPreferenceUtil.putString("state", state)
                        EventBus.getDefault().post(MessageEvent("ChangeState"))
                        getInfo()
                    } else {
                        CommonUtils.toast("已发送申请")
                    }
                } else {
                    CommonUtils.toast(response.getString("message"))
                }
            }
        })
    }

    // 获取推送配置
    private fun getPushConfig() {
        // Tagged with MsgRingSettingActivity's class, so cancelTag(this.javaClass) in onDestroy
        // does not cancel it.
        OkHttpUtils.get().url(UrlConstants.GET_COURIER_PUSH_CONFIG).headers(CommonUtils.getHeader()).tag(MsgRingSettingActivity::class.java).build().execute(PushConfigCallback())
    }

    /**
     * On 200 the parsed user replaces the global one and is saved with its tel and state, then the
     * views are refreshed. success runs only after that, and never on error or other codes.
     */
    private fun getInfo(success: (() -> Unit)? = null) {
        OkHttpUtils.get().url(UrlConstants.GET_INFO).headers(CommonUtils.getHeader()).tag(this.javaClass).build().execute(object : JSONCallBack() {
            override fun onResponse(response: JSONObject?, id: Int) {
                if (null == response) return
                if (response.getIntValue("code") == 200) {
                    GlobalVariables.INSTANCE.setUser(JSON.parseObject(response.getString("data"), User::class.java))
                    GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel())
                    SharedPreferenceUtil.putString("user", response.getString("data"))
                    SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState())
                    loadUserInfo()

                    success?.invoke()
                }
            }

            override fun onError(call: Call, e: Exception, id: Int) {
            }
        })
    }

    private fun getPartnerModule() {
        // Needs a user with a team; onHttpRequest calls it only when team_id is not "0".
        OkHttpUtils.get().url(UrlConstants.GET_PARTNER_MODULE).headers(CommonUtils.getHeader()).tag(NormalModeActivity::class.java).addParams("team_id", GlobalVariables.INSTANCE.getUser().team.getTeam_id()).build().execute(PartnerModuleCallback())
    }

    /**
     * Bottom sheet listing the hint titles as plain TextViews; tapping a row only closes the sheet
     * and does not run the hint's own action.
     */
    private fun showHint(mainHints: List<MainHint>) {
        BottomSheetDialog(this).apply {
            val binding1 = DialogBottomMainHintBinding.inflate(layoutInflater)
            setContentView(binding1.root)
            binding1.recyclerView.layoutManager = LinearLayoutManager(this@NormalModeActivity)
            binding1.ivClose.setOnClickListener {
                dismiss()
            }
            window?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
                ?.setBackgroundResource(R.drawable.bg_corner_top_4dp_white)

            // 提示列表，点击条目后关闭弹窗
            class Adapter(
                private val data: List<MainHint>,
                private val dialog: BottomSheetDialog
            ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    // Rows are bare TextViews with no layout file; the anonymous holder just wraps
                    // the view.
                    return object : RecyclerView.ViewHolder(TextView(parent.context)) {}
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    (holder.itemView as TextView).text = data[position].title
                    holder.itemView.setOnClickListener {
                        dialog.dismiss()
                    }
                }

                override fun getItemCount(): Int = data.size
            }

            binding1.recyclerView.adapter = Adapter(mainHints, this)
            show()
        }
    }

    private fun showStateBar() {
    }



    private fun saveDeviceInfo() {
        try {
            // The device id from FileUtils, brand and model go in one POST; an exception while
            // building the request is caught and logged.
            OkHttpUtils.post().url(UrlConstants.SAVE_DEVICE_INFO).headers(CommonUtils.getHeader())
                    .params(mapOf("device_id" to FileUtils.getSDDeviceTxt(), "device_name" to Build.BRAND, "device_model" to Build.MODEL))
                    .build().execute(SaveDeviceInfoCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun changeBottomBridge() {
    }

    /**
     * Shared handler for doHttp. A null reply or a non-200 code shows a toast and stops before
     * either flag branch runs.
     */
    override fun onHttpRequest(flag: Int, res: JSONObject?) {
        if (res == null) {
            CommonUtils.toast("网络异常")
            return
        }
        if (res.getIntValue("code") != 200) {
            CommonUtils.toast(res.getString("message"))
            return
        }
        if (flag == GET_INFO) {
            GlobalVariables.INSTANCE.setUser(JSON.parseObject(res.getString("data"), User::class.java))
            GlobalVariables.INSTANCE.setUserTel(GlobalVariables.INSTANCE.getUser().getTel())
            SharedPreferenceUtil.putString("user", res.getString("data"))
            SharedPreferenceUtil.putString("state", GlobalVariables.INSTANCE.getUser().getState())
            loadUserInfo()

            // Team id "0" means no team: no spread id ("0") opens CooperationTeamActivity,
            // otherwise NoTeamSpreadActivity. With a team, the partner module is fetched.
            if (GlobalVariables.INSTANCE.getUser().getTeam().getTeam_id() == "0") {
                if (GlobalVariables.INSTANCE.getUser().getSpread().getSpread_id() == "0") {
                    startActivity(Intent(this@NormalModeActivity, CooperationTeamActivity::class.java))
                } else {
                    startActivity(Intent(this@NormalModeActivity, NoTeamSpreadActivity::class.java))
                }
            } else {
                getPartnerModule()
            }

            // Value 1 prompts to fill in profile data and 2 prompts to re-upload rejected data;
            // both open PersonalInfoActivity.
            if (GlobalVariables.INSTANCE.getUser().is_set_addition_info == 1) { // 待设置档案
                AlertDialog.Builder(this@NormalModeActivity).setTitle("档案信息完善通知")
                        .setMessage("团队配置的档案资料还未完善，请尽快前往个人资料中完善信息。")
                        .setPositiveButton("去设置") { dialog: DialogInterface, _: Int ->
                            startActivity(Intent(this@NormalModeActivity, PersonalInfoActivity::class.java))
                            dialog.dismiss()
                        }.setNegativeButton("暂不设置") { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }.show()
            } else if (GlobalVariables.INSTANCE.getUser().is_set_addition_info == 2) {
                AlertDialog.Builder(this@NormalModeActivity).setTitle("档案信息驳回通知")
                        .setMessage("您上传的档案信息有误，已被团队驳回。请尽快前往个人资料中重新上传。")
                        .setPositiveButton("去设置") { dialog: DialogInterface, _: Int ->
                            startActivity(Intent(this@NormalModeActivity, PersonalInfoActivity::class.java))
                            dialog.dismiss()
                        }.setNegativeButton("暂不设置") { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }.show()
            }

            // Only forced auth is examined, and every branch here ends in showStateBar, which has
            // an empty body.
            if (GlobalVariables.INSTANCE.getUser().getReal_name_auth().getIs_force() == 1) {
                val authDialog = AlertDialog.Builder(this)
                authDialog.setTitle("提示")
                authDialog.setCancelable(false)
                val toVerified = DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
                    startActivity(Intent(this@NormalModeActivity, VerifiedActivity::class.java))
                    dialog.dismiss()
                }
                when (GlobalVariables.INSTANCE.getUser().getReal_name_auth().getAuth_status()) {
                    1 -> {
                    }
                    2 -> {
                        showStateBar()
                    }
                    3, 4 -> {
                        showStateBar()
                    }
                }
            }

            // isGoToCenter is set when the dialog is shown, whichever button is chosen, so it
            // shows at most once while that global flag stays true.
            if (GlobalVariables.INSTANCE.getUser().getFocus_status() == 1 && !GlobalVariables.INSTANCE.isGoToCenter) {
                AlertDialog.Builder(this).setTitle("提示").setMessage("团队已开启校园配送模式，请切换到校园配送操作订单")
                        .setPositiveButton("立即前往") { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            val intent = Intent(this@NormalModeActivity, CenterMainActivity::class.java)
                            // NEW_TASK together with CLEAR_TASK drops this activity's task, so
                            // campus mode replaces normal mode instead of stacking on top of it.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                            startActivity(intent)
                            //设置切换动画
                            overridePendingTransition(
                                android.R.anim.fade_in, android.R.anim.fade_out
                            )
                        }
                        .setNegativeButton("暂不前往") { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }.show()
                GlobalVariables.INSTANCE.isGoToCenter = true
            }

            // 显示保险类型pop
            val insure_remark = GlobalVariables.INSTANCE.getUser().getInsure_remark()
            // A null or "0" remark shows the insurance-type popup on every successful GET_INFO
            // unless the courier is resting ("-1"). Buying re-arms the pay popup; dismissing tells
            // the server.
            if ((insure_remark == null || insure_remark == "0") && GlobalVariables.INSTANCE.getUser().getState() != "-1") {
                InsureTypePop(
                    BuyInsureTypeBean(
                        this@NormalModeActivity, "type_buy_insure",
                        {
                            InsuranceUtils.getHedePreOrder(this@NormalModeActivity)
                            isShowPayDialog = true
                        },
                        {
                            this.insuranceBuyPopDismiss()
                        }
                    )
                ).show()
            }

        } else if (flag == GET_NO_READ_NOTICE_COUNT) {
            // data is read as a JSON string and parsed again; count "0" hides the notice dot, and
            // chat_count is passed on unchanged.
            val data = res.getString("data")
            val data1 = JSON.parseObject(data)
            val count = data1.getString("count")

            if (count == "0") {
                binding.viewMainTop.setNotifyShowStatus(View.GONE)
            } else {
                binding.viewMainTop.setNotifyShowStatus(View.VISIBLE)
            }

            val chatCount = data1.getString("chat_count")
            binding.viewMainBottom.setChatUnReadMessageCount(chatCount)
        }

    }
    /**
     * Hide, add-if-needed and show in one transaction keep each fragment's state instead of
     * replacing it. commitAllowingStateLoss lets this run after state is saved.
     */
    private fun switchFragment(index: Int) {
        if (lastShowFragment == index) return
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.hide(fragments[lastShowFragment])
        if (!fragments[index].isAdded) {
            transaction.add(R.id.fl_content, fragments[index])
        }
        transaction.show(fragments[index])
        transaction.commitAllowingStateLoss()
        lastShowFragment = index
        changeBottomBridge()
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Selected ids are sent comma-joined (e.g. [12, 34] gives "12,34"). On 200 the route
            // data and the same ids go to PathActivity, and the selection is cleared, which hides
            // the path bar again.
            R.id.tvPath -> {
                showProgressDialog()
                OkHttpUtils.post().url(UrlConstants.GET_ROUTE_PATH)
                    .headers(CommonUtils.getHeader())
                    .tag(this@NormalModeActivity.javaClass)
                    .addParams("order_ids", viewModel.selectOrderIds.value?.joinToString(","))
                    .build()
                    .execute(object : JSONCallBack() {
                        override fun onError(call: Call, e: java.lang.Exception, id: Int) {
                            dismissProgressDialog()
                        }

                        override fun onResponse(response: JSONObject?, id: Int) {
                            dismissProgressDialog()
                            if (response != null && response.getIntValue("code") == 200) {
                                val jsonArray = response.getJSONArray("data")

                                // 跳转路径规划页面
                                startActivity(
                                    Intent(this@NormalModeActivity, PathActivity::class.java)
                                        .putExtra("data", jsonArray.toJSONString())
                                        .putExtra("ids", viewModel.selectOrderIds.value?.joinToString(","))
                                )
                                viewModel.clearSelectOrderId()
                            } else if (response != null && response.getIntValue("code") != 200) {
                                SimpleDialog.Builder()
                                    .setTitle("提示")
                                    .setMessage(response.getString("message"))
                                    .setNegativeButton("确定") { dialog -> dialog.dismiss() }
                                    .show(this@NormalModeActivity)
                            }
                        }
                    })
            }
            R.id.tvCancelPath -> {
                // Clears the selection and asks the order list to refresh through
                // "notifyOrderList".
                viewModel.clearSelectOrderId()
                EventBus.getDefault().post(MessageEvent("notifyOrderList"))
            }
        }
    }

    private fun scanClick() {
        // The user is refreshed first so the scan permission check uses current team settings; a
        // failed refresh does nothing.
        getInfo {

            if (GlobalVariables.INSTANCE.getUser().scan_collect_mode == 0) {
                CommonUtils.toast("您的团队未对您开放收单权限")
            } else {
                // The explanation popup is shown before the system request and closed on both
                // grant and denial.
                PermissionNotifyPop.show(this, PermissionNotifyType.CAMERA)

                AndPermission.with(this).runtime().permission(
                    Permission.CAMERA, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE
                ).onGranted {
                    PermissionNotifyPop.dismiss()
                    startActivity(Intent(this@NormalModeActivity, ScanGetOrdersActivity::class.java))
                }.onDenied {
                    PermissionNotifyPop.dismiss()
                    PermissionDetailGuide.showGuide("拍照", this)
                }.start()
            }
        }
    }


    private fun workStatusClick() {
        // 判断是否有未完成待办，state 为 -1 显示
        if (!isFinishWaitOrder && GlobalVariables.INSTANCE.getUser().getState() == "-1" && bottomData.isNotEmpty()) {
            val stringSpan = createWaitOrderSpannerString()
            MainWaitOrderPop(this, stringSpan, bottomData).show()
        } else {
            showProgressDialog()

            OkHttpUtils.get().url(UrlConstants.GET_STATE_CHECK).headers(CommonUtils.getHeader()).tag(this@NormalModeActivity.javaClass).build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        return
                    }
                    if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val data = response.getJSONObject("data")

                        // Branch order matters: a required deposit wins even if state changes are
                        // not allowed.
                        when {
                            data.getIntValue("need_deposit") == 1 -> {
                                val depositDialog = DepositDialog()
                                depositDialog.show(supportFragmentManager, "DepositDialog")
                            }

                            data.getIntValue("allow_courier_state") == 0 -> {
                                // The dialog is shown only when it is not already visible, so
                                // repeated taps do not stack it.
                                if (changeStateDialog != null && !changeStateDialog!!.isVisible) {
                                    changeStateDialog!!.show(supportFragmentManager, "ChangeStateDialog")
                                    changeStateDialog!!.setIChangeState { reason: String, imageList: ArrayList<String> ->
                                        if ("1" == (GlobalVariables.INSTANCE.user?.need_auth_photo
                                                ?: "")
                                            && imageList.isEmpty()
                                        ) {
                                            "请上传照片凭证".shortToast()
                                            return@setIChangeState
                                        }

                                        changeStateDialog!!.dismiss()
                                        // allow_courier_state 0 is passed on, so updateState only
                                        // reports the request as sent on success.
                                        changeState(
                                            0,
                                            data.getIntValue("need_attendance"),
                                            reason,
                                            imageList.joinToString(",")
                                        )
                                    }
                                }
                            }

                            else -> {
                                AlertDialog.Builder(this@NormalModeActivity)
                                    .setTitle("切换工作状态")
                                    .setMessage(if (GlobalVariables.INSTANCE.getUser().getState() == "0") "是否确认进入休息状态" else "是否确认进入接单状态")
                                    .setPositiveButton("确认") { dialog: DialogInterface, _: Int ->
                                        changeState(
                                            data.getIntValue("allow_courier_state"),
                                            data.getIntValue("need_attendance"),
                                            "",
                                            ""
                                        )
                                        dialog.dismiss()
                                    }.setNegativeButton("取消") { dialog: DialogInterface, _: Int ->
                                        dialog.dismiss()
                                    }.show()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Created once and reused, so adding and removing hint 4 always uses the same object.
     */
    private val locationPermissionHint by lazy {
        MainHint(
            4, "位置异常通知", "未开启未开启后台定位权限，请及时处理", "去开启", true
        ) {
            // After the permission request, the callback checks the GPS switch and shows a guide
            // if it is off.
            LocationLogManager.requestLocationGPSPermission(this) {

                openGPSHint()

            }
        }
    }

    /**
     * Hint 4 is added when GPS or the location permission is missing and removed once both are in
     * place.
     */
    private fun checkLocationPermission() {
        if (!LocationLogManager.checkOpenGPSAndLocationPermission(this)) {
            viewModel.addHint(locationPermissionHint)
        } else {
            viewModel.removeHint(4)
        }
    }

    private fun startLocationService() {
        try {
            // Started and stopped through the application context, from loadUserInfo after a
            // five-second delay and from onDestroy.
            applicationContext.startService(Intent(this, LocationService::class.java))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 关闭定位服务
     */
    private fun stopLocationService() {
        try {
            applicationContext.stopService(Intent(this, LocationService::class.java))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The steps undo initVariables and initView: bus registrations, battery receiver, wake lock,
     * tagged requests, services, screen listener, jobs, handler posts and both Rx loops, before
     * super.onDestroy.
     */
    override fun onDestroy() {
        AliLogSaveUtil.saveLog("NormalModeActivity onDestroy")
        EventBus.getDefault().unregister(this)
        unregisterBatteryReceiver()
        releaseWakeLock()
        com.evsatro.util.EventBus.getInstance().unRegister(refreshMessageNumEvent, appBackToForegroundEvent)
        // Cancels only requests tagged with this class; untagged calls and getPushConfig are not
        // affected.
        OkHttpUtils.getInstance().cancelTag(this.javaClass)
        stopLocationService()
        if (CommonUtils.isServiceRunning("com.evsatro.services.MonitorService")) {
            stopService(Intent(applicationContext, MonitorService::class.java))
        }
        mScreenListener!!.stopScreenReceiverListener()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mJobManager!!.stopJobScheduler()
        }
        // Removes every pending post, including the notifyNum chain and delayed service starts, so
        // none runs after destroy.
        mHandler!!.removeCallbacksAndMessages(null)

        if (null != loopDisposable) {
            loopDisposable!!.dispose()
        }

        if (null != checkUnPayDisposable) {
            checkUnPayDisposable!!.dispose()
        }

        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun fetchUser(event: MessageEvent) {
        if ("getUserInfo" == event.action) {
            getInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showNotification(event: MessageEvent) {
        if ("showNotification" == event.action) {
            binding.viewMainTop.setNotifyShowStatus(View.VISIBLE)
        }
    }


    // 接收新聊天消息通知，更新未读数
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun chatNewMsg(event: MessageEvent) {
        if (event.action == "chatNewMsg") {
            // s1 carries the unread count and is passed on as it is.
            val userCount = event.s1
            binding.viewMainBottom.setChatUnReadMessageCount(userCount)
        }
    }

    /**
     * Screen off opens the screen manager's activity, and screen on or unlock finishes it.
     */
    private val mScreenStateListener: ScreenReceiverUtil.ScreenStateListener = object : ScreenReceiverUtil.ScreenStateListener {
        override fun onScreenOn() { //亮屏事件
            mScreenManager!!.finishActivity()
        }

        override fun onScreenOff() { //息屏事件
            mScreenManager!!.startActivity()
        }

        override fun onUserPresent() { //开锁事件
            mScreenManager!!.finishActivity()
        }
    }

    /**
     * True when any process entry with this package name is not in the foreground. A lookup
     * failure, such as a null process list, is also reported as background.
     */
    fun isBackground(): Boolean {
        return try {
            var isBackground = false
            val activityManager =
                getSystemService(ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            for (proInfo in runningAppProcesses) {
                if (proInfo.processName == this.packageName) {
                    if (proInfo.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isBackground = true
                    }
                }
            }
            isBackground
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Android系统为了减少耗电量,如果屏幕关闭的一段时间后会强制处于休眠状态即cpu休眠，CPU休眠后时钟将会停止，不能执行本地代码，这样service将无法工作的。
     * 若需要在后台时,也正常工作,必须设置 WakeLock 的类型,
     * cpu保持唤醒的状态:保持CPU 运转，屏幕和键盘灯有可能是关闭的
     */
    private fun acquireWakeLock() {
        if (wakeLock == null) {
            val powerManager =
                getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, javaClass.canonicalName)
            if (null != wakeLock) {
                // Not reference-counted, so one release frees it no matter how often acquire ran;
                // acquire has no timeout and holds until releaseWakeLock.
                wakeLock!!.setReferenceCounted(false)
                wakeLock!!.acquire()
            }
        }
    }

    /**
     * 释放wakeLock锁资源
     */
    private fun releaseWakeLock() {
        if (null != wakeLock) {
            // A lock that is no longer held stays non-null, so acquireWakeLock would not create a
            // new one for it.
            if (wakeLock!!.isHeld) {
                wakeLock!!.release()
                wakeLock = null
            }
        }
    }

    /**
     * 注册广播
     */
    private var mBatteryReceiver: BatteryReceiver? = null
    private var mScreenListener: ScreenReceiverUtil? = null

    private var mScreenManager: ScreenManager? = null
    private var mJobManager: JobSchedulerManager? = null
    private var changeStateDialog: ChangeStateDialog? = null

    /**
     * ACTION_BATTERY_CHANGED is sticky, so the receiver is also handed the current battery state
     * as soon as it is registered.
     */
    private fun registerBatteryReceiver() {
        mBatteryReceiver = BatteryReceiver()
        registerReceiver(
            mBatteryReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }

    /**
     * 注销广播
     */
    private fun unregisterBatteryReceiver() {
        // Only guarded against null; unregisterReceiver throws if called for a receiver that is
        // not registered.
        if (null != mBatteryReceiver) {
            unregisterReceiver(mBatteryReceiver)
        }
    }

    // 点击确认后，判断是否打开gps开关
    private fun openGPSHint() {
        // Only opens the location guide when the location provider is off; otherwise it does
        // nothing.
        if (!CommonUtils.isLocationProviderEnabled()) {
            PermissionDetailGuide.showLocationGuide(this)
        }

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back sends the user to the home screen instead of finishing, so this activity and its
        // loops keep running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.addCategory(Intent.CATEGORY_HOME)
            startActivity(intent)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 删除非当日日志
     */
    private fun deleteLogs() {
        try {
            // Removes every LogEvent row whose date is not today's CommonUtils.getDate() value;
            // any failure is ignored.
            LitePal.deleteAll(LogEvent::class.java, "date != ?", CommonUtils.getDate())
        } catch (ignored: Exception) {
        }
    }

    /**
     * 作弊参数获取
     */
    private fun checkCheat() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_BLACK_APPS)
            .headers(CommonUtils.getHeader()).build().execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response != null && response.getIntValue("code") == 200) {
                        //作弊列表缓存local
                        val blackApps = response.getString("data")
                        // The list is cached globally, then the running apps are checked against
                        // it. The first match is logged and shown, and the app exits three seconds
                        // later.
                        GlobalVariables.INSTANCE.setBlackApps(blackApps)
                        var isHasBlackapps = false
                        for (app in CommonUtils.getRunningApp()) {
                            if (GlobalVariables.INSTANCE.getBlackApps().contains(app)) {
                                isHasBlackapps = true
                                AliLogSaveUtil.saveLog("Find BlackApp $app")
                                CommonUtils.toast("检测到作弊软件，APP即将退出……")
                                break
                            }
                        }
                        if (isHasBlackapps) {
                            mHandler!!.postDelayed({ RunFastApplication.getAppInstance().exit() }, 3 * 1000.toLong())
                        }

                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }

    /**
     * 获取平台协议
     */
    fun getAgreement(isShowConnect: Boolean) {
        // is_connect is inverted: true sends "0" and false sends "1". A null user or team_id sends
        // the text "null", because toString() on a null value returns "null".
        OkHttpUtils.get().url(UrlConstants.GET_AGREEMENTS).headers(CommonUtils.getHeader()).params(mapOf(
            "type" to "1", "is_connect" to if (isShowConnect) "0" else "1",
            "team_id" to GlobalVariables.INSTANCE.user?.team_id.toString()))
                .build().execute(GetAgreementCallback(isShowConnect, this@NormalModeActivity))
    }
}
