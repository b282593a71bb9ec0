/*
 * Shows a fixed list of three insurance clause documents and opens the tapped one in PdfActivity.
 * The list is built lazily from string resources, and an inner adapter reads it for both its item
 * count and its rows. Each row's click passes that entry's URL and file name to PdfActivity as
 * extras.
 */
package com.evsatro.activity.insurance

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityInsuranceSchemeBinding
import com.example.runfastpeisong.databinding.HolderInsuranceSchemeBinding
import com.evsatro.activity.PdfActivity
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.util.throttleClicks

/**
 * 保险方案详细介绍
 */
class InsuranceSchemeActivity : BaseViewBindActivity<ActivityInsuranceSchemeBinding>() {
    /**
     * Built on first access, which comes when the adapter asks for its count after initView, so
     * getString runs once the activity has its resources. Each URL is the file_prefix string
     * followed by a path that is already percent-encoded.
     */
    val data by lazy {
        arrayListOf(
            InsuranceSchemeBean(
                "《平安产险意外伤害保险（B款）条款》",
                "平安产险意外伤害保险（B款）条款.pdf",
                getString(R.string.file_prefix) + "/%E5%B9%B3%E5%AE%89%E4%BA%A7%E9%99%A9%E6%84%8F%E5%A4%96%E4%BC%A4%E5%AE%B3%E4%BF%9D%E9%99%A9%EF%BC%88B%E6%AC%BE%EF%BC%89%E6%9D%A1%E6%AC%BE.pdf"
            ),
            InsuranceSchemeBean(
                " 《平安非机动车第三者责任保险条款》",
                "平安非机动车第三者责任保险条款.pdf",
                getString(R.string.file_prefix) + "/%E5%B9%B3%E5%AE%89%E9%9D%9E%E6%9C%BA%E5%8A%A8%E8%BD%A6%E7%AC%AC%E4%B8%89%E8%80%85%E8%B4%A3%E4%BB%BB%E4%BF%9D%E9%99%A9%E6%9D%A1%E6%AC%BE.pdf"
            ),
            InsuranceSchemeBean(
                " 《平安产险附加意外伤害住院津贴保险条款》",
                "平安产险附加意外伤害住院津贴保险条款.pdf",
                getString(R.string.file_prefix) + "/%E5%B9%B3%E5%AE%89%E4%BA%A7%E9%99%A9%E9%99%84%E5%8A%A0%E6%84%8F%E5%A4%96%E4%BC%A4%E5%AE%B3%E4%BD%8F%E9%99%A2%E6%B4%A5%E8%B4%B4%E4%BF%9D%E9%99%A9%E6%9D%A1%E6%AC%BE.pdf"
            )
        )
    }

    override fun getViewBinding(inflater: LayoutInflater): ActivityInsuranceSchemeBinding =
        ActivityInsuranceSchemeBinding.inflate(inflater)

    override fun initView() {
        binding.include.tvTitle.text = "保险方案详细介绍"
        binding.include.btnBack.throttleClicks { finish() }
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = InsuranceSchemeAdapter()
    }

    /**
     * Declared inner so it can read data and call startActivity on the enclosing activity.
     */
    inner class InsuranceSchemeAdapter :
        RecyclerView.Adapter<InsuranceSchemeAdapter.ViewHolder>() {
        inner class ViewHolder(val binding: HolderInsuranceSchemeBinding) :
            RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            return ViewHolder(
                HolderInsuranceSchemeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int = data.size

        /**
         * The click listener captures position at bind time; because the list never changes, that
         * position always matches the row tapped.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.tvTitle.text = data[position].title
            holder.binding.root.setOnClickListener {
                startActivity(
                    Intent(
                        this@InsuranceSchemeActivity,
                        PdfActivity::class.java
                    )
                        .putExtra("path", data[position].fileUrl)
                        .putExtra("fileName", data[position].fileName)
                )
            }
        }
    }

    /**
     * title is the row text, fileName is sent to PdfActivity as "fileName", and fileUrl is sent as
     * "path".
     */
    inner class InsuranceSchemeBean(
        val title: String,
        val fileName: String,
        val fileUrl: String,
    )
}
