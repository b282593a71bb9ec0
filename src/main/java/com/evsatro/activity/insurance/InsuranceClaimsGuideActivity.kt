/*
 * Lists five categories of claim materials and opens a detail screen for the one the user taps.
 * Each category pairs a fixed title with body text from string resources, and these entries are
 * held in the lazily built data list. The inner adapter reads that list for its row count and its
 * rows. On a tap it sends the row's title and content as "title" and "content" extras to
 * InsuranceClaimsGuideDetailActivity.
 */
package com.evsatro.activity.insurance

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.ActivityInsuranceClaimsGuideBinding
import com.example.runfastpeisong.databinding.HolderInsuranceClaimsGuideBinding
import com.evsatro.base.BaseActivity

class InsuranceClaimsGuideActivity : BaseActivity() {

    private val binding by lazy { ActivityInsuranceClaimsGuideBinding.inflate(layoutInflater) }


    /**
     * Built lazily because getString needs the activity's resources. The first read comes from the
     * adapter after onCreate has run, and the list holds the same five entries from then on.
     */
    val data by lazy {
        arrayListOf<InsuranceBean>().apply {
            add(
                InsuranceBean(
                    "通用理赔材料",
                    getString(R.string.insurance_claims_guide1)
                )
            )
            add(
                InsuranceBean(
                    "申请医疗所需理赔材料",
                    getString(R.string.insurance_claims_guide2)
                )
            )
            add(
                InsuranceBean(
                    "申请第三者财产损失需理赔材料",
                    getString(R.string.insurance_claims_guide3)
                )
            )
            add(
                InsuranceBean(
                    "申请身故保险金所需理赔材料",
                    getString(R.string.insurance_claims_guide4)
                )
            )
            add(
                InsuranceBean(
                    "申请伤残保险金时，请伤者在受伤之日起 180 天后且伤情稳定后到具有司法鉴定资质的机构按照《人身保险伤残评定标准》进行鉴定",
                    getString(R.string.insurance_claims_guide5)
                )
            )

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.include.tvTitle.text = "理赔材料"

        binding.include.btnBack.setOnClickListener {
            finish()
        }

        // A RecyclerView lays out no rows without a layout manager; a vertical linear one stacks
        // the five titles.
        binding.rv.layoutManager = LinearLayoutManager(this);

        binding.rv.adapter = InsuranceClaimsGuideAdapter()

    }


    inner class InsuranceClaimsGuideAdapter :
        RecyclerView.Adapter<InsuranceClaimsGuideAdapter.ViewHolder>() {
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val binding = HolderInsuranceClaimsGuideBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        /**
         * Only the title appears in the row. The longer content goes through the intent so the
         * detail screen can show it.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.tvTitle.text = data[position].title
            holder.binding.root.setOnClickListener {
                startActivity(
                    Intent(
                        this@InsuranceClaimsGuideActivity,
                        InsuranceClaimsGuideDetailActivity::class.java
                    )
                        .putExtra("title", data[position].title)
                        .putExtra("content", data[position].content)
                )
            }
        }

        inner class ViewHolder(val binding: HolderInsuranceClaimsGuideBinding) :
            RecyclerView.ViewHolder(binding.root)

    }


    /**
     * Plain pair of a display title and body text. Titles are literal strings, while contents come
     * from string resources.
     */
    inner class InsuranceBean(val title: String, val content: String)
    /**
     * Left empty, because this screen builds its list and views directly in onCreate rather than
     * in these BaseActivity hooks.
     */
    override fun fetchData() {

    }

    override fun initView() {

    }

    override fun initVariables() {

    }
}
