/*
 * Shows the ActivityInsuranceHedeClaimsGuide layout through the view-binding base class, with a
 * fixed toolbar title and a back button that closes the screen.
 */
package com.evsatro.activity.insurance

import android.view.LayoutInflater

import com.example.runfastpeisong.databinding.ActivityInsuranceHedeClaimsGuideBinding
import com.evsatro.base.BaseViewBindActivity

class InsuranceHedeClaimsGuiActivity :
    BaseViewBindActivity<ActivityInsuranceHedeClaimsGuideBinding>() {
    /**
     * Inflates a new binding from the given inflater each time it is called.
     */
    override fun getViewBinding(inflater: LayoutInflater): ActivityInsuranceHedeClaimsGuideBinding {
       return  ActivityInsuranceHedeClaimsGuideBinding.inflate(inflater)
    }

    override fun initView() {
        binding.include.tvTitle.text = "理赔材料"
        binding.include.btnBack.setOnClickListener {
            finish()
        }
    }

}
