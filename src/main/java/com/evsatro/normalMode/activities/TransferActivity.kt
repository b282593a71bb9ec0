/*
 * Builds the order-transfer screen from a JSON string passed in the intent, with one tab for each
 * transfer mode that the JSON switches on. fetchData parses the extras that initVariables reads,
 * so it has to run after initVariables. Search text and page switches are broadcast over
 * greenrobot's EventBus for the tab pages to react to. transferData is handed to the activity's
 * view model, which does nothing on a transfer until it is set.
 */
package com.evsatro.normalMode.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.viewpager.widget.ViewPager
import com.alibaba.fastjson.JSON
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityTransferBinding
import com.evsatro.base.BaseActivity
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.fragments.TransferCourierFragment
import com.evsatro.normalMode.fragments.TransferGroupFragment
import com.evsatro.normalMode.fragments.TransferTeamFragment
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import org.greenrobot.eventbus.EventBus

class TransferActivity : BaseActivity(), View.OnClickListener {
    /**
     * Lazy, so the binding is inflated on first use, which is the setContentView call in initView.
     */
    val binding by lazy {
        ActivityTransferBinding.inflate(layoutInflater)
    }
    /**
     * Raw JSON from the "data" extra, parsed in fetchData for the courier and group lists and the
     * three transfer switches.
     */
    private var data: String? = ""
    /**
     * Used twice: given to the view model for the fee check and passed back to
     * TransferInfoActivity when the back button is pressed.
     */
    private var transferData: String? = ""
    private var order_id: String? = ""
    val viewModel: TransferActivityViewModel by viewModels()

    override fun initView() {
        setContentView(binding.root)
        binding.btnBack.setOnClickListener(this)
    }

    override fun initVariables() {
        data = intent.getStringExtra("data")
        transferData = intent.getStringExtra("transferData")
        order_id = intent.getStringExtra("order_id")

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // The event name ends with the current tab index. With the second tab showing, the
                // name is "TransferSearch1", so subscribers can tell which tab the query belongs
                // to.
                val event = MessageEvent("TransferSearch" + binding.tabLayout.currentTab, s.toString())
                EventBus.getDefault().post(event)
            }
        })

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Clearing the box also fires the text watcher above, which posts an empty search
                // query.
                binding.etSearch.setText("")
                // Broadcast on every page change so that checked items from the previous page can
                // be cleared.
                val event = MessageEvent("transfer.clearCheck")
                EventBus.getDefault().post(event)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


    }

    override fun fetchData() {
        val jsonObject = JSON.parseObject(data)
        val unauth_couriers = jsonObject.getString("unauth_couriers")
        val couriers = jsonObject.getString("couriers")
        val groups = jsonObject.getString("groups")
        val transfer_courier = jsonObject.getString("transfer_courier")
        val transfer_group = jsonObject.getString("transfer_group")
        val transfer_system = jsonObject.getString("transfer_system") //转单到团队
        viewModel.transferData = transferData.orEmpty()

        val adapter: FragmentPagerItemAdapter
        val pages = FragmentPagerItems.with(this)
        // A switch counts as on only when it is exactly "1", and a missing key reads as "0". Tabs
        // are added in the order person, group, team, so a page's index depends on which switches
        // are on. With only group and team enabled, the group tab is index 0.
        if ((transfer_courier ?: "0") == "1") {
            val bundle = Bundle()
            bundle.putString("couriers", couriers)
            bundle.putString("order_id", order_id)
            // The unauthorised couriers go to the fragment under the key "unable_couriers".
            bundle.putString("unable_couriers", unauth_couriers)
            pages.add("转单到人", TransferCourierFragment::class.java, bundle)
        }
        if ((transfer_group ?: "0") == "1") {
            val bundle = Bundle()
            bundle.putString("groups", groups)
            bundle.putString("order_id", order_id)
            pages.add("转单到群", TransferGroupFragment::class.java, bundle)
        }
        if ((transfer_system ?: "0") == "1") {
            val bundle = Bundle()
            bundle.putString("order_id", order_id)
            pages.add("转单到团队", TransferTeamFragment::class.java, bundle)
        }
        adapter = FragmentPagerItemAdapter(supportFragmentManager, pages.create())
        binding.pager.adapter = adapter
        binding.tabLayout.setViewPager(binding.pager)
        // There are at most three pages, so a limit of 3 keeps every page's fragment view alive
        // while the user switches tabs.
        binding.pager.offscreenPageLimit = 3
        binding.tabLayout.setTabPadding(0f)
    }

    override fun onClick(v: View) {
        // Back does not finish this screen. It starts TransferInfoActivity and passes along the
        // same transferData.
        if (v.id == R.id.btn_back) {
            val intent = Intent(this, TransferInfoActivity::class.java)
            intent.putExtra("transferData", transferData)
            startActivity(intent)
        }
    }
}
