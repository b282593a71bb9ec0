/*
 * Reads the MODEL_CHANNEL value from the application meta-data in the app's manifest.
 */
package com.evsatro.util

import android.content.Context
import android.content.pm.PackageManager

class ChannelUtil {

    companion object {
        fun getChannel(context: Context): String? {
            // This initial value is returned unchanged when the package lookup throws
            // NameNotFoundException, while a missing MODEL_CHANNEL key gives null instead.
            var channel: String? = ""
            try {
                val pm = context.packageManager
                val appInfo = pm.getApplicationInfo(
                    context.packageName,
                    PackageManager.GET_META_DATA
                )
                channel = appInfo.metaData.getString("MODEL_CHANNEL")
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return channel
        }
    }

}
