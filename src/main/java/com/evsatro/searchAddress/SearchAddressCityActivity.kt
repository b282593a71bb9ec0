/*
 * Lets the user pick a city: it fetches a city list from the server, optionally filtered by typed
 * text, flattens it into rows, and posts the tapped row's name on the event bus before closing.
 * initView wires the back button and the keyboard search action, then calls initVariables to bind
 * the adapter to allCity before the first searchCity. The adapter holds this same list, so
 * searchCity refills allCity in place and then notifies the adapter.
 */
package com.evsatro.searchAddress

import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivitySearchAddressCityBinding
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.event.SearchCitySelectEvent
import com.evsatro.http.UrlConstants
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.evsatro.util.throttleClicks
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class SearchAddressCityActivity : BaseViewBindActivity<ActivitySearchAddressCityBinding>() {

    /**
     * Shared with the adapter by reference; it holds name rows, with one divider row after each
     * group.
     */
    private val allCity = ArrayList<SearchAddressCityBean>()

    override fun getViewBinding(inflater: LayoutInflater): ActivitySearchAddressCityBinding {
        return ActivitySearchAddressCityBinding.inflate(inflater)
    }

    override fun initView() {

        binding.vTop.tvTitle.text = "选择城市"

        binding.vTop.btnBack.throttleClicks {
            finish()
        }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Returning true consumes the search action; any other action falls through to
                // default handling.
                searchCity(binding.etSearch.text.toString())
                true
            } else false
        }

        initVariables()

        // Runs after the adapter is set, so the response always has an adapter to notify.
        searchCity()
    }

    fun initVariables() {

        binding.rvContent.layoutManager = LinearLayoutManager(this)
        binding.rvContent.adapter = object :
            BaseQuickAdapter<SearchAddressCityBean, BaseViewHolder>(
                R.layout.item_search_address_city, allCity) {
            override fun convert(holder: BaseViewHolder, item: SearchAddressCityBean) {
                val tvText = holder.getView<TextView>(R.id.tv_text)
                val vLine = holder.getView<View>(R.id.v_line)
                val vNext = holder.getView<View>(R.id.v_next)
                // A type other than the two constants leaves the recycled views as they were.
                when(item.type){
                    SearchAddressCityBean.TYPE_NAME -> {
                        tvText.text = item.name
                        tvText.visibility = View.VISIBLE
                        vNext.visibility = View.GONE
                        // Hides the separator under the final name of a group, since a divider row
                        // follows it.
                        if (item.isLast){
                            vLine.visibility = View.GONE
                        }else{
                            vLine.visibility = View.VISIBLE
                        }
                    }
                    SearchAddressCityBean.TYPE_DRIVE -> {
                        tvText.visibility = View.GONE
                        vLine.visibility = View.GONE
                        vNext.visibility = View.VISIBLE
                    }
                }

                // Every row, divider rows included, posts its name and closes; divider rows carry
                // the default name.
                holder.itemView.throttleClicks {
                    EventBus.getInstance().post(SearchCitySelectEvent(item.name))
                    finish()
                }
            }
        }
    }

    private fun searchCity(searchString: String = "") {
        OkHttpUtils.get()
            .url(UrlConstants.SEARCH_ADDRESS_CITY)
            .headers(CommonUtils.getHeader())
            .addParams("search", searchString)
            .tag(this::class.java)
            .build()
            .execute(object: StringCallback(){
                override fun onError(call: Call, e: Exception, id: Int) {
                    CommonUtils.toast("网络异常")
                }

                override fun onResponse(response: String, id: Int) {
                    try {
                        val jsonObject = JSON.parse(response) as JSONObject
                        if (jsonObject.getIntValue("code") == 200) { //成功

                            val list = JSON.parseArray(jsonObject.getString("data"), SearchAddressCityResult::class.java)

                            // Cleared only on a 200 response, so after a failure the previous list
                            // stays on screen.
                            allCity.clear()
                            for (result in list){
                                result.lists.forEach {
                                    // indexOf finds the first equal entry, so with lists [A, B, A]
                                    // isLast is false for both A rows and for B; with [A, B] only
                                    // B is marked last.
                                    allCity.add(SearchAddressCityBean("type_name", it ?: "", result.lists.indexOf(it) == result.lists.size - 1))
                                }
                                // Adds one divider row after each group, including the final one.
                                allCity.add(SearchAddressCityBean("type_drive"))
                            }

                            // Full refresh, because the whole list was rebuilt.
                            binding.rvContent.adapter?.notifyDataSetChanged()
                        }else{ //失败
                            CommonUtils.toast(jsonObject.getString("message"))
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        CommonUtils.toast("网络异常")
                    }
                }

            })
    }
}
