/*
 * Shows the activity_id_camera layout as a full screen, and does nothing beyond inflating it on
 * creation.
 */
package com.evsatro.activity.camera

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.example.runfastpeisong.R

class IdCameraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_camera)
    }
}
