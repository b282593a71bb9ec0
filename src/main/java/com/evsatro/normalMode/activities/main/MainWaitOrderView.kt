/*
 * Hosts a vertical list of MainHint rows. renderView installs a LinearLayoutManager and a
 * MainWaitOrderAdapter built without a popup. Button taps therefore run each hint's listener but
 * dismiss nothing.
 */
package com.evsatro.normalMode.activities.main

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.example.runfastpeisong.databinding.ViewMainWaitOrderBinding
import com.evsatro.model.MainHint

@SuppressLint("CheckResult")
class MainWaitOrderView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val viewBinding =
        ViewMainWaitOrderBinding.inflate(LayoutInflater.from(context), this, true)

    fun renderView(
        dataList: ArrayList<MainHint>
    ) {
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        // Each call installs a fresh adapter, replacing any list shown earlier.
        viewBinding.rvContent.adapter = MainWaitOrderAdapter(dataList)
    }
}
