/*
 * Shows a team's qualification details, decoded from the JSON "data" extra into a TeamAuthBean,
 * and lets the user tap the phone label to open a dialing sheet for the team's backup contact
 * number.
 */
package com.evsatro.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.example.runfastpeisong.databinding.ActivityTeamAuthBinding
import com.evsatro.model.TeamAuthBean
import com.evsatro.util.DialogUtils
import com.evsatro.util.throttleClicks

class TeamAuthActivity : AppCompatActivity() {
    val binding: ActivityTeamAuthBinding by lazy {
        ActivityTeamAuthBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.rlHead.btnBack.setOnClickListener { finish() }
        val data = intent.getStringExtra("data")?.let { JSONObject.parseObject(it, TeamAuthBean::class.java) }
        // When the extra is missing, only the back button is wired and the views keep their layout
        // content, title included.
        if(data!=null){
            binding.tvName.text = data.team_name
            binding.tvAdd.text = data.address
            binding.tvTel.text = "联系电话"
            binding.rlHead.tvTitle.text = "团队资质"
            Glide.with(this).load(data.business_img).into(binding.ivImage)
            binding.tvTel.throttleClicks {

                DialogUtils.telBottomPop(this, data.backup_contact_tel)

            }
        }
    }
}
