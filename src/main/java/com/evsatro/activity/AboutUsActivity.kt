/*
 * Shows the about screen: the app version, a filing number, a contact-support dialog, an optional
 * team certification entry and a list of agreements whose rows open AgreementActivity. The
 * agreement list is first filled from a JSON string cached in SharedPreferences, then three
 * independent GET requests run, and each updates its own part of the screen when it returns code
 * 200. The agreements field is shared between the inner Adapter and the network callback, which
 * swaps in a new list and then calls notifyDataSetChanged. initVariables must have set adapter
 * before fetchData runs, because both fetchData and the agreements callback dereference it with
 * !!.
 */
package com.evsatro.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.runfastpeisong.R
import com.evsatro.base.BaseActivity
import com.evsatro.global.GlobalVariables
import com.evsatro.http.JSONCallBack
import com.evsatro.http.UrlConstants
import com.evsatro.model.Agreement
import com.evsatro.model.TeamAuthBean
import com.evsatro.util.CommonUtils
import com.evsatro.util.Global
import com.evsatro.util.RecyclerViewNoBugLinearLayoutManager
import com.evsatro.util.SharedPreferenceUtil
import com.evsatro.views.SimpleDialog
import com.zhy.http.okhttp.OkHttpUtils

import okhttp3.Call

class AboutUsActivity : BaseActivity() {
    private var btnBack: ImageButton? = null
    private var recyclerView: RecyclerView? = null
    private var tvTitle: TextView? = null
    private var tvVersion: TextView? = null
    private var tvFilingNumber: TextView? = null
    private var llContactKf: LinearLayout? = null
    /**
     * Replaced as a whole by fetchData and by the agreements response rather than changed in
     * place; the adapter reads it on every bind and count, so each new list must be followed by
     * notifyDataSetChanged.
     */
    private var agreements: MutableList<Agreement> = mutableListOf()
    /**
     * Created in initVariables and null until then.
     */
    private var adapter: AboutUsActivity.Adapter? = null

