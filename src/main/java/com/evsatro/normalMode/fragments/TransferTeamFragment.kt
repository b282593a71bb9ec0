/*
 * Confirms transferring an order to the team. It reuses the transfer layout with the group grid
 * hidden and the team checkbox shown. confirm sends only the order id to the shared view model. On
 * success it closes the order detail screen and finishes the host activity.
 */
package com.evsatro.normalMode.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.example.runfastpeisong.databinding.FragmentTransferBinding
import com.evsatro.activity.OrderDetailNewActivity
import com.evsatro.base.BaseViewBindFragment
import com.evsatro.event.CloseActivityEvent
import com.evsatro.normalMode.activities.TransferActivityViewModel
import com.evsatro.util.EventBus

class TransferTeamFragment : BaseViewBindFragment<FragmentTransferBinding>() {
    private val viewModel: TransferActivityViewModel by activityViewModels()
    private var orderId: String? = ""

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTransferBinding {
        return FragmentTransferBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if no arguments were set, and confirm later dereferences orderId
        // with !!.
        orderId = requireArguments().getString("order_id")
        binding.btnConfirm.setOnClickListener { confirm() }
        binding.btnCancel.setOnClickListener { activity?.finish() }
        binding.gridView.visibility = View.GONE
        binding.cbTeam.visibility = View.VISIBLE
    }

    private fun confirm() {
        // The group id is left empty because no group is chosen here. The type is "1" where
        // TransferGroupFragment sends "0".
        viewModel.transfer(requireActivity(), "", orderId!!, "", "1", { showProgressDialog() },
            { dismissProgressDialog() }, {
                if (it) {
                    EventBus.getInstance().post(CloseActivityEvent(OrderDetailNewActivity::class.java))
                    requireActivity().finish()
                }
        })
    }
}
