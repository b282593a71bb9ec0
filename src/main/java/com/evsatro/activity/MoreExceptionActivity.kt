/*
 * Lists order exception records passed in by the launching screen, one row per record. initView
 * reads the list from the intent, sets the title and back button, and binds a RecyclerView whose
 * anonymous adapter fills each row in convert. Each row shows or hides its contact, description,
 * address-change, distance, fee and photo parts based on the record's fields. Tapping an address
 * change opens a detail screen, and tapping the photo link opens an image browser.
 */
package com.evsatro.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityMoreExceptionBinding
import com.example.runfastpeisong.databinding.ItemExceptionNorBinding
import com.evsatro.base.BaseCommonAdapter
import com.evsatro.base.BaseCommonViewHolder
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.image.GlideImageEngine
import com.evsatro.normalMode.activities.LookAddressChangeActivity
import com.evsatro.normalMode.model.Abnormal_order_log
import com.evsatro.util.createSpannerString
import com.evsatro.util.throttleClicks
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig
import java.io.Serializable
import java.util.ArrayList

class MoreExceptionActivity : BaseViewBindActivity<ActivityMoreExceptionBinding>() {

    override fun getViewBinding(inflater: LayoutInflater): ActivityMoreExceptionBinding {
        return ActivityMoreExceptionBinding.inflate(inflater)
    }

    override fun initView() {
        val intent= intent
        // Requires the launching intent to carry an ArrayList of Abnormal_order_log under the key
        // exceptionList.
        val exceptionList = intent.getSerializableExtra("exceptionList") as ArrayList<Abnormal_order_log>

        binding.viewTop.btnBack.throttleClicks { finish() }

        binding.viewTop.tvTitle.text = "异常记录"

        binding.lvException.layoutManager = LinearLayoutManager(this)
        // Every branch below sets visibility both ways because RecyclerView reuses row views, so a
        // part hidden for one record would otherwise stay hidden for the next record bound to that
        // view.
        binding.lvException.adapter = object :BaseCommonAdapter<Abnormal_order_log>(R.layout.item_exception_nor, exceptionList){
            override fun convert(holder: BaseCommonViewHolder, data: Abnormal_order_log) {
                val itemBinding = holder.binding as ItemExceptionNorBinding
                itemBinding.tvTime.text =  data.create_time
                itemBinding.tvName.text = data.contact_name
                itemBinding.tvTel.text = data.contact_tel

                // 联系人隐藏
                if (("" == data.contact_name ?: "" ) && ("" == data.contact_tel ?: "" )){
                    // Null counts as empty here, so the contact part hides only when both name and
                    // phone are empty or null, e.g. name "" with phone null; a name with an empty
                    // phone still shows it.
                    itemBinding.llExceptionUpload.visibility = View.GONE
                }else{
                    itemBinding.llExceptionUpload.visibility = View.VISIBLE
                }

                // 异常说明
                if (data.desc.isEmpty()){
                    itemBinding.llDescription.visibility = View.GONE
                }else{
                    itemBinding.llDescription.visibility = View.VISIBLE
                    itemBinding.tvDescription.text = data.desc
                }

                // 距离变更
                itemBinding.tvChangeDistance.text = "${data.new_distance}km(变更前${data.old_distance}km)"

                // 客户地址变更
                if (data.old_customer_tag == data.new_customer_tag){
                    // Equal old and new tags mean the customer address did not change; when they
                    // differ, the row opens LookAddressChangeActivity with flag customer and the
                    // whole record.
                    itemBinding.llChangeCustomerAddress.visibility = View.GONE
                }else{
                    itemBinding.llChangeCustomerAddress.visibility = View.VISIBLE
                    itemBinding.llChangeCustomerAddress.setOnClickListener {
                        val intent = Intent(context, LookAddressChangeActivity::class.java)
                        intent.putExtra("flag", "customer")
                        intent.putExtra("abnormal_order_log", data as Serializable)
                        context.startActivity(intent)
                    }
                }

                // 取货地址变更
                if (data.old_get_tag == data.new_get_tag){
                    // Same rule for the pickup address, differing from the customer case only in
                    // the flag value get.
                    itemBinding.llChangeGetAddress.visibility = View.GONE
                }else{
                    itemBinding.llChangeGetAddress.visibility = View.VISIBLE
                    itemBinding.llChangeGetAddress.setOnClickListener {
                        val intent = Intent(context, LookAddressChangeActivity::class.java)
                        intent.putExtra("flag", "get")
                        intent.putExtra("abnormal_order_log", data as Serializable)
                        context.startActivity(intent)
                    }
                }

                // 不适合的情况，距离、费用也不显示
                val types = arrayListOf("0", "2", "3")
                // The distance text is filled for every record, but its row shows only for
                // abnormal_type "0", "2" or "3"; any other value, including null, hides both the
                // distance and fee rows.
                if (data.abnormal_type in types){
                    itemBinding.llChangeDistance.visibility = View.VISIBLE
                    // 费用变更
                    if (data.is_deduct == 0) {
                        // An is_deduct of 0 hides the fee row; any other value shows new and old
                        // pay fee, e.g. 12.5 and 10 give 12.5元(变更前10元).
                        itemBinding.llChangePayFee.visibility = View.GONE
                    } else {
                        itemBinding.llChangePayFee.visibility = View.VISIBLE
                        itemBinding.tvChangePayFee.text = "${data.new_pay_fee}元(变更前${data.old_pay_fee}元)"
                    }
                }else{
                    // 费用变更
                    itemBinding.llChangePayFee.visibility = View.GONE
                    itemBinding.llChangeDistance.visibility = View.GONE
                }


                // The link text is "-" when picture_proof is null or empty and "查看" otherwise; the
                // block opens the browser at the first picture, treating picture_proof as
                // comma-separated paths, e.g. "a.jpg,b.jpg" gives two images.
                createSpannerString(
                    itemBinding.tvLookImg,
                    if (data.picture_proof.isNullOrEmpty()) "-" else "查看",
                    "查看",
                    false,
                    R.color.color_3ca1ff
                ) {
                    // Orientation is fixed to portrait, and tapping any image closes the browser.
                    MNImageBrowser.with(context)
                        .setCurrentPosition(0)
                        .setImageEngine(GlideImageEngine())
                        .setImageList(ArrayList((data.picture_proof ?: "").split(",")))
                        .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
                        .setOnClickListener { _, _, _, _ -> MNImageBrowser.finishImageBrowser() }
                        .show(itemBinding.tvLookImg);
                }
            }
        }
    }

}
