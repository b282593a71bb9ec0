/*
 * Shows the couriers an order can be handed to in two grids, selectable and disabled, and sends
 * the picked courier to the shared activity view model. Both courier lists arrive as JSON strings
 * in the arguments and are wrapped with an enable flag. They are then copied into show lists that
 * back two adapters, plus one combined list that searches rebuild from. The selection is kept
 * twice, as transfer_id and as the adapter's check index, and search and clear events from the
 * EventBus update both together.
 */
package com.evsatro.normalMode.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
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

class TransferCourierFragment : BaseViewBindFragment<FragmentTransferBinding>() {
    val viewModel: TransferActivityViewModel by activityViewModels()
    private var courierAdapter: ZhuandanAdapter? = null
    private var unableCourierAdapter: ZhuandanAdapter? = null
    /**
     * The adapters hold these exact list objects, so they must be changed in place with clear and
     * add, not reassigned.
     */
    private val unableCouriersShow = ArrayList<ItemZhuandanBean<Couriers>>()
    private val couriersShow = ArrayList<ItemZhuandanBean<Couriers>>()
    private val couriersAll = ArrayList<ItemZhuandanBean<Couriers>>() //转单用
    /**
     * Kept from the first load so the disabled grid can come back once a search is emptied.
     */
    private var hasUnableCouriers = false
    /**
     * courier_id of the selected courier, empty when nothing is selected; confirm sends it as is.
     */
    private var transfer_id = ""
    private var order_id: String? = ""
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferBinding {
        return FragmentTransferBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        binding.btnConfirm.setOnClickListener { confirm() }
        binding.btnCancel.setOnClickListener { activity?.finish() }
        val couriersJson = if (arguments != null) requireArguments().getString("couriers") else ""
        val unableCouriersJson = if (arguments != null) requireArguments().getString("unable_couriers") else ""
        order_id = requireArguments().getString("order_id")
        // A null parse result falls back to an empty list, so the loops below simply add nothing.
        val couriers = JSON.parseArray(couriersJson, Couriers::class.java) ?: ArrayList()
        val unableCouriers = JSON.parseArray(unableCouriersJson, Couriers::class.java) ?: ArrayList()

        val couriersTemp = ArrayList<ItemZhuandanBean<Couriers>>()
        val unableCouriersTemp = ArrayList<ItemZhuandanBean<Couriers>>()
        for (courier in couriers) {
            couriersTemp.add(ItemZhuandanBean(courier))
        }
        for (courier in unableCouriers) {
            // Marked disabled so getView greys the row and the click handler ignores it.
            unableCouriersTemp.add(ItemZhuandanBean(courier, false))
        }
        // The listener is added before the adapters are set, so it measures the grid after its
        // first layout with data.
        addChangeLayoutListener()
        hasUnableCouriers = unableCouriersTemp.isNotEmpty()
        couriersShow.addAll(couriersTemp)
        unableCouriersShow.addAll(unableCouriersTemp)
        couriersAll.addAll(couriersTemp)
        couriersAll.addAll(unableCouriersTemp)
        courierAdapter = ZhuandanAdapter(couriersShow)
        unableCourierAdapter = ZhuandanAdapter(unableCouriersShow)
        binding.gridView.adapter = courierAdapter
        binding.unableTransferGridView.adapter = unableCourierAdapter
        // Only the selectable grid gets a click listener; for example, tapping position 2 sets
        // check to 2 and transfer_id to that courier's id.
        binding.gridView.setOnItemClickListener { _, _, position, _ ->
            if (couriersShow[position].enable) {
                courierAdapter!!.check(position)
                transfer_id = couriersShow[position].item.courier_id
            }
        }
        changeUnableShowStatus(hasUnableCouriers)
    }

    private fun changeUnableShowStatus(isShow: Boolean) {
        if (isShow) {
            binding.unableTransferGridView.visibility = View.VISIBLE
            binding.tvUnableTransferTip.visibility = View.VISIBLE
        } else {
            binding.unableTransferGridView.visibility = View.GONE
            binding.tvUnableTransferTip.visibility = View.GONE
        }
    }