    // 定义适配器类
    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        // 定义 ViewHolder 类
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var tvTitle: TextView =
                itemView.findViewById(R.id.tv_title)
        }
        // 初始化适配器，创建 ViewHolder
        @SuppressLint("InflateParams")
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            // 加载条目布局
            val itemView: View =
                LayoutInflater.from(parent.context).inflate(R.layout.item_agreement, parent, false)
            return ViewHolder(itemView)
        }

        // 处理数据，显示数据
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val agreement: Agreement = agreements[position]
            holder.tvTitle.text = agreement.title
            // Each click sends agreement_type and title to AgreementActivity, which uses the type
            // to decide whether team_id is sent and whether this id is used.
            holder.itemView.setOnClickListener {
                val intent = Intent(this@AboutUsActivity, AgreementActivity::class.java)
                intent.putExtra("type", agreement.agreement_type)
                intent.putExtra("title", agreement.title)
                // An id of "0" is left out of the extras, so AgreementActivity reads null for id;
                // any other id, e.g. "12", is passed on.
                if (agreement.id != "0") {
                    intent.putExtra("id", agreement.id)
                }
                startActivity(intent)
            }
        }

        override fun getItemCount(): Int {
            return agreements.size
        }
    }



    override fun initView() {
        setContentView(R.layout.activity_about_us)
        btnBack = findViewById<ImageButton>(R.id.btn_back)
        if (btnBack != null) {
            btnBack!!.setOnClickListener {
                finish()
            }
        }
        tvTitle = findViewById(R.id.tv_title)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.layoutManager = RecyclerViewNoBugLinearLayoutManager(this)
        tvVersion = findViewById(R.id.tv_version)
        llContactKf = findViewById<LinearLayout>(R.id.ll_contact_kf)
        tvFilingNumber = findViewById(R.id.tv_filing_number)
        if (llContactKf != null) {
            llContactKf!!.setOnClickListener {
                // Both the message and the dialled number use the team's contact_tel when it is
                // non-null and non-empty, and Global.SERVICE_PHONE otherwise; e.g. contact_tel
                // null or "" dials SERVICE_PHONE. The number is read again when the button is
                // pressed, not when the dialog opens.
                SimpleDialog.Builder()
                    .setTitle("联系客服")
                    .setMessage(
                        if ((GlobalVariables.INSTANCE.user.team.contact_tel ?: "") != "") GlobalVariables.INSTANCE.user.team.contact_tel else Global.SERVICE_PHONE
                    )
                    .setPositiveButton("联系") {
                        CommonUtils.call(
                            this,
                            if ((GlobalVariables.INSTANCE.user.team.contact_tel ?: "") != "") GlobalVariables.INSTANCE.user.team.contact_tel else Global.SERVICE_PHONE
                        )
                    }
                    .show(this)
            }
        }
        if (tvTitle != null) {
            tvTitle!!.text = "关于我们"
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initVariables() {
        // Requires initView to have found tv_version and recycler_view; the !! throws otherwise.
        tvVersion!!.text = CommonUtils.getVerName()
        adapter = Adapter()
        recyclerView!!.adapter = adapter
    }

    override fun fetchData() {
        // A list cached from an earlier agreements response is shown at once, so the screen has
        // rows before the network answers; getAgreements then replaces it.
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getString("agreements"))) {
            agreements =
                JSON.parseArray(SharedPreferenceUtil.getString("agreements"), Agreement::class.java)
            adapter!!.notifyDataSetChanged()
        }
        // The three requests are independent and share only the class tag, so their callbacks may
        // arrive in any order.
        getAgreements()
        getTeamAuth()
        getFilingsNumber()
    }

    private fun getTeamAuth() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_TEAM_AUTH)
            .headers(CommonUtils.getHeader())
            .tag(AboutUsActivity::class.java)
            .addParams("team_id", GlobalVariables.INSTANCE.user.team_id)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    // A null body or a non-200 code leaves the team section as laid out, and parse
                    // errors are dropped by the empty catch.
                    if (response != null && response.getIntValue("code") == 200) {
                        try {
                            val data = response.getJSONObject("data")
                            val team = data.toJavaObject(TeamAuthBean::class.java)
                            // Only status "1" reveals llTeam; the click passes the raw data object
                            // as a JSON string, so TeamAuthActivity receives the same fields.
                            if (team.status == "1") {
                                val llTeam = findViewById<View>(R.id.llTeam)
                                llTeam.visibility = View.VISIBLE
                                llTeam.setOnClickListener {
                                    val intent =
                                        Intent(this@AboutUsActivity, TeamAuthActivity::class.java)
                                    intent.putExtra("data", data.toJSONString())
                                    startActivity(intent)
                                }
                                // photo is turned into a full URL by CommonUtils.getImageUrl and
                                // drawn cropped to a circle.
                                val ivLogoImage = findViewById<ImageView>(R.id.ivLogoImage)
                                Glide.with(this@AboutUsActivity)
                                    .load(CommonUtils.getImageUrl(team.photo))
                                    .circleCrop()
                                    .into(ivLogoImage)
                            }
                        } catch (_: Exception) {
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {

                }
            })
    }

    private fun getFilingsNumber() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_FILINGS_NUMBER)
            .headers(CommonUtils.getHeader())
            .tag(AboutUsActivity::class.java)
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    // A null body is ignored, and a non-200 code also leaves tvFilingNumber as it
                    // is.
                    if (response == null) {
                        return
                    }
                    if (response.getIntValue("code") == 200) {
                        try {
                            // A missing filings_number becomes "", which hides the view, while a
                            // missing data object throws and the catch hides it too; e.g. "X1" is
                            // shown as "APP备案号：X1".
                            val filingsNumber = response.getJSONObject("data").getString("filings_number") ?: ""
                            if (filingsNumber != "") {
                                tvFilingNumber?.text = "APP备案号：$filingsNumber"
                                tvFilingNumber?.visibility = View.VISIBLE
                            } else {
                                tvFilingNumber?.visibility = View.GONE
                            }
                        } catch (_: Exception) {
                            tvFilingNumber?.visibility = View.GONE
                        }
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }

    private fun getAgreements() {
        OkHttpUtils.get()
            .url(UrlConstants.GET_AGREEMENTS)
            .headers(CommonUtils.getHeader())
            .tag(AboutUsActivity::class.java)
            .addParams("type", "1")
            .addParams("team_id", GlobalVariables.INSTANCE.user.team_id)
            .addParams("is_content", "1")
            .build()
            .execute(object : JSONCallBack() {
                override fun onResponse(response: JSONObject?, id: Int) {
                    if (response == null) {
                        return
                    }
                    // On code 200 the raw data string is stored under "agreements" before parsing,
                    // so fetchData can show it on the next visit even if that request fails.
                    if (response.getIntValue("code") == 200) {
                        val data = response.getString("data")
                        SharedPreferenceUtil.putString("agreements", data)
                        agreements = JSON.parseArray(data, Agreement::class.java)
                        adapter!!.notifyDataSetChanged()
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                }
            })
    }
}
