/*
 * Runs the real-name verification screen: the user enters a name and ID number, sets the ID card's
 * start and expiry dates, and adds front, back and hand-held photos. fetchData loads the saved
 * record into the form and the view model, and a status of 1 locks every control. Each chosen
 * photo is shown at once, reduced to a bitmap of at most 500 by 500 pixels on a worker thread, and
 * uploaded as base64; the returned image address goes into the view model, and for slots 0 and 2
 * it is sent on for recognition, which fills the dates or the name and number. LiveData observers
 * drive the clear icons and, through checkButtonStatus, the submit button, and submit sends every
 * field in one request.
 */
package com.evsatro.activity.verified

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityVerifiedNewBinding
import com.evsatro.base.BaseActivity
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.image.Base64BitmapUtil
import com.evsatro.model.MessageEvent
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.util.CommonUtils
import com.evsatro.util.DialogUtils
import com.evsatro.util.DisplayUtils
import com.evsatro.util.PictureSelectUtils
import com.evsatro.util.dp2px
import com.yanzhenjie.permission.AndPermission
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import java.text.SimpleDateFormat
import java.util.HashMap
import kotlin.concurrent.thread
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.jaaksi.pickerview.picker.TimePicker

/**
 * Form values live in VerifiedActivityViewModel rather than in fields here, so the observers set
 * up in initVariables decide what the clear icons and the submit button show.
 */
class VerifiedActivity : BaseActivity(), View.OnClickListener {

    /**
     * Inflated lazily on first access; initView hands its root to setContentView.
     */
    internal val binding by lazy { ActivityVerifiedNewBinding.inflate(layoutInflater) }
    /**
     * Obtained through viewModels(), so it is scoped to this activity and outlives configuration
     * changes.
     */
    val viewModel: VerifiedActivityViewModel by viewModels()

    /**
     * Shared by both pickers; recogniseImg parses with the same pattern, so a picked date and a
     * recognised date both take the form 2030.05.01.
     */
    private val df = SimpleDateFormat("yyyy.MM.dd")

    // 7：年、月、日
    private val startTimePicker by lazy {
        // Start dates can range from 23790 days before now (60*60*24*23790 seconds, times 1000 for
        // milliseconds) up to now, so a future start date can't be picked. A pick also clears the
        // date error hint.
        TimePicker.Builder(this, 7, TimePicker.OnTimeSelectListener { view, date ->
            val time = df.format(date)
            viewModel.setStartTime(time)

            binding.tvTimeErrorText.text = ""

        })
            .setRangDate(System.currentTimeMillis() - 60 * 60 * 24 * 23790L * 1000, System.currentTimeMillis())
            .setSelectedDate(System.currentTimeMillis()).create()
    }

    /**
     * Expiry dates run from now to 7320 days ahead, so a past expiry date can't be picked here;
     * the same date hint is cleared on a pick.
     */
    private val expireTimePicker by lazy {
        TimePicker.Builder(this, 7, TimePicker.OnTimeSelectListener { view, date ->
            val time = df.format(date)
            viewModel.setExpireTime(time)

            binding.tvTimeErrorText.text = ""

        })
            .setRangDate(System.currentTimeMillis(), System.currentTimeMillis() + 60 * 60 * 24 * 7320L * 1000)
            .setSelectedDate(System.currentTimeMillis()).create()
    }

    override fun initView() {
        setContentView(binding.root)
    }

    /**
     * Leaves at once only when isSuccess is set, which loadInfo does for status 1. Otherwise a
     * dialog asks the user to finish verifying: 确定 just closes the dialog and keeps the screen
     * open, while 取消 finishes the activity.
     */
    private fun back() {

        if (viewModel.isSuccess)
            finish()
        else AlertDialog.Builder(this).setMessage("为避免影响接单，请完成实名认证！")
            .setPositiveButton("确定") { di, _ -> di.dismiss() }
            .setNegativeButton("取消") { _, _ -> finish() }.show()

    }