    /**
     * The listener removes itself on its first call, so each call of this method sizes the grid
     * once; search adds it again. When the disabled grid is visible and the root is 1200 px tall,
     * an 800 px grid is capped at 600, otherwise it wraps its content.
     */
    private fun addChangeLayoutListener() {
        binding.gridView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.gridView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.gridView.height > binding.clRoot.height / 2 && binding.unableTransferGridView.visibility == View.VISIBLE) {
                    val mp = binding.gridView.layoutParams
                    mp.height = binding.clRoot.height / 2
                    binding.gridView.layoutParams = mp
                } else {
                    val mp = binding.gridView.layoutParams
                    mp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    binding.gridView.layoutParams = mp
                }
            }
        })
    }

    private fun confirm() {
        // The success callback posts a CloseActivityEvent naming OrderDetailNewActivity through
        // the app's EventBus class, then finishes this activity.
        viewModel.transfer(requireActivity(), transfer_id, order_id!!, "", "0", {
            showProgressDialog()
        }, { dismissProgressDialog() }) {
            if (it) {
                com.evsatro.util.EventBus.getInstance().post(CloseActivityEvent(OrderDetailNewActivity::class.java))
                activity?.finish()
            }
        }
    }

    /**
     * Because T is declared out, getView can read an ItemZhuandanBean<Couriers> as
     * ItemZhuandanBean<Any>.
     */
    class ItemZhuandanBean<out T>(val item: T, val enable: Boolean = true)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun search(e: MessageEvent) {
        when (e.action) {
            "TransferSearch0" -> {
                couriersShow.clear()
                unableCouriersShow.clear()
                for (courier in couriersAll) {
                    if (courier.item.courier_name.contains(e.s1)) {
                        // An empty query is contained in every name, so all couriers come back
                        // split by their flag. A non-empty query puts every match in the main
                        // grid, including disabled ones, which stay greyed and unclickable there.
                        if (e.s1 == "") {
                            if (courier.enable) {
                                couriersShow.add(courier)
                            } else {
                                unableCouriersShow.add(courier)
                            }
                        } else {
                            couriersShow.add(courier)
                        }
                    }
                }
                // The disabled grid is hidden whenever a search text is active.
                changeUnableShowStatus(e.s1 == "" && hasUnableCouriers)
                addChangeLayoutListener()
                // Positions shift after filtering, so the selection is found again by id; if the
                // selected courier sits at new index 3, row 3 is checked, and if it was filtered
                // out the selection is cleared.
                val checked = if (transfer_id.isEmpty()) -1 else couriersShow.indexOfFirst { it.item.courier_id == transfer_id }
                if (checked < 0) transfer_id = ""
                courierAdapter!!.check(checked)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun clearCheck(e: MessageEvent) {
        when (e.action) {
            "transfer.clearCheck" -> {
                courierAdapter!!.check(-1)
                transfer_id = ""
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated so the event bus stops delivering to this
        // fragment.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Inner so it can use the fragment's layoutInflater and resources; check is the index of the
     * checked row, -1 for none.
     */
    inner class ZhuandanAdapter(private val mDatas: List<ItemZhuandanBean<Couriers>>) : BaseAdapter() {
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

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = layoutInflater.inflate(R.layout.item_zhuandan, parent, false)
            val rb = view.findViewById<CheckBox>(R.id.zhuandan_check)
            val item: ItemZhuandanBean<Any> = mDatas[position]

            // The label comes from courier_name or group_name depending on the item's runtime
            // type.
            if (item.item is Couriers) {
                rb.text = (item.item as Couriers).courier_name
            } else if (item.item is Groups) {
                rb.text = (item.item as Groups).group_name
            }
            if (item.enable) {
                rb.isEnabled = true
                rb.setTextColor(resources.getColor(R.color.color_ffffff))
            } else {
                rb.isEnabled = false
                rb.setTextColor(resources.getColor(R.color.color_333333))
            }
            // Only the row whose position equals check is checked, so -1 leaves every row
            // unchecked.
            rb.isChecked = position == check
            return view
        }

        /**
         * Redraws every row so the old checkbox clears and the new one fills.
         */
        fun check(i: Int) {
            check = i
            notifyDataSetChanged()
        }
    }
}
