/*
 * Fills a list view with abnormal-order log entries, one row each, reusing row views through a
 * holder kept in the view's tag. Each row shows time, contact and an optional description, then
 * the distance change. An address block appears only when the old and new tags differ, and tapping
 * it opens LookAddressChangeActivity with the log and a flag. The distance and fee blocks depend
 * on abnormal_type, and the fee block also on is_deduct. Every branch sets visibility both ways,
 * because a reused row keeps whatever state its last entry left.
 */
package com.evsatro.normalMode.fragments

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.example.runfastpeisong.databinding.ItemExceptionNorBinding
import com.evsatro.normalMode.activities.LookAddressChangeActivity
import com.evsatro.normalMode.model.Abnormal_order_log

/**
 * The list is kept by reference, so the count follows its current size.
 */
class ExceptionNorAdapter(val context: Context, val abnormal_order_logs: MutableList<Abnormal_order_log>) :
    BaseAdapter() {
    override fun getCount(): Int {
        return abnormal_order_logs.size
    }

    override fun getItem(position: Int): Any {
        return abnormal_order_logs[position]
    }

    /**
     * Ids are just positions, so they do not stay with an entry when the list changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    inner class ViewHolder(val binding: ItemExceptionNorBinding)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder?
        var root: View?
        if (convertView == null) {
            val binding =
                ItemExceptionNorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            holder = ViewHolder(binding)
            root = holder.binding.root
            root.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            root = convertView
        }
        val abnormalOrderLog = abnormal_order_logs[position]
        /**
         * The first row hides the dash view and every later row shows it.
         */
        if (position == 0) {
            holder.binding.dashView.visibility = View.GONE
        } else {
            holder.binding.dashView.visibility = View.VISIBLE
        }
        holder.binding.tvTime.text = abnormalOrderLog.create_time
        holder.binding.tvName.text = abnormalOrderLog.contact_name
        holder.binding.tvTel.text = abnormalOrderLog.contact_tel
        /**
         * An empty description hides the whole block; the old text stays in place but cannot be
         * seen.
         */
        if (abnormalOrderLog.desc.isEmpty()) {
            holder.binding.llDescription.visibility = View.GONE
        } else {
            holder.binding.llDescription.visibility = View.VISIBLE
            holder.binding.tvDescription.text = abnormalOrderLog.desc
        }
        /**
         * Example: new_distance 3.5 and old_distance 2.0 give "3.5km(变更前2.0km)".
         */
        holder.binding.tvChangeDistance.text =
            "${abnormalOrderLog.new_distance}km(变更前${abnormalOrderLog.old_distance}km)"
        /**
         * The click listener is set again on each bind so that it captures this row's log and not
         * one from a reused row.
         */
        if (abnormalOrderLog.old_customer_tag == abnormalOrderLog.new_customer_tag) {
            holder.binding.llChangeCustomerAddress.visibility = View.GONE
        } else {
            holder.binding.llChangeCustomerAddress.visibility = View.VISIBLE
            holder.binding.llChangeCustomerAddress.setOnClickListener {
                val intent = Intent(context, LookAddressChangeActivity::class.java)
                // The flag is the only extra that differs from the pickup-address click below,
                // where it is "get".
                intent.putExtra("flag", "customer")
                // This putExtra call compiles only if Abnormal_order_log is Serializable or
                // Parcelable.
                intent.putExtra("abnormal_order_log", abnormalOrderLog!!)
                context.startActivity(intent)
            }
        }
        if (abnormalOrderLog.old_get_tag == abnormalOrderLog.new_get_tag) {
            holder.binding.llChangeGetAddress.visibility = View.GONE
        } else {
            holder.binding.llChangeGetAddress.visibility = View.VISIBLE
            holder.binding.llChangeGetAddress.setOnClickListener {
                val intent = Intent(context, LookAddressChangeActivity::class.java)
                intent.putExtra("flag", "get")
                intent.putExtra("abnormal_order_log", abnormalOrderLog!!)
                context.startActivity(intent)
            }
        }
        /**
         * abnormal_type is compared as a string; any value outside "0", "2" and "3", such as "1",
         * hides both the distance and fee blocks.
         */
        if (arrayListOf("0", "2", "3").contains(abnormalOrderLog.abnormal_type)) {
            holder.binding.llChangeDistance.visibility = View.VISIBLE
            // is_deduct 0 hides the fee change and any other value shows it. Example: new_pay_fee
            // 12 and old_pay_fee 10 give "12元(变更前10元)".
            if (abnormalOrderLog.is_deduct == 0) {
                holder.binding.llChangePayFee.visibility = View.GONE
            } else {
                holder.binding.llChangePayFee.visibility = View.VISIBLE
                holder.binding.tvChangePayFee.text =
                    "${abnormalOrderLog.new_pay_fee}元" + "(变更前" + "${abnormalOrderLog.old_pay_fee}元)"
            }
        } else {
            holder.binding.llChangePayFee.visibility = View.GONE
            holder.binding.llChangeDistance.visibility = View.GONE
        }
        return root
    }
}