    /**
     * Wires the text watchers, clear icons, photo slots and date fields, and registers observers
     * that re-run checkButtonStatus on every value change.
     */
    override fun initVariables() {

        binding.include2.tvTitle.text = "实名认证"

        binding.include2.btnBack.setOnClickListener { back() }

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Every edit goes to the view model. When clearName has been set to false, the name
            // hint is kept for this one pass and the flag goes back to true. recogniseImg relies
            // on this: it sets the flag to false right before setText, so its hint survives, and
            // the next edit clears it.
            override fun afterTextChanged(s: Editable) {
                viewModel.setRealName(s.toString())
                if (viewModel.clearName) {
                    binding.tvNameErrorText.text = ""
                } else viewModel.setClearName(true)
            }
        })

        binding.etId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            // Same pattern as the name field, using the clearId flag and the ID hint.
            override fun afterTextChanged(s: Editable) {
                viewModel.setIdCard(s.toString())
                if (viewModel.clearId){
                    binding.tvIdErrorText.text = ""
                } else viewModel.setClearId(true)
            }
        })


        // Gives all four photo views the same width and height; see reChangeImgSize.
        reChangeImgSize(binding.ivIdCardBack)
        reChangeImgSize(binding.ivIdCardPositive)
        reChangeImgSize(binding.ivIdCardBackHard)
        reChangeImgSize(binding.ivIdCardPositiveHard)

        // The slot numbers 0, 2 and 3 travel through uploadPic, takePhoto or selectFromAlbum and
        // into updateImage, which uses them to choose the view model field and the recognition
        // type.
        binding.ivIdCardPositive.setOnClickListener { uploadPic(0) }
        binding.ivIdCardBack.setOnClickListener { uploadPic(2) }
        binding.ivIdCardPositiveHard.setOnClickListener { uploadPic(3) }

        // While status is 1 the clear icons stay hidden whatever the text; loadInfo hides them as
        // well.
        viewModel.realName.observe(this) {
            if (viewModel.status != 1)
                binding.ivClearName.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()
        }

        viewModel.idCard.observe(this) {
            if (viewModel.status != 1)
                binding.ivClearId.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()
        }

        // A server value of "0" means the card has no end date, and it is swapped for the 长期有效
        // label. The single date clear icon shows only when both dates are non-empty, and the
        // expiry observer below applies the same test from the other side.
        viewModel.startTime.observe(this) {
            if (it == "0") viewModel.setStartTime("长期有效")
            binding.tvStartTime.text = it

            if (viewModel.status != 1)
                binding.ivClearTime.visibility =
                    if (it.isNotEmpty() && viewModel.expireTime.value!!.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()
        }

        viewModel.expireTime.observe(this) {
            if (it == "0") viewModel.setExpireTime("长期有效")
            binding.tvExpireTime.text = it

            if (viewModel.status != 1)
                binding.ivClearTime.visibility =
                    if (it.isNotEmpty() && viewModel.startTime.value!!.isNotEmpty()) View.VISIBLE else View.GONE
            checkButtonStatus()
        }

        // Each clear icon resets both the EditText and the view model, so the observers and the
        // button state update together.
        binding.ivClearId.setOnClickListener {
            binding.etId.setText("")
            viewModel.setIdCard("")
        }

        binding.ivClearName.setOnClickListener {
            binding.etName.setText("")
            viewModel.setRealName("")
        }

        // One icon covers both dates, so it clears both.
        binding.ivClearTime.setOnClickListener {
            binding.tvStartTime.text = ""
            binding.tvExpireTime.text = ""
            viewModel.setStartTime("")
            viewModel.setExpireTime("")
        }

        binding.tvStartTime.setOnClickListener {
            startTimePicker.show()
        }

        // Index 0 stores the 长期有效 label with no picker. Index 1 opens the expiry picker, and
        // submit later sends that label as "0".
        binding.tvExpireTime.setOnClickListener {
            val items = arrayOf<CharSequence>("长期有效", "选择日期")
            AlertDialog.Builder(this).setItems(items) { dialog, which ->
                when (which) {
                    0 -> {
                        viewModel.setExpireTime("长期有效")

                        binding.tvTimeErrorText.text = ""
                    }
                    1 -> expireTimePicker.show()
                }
                dialog.dismiss()
            }.show()
        }

        // The three hints start empty; loadInfo, recogniseImg and submit fill them later.
        binding.tvIdErrorText.text = ""
        binding.tvNameErrorText.text = ""
        binding.tvTimeErrorText.text = ""
    }

    override fun fetchData() {
        getAuthInfo()
    }

    /**
     * 实名认证信息(审核信息)
     */
    private fun getAuthInfo() {
        // The request is tagged with this class so that onDestroy can cancel it. A null response
        // or an error shows a network toast, and any code other than 200 shows the server message;
        // only code 200 reaches loadInfo.
        showProgressDialog()
        OkHttpUtils.get().url(UrlConstants.GET_AUTH_INFO).headers(CommonUtils.getHeader())
            .tag(VerifiedActivity::class.java).build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                    } else if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else {
                        val data = response.getJSONObject("data")
                        loadInfo(data)
                    }
                }
            })
    }

    /**
     * 加载实名认证信息
     * @param data JSONObject
     */
    private fun loadInfo(data: JSONObject) {
        // Each date is copied only when non-empty, so a blank server date leaves the field as it
        // was. An expiry of "0" is shown as 长期有效, while the view model gets the raw "0" and its
        // observer swaps in the label.
        if (!TextUtils.isEmpty(data.getString("start_time"))) {
            binding.tvStartTime.text = data.getString("start_time")
            viewModel.setStartTime(data.getString("start_time"))
        }
        if (!TextUtils.isEmpty(data.getString("expire_time"))) {
            binding.tvExpireTime.text = if (data.getString("expire_time") == "0")
                "长期有效"
            else data.getString("expire_time")
            viewModel.setExpireTime(data.getString("expire_time"))
        }
        // The image addresses are stored first so that Glide and a later submit both use them. A
        // load that fails shows the bundled placeholder for that slot.
        viewModel.setId_card_fornt(data.getString("id_card_fornt"))
        viewModel.setId_card_back(data.getString("id_card_back"))
        viewModel.setId_card_hard(data.getString("id_card_hand"))
        viewModel.setStatus(data.getIntValue("status"))
        // setText fires the text watchers, which already push the values to the view model; the
        // explicit setters below then set the same values again.
        binding.etId.setText(data.getString("id_card"))
        binding.etName.setText(data.getString("real_name"))

        viewModel.setIdCard(data.getString("id_card"))
        viewModel.setRealName(data.getString("real_name"))

        Glide.with(this).load(viewModel.id_card_fornt)
            .error(R.drawable.id_card_positive)
            .into(binding.ivIdCardPositive)
        Glide.with(this).load(viewModel.id_card_back).error(R.drawable.id_card_back)
            .into(binding.ivIdCardBack)
        Glide.with(this).load(viewModel.id_card_hard)
            .error(R.mipmap.id_card_test).into(binding.ivIdCardPositiveHard)
        // Status 1 means the record is verified. Empty click listeners replace the photo and date
        // handlers, the fields are disabled, the submit button and clear icons are hidden, and
        // isSuccess lets back() leave without asking.
        if (data.getIntValue("status") == 1) {
            //禁用所有控件
            binding.btnSubmit.visibility = View.GONE
            binding.ivIdCardPositive.setOnClickListener {}
            binding.ivIdCardBack.setOnClickListener {}
            binding.ivIdCardPositiveHard.setOnClickListener {}
            binding.tvStartTime.setOnClickListener {}
            binding.tvExpireTime.setOnClickListener {}
            binding.ivClearId.visibility = View.GONE
            binding.ivClearName.visibility = View.GONE
            binding.ivClearTime.visibility = View.GONE
            binding.tvHint.visibility = View.VISIBLE
            binding.textView.text = "已认证"
            binding.textView2.text = "身份证照片"
            binding.tvBottomHint.text = ""

            binding.etName.isEnabled = false
            binding.etId.isEnabled = false
            binding.etName.setTextColor(resources.getColor(R.color.text_black))
            binding.etId.setTextColor(resources.getColor(R.color.text_black))

            viewModel.setSuccess(true)

        } else {
            // For any other status the form stays editable and the submit button's state is worked
            // out from the values just loaded.
            binding.tvHint.visibility = View.GONE

            binding.btnSubmit.visibility = View.VISIBLE
            checkButtonStatus()
        }

        // Posted after every successful load, whatever the status.
        EventBus.getDefault().post(MessageEvent("auditInfo"))
    }

    /**
     * 设置提交按钮是否可点击
     */
    private fun checkButtonStatus() {

        // Enabling needs all four text values to be non-empty, and a null value counts as empty
        // because of the == true test; the photos are not checked. For example, a name of "A" with
        // an empty ID gives the grey background.
        if (viewModel.realName.value?.isNotEmpty() == true && viewModel.idCard.value?.isNotEmpty() == true
            && viewModel.startTime.value?.isNotEmpty() == true && viewModel.expireTime.value?.isNotEmpty() == true
            ) {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_main)
            binding.btnSubmit.setOnClickListener { submit() }
        } else {
            binding.btnSubmit.setBackgroundResource(R.drawable.bg_corner_25dp_grey)
            binding.btnSubmit.isClickable = false
        }
    }

    /**
     * 提交资料
     */
    private fun submit() {
        // All fields go out as form parameters in a single POST, with image addresses rather than
        // image data.
        val map: MutableMap<String, String?> = HashMap()
        map["real_name"] = viewModel.realName.value
        map["id_card"] = viewModel.idCard.value
        map["start_time"] = viewModel.startTime.value
        // The != false test sends "0" both when the expiry contains 长期 and when it is null. For
        // example, 长期有效 becomes "0", 2035.06.30 is sent as it is, and null becomes "0".
        map["expire_time"] =
            if (viewModel.expireTime.value?.contains("长期") != false) "0" else viewModel.expireTime.value
        map["id_card_fornt"] = viewModel.id_card_fornt
        map["id_card_back"] = viewModel.id_card_back
        map["id_card_hand"] = viewModel.id_card_hard

        showProgressDialog()
        OkHttpUtils.post().url(UrlConstants.REAL_NAME_AUTH).headers(CommonUtils.getHeader())
            .tag(VerifiedActivity::class.java).params(map).build().execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                    } else if (response.getIntValue("code") != 200) {
                        // On a non-200 code, a data field holding an array only produces the
                        // server message. A data object is handled by its error_type: 1 marks both
                        // the name and the ID, 2 reports an expired card, 3 opens a dialog whose
                        // callback finishes the activity, and anything else, including missing
                        // data, shows the message.
                        if (response["data"] is JSONArray) {
                            CommonUtils.toast(response.getString("message"))
                        } else {
                            val data = response.getJSONObject("data")
                            when (data?.getString("error_type")) {
                                "1" -> {
                                    binding.tvIdErrorText.text = "身份证号与姓名不一致，请核实！"

                                    binding.tvNameErrorText.text = "身份证号与姓名不一致，请核实！"

                                    CommonUtils.toast("身份证号与姓名不一致，请核实！")
                                }
                                "2" -> {
                                    binding.tvIdErrorText.text = "身份证已过期，请重新上传！"

                                    binding.tvIdErrorText.text = "身份证已过期，请重新上传！"

                                    CommonUtils.toast("身份证已过期，请重新上传！")
                                }
                                "3" -> {
                                    DialogUtils.showInsuranceAuditDialog(
                                        this@VerifiedActivity,
                                        0
                                    ) { finish() }
                                }
                                else -> {
                                    CommonUtils.toast(response.getString("message"))
                                }
                            }
                        }
                    } else {
                        // On success the screen stays open and is not locked here; the two events
                        // are posted for other screens to pick up.
                        CommonUtils.toast("提交成功")
                        EventBus.getDefault().post(MessageEvent("getUserInfo"))
                        EventBus.getDefault().post(MessageEvent("auditInfo"))
                    }
                }
            })
    }


    /**
     * 上传图片dialog
     */
    private fun uploadPic(from: Int) {
        // Index 0 asks for camera and storage permissions, and index 1 for storage only. The
        // explanation pop-up is shown before the request and dismissed on both grant and deny, and
        // only a grant goes on to the picture step.
        val items = arrayOf<CharSequence>("拍照", "从相册选择", "取消")
        val listener = DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                0 -> {
                    PermissionNotifyPop.show(this, PermissionNotifyType.CAMERA)
                    AndPermission.with(this).runtime().permission(
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                        .onGranted { permissions: List<String?>? ->
                            PermissionNotifyPop.dismiss()
                            takePhoto(from)
                        }.onDenied { permissions: List<String?>? ->
                            PermissionNotifyPop.dismiss() }.start()

                }

                1 -> {
                    PermissionNotifyPop.show(this, PermissionNotifyType.STORAGE)
                    AndPermission.with(this).runtime().permission(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                        .onGranted { permissions: List<String?>? ->
                            PermissionNotifyPop.dismiss()
                            selectFromAlbum(from)
                        }.onDenied { permissions: List<String?>? ->
                            PermissionNotifyPop.dismiss() }.start()
                }

                2 -> dialog.dismiss()
            }
        }
        AlertDialog.Builder(this).setItems(items, listener).show()
    }

    /**
     * 重设图片大小
     * @param imgView ImageView
     */
    private fun reChangeImgSize(imgView: ImageView) {
        // The cast requires the view's parent to be a ConstraintLayout. Width is half of the
        // screen width minus dp2px(65), and height is 0.645 times that width. For example, a
        // 1080-pixel screen where dp2px(65) returns 195 gives a width of 442 and a height of 285.
        val params = imgView.layoutParams as ConstraintLayout.LayoutParams
        params.width = (DisplayUtils.getScreenWidth() - dp2px(65)) / 2
        params.height = (params.width * 0.645f).toInt()
        imgView.layoutParams = params
    }

    /**
     * 识别图片
     * type 0身份证正面 1身份证反面
     */
    private fun recogniseImg(url: String, type: String) {
        // Unlike getAuthInfo and submit, this request carries no tag, so onDestroy does not cancel
        // it. Type "0" reads the two dates from the response, and any other type reads the name
        // and ID number.
        OkHttpUtils.post().url(UrlConstants.RECOGNISE_IMG).headers(CommonUtils.getHeader())
            .params(mapOf("image_urls" to url, "type" to type)).build()
            .execute(object : JSONCallBack() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    dismissProgressDialog()
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: JSONObject?, id: Int) {
                    dismissProgressDialog()
                    if (response == null) {
                        CommonUtils.toast("网络异常")
                        // With no response, type "1" marks both the name and the ID hints, and any
                        // other type marks the date hint.
                        if (type == "1") {
                            binding.tvIdErrorText.text = "识别失败，请手动修改或重新上传"
                            binding.tvNameErrorText.text = "识别失败，请手动修改或重新上传"
                        } else {
                            binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                        }
                    } else if (response.getIntValue("code") != 200) {
                        CommonUtils.toast(response.getString("message"))
                    } else if (response.getIntValue("code") == 200) {
                        val jsonObject = response.getJSONObject("data")
                        if (type == "0") {
                            val startTime = jsonObject.getString("start_date")
                            val endTime = jsonObject.getString("end_date")
                            // Both dates must be present. Either one missing leaves the view model
                            // unchanged and shows the failure hint.
                            if (startTime != "" && startTime != null && endTime != "" && endTime != null) {
                                try {
                                    val sdf = SimpleDateFormat("yyyy.MM.dd");
                                    val start = sdf.parse(startTime)
                                    val end = sdf.parse(endTime)
                                    end?.apply {
                                        // If start can't be read it counts as 0L, so only an end
                                        // before the start fails here. For example, a start of
                                        // 2020.01.01 with an end of 2019.01.01 fails, while an end
                                        // of 2040.01.01 goes on to the expiry check.
                                        if (this.time < start?.time ?: 0L) {
                                            binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                                        } else {
                                            // An end date already past makes the hint report an
                                            // expired card, and neither date is stored.
                                            if (this.time < System.currentTimeMillis()){
                                                binding.tvTimeErrorText.text = "身份证已过期，请重新上传！"
                                            } else {
                                                viewModel.setStartTime(startTime)
                                                viewModel.setExpireTime(endTime)
                                                viewModel.setClearTime(false)
                                                binding.tvTimeErrorText.text = "识别成功，核对识别信息，如有误请修改"
                                                CommonUtils.toast("识别成功")
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A date not in the yyyy.MM.dd form makes parse throw, which
                                    // ends up here.
                                    binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                                }
                            } else {
                                binding.tvTimeErrorText.text = "识别失败，请手动修改或重新上传"
                            }
                        } else {
                            // The name and ID are judged separately, so one can be filled while
                            // the other shows the failure hint. The clear flag is set to false
                            // before each setText so the watcher keeps the success hint.
                            val realName = jsonObject.getString("real_name")
                            val idCard = jsonObject.getString("id_card")

                            if (realName != "" && realName != null) {
                                binding.tvNameErrorText.text = "识别成功，核对识别信息，如有误请修改"
                                viewModel.setClearName(false)
                                binding.etName.setText(realName)
                            } else binding.tvNameErrorText.text = "识别失败，请手动修改或重新上传"

                            if (idCard != "" && idCard != null){
                                CommonUtils.toast("识别成功")
                                binding.tvIdErrorText.text = "识别成功，核对识别信息，如有误请修改"
                                viewModel.setClearId(false)
                                binding.etId.setText(idCard)
                            } else binding.tvIdErrorText.text = "识别失败，请手动修改或重新上传"

                        }
                    }
                }
            })
    }

    /**
     * Runs on the main thread through the runnables posted by takePhoto and selectFromAlbum. The
     * data field of the response holds the stored image's address; slot 0 sends it for recognition
     * as type "0" and slot 2 as type "1".
     */
    internal fun updateImage(param: HashMap<String, String>, from: Int) {
        CommonUtils.toast("正在提交")

        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader()).params(param).build().execute(object :
            StringCallback() {
            override fun onError(call: Call, e: Exception, id: Int) {
                dismissProgressDialog()
                CommonUtils.toast("图片上传失败")

            }

            override fun onResponse(response: String, id: Int) {
                dismissProgressDialog()
                val json = JSON.parseObject(response)
                // Only a 200 code continues, any other shows its message; slot 3 (hand-held) is
                // stored without recognition.
                if (json.getIntValue("code") == 200) {
                    CommonUtils.toast("正在识别,请稍等")
                    when(from) {
                        0 -> {
                            viewModel.setId_card_fornt(
                                json.getString("data")
                            )
                            recogniseImg(viewModel.id_card_fornt, "0")

                        }
                        2 -> {
                            viewModel.setId_card_back(
                                json.getString("data")
                            )
                            recogniseImg(viewModel.id_card_back, "1")
                        }
                        3 -> viewModel.setId_card_hard(
                            json.getString("data")
                        )
                    }
                    // Re-run after any successful upload, even though the button test looks only
                    // at the text values.
                    checkButtonStatus()
                } else {
                    CommonUtils.toast(json.getString("message"))
                }
            }
        })
    }

    /**
     * 拍照
     * @param from Int 0为正面照 2为反面照 3为手持照
     */
    private fun takePhoto(from: Int) {
        // The try covers only opening the camera; the callback runs later, after a photo has been
        // taken.
        try {
            PictureSelectUtils.openCameraCompress(this, true) {
                // This progress dialog stays up until updateImage's callbacks or the worker's
                // failure branch dismiss it.
                showProgressDialog()
                when (from) {
                    0 -> {
                        Glide.with(this).load(it)
                            .into(binding.ivIdCardPositive)
                    }
                    2 -> {
                        Glide.with(this).load(it)
                            .into(binding.ivIdCardBack)
                    }
                    3 -> {
                        Glide.with(this).load(it)
                            .into(binding.ivIdCardPositiveHard)
                    }
                }

                // Glide's blocking get() can't be called on the main thread, so the bitmap,
                // bounded to 500 by 500, is built on a new thread.
                thread {
                    try {
                        val bitmap = Glide.with(this).asBitmap().load(it).submit(500, 500).get()

                        val activity = this

                        val map: HashMap<String, String> = HashMap<String, String>()


                        val stream = Base64BitmapUtil.bitmapToBase64(bitmap)

                        // The base64 text goes out as a JPEG data URI under the stream key.
                        map["stream"] = "data:image/jpg;base64,$stream"


                        (activity as VerifiedActivity).binding.root.post(Runnable {
                            (activity as VerifiedActivity).updateImage(map, from)
                        })
                    } catch (e: Exception) {
                        // A picture that can't be read fails on this thread, out of reach of the
                        // catch below.
                        e.printStackTrace()
                        // Runs on the main thread to close the dialog opened before this thread
                        // started.
                        binding.root.post {
                            dismissProgressDialog()
                            CommonUtils.toast("上传失败，请稍后重试…")
                        }
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()

            CommonUtils.toast("上传失败，请稍后重试…")

        }
    }

    /**
     * 从相册选择
     * @param from Int 0为正面照 2为反面照 3为手持照
     */
    private fun selectFromAlbum(from: Int) {
        // Only the first returned path is used. An empty list shows a failure toast without
        // opening the progress dialog.
        try {
            PictureSelectUtils.selectFromAlbum(this, 1, false) { pathList ->
                if (pathList.isEmpty()) {
                    CommonUtils.toast("上传失败，请稍后重试…")
                } else {

                    showProgressDialog()
                    val url = pathList[0]
                    when (from) {
                        0 -> {
                            Glide.with(this).load(url)
                                .into(binding.ivIdCardPositive)
                        }
                        2 -> {
                            Glide.with(this).load(url)
                                .into(binding.ivIdCardBack)
                        }
                        3 -> {
                            Glide.with(this).load(url)
                                .into(binding.ivIdCardPositiveHard)
                        }
                    }
                    // Uses the same worker-thread steps as takePhoto: build a bounded bitmap, wrap
                    // it as a JPEG data URI, then post the upload to the main thread.
                    thread {
                        try {
                            val bitmap = Glide.with(this).asBitmap().load(url).submit(500, 500).get()

                            val activity = this
                            val map: HashMap<String, String> = HashMap<String, String>()


                            val stream = Base64BitmapUtil.bitmapToBase64(bitmap)
                            map["stream"] = "data:image/jpg;base64," + stream
                            (activity as VerifiedActivity).binding.root.post(Runnable {
                                (activity as VerifiedActivity).updateImage(map, from)
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.root.post {
                                dismissProgressDialog()
                                CommonUtils.toast("上传失败，请稍后重试…")
                            }
                        }
                    }

                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()

            CommonUtils.toast("上传失败，请稍后重试…")

        }
    }

    /**
     * Routes clicks on views that use this activity as their listener. Here the expiry dialog acts
     * only on index 1, and both choices dismiss it.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> finish()
            R.id.tv_start_time -> startTimePicker.show()
            R.id.tv_expire_time -> {
                val items = arrayOf<CharSequence>("长期有效", "选择日期")
                val listener = DialogInterface.OnClickListener { dialog, which ->
                    when (which) {
                        1 -> expireTimePicker.show()
                    }
                    dialog.dismiss()
                }
                AlertDialog.Builder(this).setItems(items, listener).show()
            }
        }
    }

    override fun onDestroy() {
        // Cancels the tagged getAuthInfo and submit requests before the activity goes away; the
        // upload and recognition requests carry no tag.
        OkHttpUtils.getInstance().cancelTag(VerifiedActivity::class.java)
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        // Returning true consumes the back key, so the default finish is skipped and back()
        // decides whether to ask first.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            back()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
