/*
 * Shows one claims-guide entry under a fixed toolbar title. Its heading and body come from the
 * "title" and "content" extras sent by the list screen.
 */
package com.evsatro.activity.insurance

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.runfastpeisong.databinding.ActivityInsuranceClaimsGuideDetailBinding

class InsuranceClaimsGuideDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityInsuranceClaimsGuideDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.include.tvTitle.text = "理赔材料"

        binding.include.btnBack.setOnClickListener {
            finish()
        }

        // getStringExtra returns null for a missing extra, which leaves the TextView empty rather
        // than failing.
        binding.tvTitle.text = intent.getStringExtra("title")
        binding.tvContent.text= intent.getStringExtra("content")
    }
}
