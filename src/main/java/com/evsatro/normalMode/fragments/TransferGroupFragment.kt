/*
 * Shows a checkable grid of groups parsed from the "groups" JSON argument and submits the selected
 * group as the transfer target for an order. groupsAll keeps every parsed group, while groupsShow
 * is the filtered list the adapter reads. Tapping a row records its group_id and moves the
 * adapter's single checked index. MessageEvents on the default greenrobot bus refilter the list by
 * name or clear the selection. confirm passes order_id and group_id to the shared activity view
 * model and finishes the activity on success.
 */
package com.evsatro.normalMode.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.CheckBox
import androidx.fragment.app.activityViewModels
import com.alibaba.fastjson.JSON
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.FragmentTransferBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseViewBindFragment
import com.evsatro.event.CloseActivityEvent
import com.evsatro.model.Couriers
import com.evsatro.model.Groups
import com.evsatro.model.MessageEvent
import com.evsatro.normalMode.activities.TransferActivityViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TransferGroupFragment : BaseViewBindFragment<FragmentTransferBinding>() {
    private var groupAdapter: ZhuandanAdapter? = null
    private val groupsShow = ArrayList<Groups>()
    private val groupsAll = ArrayList<Groups>()
    /**
     * An empty group_id means no group is selected, and confirm sends it unchanged.
     */
    private var group_id = ""
    private var order_id: String? = ""
    private val viewModel: TransferActivityViewModel by activityViewModels()

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferBinding {
        return FragmentTransferBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        binding.btnConfirm.setOnClickListener { confirm() }
        binding.btnCancel.setOnClickListener { activity?.finish() }
        var jsons: String? = ""
        if (arguments != null) {
            jsons = requireArguments().getString("groups")
        }
        order_id = requireArguments().getString("order_id")
        val zhuandan_groups = JSON.parseArray(jsons, Groups::class.java)
        groupsAll.addAll(zhuandan_groups)
        // The adapter is given groupsShow itself, so search can change this list in place and only
        // needs to trigger a redraw.
        groupsShow.addAll(groupsAll)
        groupAdapter = ZhuandanAdapter(groupsShow, requireActivity())
        binding.gridView.adapter = groupAdapter
        binding.gridView.setOnItemClickListener { _: AdapterView<*>?, _: View?, i: Int, _: Long ->
            groupAdapter!!.check(i)
            // i indexes the currently filtered groupsShow rather than groupsAll, so the id is read
            // from the same list the grid shows.
            group_id = groupsShow[i].group_id
        }
    }

    private fun confirm() {
        // The order id must be present in the arguments because it is dereferenced with !!. The
        // first two callbacks show and hide a progress dialog around the request. The last
        // callback receives whether the request succeeded.
        viewModel.transfer(requireActivity(), "", order_id!!, group_id, "0", { showProgressDialog() },
            { dismissProgressDialog() }, { o ->
                if (o) {
                    // This posts on the app's own EventBus wrapper, not the greenrobot default bus
                    // that this fragment subscribes to.
                    com.evsatro.util.EventBus.getInstance().post(CloseActivityEvent(OrderDetailNewActivity::class.java))
                    activity?.finish()
                }
            })
    }

    /**
     * Rows show courier_name for Couriers items and group_name for Groups items. check holds the
     * single selected position, or -1 when no row is selected.
     */
    inner class ZhuandanAdapter(private val mDatas: List<Any>, private val mcontext: Context) : BaseAdapter() {
        private var check = -1

        override fun getCount(): Int {
            return mDatas.size
        }

        override fun getItem(position: Int): Any {
            return mDatas[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            // A fresh row is inflated on every call and the recycled view is ignored, so no
            // checkbox state carries over between positions.
            val v = layoutInflater.inflate(R.layout.item_zhuandan, parent, false)
            val check = v.findViewById<CheckBox>(R.id.zhuandan_check)
            when (val item = mDatas[position]) {
                is Couriers -> {
                    check.text = item.courier_name
                }
                is Groups -> {
                    check.text = item.group_name
                }
            }
            // Only the row whose position equals the stored index is checked, which keeps the
            // selection to one row.
            check.isChecked = position == this.check
            return v
        }

        /**
         * Passing -1 unchecks every row. notifyDataSetChanged redraws all rows against the new
         * index.
         */
        fun check(i: Int) {
            this.check = i
            notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun search(e: MessageEvent) {
        if (e.action == "TransferSearch1") {
            groupsShow.clear()
            for (groups in groupsAll) {
                val group_name = groups.group_name
                // The match is a case-sensitive substring test. For example, with groups "North"
                // and "South", s1 "No" keeps only North, and an empty s1 keeps every group.
                if (group_name.contains(e.s1)) {
                    groupsShow.add(groups)
                }
            }
            // The checked index follows the selected group to its new row, and is cleared along
            // with group_id when that group is filtered out.
            val checked = if (group_id.isEmpty()) -1 else groupsShow.indexOfFirst { it.group_id == group_id }
            if (checked < 0) group_id = ""
            groupAdapter!!.check(checked)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearCheck(e: MessageEvent) {
        if (e.action == "transfer.clearCheck") {
            // The adapter check and group_id are cleared together so the grid and the value
            // confirm sends stay in step.
            groupAdapter!!.check(-1)
            group_id = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
